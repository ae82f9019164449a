/*
 * Adds this package's own Response object; the inherited message may need rendering as HTML before
 * display.
 */
package com.sylarel.academy.model.quizsection;

import com.sylarel.academy.model.BaseResponse;

/**
 * Answer carrying a lesson's quiz, or the result of a submitted one; message is HTML.
 */
public class QuizSection extends BaseResponse {
    private Response response;

    public Response getResponse() {
        return response;
    }
}
