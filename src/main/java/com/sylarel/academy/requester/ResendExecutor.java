/*
 * A one-call Runnable: run() creates the resend_code call from params and gives it to ApiCall.post
 * along with RESEND_SUCCESS and RESEND_FAILURE, the events callers listen for.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

/**
 * Asks for the verification code to be mailed again.
 * Posts RESEND_SUCCESS with the answer, or RESEND_FAILURE.
 */
public class ResendExecutor implements Runnable {

    private final HashMap<String, String> params;

    public ResendExecutor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        ApiCall.post(AcademyApp.getInstance().getCoreApi().resendCode(params),
                EventConstant.RESEND_SUCCESS, EventConstant.RESEND_FAILURE);
    }
}
