/*
 * Callback that passes a float rating, the review text, the row's list position and the course.
 */
package com.sylarel.academy.interfaces;

import com.sylarel.academy.model.category.MyCourses;

/**
 * Told the rating and review written for a course.
 */
public interface ApplyReview {
    void ratingValue(float rating, String review, int position, MyCourses item);
}
