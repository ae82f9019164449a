/*
 * Holds one course entry with the same twelve fields as PopularCoursesArr. Language, rating and
 * level have getters only, while the other nine fields each have a plain getter and setter. No
 * field is checked or derived.
 */
package com.sylarel.academy.model.category;

public class NewCoursesArr
{
    private String short_description;

    private String last_updated;

    private String thumbnail_alt;

    private String course_duration;

    /**
     * The id is text, so comparisons go character by character: "10" sorts before "9".
     */
    private String id;

    private String title;

    private String course_image;

    private String slug;

    private String total_lesson;

    /**
     * No method in this class assigns level, rating or language. They keep null unless something
     * writes the private fields directly, such as reflection.
     */
    private String level;

    /**
     * Rating is text here, unlike the int in CoursesArr and MyCourses, so reading both kinds needs
     * a conversion.
     */
    private String rating;

    private String language;

    public String getLanguage() {
        return language;
    }



    public String getRating() {
        return rating;
    }


    public String getLevel() {
        return level;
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
        // The output ends at total_lesson, so the three getter-only fields never appear in it.
        return "ClassPojo [short_description = "+short_description+", last_updated = "+last_updated+", thumbnail_alt = "+thumbnail_alt+", course_duration = "+course_duration+", id = "+id+", title = "+title+", course_image = "+course_image+", slug = "+slug+", total_lesson = "+total_lesson+"]";
    }
}
