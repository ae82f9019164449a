/*
 * On run(), builds the quiz call from params and hands it to ApiCall.post; the answer is typed as
 * QuizSection, the same type SubmitScoreExecutor gets back.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

/**
 * Loads a lesson's quiz, or the certificate when it is already passed.
 * Posts QUIZ_LESSION_SUCCESS with the answer, or QUIZ_LESSION_FAILURE.
 */
public class QuizLessionRequestor implements Runnable {

    private final HashMap<String, String> params;

    public QuizLessionRequestor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        ApiCall.post(AcademyApp.getInstance().getCoreApi().quiz(params),
                EventConstant.QUIZ_LESSION_SUCCESS, EventConstant.QUIZ_LESSION_FAILURE);
    }
}
