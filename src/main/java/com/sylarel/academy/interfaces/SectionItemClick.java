/*
 * Callback that passes a lesson slug and its group and child positions.
 */
package com.sylarel.academy.interfaces;

/**
 * Told which lesson was tapped in an enrolled course's section list.
 */
public interface SectionItemClick {
    void openSectionLession(String lessonSlug, int groupPosition, int childPosition);
}
