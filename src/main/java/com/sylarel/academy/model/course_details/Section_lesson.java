/*
 * Describes one section: its id, title, lesson count and total time as text, plus the list of
 * Section_lessons inside it. The counts are not derived from the list, so section_total_lesson can
 * disagree with section_lessons.size() when the two are set independently.
 */
package com.sylarel.academy.model.course_details;

import java.util.ArrayList;

public class Section_lesson {
    private String section_total_lesson;
    private String section_total_time;
    private String section_id;
    private String title;
    /**
     * The list is stored and returned by reference. A null list stays null, so check it before
     * iterating.
     */
    private ArrayList<Section_lessons> section_lessons;

    public String getSection_total_lesson() {
        return section_total_lesson;
    }

    public void setSection_total_lesson(String section_total_lesson) {
        this.section_total_lesson = section_total_lesson;
    }

    public String getSection_total_time() {
        return section_total_time;
    }

    public void setSection_total_time(String section_total_time) {
        this.section_total_time = section_total_time;
    }

    public String getSection_id ()
    {
        return section_id;
    }

    public void setSection_id (String section_id)
    {
        this.section_id = section_id;
    }

    public String getTitle ()
    {
        return title;
    }

    public ArrayList<Section_lessons> getSection_lessons() {
        return section_lessons;
    }

    public void setSection_lessons(ArrayList<Section_lessons> section_lessons) {
        this.section_lessons = section_lessons;
    }

    public void setTitle (String title)
    {
        this.title = title;
    }

    /**
     * Prints all five fields, and the nested list shows each Section_lessons through its own
     * toString.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [section_total_lesson = "+section_total_lesson+", section_total_time = "+section_total_time+", section_id = "+section_id+", title = "+title+", section_lessons = "+section_lessons+"]";
    }
}
