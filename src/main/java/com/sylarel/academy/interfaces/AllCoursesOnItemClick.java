/*
 * Single-method callback that passes the tapped course's id as a String.
 */
package com.sylarel.academy.interfaces;

/**
 * Told which course was tapped in a course list.
 */
public interface AllCoursesOnItemClick {
    void onAllItemClick(String id);
}
