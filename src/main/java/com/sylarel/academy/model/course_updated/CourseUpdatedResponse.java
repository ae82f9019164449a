/*
 * Adds this package's own Response object to the inherited status and message of the save answer.
 */
package com.sylarel.academy.model.course_updated;

import com.sylarel.academy.model.BaseResponse;

/**
 * Answer to saving how far a course has been followed.
 */
public class CourseUpdatedResponse extends BaseResponse {
    private Response response;

    public Response getResponse() {
        return response;
    }
}
