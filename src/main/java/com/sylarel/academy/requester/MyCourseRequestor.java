/*
 * Runs the my_courses request: the caller's form fields go into the core API call, and
 * ApiCall.post sends it and posts MY_COURSE_SUCCESS or MY_COURSE_FAILURE to subscribers.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

/**
 * Loads the courses the user is enrolled in.
 * Posts MY_COURSE_SUCCESS with the answer, or MY_COURSE_FAILURE.
 */
public class MyCourseRequestor implements Runnable {

    /**
     * Used as is when run() builds the call.
     */
    private final HashMap<String, String> params;

    public MyCourseRequestor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        ApiCall.post(AcademyApp.getInstance().getCoreApi().myCourses(params),
                EventConstant.MY_COURSE_SUCCESS, EventConstant.MY_COURSE_FAILURE);
    }
}
