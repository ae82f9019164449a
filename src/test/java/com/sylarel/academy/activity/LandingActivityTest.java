/*
 * Checks that a visitor who has not signed in can go from the landing screen's Browse entry
 * straight to the dashboard. The test launches the landing activity from the intent that
 * splashToLabels returns, clicks Browse, and then launches the started intent itself. It then
 * checks the dashboard's title, selected tab, hosted fragment and sign-in button.
 */
package com.sylarel.academy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;
import com.sylarel.academy.fragment.FeatureFragment;

import org.junit.Test;

/** The first-run screen's Browse entry, for a visitor who has not signed in. */
public class LandingActivityTest extends AppTestBase {

    @Test
    public void browseOpensDashboardOnFeatured() {
        LandingActivity landing = launch(splashToLabels());
        TextView browse = landing.findViewById(R.id.browse);
        assertEquals("Browse", browse.getText().toString());

        browse.performClick();

        Intent next = nextStartedActivity(landing);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The landing screen closes itself as the dashboard opens, so it is not left beneath it.
        assertTrue(landing.isFinishing());
        DashboardActivity dashboard = launch(next);
        assertEquals("Featured", dashboard.title.getText().toString());
        assertEquals(R.id.featured, ((BottomNavigationView) dashboard.findViewById(R.id.navigation)).getSelectedItemId());
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof FeatureFragment);
        // A visible sign-in control shows that the dashboard was reached without a signed-in user.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.signIn).getVisibility());
    }
}
