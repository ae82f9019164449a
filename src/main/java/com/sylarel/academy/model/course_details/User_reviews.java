/*
 * Read-only review entry; the date and rating are kept as the text received, so the caller derives
 * any display from them, for example parsing "4" before filling four stars.
 */
package com.sylarel.academy.model.course_details;

/**
 * A user's review of a course; rating is text.
 */
public class User_reviews {
    private String user_name;

    private String date_added;

    private String rating;

    private String user_image;

    private String review;

    public String getUser_name() {
        return user_name;
    }

    public String getDate_added() {
        return date_added;
    }

    public String getRating() {
        return rating;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getReview() {
        return review;
    }
}
