/*
 * Runnable meant for a background thread: each run builds a fresh allCourses call from the held
 * filter map and lets ApiCall execute it and post the result.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

/**
 * Loads every course matching the rating, level and sort filters.
 * Posts ALL_COURSES_SUCCESS with the answer, or ALL_COURSES_FAILURE.
 */
public class AllCoursesExecutor implements Runnable {

    /**
     * Kept by reference, so changes the caller makes before run reach the request.
     */
    private final HashMap<String, String> params;

    public AllCoursesExecutor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        ApiCall.post(AcademyApp.getInstance().getCoreApi().allCourses(params),
                EventConstant.ALL_COURSES_SUCCESS, EventConstant.ALL_COURSES_FAILURE);
    }
}
