/*
 * Holds one parent category: its name, its slug, two icon strings and the list of SubcategoryArr
 * entries under it. Every field is read and written through a plain getter and setter, with no
 * checks and nothing derived.
 */
package com.sylarel.academy.model.category;

import java.util.ArrayList;

public class CategoryArr
{
    private String parent_cat_icon;

    private String parent_cat_name;

    private String parent_cat_slug;

    private String parent_icon_unicode;

    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getSubcategoryArr, and null stays null.
     */
    private ArrayList<SubcategoryArr> subcategoryArr;

    public String getParent_icon_unicode ()
    {
        return parent_icon_unicode;
    }

    public void setParent_icon_unicode (String parent_icon_unicode)
    {
        this.parent_icon_unicode = parent_icon_unicode;
    }

    public String getParent_cat_icon ()
    {
        return parent_cat_icon;
    }

    public void setParent_cat_icon (String parent_cat_icon)
    {
        this.parent_cat_icon = parent_cat_icon;
    }

    public ArrayList<SubcategoryArr> getSubcategoryArr ()
    {
        return subcategoryArr;
    }

    public void setSubcategoryArr (ArrayList<SubcategoryArr> subcategoryArr)
    {
        this.subcategoryArr = subcategoryArr;
    }

    public String getParent_cat_name ()
    {
        return parent_cat_name;
    }

    public void setParent_cat_name (String parent_cat_name)
    {
        this.parent_cat_name = parent_cat_name;
    }

    public String getParent_cat_slug ()
    {
        return parent_cat_slug;
    }

    public void setParent_cat_slug (String parent_cat_slug)
    {
        this.parent_cat_slug = parent_cat_slug;
    }

    @Override
    public String toString()
    {
        // Prints name, slug and the sub-list, whose entries render through SubcategoryArr.toString
        // as nested "ClassPojo [...]" text; both icon fields are left out.
        return "ClassPojo [parent_cat_name = "+parent_cat_name+", parent_cat_slug = "+parent_cat_slug+", subcategoryArr = "+subcategoryArr+"]";
    }
}
