/*
 * Holds one course entry with course id, slug, a separate current slug, a child position,
 * instructor name, review text, a course-length value, and the usual title, image, alt text,
 * description, duration, language, level, rating and lesson count. Field declarations are
 * scattered between the accessors rather than grouped at the top, but each of the seventeen fields
 * still has exactly one getter and one setter. Nothing is computed or cross-checked between
 * fields.
 */
package com.sylarel.academy.model.category;

public class MyCourses
{
    private String course_id;

    private String short_description;

    private String last_updated;

    private String thumbnail_alt;

    private String title;

    private String course_image;

    private String slug;

    private String language;

    private String level;

    /**
     * Rating is an int that reads 0 until set. Its setter sits near the top of the class and its
     * getter near the bottom.
     */
    private int rating;

    private String total_lesson;

    public String getCourse_duration() {
        return course_duration;
    }

    public void setCourse_duration(String course_duration) {
        this.course_duration = course_duration;
    }

    /**
     * Declared after its own accessors; Java resolves field access regardless of declaration
     * order, so this placement changes nothing at runtime.
     */
    private String course_duration;

    public String getChild_position() {
        return child_position;
    }

    public void setChild_position(String child_position) {
        this.child_position = child_position;
    }

    /**
     * The position is kept as text, so code using it as a list index must parse it first, and a
     * non-numeric value fails there, not here.
     */
    private String child_position;

    public void setRating(int rating) {
        this.rating = rating;
    }

    private String review;

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getInstructor_name() {
        return instructor_name;
    }

    public void setInstructor_name(String instructor_name) {
        this.instructor_name = instructor_name;
    }

    private String instructor_name;

    public String getApp_update_course_length() {
        return app_update_course_length;
    }

    public void setApp_update_course_length(String app_update_course_length) {
        this.app_update_course_length = app_update_course_length;
    }

    private String app_update_course_length;

    /**
     * This value and slug are stored independently; nothing here keeps them in step, so changing
     * one leaves the other as it was.
     */
    private String current_slug;

    public String getCurrent_slug() {
        return current_slug;
    }

    public void setCurrent_slug(String current_slug) {
        this.current_slug = current_slug;
    }

    public String getTotal_lesson ()
    {
        return total_lesson;
    }

    public void setTotal_lesson (String total_lesson)
    {
        this.total_lesson = total_lesson;
    }

    public String getCourse_id ()
    {
        return course_id;
    }

    public void setCourse_id (String course_id)
    {
        this.course_id = course_id;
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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getRating() {
        return rating;
    }

    @Override
    public String toString()
    {
        // Only the first seven fields, course id through slug, are printed. Rating, review,
        // instructor, both positions and slugs, duration, language, level and lesson count never
        // show in logs built from this.
        return "ClassPojo [course_id = "+course_id+", short_description = "+short_description+", last_updated = "+last_updated+", thumbnail_alt = "+thumbnail_alt+", title = "+title+", course_image = "+course_image+", slug = "+slug+"]";
    }
}
