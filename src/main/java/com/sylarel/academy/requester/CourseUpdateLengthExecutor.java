/*
 * When run, builds the update_course_length call from the given fields and passes it to
 * ApiCall.post with the two COURSE_UPDATE_LENGTH event names, so the answer reaches subscribers as
 * an event, not as a return value.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

/**
 * Stores the lesson the user has reached in a course.
 * Posts COURSE_UPDATE_LENGTH_SUCCESS with the answer, or COURSE_UPDATE_LENGTH_FAILURE.
 */
public class CourseUpdateLengthExecutor implements Runnable {

    private final HashMap<String, String> params;

    public CourseUpdateLengthExecutor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        ApiCall.post(AcademyApp.getInstance().getCoreApi().updateCourseLength(params),
                EventConstant.COURSE_UPDATE_LENGTH_SUCCESS, EventConstant.COURSE_UPDATE_LENGTH_FAILURE);
    }
}
