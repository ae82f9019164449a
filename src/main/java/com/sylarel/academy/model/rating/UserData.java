/*
 * Holds one rating record as plain strings: user id, rated item id and type, the rating, the
 * review text, the device type and the date added. Each field has a getter and setter that store
 * and return the value as given, and toString prints all seven.
 */
package com.sylarel.academy.model.rating;

public class UserData {
    /**
     * Stored as a string with no format check; any date parsing is left to readers.
     */
    private String date_added;
    private String user_id;
    private String review;
    private String ratable_id;
    /**
     * Kept as a String, so any numeric use needs parsing by the caller.
     */
    private String rating;
    private String device_type;
    private String ratable_type;

    public String getDate_added() {
        return date_added;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getRatable_id() {
        return ratable_id;
    }

    public void setRatable_id(String ratable_id) {
        this.ratable_id = ratable_id;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getRatable_type() {
        return ratable_type;
    }

    public void setRatable_type(String ratable_type) {
        this.ratable_type = ratable_type;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [date_added = "+date_added+", user_id = "+user_id+", review = "+review+", ratable_id = "+ratable_id+", rating = "+rating+", device_type = "+device_type+", ratable_type = "+ratable_type+"]";
    }
}
