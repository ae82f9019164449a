/*
 * Callbacks from an enrolled course row: start it at a lesson, open its details by slug, or rate
 * it at its list position.
 */
package com.sylarel.academy.interfaces;

import com.sylarel.academy.model.category.MyCourses;

/**
 * Told what was tapped on an enrolled course.
 */
public interface MyCourseItemClick {
    void startCourse(String catSlug, String lessonSlug, MyCourses item);

    void openDetail(String slug, MyCourses item);

    void onMyCourseItemClick(String slug);

    void setRating(MyCourses item, int position);
}
