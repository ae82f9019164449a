/*
 * Runnable that submits a rating form: run() obtains the set_rating call from the core API and
 * passes it with the RATE_REVIEW event names to ApiCall.post, which reports back through events.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

/**
 * Sends the user's rating and review of a course.
 * Posts RATE_REVIEW_SUCCESS with the answer, or RATE_REVIEW_FAILURE.
 */
public class SetRatingExecutor implements Runnable {

    private final HashMap<String, String> params;

    public SetRatingExecutor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        ApiCall.post(AcademyApp.getInstance().getCoreApi().setRating(params),
                EventConstant.RATE_REVIEW_SUCCESS, EventConstant.RATE_REVIEW_FAILURE);
    }
}
