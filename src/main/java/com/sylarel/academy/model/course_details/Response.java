/*
 * Bundles everything held about one course into a single object: a Course_detail, an
 * About_instructor, a Student_feed_back and a Right_side_enrolled_detail, plus lists of
 * Section_lesson, Related_courses, User_reviews and requirement strings. It does no work of its
 * own: callers read the parts through getters and walk the lists, and each part keeps its own
 * values as text. Any part may be null until set, so check before dereferencing. For example,
 * getCourse_detail().getTitle() throws NullPointerException when no Course_detail was set.
 */
package com.sylarel.academy.model.course_details;

import java.util.ArrayList;

public class Response {
    private Right_side_enrolled_detail right_side_enrolled_detail;
    private Student_feed_back student_feed_back;
    private ArrayList<Section_lesson> section_lesson;
    private About_instructor about_instructor;
    private ArrayList<String> requirement;
    private Course_detail course_detail;
    private ArrayList<Related_courses> related_courses;
    private ArrayList<User_reviews> user_reviews;

    /**
     * The getters return the stored list reference, not a copy, so changes made through a getter
     * alter this Response.
     */
    public ArrayList<String> getRequirement() {
        return requirement;
    }

    public void setRequirement(ArrayList<String> requirement) {
        this.requirement = requirement;
    }

    public ArrayList<User_reviews> getUser_reviews() {
        return user_reviews;
    }

    public void setUser_reviews(ArrayList<User_reviews> user_reviews) {
        this.user_reviews = user_reviews;
    }

    public ArrayList<Section_lesson> getSection_lesson() {
        return section_lesson;
    }

    public void setSection_lesson(ArrayList<Section_lesson> section_lesson) {
        this.section_lesson = section_lesson;
    }

    public Right_side_enrolled_detail getRight_side_enrolled_detail ()
    {
        return right_side_enrolled_detail;
    }

    public void setRight_side_enrolled_detail (Right_side_enrolled_detail right_side_enrolled_detail)
    {
        this.right_side_enrolled_detail = right_side_enrolled_detail;
    }

    public Student_feed_back getStudent_feed_back() {
        return student_feed_back;
    }

    public void setStudent_feed_back(Student_feed_back student_feed_back) {
        this.student_feed_back = student_feed_back;
    }

    public About_instructor getAbout_instructor() {
        return about_instructor;
    }

    public void setAbout_instructor(About_instructor about_instructor) {
        this.about_instructor = about_instructor;
    }

    public Course_detail getCourse_detail() {
        return course_detail;
    }

    public void setCourse_detail(Course_detail course_detail) {
        this.course_detail = course_detail;
    }

    public ArrayList<Related_courses> getRelated_courses() {
        return related_courses;
    }

    public void setRelated_courses(ArrayList<Related_courses> related_courses) {
        this.related_courses = related_courses;
    }

    /**
     * user_reviews is left out of the output. The other seven parts print through their own
     * toString, and lists print as [a, b].
     */
    @Override
    public String toString()
    {
        return "ClassPojo [right_side_enrolled_detail = "+right_side_enrolled_detail+", student_feed_back = "+student_feed_back+", section_lesson = "+section_lesson+", about_instructor = "+about_instructor+", requirement = "+requirement+", course_detail = "+course_detail+", related_courses = "+related_courses+"]";
    }
}
