/*
 * Holds one course entry: a category slug together with title, image, description, duration,
 * language, level, rating and lesson count. Each field has its own getter and setter, and nothing
 * is computed. Unlike the other course types here, it keeps no id or slug of its own, and it
 * stores rating as an int rather than text.
 */
package com.sylarel.academy.model.category;

public class CoursesArr
{
    private String short_description;

    private String last_updated;

    private String cat_slug;

    /**
     * Being a primitive, rating reads 0 until set, so an absent rating cannot be told apart from a
     * real zero.
     */
    private int rating;

    /**
     * Duration is free text; nothing here checks its form or converts it to a number of minutes or
     * hours.
     */
    private String course_duration;

    private String language;

    private String title;

    private String course_image;

    /**
     * The lesson count is kept as text, so callers must parse it before any arithmetic; a
     * non-numeric value such as "ten" is stored as given and only fails when parsed.
     */
    private String total_lesson;
    private String level;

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

    public String getCat_slug ()
    {
        return cat_slug;
    }

    public void setCat_slug (String cat_slug)
    {
        this.cat_slug = cat_slug;
    }

    public int getRating ()
    {
        return rating;
    }

    public void setRating (int rating)
    {
        this.rating = rating;
    }

    public String getCourse_duration ()
    {
        return course_duration;
    }

    public void setCourse_duration (String course_duration)
    {
        this.course_duration = course_duration;
    }

    public String getLanguage ()
    {
        return language;
    }

    public void setLanguage (String language)
    {
        this.language = language;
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
        // Every field appears here except level, so a logged entry does not show the course level.
        return "ClassPojo [short_description = "+short_description+", last_updated = "+last_updated+", cat_slug = "+cat_slug+", rating = "+rating+", course_duration = "+course_duration+", language = "+language+", title = "+title+", course_image = "+course_image+", total_lesson = "+total_lesson+"]";
    }
}
