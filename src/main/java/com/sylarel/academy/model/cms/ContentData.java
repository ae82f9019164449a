/*
 * Read-only text pair, one per CMS page, with getters only.
 */
package com.sylarel.academy.model.cms;

/**
 * A CMS page: key names the page, value is its HTML.
 */
public class ContentData {
    private String key;

    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
