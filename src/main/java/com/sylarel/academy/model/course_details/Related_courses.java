/*
 * Read-only summary of a related course in which every field, the lesson count included, is a
 * String.
 */
package com.sylarel.academy.model.course_details;

/**
 * Another course shown on a course's detail page. Counts and durations are text.
 */
public class Related_courses {
    private String title;

    private String short_description;

    private String last_updated;

    /**
     * This is text, so a caller needing a number must parse it and handle a missing or non-numeric
     * value.
     */
    private String number_of_lessons;

    /**
     * The duration is kept as received; no unit or format is enforced here.
     */
    private String duration;

    private String thumbnail;

    private String slug;

    private String language;

    public String getTitle() {
        return title;
    }

    public String getShort_description() {
        return short_description;
    }

    public String getLast_updated() {
        return last_updated;
    }

    public String getNumber_of_lessons() {
        return number_of_lessons;
    }

    public String getDuration() {
        return duration;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getSlug() {
        return slug;
    }

    public String getLanguage() {
        return language;
    }
}
