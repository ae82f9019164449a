/*
 * Callback that passes both the course id and its full list model.
 */
package com.sylarel.academy.interfaces;

import com.sylarel.academy.model.category.CoursesArr;

/**
 * Told which course was tapped in the search results.
 */
public interface SearchItemClick {
    void openDetail(String id, CoursesArr model);
}
