/*
 * Read-only lesson row for the detail page, separate from the Serializable lesson class in the
 * section_lessions package.
 */
package com.sylarel.academy.model.course_details;

/**
 * A lesson listed in a section of a course's detail page.
 */
public class Section_lessons {
    private String title;

    private String duration;

    private String lesson_slug;

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getLesson_slug() {
        return lesson_slug;
    }
}
