/*
 * Same shape as the form requesters, but the map holds RequestBody parts for the multipart
 * update_profile call, so text fields and a picture file can travel together; ApiCall.post posts
 * the outcome.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Sends the profile form as multipart parts, with the picture when one is given.
 * Posts PROFILE_SUCCESS with the answer, or PROFILE_FAILURE.
 */
public class ProfileExecutor implements Runnable {

    /**
     * Keys are the multipart part names.
     */
    private final HashMap<String, RequestBody> params;

    public ProfileExecutor(HashMap<String, RequestBody> params) {
        this.params = params;
    }

    @Override
    public void run() {
        ApiCall.post(AcademyApp.getInstance().getCoreApi().updateProfile(params),
                EventConstant.PROFILE_SUCCESS, EventConstant.PROFILE_FAILURE);
    }
}
