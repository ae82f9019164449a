package com.sylarel.academy.model.category;

/**
 * Holds one course entry: id, slug, title, image with alt text, description, last-updated text,
 * duration, lesson count, level, rating and language. All twelve are Strings with a getter and
 * setter each and no checks; MarketingCoursesArr mirrors this layout field for field.
 */
public class PopularCoursesArr
{
    private String short_description;

    private String last_updated;

    private String thumbnail_alt;

    private String course_duration;

    /**
     * Ids are strings, so "100" compared as text comes before "20"; convert them before any
     * numeric ordering.
     */
    private String id;

    private String title;

    private String course_image;

    private String slug;

    /**
     * Lesson count stays text; a value like "12" must be parsed before totals are computed.
     */
    private String total_lesson;

    private String level;

    /**
     * Rating is held as text, so null marks it unset, whereas the int ratings in CoursesArr and
     * MyCourses default to 0; converting needs a parse, for example "3" to 3.
     */
    private String rating;

    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getShort_description ()
    {
        return short_description;
    }

    public void setShort_description (String short_description)
    {
        this.short_description = short_description;
    }


    public String getLast_updated ()
    {
        return last_updated;
    }

    public void setLast_updated (String last_updated)
    {
        this.last_updated = last_updated;
    }

    public String getThumbnail_alt ()
    {
        return thumbnail_alt;
    }

    public void setThumbnail_alt (String thumbnail_alt)
    {
        this.thumbnail_alt = thumbnail_alt;
    }

    public String getCourse_duration ()
    {
        return course_duration;
    }

    public void setCourse_duration (String course_duration)
    {
        this.course_duration = course_duration;
    }

    public String getId ()
    {
        return id;
    }

    public void setId (String id)
    {
        this.id = id;
    }

    public String getTitle ()
    {
        return title;
    }

    public void setTitle (String title)
    {
        this.title = title;
    }

    public String getCourse_image ()
    {
        return course_image;
    }

    public void setCourse_image (String course_image)
    {
        this.course_image = course_image;
    }

    public String getSlug ()
    {
        return slug;
    }

    public void setSlug (String slug)
    {
        this.slug = slug;
    }

    public String getTotal_lesson ()
    {
        return total_lesson;
    }

    public void setTotal_lesson (String total_lesson)
    {
        this.total_lesson = total_lesson;
    }

    @Override
    public String toString()
    {
        // Level, rating and language are missing from this output, which ends with total_lesson.
        return "ClassPojo [short_description = "+short_description+", last_updated = "+last_updated+", thumbnail_alt = "+thumbnail_alt+", course_duration = "+course_duration+", id = "+id+", title = "+title+", course_image = "+course_image+", slug = "+slug+", total_lesson = "+total_lesson+"]";
    }
}
