/*
 * Robolectric tests of the dashboard's search tab. Both tests start from openSearchTab, which
 * launches the dashboard, taps the search item and waits for the search field. Each then checks
 * which activity its action started, launches that activity from the recorded intent and waits for
 * the listing to fill before it compares the header and row titles.
 */
package com.sylarel.academy.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;
import com.sylarel.academy.SearchActivity;
import com.sylarel.academy.activity.DashboardActivity;
import com.sylarel.academy.activity.SubCategoryDetailActivity;

import org.junit.Test;

/** The Search tab: typed words and a browsed category each open the courses that match. */
public class SearchFragmentTest extends AppTestBase {

    @Test
    public void typedSearchListsMatchingCourses() {
        DashboardActivity dashboard = openSearchTab();
        EditText search = dashboard.findViewById(R.id.edtSearch);
        search.setText("javascript");
        // Fires the keyboard's search action, the event the search starts from, rather than just
        // leaving the text in the field.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // Under Robolectric a started activity is only recorded, so the test takes the intent,
        // checks its target and launches it itself.
        Intent next = nextStartedActivity(dashboard);
        assertEquals(SubCategoryDetailActivity.class.getName(), next.getComponent().getClassName());
        SubCategoryDetailActivity results = launch(next);
        RecyclerView listing = results.findViewById(R.id.listing);
        // The listing fills only after the results arrive, so the test polls until exactly one row
        // exists, the one matching course.
        waitUntil(() -> listing.getChildCount() == 1);
        // The header repeats the query exactly as typed, in lower case, not the course's own
        // spelling.
        assertEquals("javascript", ((TextView) results.findViewById(R.id.title)).getText().toString());
        assertEquals("JavaScript Essentials", rowText(listing.getChildAt(0), R.id.title));
    }

    @Test
    public void browsedCategoryListsItsCourses() {
        DashboardActivity dashboard = openSearchTab();
        RecyclerView categories = dashboard.findViewById(R.id.category_listing);
        // The four categories load in the background; index 1 below is the second row.
        waitUntil(() -> categories.getChildCount() == 4);
        View row = categories.getChildAt(1);
        assertEquals("Marketing", rowText(row, R.id.txt));
        // The tap goes to the row's main_view child rather than to the row itself.
        row.findViewById(R.id.main_view).performClick();

        Intent next = nextStartedActivity(dashboard);
        // A browsed category opens SearchActivity, whereas the typed query above opens
        // SubCategoryDetailActivity.
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity results = launch(next);
        RecyclerView listing = results.findViewById(R.id.listing);
        waitUntil(() -> listing.getChildCount() == 2);
        assertEquals("Marketing", ((TextView) results.findViewById(R.id.title)).getText().toString());
        assertEquals("SEO Fundamentals", rowText(listing.getChildAt(0), R.id.title));
        // Row order is checked as well as the count of two.
        assertEquals("Social Media Strategy", rowText(listing.getChildAt(1), R.id.title));
    }

    private DashboardActivity openSearchTab() {
        DashboardActivity dashboard = launchDashboard();
        dashboard.findViewById(R.id.navigation).findViewById(R.id.search).performClick();
        // The fragment's views appear only after its transaction runs, so the test waits for
        // edtSearch to exist.
        waitUntil(() -> dashboard.findViewById(R.id.edtSearch) != null);
        assertEquals("Search", dashboard.title.getText().toString());
        return dashboard;
    }

    /**
     * A missing id gives a NullPointerException here, and a view that is not a TextView gives a
     * ClassCastException.
     */
    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
