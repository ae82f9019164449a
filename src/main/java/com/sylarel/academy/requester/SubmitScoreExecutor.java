/*
 * Unlike the other requesters, it executes its call itself instead of using ApiCall.post, so that
 * it can read the error body; both outcomes go out through ApiCall.deliver, and a failure always
 * carries a non-null QuizSection.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.manager.LogManager;
import com.sylarel.academy.model.quizsection.QuizSection;
import com.google.gson.Gson;
import com.google.gson.JsonObject;


import retrofit2.Response;

/**
 * Sends a finished quiz's score as a JSON body. Posts SUBMIT_SCORE_SUCCESS with the answer, or
 * SUBMIT_SCORE_FAILURE with a QuizSection too, since the quiz screen reads its status and
 * message: the error answer's own when it has one, else one with status false.
 */
public class SubmitScoreExecutor implements Runnable {

    private static final String TAG = SubmitScoreExecutor.class.getSimpleName();
    private static final String FAILED = "{\"status\":false,\"message\":\"Server error, please try again.\"}";

    private final JsonObject params;

    public SubmitScoreExecutor(JsonObject params) {
        this.params = params;
    }

    @Override
    public void run() {
        Gson gson = new Gson();
        QuizSection failed = null;
        try {
            // execute() blocks the calling thread until the answer arrives, so run() belongs on
            // the background pool.
            Response<QuizSection> response = AcademyApp.getInstance().getCoreApi().submitScore(params).execute();
            // A 2xx answer with an empty body is treated as a failure.
            if (response.isSuccessful() && response.body() != null) {
                ApiCall.deliver(new EventObject(EventConstant.SUBMIT_SCORE_SUCCESS, response.body()));
                return;
            }
            if (response.errorBody() != null) {
                // If the error body cannot be read or parsed, the exception lands in the catch
                // below and failed stays null; an empty body also gives null.
                failed = gson.fromJson(response.errorBody().string(), QuizSection.class);
            }
        } catch (Exception e) {
            LogManager.d(TAG, "submit score failed: " + e);
        }
        if (failed == null) {
            failed = gson.fromJson(FAILED, QuizSection.class);
        }
        ApiCall.deliver(new EventObject(EventConstant.SUBMIT_SCORE_FAILURE, failed));
    }
}
