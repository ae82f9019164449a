/*
 * Opens the dashboard's side menu, expands the first category and taps its first subcategory. It
 * then follows the started Intent to the subcategory screen and checks its title and its two
 * courses. Finally it checks that the progress view is hidden once the list has loaded.
 */
package com.sylarel.academy.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;

import org.junit.Test;

/** The dashboard's side menu: a subcategory under a category opens the list of its courses. */
public class DashboardActivityTest extends AppTestBase {

    @Test
    public void menuSubcategoryOpensItsCourses() {
        DashboardActivity dashboard = launchDashboard();
        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        // The drawer's navigation button is reached by clicking every ImageButton in the toolbar,
        // since it is not looked up by id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        ExpandableListView menu = dashboard.findViewById(R.id.categoryList);
        // Four collapsed category rows are expected once the menu is shown.
        waitUntil(() -> menu.isShown() && menu.getChildCount() == 4);
        assertEquals("Development", rowText(menu.getChildAt(0), R.id.txt));
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        // Expanding Development inserts its subcategories as two more rows, six in all. The first
        // subcategory is child 1, directly under its category.
        waitUntil(() -> menu.getChildCount() == 6);
        assertEquals("Web Development", rowText(menu.getChildAt(1), R.id.txt));
        menu.getChildAt(1).performClick();

        Intent next = nextStartedActivity(dashboard);
        // The subcategory is passed to the next screen by slug under the extra data.
        assertEquals("web-development", next.getStringExtra("data"));
        SubCategoryDetailActivity list = launch(next);
        RecyclerView listing = list.findViewById(R.id.listing);
        waitUntil(() -> listing.getChildCount() == 2);
        assertEquals("Web Development", ((TextView) list.findViewById(R.id.title)).getText().toString());
        assertEquals("HTML & CSS Basics", rowText(listing.getChildAt(0), R.id.title));
        assertEquals("JavaScript Essentials", rowText(listing.getChildAt(1), R.id.title));
        // The progress view must be gone once the courses have arrived.
        assertEquals(View.GONE, list.findViewById(R.id.progress).getVisibility());
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
