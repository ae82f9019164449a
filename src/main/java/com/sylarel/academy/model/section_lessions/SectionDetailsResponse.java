/*
 * The Response field is part of the serialized form, so that Response type and everything it holds
 * must also be Serializable, or writing it into an Intent fails.
 */
package com.sylarel.academy.model.section_lessions;

import com.sylarel.academy.model.BaseResponse;

/**
 * Answer carrying a lesson and its course's sections. Serializable through BaseResponse, as it
 * travels in an Intent.
 */
public class SectionDetailsResponse extends BaseResponse {
    private Response response;

    public Response getResponse() {
        return response;
    }
}
