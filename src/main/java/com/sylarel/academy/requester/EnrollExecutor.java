/*
 * Wraps one enroll request as a Runnable: run() creates a new Retrofit call from params each time,
 * so the same instance can be run again, and ApiCall.post turns the outcome into an event.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

/**
 * Enrolls the user in a course.
 * Posts ENROLL_SUCCESS with the answer, or ENROLL_FAILURE.
 */
public class EnrollExecutor implements Runnable {

    private final HashMap<String, String> params;

    public EnrollExecutor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        ApiCall.post(AcademyApp.getInstance().getCoreApi().enroll(params),
                EventConstant.ENROLL_SUCCESS, EventConstant.ENROLL_FAILURE);
    }
}
