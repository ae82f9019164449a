package com.sylarel.academy.model.category;

/**
 * Holds one subcategory's display name and slug. CategoryArr keeps a list of these under each
 * parent, and its toString prints them through the toString here.
 */
public class SubcategoryArr
{
    private String sub_cat_name;

    private String sub_cat_slug;

    public String getSub_cat_name ()
    {
        return sub_cat_name;
    }

    public void setSub_cat_name (String sub_cat_name)
    {
        this.sub_cat_name = sub_cat_name;
    }

    public String getSub_cat_slug ()
    {
        return sub_cat_slug;
    }

    public void setSub_cat_slug (String sub_cat_slug)
    {
        this.sub_cat_slug = sub_cat_slug;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [sub_cat_name = "+sub_cat_name+", sub_cat_slug = "+sub_cat_slug+"]";
    }
}
