/*
 * Describes one section of course content: its title, the course slug, total lesson count and
 * total time as strings, and the list of Section_lessons it contains. It implements Serializable
 * so whole sections can be serialized. This works only if Section_lessons is serializable too,
 * since the list is written out as a field.
 */
package com.sylarel.academy.model.section_lessions;

import java.io.Serializable;
import java.util.ArrayList;

public class Course_content_sidebar implements Serializable {
    /**
     * The count is held as a String; callers parse it if they need a number.
     */
    private String section_total_lesson;

    private String course_slug;

    private String section_total_time;

    private String title;

    /**
     * Null until setSection_lessons runs; the getter hands back this same list, so changes made
     * through it show up here.
     */
    private ArrayList<Section_lessons> section_lessons;

    public String getSection_total_lesson() {
        return section_total_lesson;
    }

    public void setSection_total_lesson(String section_total_lesson) {
        this.section_total_lesson = section_total_lesson;
    }

    public String getCourse_slug() {
        return course_slug;
    }

    public void setCourse_slug(String course_slug) {
        this.course_slug = course_slug;
    }

    public String getSection_total_time() {
        return section_total_time;
    }

    public ArrayList<Section_lessons> getSection_lessons() {
        return section_lessons;
    }

    public void setSection_lessons(ArrayList<Section_lessons> section_lessons) {
        this.section_lessons = section_lessons;
    }

    public void setSection_total_time(String section_total_time) {
        this.section_total_time = section_total_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [section_total_lesson = "+section_total_lesson+", course_slug = "+course_slug+", section_total_time = "+section_total_time+", title = "+title+", section_lessons = "+section_lessons+"]";
    }
}
