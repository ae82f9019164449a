/*
 * Checks the Featured tab's three course lists against the server's data, then follows the
 * what's-new see-all link through to a course. The test waits until each RecyclerView has laid out
 * at least one child, then compares adapter counts and the titles of the first rows. It then opens
 * SeeAllCourseActivity, checks the grid's title, count and first two items, and taps the second
 * item to read the slug passed on for CourseDetailActivity.
 */
package com.sylarel.academy.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;
import com.sylarel.academy.activity.CourseDetailActivity;
import com.sylarel.academy.activity.DashboardActivity;
import com.sylarel.academy.activity.SeeAllCourseActivity;

import org.junit.Test;

/** The Featured tab's three course rows from the server, and the grid behind "see all". */
public class FeatureFragmentTest extends AppTestBase {

    @Test
    public void listsFeaturedCoursesAndSeeAllShowsWhatsNewGrid() {
        DashboardActivity dashboard = launchDashboard();
        RecyclerView popular = dashboard.findViewById(R.id.popular_list);
        RecyclerView whatsNew = dashboard.findViewById(R.id.whats_new_list);
        RecyclerView marketing = dashboard.findViewById(R.id.marketing_list);
        // The lists fill asynchronously, so the test polls for laid-out children. getChildCount
        // counts only laid-out views, while getItemCount below counts every item the adapter
        // holds.
        waitUntil(() -> popular.getChildCount() > 0 && whatsNew.getChildCount() > 0 && marketing.getChildCount() > 0);
        assertEquals(6, popular.getAdapter().getItemCount());
        assertEquals(6, whatsNew.getAdapter().getItemCount());
        assertEquals(2, marketing.getAdapter().getItemCount());
        assertEquals("HTML & CSS Basics", rowText(popular.getChildAt(0), R.id.title));
        assertEquals("UX Research Methods", rowText(whatsNew.getChildAt(0), R.id.title));
        assertEquals("SEO Fundamentals", rowText(marketing.getChildAt(0), R.id.title));
        assertEquals("Social Media Strategy", rowText(marketing.getChildAt(1), R.id.title));

        dashboard.findViewById(R.id.show_all_whats_new).performClick();
        Intent next = nextStartedActivity(dashboard);
        assertEquals(SeeAllCourseActivity.class.getName(), next.getComponent().getClassName());
        SeeAllCourseActivity seeAll = launch(next);
        RecyclerView grid = seeAll.findViewById(R.id.listing);
        // Two children are needed because the second row is both checked and tapped below.
        waitUntil(() -> grid.getChildCount() >= 2);
        assertEquals("What's New", ((TextView) seeAll.findViewById(R.id.title)).getText().toString());
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("UX Research Methods", rowText(grid.getChildAt(0), R.id.title));
        assertEquals("Android App Development", rowText(grid.getChildAt(1), R.id.title));

        grid.getChildAt(1).findViewById(R.id.main_view).performClick();
        // The detail screen receives the course slug, not its title, through the
        // CourseDetailActivity.ID extra.
        assertEquals("android-app-development", nextStartedActivity(seeAll).getStringExtra(CourseDetailActivity.ID));
    }

    private static String rowText(View row, int id) {
        // Reads a TextView inside one laid-out row, so it is used only after the waits above have
        // made sure the row exists.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
