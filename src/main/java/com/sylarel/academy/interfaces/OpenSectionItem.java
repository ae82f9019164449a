/*
 * Callback that passes a lesson slug with its group and child positions.
 */
package com.sylarel.academy.interfaces;

/**
 * Told which lesson was tapped in a course's section list.
 */
public interface OpenSectionItem {
    void openLession(String lessonSlug, int groupPosition, int childPosition);
}
