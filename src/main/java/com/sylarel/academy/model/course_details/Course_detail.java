/*
 * Holds a course's descriptive and summary values: thirteen String fields plus a list of learning
 * points. Numeric-looking values such as rating, total_lesson and number_of_enrolments are kept as
 * text, so callers must parse them themselves and handle nulls or non-numeric values. Every member
 * is a bare getter or setter that stores or returns the reference it is given, with no checks.
 */
package com.sylarel.academy.model.course_details;

import java.util.ArrayList;

public class Course_detail {
    private String short_description;
    private String last_updated;
    private String level;
    private String rating;
    private String description;
    private String number_of_enrolments;
    private String language;
    private String title;
    private String total_lesson_time;
    private String total_lesson;
    private String average_ceil_rating;
    private String instructor_name;
    /**
     * course_id can be set and read but is left out of toString, so two details that differ only
     * in id print identically.
     */
    private String course_id;
    /**
     * The list is stored and returned by reference, so a caller that adds to the list from
     * getWhat_you_will_learn changes this object's contents. A null passed to the setter comes
     * back from the getter as null.
     */
    private ArrayList<String> what_you_will_learn;

    public String getShort_description() {
        return short_description;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public String getLast_updated() {
        return last_updated;
    }

    public void setLast_updated(String last_updated) {
        this.last_updated = last_updated;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNumber_of_enrolments() {
        return number_of_enrolments;
    }

    public void setNumber_of_enrolments(String number_of_enrolments) {
        this.number_of_enrolments = number_of_enrolments;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getWhat_you_will_learn() {
        return what_you_will_learn;
    }

    public void setWhat_you_will_learn(ArrayList<String> what_you_will_learn) {
        this.what_you_will_learn = what_you_will_learn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal_lesson_time() {
        return total_lesson_time;
    }

    public void setTotal_lesson_time(String total_lesson_time) {
        this.total_lesson_time = total_lesson_time;
    }

    public String getTotal_lesson() {
        return total_lesson;
    }

    public void setTotal_lesson(String total_lesson) {
        this.total_lesson = total_lesson;
    }

    public String getAverage_ceil_rating() {
        return average_ceil_rating;
    }

    public void setAverage_ceil_rating(String average_ceil_rating) {
        this.average_ceil_rating = average_ceil_rating;
    }

    public String getInstructor_name() {
        return instructor_name;
    }

    public void setInstructor_name(String instructor_name) {
        this.instructor_name = instructor_name;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    /**
     * Lists thirteen of the fourteen fields, with course_id excluded, in an order that differs
     * from the declarations: what_you_will_learn comes right after title. The list prints through
     * ArrayList.toString, so ["Java", "SQL"] appears as [Java, SQL], and a null list prints as
     * null.
     */
    @Override
    public String toString() {
        return "ClassPojo [short_description = " + short_description + ", last_updated = " + last_updated + ", level = " + level + ", rating = " + rating + ", description = " + description + ", number_of_enrolments = " + number_of_enrolments + ", language = " + language + ", title = " + title + ", what_you_will_learn = " + what_you_will_learn + ", total_lesson_time = " + total_lesson_time + ", total_lesson = " + total_lesson + ", average_ceil_rating = " + average_ceil_rating + ", instructor_name = " + instructor_name + "]";
    }
}
