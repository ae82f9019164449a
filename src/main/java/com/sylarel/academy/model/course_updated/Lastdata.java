/*
 * Holds the saved place as text; a child_position such as "2,5" splits at the comma into group 2
 * and child 5.
 */
package com.sylarel.academy.model.course_updated;

/**
 * The last saved place in a course; child_position is "group,child".
 */
public class Lastdata {
    private String child_position;

    private String current_slug;

    private String app_update_course_length;
}
