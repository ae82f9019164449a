/*
 * Packs the password change into a Runnable; run() builds the reset_password call, whose answer
 * type is ResetPasswordResponse, and lets ApiCall.post turn the result into one of the two events.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

/**
 * Changes the password.
 * Posts RESET_PASSWORD_SUCCESS with the answer, or RESET_PASSWORD_FAILURE.
 */
public class ResetPasswordExecutor implements Runnable {

    private final HashMap<String, String> params;

    public ResetPasswordExecutor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        ApiCall.post(AcademyApp.getInstance().getCoreApi().resetPassword(params),
                EventConstant.RESET_PASSWORD_SUCCESS, EventConstant.RESET_PASSWORD_FAILURE);
    }
}
