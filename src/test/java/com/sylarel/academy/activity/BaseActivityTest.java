/*
 * Counts pages opened after the splash. The dashboard is the first, and two see-all screens opened
 * from its Featured section follow with no dialog. The third see-all screen is the fourth page,
 * and it shows the rating dialog. Setting five stars closes the dialog, stores 1 under the
 * preference rated and starts the store page for the app's package.
 */
package com.sylarel.academy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.RatingBar;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;
import com.sylarel.academy.db.PrefsHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The store-rating prompt that BaseActivity shows on the fourth page opened after the splash. */
public class BaseActivityTest extends AppTestBase {

    @Test
    public void fourthPageAsksForRatingAndStarIsStored() {
        splashToLabels();
        // The dashboard's Featured tab is the first page counted.
        DashboardActivity dashboard = launch(DashboardActivity.class);
        View showAll = dashboard.findViewById(R.id.show_all_feature_popular);
        for (int page = 2; page <= 3; page++) {
            showAll.performClick();
            launch(nextStartedActivity(dashboard));
            // getLatestDialog stays null until some dialog has been shown, so this proves pages
            // two and three asked nothing.
            assertNull(ShadowDialog.getLatestDialog());
        }

        showAll.performClick();
        SeeAllCourseActivity fourth = launch(nextStartedActivity(dashboard));

        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        ((RatingBar) rate.findViewById(R.id.rating)).setRating(5);
        assertFalse(rate.isShowing());
        // The value is read through a new PrefsHelper on the application, so it comes from the
        // stored preferences.
        assertEquals(1, (int) new PrefsHelper(AcademyApp.getInstance()).getPref("rated", 0));
        assertEquals("market://details?id=com.sylarel.academy", shadowOf(fourth).getNextStartedActivity().getDataString());
    }
}
