/*
 * Runnable for a background thread that fetches the one page chosen by the params map and reports
 * through ApiCall.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

/**
 * Loads one content page (terms, privacy, about).
 * Posts CMS_SUCCESS with the answer, or CMS_FAILURE.
 */
public class CmsRequestor implements Runnable {

    private final HashMap<String, String> params;

    public CmsRequestor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        // A parsed answer counts as success even when its status is false, so CMS_SUCCESS
        // subscribers must check isStatus.
        ApiCall.post(AcademyApp.getInstance().getCoreApi().cms(params),
                EventConstant.CMS_SUCCESS, EventConstant.CMS_FAILURE);
    }
}
