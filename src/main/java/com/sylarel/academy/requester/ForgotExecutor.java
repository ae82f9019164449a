/*
 * Runnable for the background pool; run() asks the core API for the forgot_password call built
 * from params and lets ApiCall.post deliver FORGOT_SUCCESS or FORGOT_FAILURE.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

/**
 * Asks for a new password to be mailed.
 * Posts FORGOT_SUCCESS with the answer, or FORGOT_FAILURE.
 */
public class ForgotExecutor implements Runnable {

    /**
     * The form fields, sent as given.
     */
    private final HashMap<String, String> params;

    public ForgotExecutor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        ApiCall.post(AcademyApp.getInstance().getCoreApi().forgotPassword(params),
                EventConstant.FORGOT_SUCCESS, EventConstant.FORGOT_FAILURE);
    }
}
