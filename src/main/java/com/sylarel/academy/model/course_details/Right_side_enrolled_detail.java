/*
 * Holds seven values: video and thumbnail URLs, thumbnail alt text, price, enroll, enroll_key and
 * a nested Includes object. Price is a String, so any arithmetic needs parsing by the caller. All
 * members store or return references without checks.
 */
package com.sylarel.academy.model.course_details;

public class Right_side_enrolled_detail {
    private String video_url;
    private String thumbnail_alt;
    private String price;
    /**
     * The Includes reference is shared, not copied, so editing the object returned by getIncludes
     * changes what this instance holds and prints.
     */
    private Includes includes;
    private String enroll;
    private String thumbnail_url;
    private String enroll_key;

    public String getEnroll_key() {
        return enroll_key;
    }

    public void setEnroll_key(String enroll_key) {
        this.enroll_key = enroll_key;
    }

    public String getVideo_url ()
    {
        return video_url;
    }

    public void setVideo_url (String video_url)
    {
        this.video_url = video_url;
    }

    public String getThumbnail_alt ()
    {
        return thumbnail_alt;
    }

    public void setThumbnail_alt (String thumbnail_alt)
    {
        this.thumbnail_alt = thumbnail_alt;
    }

    public String getPrice ()
    {
        return price;
    }

    public void setPrice (String price)
    {
        this.price = price;
    }

    public Includes getIncludes ()
    {
        return includes;
    }

    public void setIncludes (Includes includes)
    {
        this.includes = includes;
    }

    public String getEnroll ()
    {
        return enroll;
    }

    public void setEnroll (String enroll)
    {
        this.enroll = enroll;
    }

    public String getThumbnail_url ()
    {
        return thumbnail_url;
    }

    public void setThumbnail_url (String thumbnail_url)
    {
        this.thumbnail_url = thumbnail_url;
    }

    /**
     * enroll_key is omitted from the output. The nested Includes prints through its own toString,
     * or as null when unset.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [video_url = "+video_url+", thumbnail_alt = "+thumbnail_alt+", price = "+price+", includes = "+includes+", enroll = "+enroll+", thumbnail_url = "+thumbnail_url+"]";
    }
}
