package com.sylarel.academy.model.reset_password;

import com.sylarel.academy.model.BaseResponse;

/**
 * Answer to a password change.
 */
public class ResetPasswordResponse extends BaseResponse {
}
