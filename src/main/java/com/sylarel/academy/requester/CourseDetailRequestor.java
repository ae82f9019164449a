/*
 * Builds the course-detail call from the caller's form fields when run, normally on the background
 * pool, and leaves sending it and posting the outcome event to ApiCall.post.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

/**
 * Loads a course's details.
 * Posts COURSE_DETAIL_SUCCESS with the answer, or COURSE_DETAIL_FAILURE.
 */
public class CourseDetailRequestor implements Runnable {

    /**
     * Held by reference, not copied.
     */
    private final HashMap<String, String> params;

    public CourseDetailRequestor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        ApiCall.post(AcademyApp.getInstance().getCoreApi().courseDetail(params),
                EventConstant.COURSE_DETAIL_SUCCESS, EventConstant.COURSE_DETAIL_FAILURE);
    }
}
