/*
 * Pairs an average rating string with a list of progress_bar strings. Both are stored as given,
 * with no parsing, range checks or copying.
 */
package com.sylarel.academy.model.course_details;

import java.util.ArrayList;

public class Student_feed_back {
    private String average_ceil_rating;
    private ArrayList<String> progress_bar;

    public String getAverage_ceil_rating() {
        return average_ceil_rating;
    }

    public void setAverage_ceil_rating(String average_ceil_rating) {
        this.average_ceil_rating = average_ceil_rating;
    }

    public ArrayList<String> getProgress_bar ()
    {
        return progress_bar;
    }

    public void setProgress_bar (ArrayList<String> progress_bar)
    {
        this.progress_bar = progress_bar;
    }

    /**
     * For example, "4" and ["60", "25"] print as "ClassPojo [average_ceil_rating = 4, progress_bar
     * = [60, 25]]".
     */
    @Override
    public String toString()
    {
        return "ClassPojo [average_ceil_rating = "+average_ceil_rating+", progress_bar = "+progress_bar+"]";
    }
}
