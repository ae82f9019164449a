/*
 * One Runnable serves both browsing and searching: the fields the caller puts in params decide
 * which, since run() only forwards them to the subcategory_courses call and ApiCall.post.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

/**
 * Loads the courses of a subcategory, or those matching a search query.
 * Posts SUB_CATEGORY_SUCCESS with the answer, or SUB_CATEGORY_FAILURE.
 */
public class SubCategoryRequestor implements Runnable {

    /**
     * Sent as given.
     */
    private final HashMap<String, String> params;

    public SubCategoryRequestor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        ApiCall.post(AcademyApp.getInstance().getCoreApi().subCategoryCourses(params),
                EventConstant.SUB_CATEGORY_SUCCESS, EventConstant.SUB_CATEGORY_FAILURE);
    }
}
