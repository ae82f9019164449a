/*
 * When run, requests section_detail with the caller's fields; ApiCall.post executes it and posts
 * SECTION_DETAIL_SUCCESS carrying the SectionDetailsResponse, or SECTION_DETAIL_FAILURE.
 */
package com.sylarel.academy.requester;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.eventbus.EventConstant;

import java.util.HashMap;

/**
 * Loads a lesson with the course's section list.
 * Posts SECTION_DETAIL_SUCCESS with the answer, or SECTION_DETAIL_FAILURE.
 */
public class SectionDetailRequestor implements Runnable {

    /**
     * Not copied; read only when run() builds the call.
     */
    private final HashMap<String, String> params;

    public SectionDetailRequestor(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public void run() {
        ApiCall.post(AcademyApp.getInstance().getCoreApi().sectionDetail(params),
                EventConstant.SECTION_DETAIL_SUCCESS, EventConstant.SECTION_DETAIL_FAILURE);
    }
}
