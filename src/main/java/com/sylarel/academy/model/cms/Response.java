/*
 * Holds a single ContentData reference behind a plain getter and setter, and prints it as
 * "ClassPojo [contentData = ...]" with "null" when unset.
 */
package com.sylarel.academy.model.cms;

public class Response {
    private ContentData contentData;

    public ContentData getContentData ()
    {
        return contentData;
    }

    public void setContentData (ContentData contentData)
    {
        this.contentData = contentData;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [contentData = "+contentData+"]";
    }
}
