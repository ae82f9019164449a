/*
 * Carries eight instructor profile values, all held as Strings with no parsing, checking or
 * defaults, so counts such as courses, reviews and students stay as whatever text was set. Each
 * field has a plain getter and setter, and nothing is computed. A fresh instance has every field
 * null until its setter runs.
 */
package com.sylarel.academy.model.course_details;

public class About_instructor {
    private String courses;
    private String reviews;
    private String thumbnail_alt;
    private String students;
    private String instructor_name;
    private String biography;
    private String title;
    private String instructor_image;

    public String getCourses ()
    {
        return courses;
    }

    public void setCourses (String courses)
    {
        this.courses = courses;
    }

    public String getReviews ()
    {
        return reviews;
    }

    public void setReviews (String reviews)
    {
        this.reviews = reviews;
    }

    public String getThumbnail_alt ()
    {
        return thumbnail_alt;
    }

    public void setThumbnail_alt (String thumbnail_alt)
    {
        this.thumbnail_alt = thumbnail_alt;
    }

    public String getStudents ()
    {
        return students;
    }

    public void setStudents (String students)
    {
        this.students = students;
    }

    public String getInstructor_name ()
    {
        return instructor_name;
    }

    public void setInstructor_name (String instructor_name)
    {
        this.instructor_name = instructor_name;
    }

    public String getBiography ()
    {
        return biography;
    }

    public void setBiography (String biography)
    {
        this.biography = biography;
    }

    public String getTitle ()
    {
        return title;
    }

    public void setTitle (String title)
    {
        this.title = title;
    }

    public String getInstructor_image ()
    {
        return instructor_image;
    }

    public void setInstructor_image (String instructor_image)
    {
        this.instructor_image = instructor_image;
    }

    /**
     * Concatenates all eight fields in declaration order, and a field never set prints as "null":
     * with courses unset, the output begins "ClassPojo [courses = null, ...". No equals or
     * hashCode is defined, so two instances with the same values still compare unequal.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [courses = "+courses+", reviews = "+reviews+", thumbnail_alt = "+thumbnail_alt+", students = "+students+", instructor_name = "+instructor_name+", biography = "+biography+", title = "+title+", instructor_image = "+instructor_image+"]";
    }
}
