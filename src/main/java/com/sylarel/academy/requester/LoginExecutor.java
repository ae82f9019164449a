/*
 * Sends the sign-in form through the core API's login call inside run(), leaving the network work
 * and the choice between the two LOGIN events to ApiCall.post.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

/**
 * Signs in with email and password; the answer holds the user's data.
 * Posts LOGIN_SUCCESS with the answer, or LOGIN_FAILURE.
 */
public class LoginExecutor implements Runnable {

    /**
     * Shared with the caller, not copied.
     */
    private final HashMap<String, String> params;

    public LoginExecutor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        ApiCall.post(AcademyApp.getInstance().getCoreApi().login(params),
                EventConstant.LOGIN_SUCCESS, EventConstant.LOGIN_FAILURE);
    }
}
