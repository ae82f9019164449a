/*
 * Builds the signup call from the registration fields each time it runs and delegates sending and
 * event posting to ApiCall.post, with SIGNUP_SUCCESS and SIGNUP_FAILURE as the two outcomes.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

/**
 * Registers an account; the server mails a verification code.
 * Posts SIGNUP_SUCCESS with the answer, or SIGNUP_FAILURE.
 */
public class SignUpExecutor implements Runnable {

    private final HashMap<String, String> params;

    public SignUpExecutor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        ApiCall.post(AcademyApp.getInstance().getCoreApi().signUp(params),
                EventConstant.SIGNUP_SUCCESS, EventConstant.SIGNUP_FAILURE);
    }
}
