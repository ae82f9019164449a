/*
 * Answer model that adds one Response object, from this same package, to the inherited status and
 * message.
 */
package com.sylarel.academy.model.category;

import com.sylarel.academy.model.BaseResponse;

/**
 * Answer carrying course lists, labels or the signed-in user.
 */
public class AcademyResponse extends BaseResponse {
    private Response response;

    public Response getResponse() {
        return response;
    }
}
