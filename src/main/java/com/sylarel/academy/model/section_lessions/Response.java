/*
 * Bundles the list of Course_content_sidebar sections with one Lesson_detail, each behind its own
 * getter and setter. Being Serializable, it can be written out with both parts, since
 * Course_content_sidebar and Lesson_detail implement Serializable too.
 */
package com.sylarel.academy.model.section_lessions;

import java.io.Serializable;
import java.util.ArrayList;

public class Response implements Serializable {
    private ArrayList<Course_content_sidebar> course_content_sidebar;

    private Lesson_detail lesson_detail;

    public ArrayList<Course_content_sidebar> getCourse_content_sidebar() {
        return course_content_sidebar;
    }

    public void setCourse_content_sidebar(ArrayList<Course_content_sidebar> course_content_sidebar) {
        this.course_content_sidebar = course_content_sidebar;
    }

    public Lesson_detail getLesson_detail() {
        return lesson_detail;
    }

    public void setLesson_detail(Lesson_detail lesson_detail) {
        this.lesson_detail = lesson_detail;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [course_content_sidebar = "+course_content_sidebar+", lesson_detail = "+lesson_detail+"]";
    }
}
