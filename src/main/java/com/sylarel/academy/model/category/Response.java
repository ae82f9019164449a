/*
 * Groups one reply's data into a single object: lists of new, popular, marketing, plain and
 * personal course entries, category trees, frequent search terms, a UserData and a LanguageArr
 * object, and a total course count. The parts do not depend on each other. Any list that was never
 * set reads null rather than empty, so callers check before iterating.
 */
package com.sylarel.academy.model.category;

import java.util.ArrayList;

public class Response
{
    private ArrayList<NewCoursesArr> newCoursesArr;
    /**
     * This field starts with a capital letter and shares its name with its element type. The
     * accessors below spell the type with its full package name, and both refer to the same class
     * in this package.
     */
    private ArrayList<CoursesArr> CoursesArr;
    private ArrayList<MostlySearchArr> mostlySearchArr;

    private UserData userData ;

    private LanguageArr languageArr;

    private ArrayList<MyCourses> myCourses;

    private ArrayList<PopularCoursesArr> popularCoursesArr;

    private ArrayList<MarketingCoursesArr> marketingCoursesArr;

    /**
     * Each CategoryArr carries its own subcategory list, so this field holds a tree two levels
     * deep.
     */
    private ArrayList<CategoryArr> categoryArr;

    public ArrayList<MostlySearchArr> getMostlySearchArr() {
        return mostlySearchArr;
    }

    public void setMostlySearchArr(ArrayList<MostlySearchArr> mostlySearchArr) {
        this.mostlySearchArr = mostlySearchArr;
    }

    public ArrayList<MyCourses> getMyCourses() {
        return myCourses;
    }

    public void setMyCourses(ArrayList<MyCourses> myCourses) {
        this.myCourses = myCourses;
    }

    public ArrayList<com.sylarel.academy.model.category.CoursesArr> getCoursesArr() {
        return CoursesArr;
    }

    public void setCoursesArr(ArrayList<com.sylarel.academy.model.category.CoursesArr> list) {
        this.CoursesArr = list;
    }

    public ArrayList<NewCoursesArr> getNewCoursesArr ()
    {
        return newCoursesArr;
    }

    public void setNewCoursesArr (ArrayList<NewCoursesArr> newCoursesArr)
    {
        this.newCoursesArr = newCoursesArr;
    }

    public ArrayList<PopularCoursesArr> getPopularCoursesArr ()
    {
        return popularCoursesArr;
    }

    public void setPopularCoursesArr (ArrayList<PopularCoursesArr> popularCoursesArr)
    {
        this.popularCoursesArr = popularCoursesArr;
    }

    public ArrayList<MarketingCoursesArr> getMarketingCoursesArr ()
    {
        return marketingCoursesArr;
    }

    public void setMarketingCoursesArr (ArrayList<MarketingCoursesArr> marketingCoursesArr)
    {
        this.marketingCoursesArr = marketingCoursesArr;
    }

    public ArrayList<CategoryArr> getCategoryArr ()
    {
        return categoryArr;
    }

    public void setCategoryArr (ArrayList<CategoryArr> categoryArr)
    {
        this.categoryArr = categoryArr;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public LanguageArr getLanguageArr() {
        return languageArr;
    }

    public void setLanguageArr(LanguageArr languageArr) {
        this.languageArr = languageArr;
    }

    /**
     * Package-private with no setter; Gson fills it from the answer.
     */
    int count_total_courses;

    /**
     * Returns 0 when the count was never filled, which looks the same as a real zero.
     */
    public int getCount_total_courses() {
        return count_total_courses;
    }

    @Override
    public String toString()
    {
        // Prints only the new, popular, marketing and category lists. Search terms, personal
        // courses, plain courses, user data, language data and the count never appear.
        return "ClassPojo [newCoursesArr = "+newCoursesArr+", popularCoursesArr = "+popularCoursesArr+", marketingCoursesArr = "+marketingCoursesArr+", categoryArr = "+categoryArr+"]";
    }
}
