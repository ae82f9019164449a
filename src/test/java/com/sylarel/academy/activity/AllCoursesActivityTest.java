/*
 * Checks the level filter end to end. The all-courses list loads its eight courses and starts the
 * filter screen from it. Choosing expert finishes that screen, and its result code and Intent are
 * handed back to the list through Robolectric, because a result is not delivered between the
 * activities in this test on its own. The list must then hold only the two expert courses, and the
 * choice must be stored in the preferences under the key level.
 */
package com.sylarel.academy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** All courses, narrowed to one level through the filter screen. */
public class AllCoursesActivityTest extends AppTestBase {

    @Test
    public void levelChosenInFilterNarrowsTheList() {
        splashToLabels();
        AllCoursesActivity all = launch(AllCoursesActivity.class);
        RecyclerView listing = all.findViewById(R.id.listing);
        // Waiting for all eight rows first makes the later count of two come from the filter, not
        // from a load still in progress.
        waitUntil(() -> listing.getAdapter().getItemCount() == 8);

        all.findViewById(R.id.apply_filter).performClick();
        Intent filterIntent = nextStartedActivity(all);
        FilterActivity filter = launch(filterIntent);
        // The filter screen shows the total of courses it was given: eight, the same as the
        // unfiltered list.
        assertEquals("8", ((TextView) filter.findViewById(R.id.total_no_of_courses)).getText().toString());
        filter.findViewById(R.id.radio_expert).performClick();
        filter.findViewById(R.id.apply).performClick();
        ShadowActivity filterShadow = shadowOf(filter);
        assertTrue(filter.isFinishing());
        // receiveResult hands the filter's result to the list's onActivityResult; without it the
        // list would keep all eight rows.
        shadowOf(all).receiveResult(filterIntent, filterShadow.getResultCode(), filterShadow.getResultIntent());

        // Both counts are awaited because the adapter's item count changes before the RecyclerView
        // has laid out the new rows that rowText reads.
        waitUntil(() -> listing.getAdapter().getItemCount() == 2 && listing.getChildCount() == 2);
        assertEquals("Android App Development", rowText(listing, 0, R.id.title));
        assertEquals("UX Research Methods", rowText(listing, 1, R.id.title));
        assertEquals("Expert", rowText(listing, 0, R.id.txt_level));
        assertEquals("Expert", rowText(listing, 1, R.id.txt_level));
        // the second row showed a rated course before the filter; this one has no ratings yet
        assertEquals(0f, ((RatingBar) listing.getChildAt(1).findViewById(R.id.setRatingCourse)).getRating(), 0f);
        assertEquals("expert", all.db.getPref("level", ""));
    }

    /**
     * The row index is a child index of the RecyclerView, so it only reaches rows that are
     * currently laid out.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
