/*
 * Adds this package's own Response object to the inherited status and message.
 */
package com.sylarel.academy.model.cms;

import com.sylarel.academy.model.BaseResponse;

/**
 * Answer carrying one CMS page.
 */
public class CmsResponse extends BaseResponse {
    private Response response;

    public Response getResponse() {
        return response;
    }
}
