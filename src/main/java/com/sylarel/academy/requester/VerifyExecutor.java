package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

/**
 * Verifies a sign-up code; the answer holds the user's data.
 * Posts VERIFY_SUCCESS with the answer, or VERIFY_FAILURE.
 */
public class VerifyExecutor implements Runnable {

    private final HashMap<String, String> params;

    public VerifyExecutor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        ApiCall.post(AcademyApp.getInstance().getCoreApi().verify(params),
                EventConstant.VERIFY_SUCCESS, EventConstant.VERIFY_FAILURE);
    }
}
