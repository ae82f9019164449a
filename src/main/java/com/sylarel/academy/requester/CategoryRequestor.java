/*
 * Runnable for a background thread; each run asks getCoreApi for a new category call with the held
 * map, so it can be run again.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

/**
 * Loads the home data: courses, categories and the language labels.
 * Posts CATEGORY_SUCCESS with the answer, or CATEGORY_FAILURE.
 */
public class CategoryRequestor implements Runnable {

    /**
     * Held by reference, not copied, so later edits by the caller change the next request.
     */
    private final HashMap<String, String> params;

    public CategoryRequestor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        ApiCall.post(AcademyApp.getInstance().getCoreApi().category(params),
                EventConstant.CATEGORY_SUCCESS, EventConstant.CATEGORY_FAILURE);
    }
}
