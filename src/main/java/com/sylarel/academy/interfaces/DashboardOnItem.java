/*
 * Callback that passes both the subcategory's slug and its display name.
 */
package com.sylarel.academy.interfaces;

/**
 * Told which subcategory was tapped in the dashboard menu.
 */
public interface DashboardOnItem {
    void onDashBoadSubcategoryItem(String subCatSlug, String subCatName);
}
