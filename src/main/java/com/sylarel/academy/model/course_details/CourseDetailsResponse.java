/*
 * Adds this package's own Response object, a type distinct from the other packages' Response
 * types, to status and message.
 */
package com.sylarel.academy.model.course_details;

import com.sylarel.academy.model.BaseResponse;

/**
 * Answer carrying a course's detail page.
 */
public class CourseDetailsResponse extends BaseResponse {
    private Response response;

    public Response getResponse() {
        return response;
    }
}
