/*
 * On run(), the caller's fields become the social_login form and ApiCall.post sends it, posting
 * SOCIAL_LOGIN_SUCCESS with the AcademyResponse answer or SOCIAL_LOGIN_FAILURE; what the form
 * holds is whatever the caller put in the map.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

/**
 * Signs in with a Google or Facebook account; the answer holds the user's data.
 * Posts SOCIAL_LOGIN_SUCCESS with the answer, or SOCIAL_LOGIN_FAILURE.
 */
public class SocialLoginExecutor implements Runnable {

    private final HashMap<String, String> params;

    public SocialLoginExecutor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        ApiCall.post(AcademyApp.getInstance().getCoreApi().socialLogin(params),
                EventConstant.SOCIAL_LOGIN_SUCCESS, EventConstant.SOCIAL_LOGIN_FAILURE);
    }
}
