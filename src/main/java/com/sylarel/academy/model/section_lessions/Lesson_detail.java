/*
 * Holds the details of one lesson as strings: summary text, video URL and provider, an attachment
 * with its type, and an update date, each with a plain getter and setter. It implements
 * Serializable, which the Response in this package needs in order to serialize its lesson_detail
 * field.
 */
package com.sylarel.academy.model.section_lessions;

import java.io.Serializable;

public class Lesson_detail implements Serializable {
    private String summary;

    private String video_url;

    private String attachment;

    private String provider;

    private String attachment_type;
    /**
     * Kept as a raw string; no date parsing happens in this class.
     */
    private String update_date;

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getAttachment_type() {
        return attachment_type;
    }

    public void setAttachment_type(String attachment_type) {
        this.attachment_type = attachment_type;
    }

    @Override
    public String toString()
    {
        // update_date is not printed here, unlike the other five fields.
        return "ClassPojo [summary = "+summary+", video_url = "+video_url+", attachment = "+attachment+", provider = "+provider+", attachment_type = "+attachment_type+"]";
    }
}
