/*
 * Has the same three text fields as the course_details lesson class but is Serializable; with no
 * serialVersionUID declared, the runtime derives one from the class.
 */
package com.sylarel.academy.model.section_lessions;

import java.io.Serializable;

/**
 * A lesson of an enrolled course's section. Serializable, as it travels in an Intent.
 */
public class Section_lessons implements Serializable {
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
