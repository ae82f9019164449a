/*
 * Covers the Account tab's links. The terms page opens a CmsFragment bottom sheet filled from the
 * server, survives activity recreation, and recovers when the request fails. The website entry
 * replaces the tab with a StaticViewFragment that loads a URL. While a page is fetched, the entry
 * is disabled and a progress view shown; the tests check both are restored after the sheet closes
 * or the request fails. The sheet helper finds the CmsFragment by type among all fragments rather
 * than by container id.
 */
package com.sylarel.academy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;
import com.sylarel.academy.activity.DashboardActivity;
import com.sylarel.academy.db.PrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The Account tab's pages: a CMS page in its bottom sheet, and the website in a page of its own. */
public class AccountPagesTest extends AppTestBase {

    @Test
    public void termsOpenInSheetWithPageHtml() {
        DashboardActivity dashboard = launchDashboard();
        View account = openAccount(dashboard);
        TextView terms = account.findViewById(R.id.txt_term);
        assertEquals("Terms and Conditions", terms.getText().toString());
        terms.performClick();
        // The entry is disabled at once, so further taps are ignored while the page loads.
        assertFalse(terms.isEnabled());
        assertEquals(View.VISIBLE, account.findViewById(R.id.progress).getVisibility());

        waitUntil(() -> sheet(dashboard) != null && sheet(dashboard).getView() != null);
        CmsFragment sheet = sheet(dashboard);
        assertTrue(sheet.getDialog().isShowing());
        assertEquals("Terms of Use", ((TextView) sheet.getView().findViewById(R.id.header)).getText().toString());
        WebView content = sheet.getView().findViewById(R.id.content);
        // The page HTML is handed to the WebView with loadDataWithBaseURL, and Robolectric's
        // shadow records the data of the last such call.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.startsWith("<h2>Terms and Conditions</h2>"));
        assertEquals(View.GONE, account.findViewById(R.id.progress).getVisibility());

        sheet.getDialog().cancel();
        // Cancelling the sheet enables the entry again, and the test polls for that.
        waitUntil(terms::isEnabled);
    }

    @Test
    public void termsSheetWorksAfterRecreation() {
        splashToLabels();
        // This is set by hand because the activity is built with an ActivityController, which
        // allows it to be recreated, instead of through launchDashboard.
        new PrefsHelper(AcademyApp.getInstance()).savePref("screen_dashboard", true);
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        openAccount(controller.get()).findViewById(R.id.txt_term).performClick();
        waitUntil(() -> sheet(controller.get()) != null);

        // Recreation destroys and rebuilds the activity. controller.get() returns the new
        // instance, so every check calls it again rather than keeping the old reference.
        controller.recreate();
        waitUntil(() -> sheet(controller.get()) != null && sheet(controller.get()).getView() != null);
        CmsFragment sheet = sheet(controller.get());
        assertEquals("Terms of Use", ((TextView) sheet.getView().findViewById(R.id.header)).getText().toString());
        sheet.getDialog().cancel();
        // Polls until the cancelled sheet has left the new activity's fragment manager.
        waitUntil(() -> sheet(controller.get()) == null);
    }

    @Test
    public void failedPageRequestEnablesEntriesAgain() {
        View account = openAccount(launchDashboard());
        // The server is stopped only after the tab is open, so only the terms request fails.
        server.stop();
        try {
            account.findViewById(R.id.txt_term).performClick();
            waitUntil(() -> account.findViewById(R.id.progress).getVisibility() == View.GONE
                    && account.findViewById(R.id.txt_term).isEnabled());
        } finally {
            // A fresh server replaces the stopped one, even if the wait timed out.
            server = null;
            startServer();
        }
    }

    @Test
    public void websiteLoadsItsLinkInWebView() {
        DashboardActivity dashboard = launchDashboard();
        openAccount(dashboard).findViewById(R.id.txt_website).performClick();

        waitUntil(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof StaticViewFragment);
        View page = dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
        WebView web = page.findViewById(R.id.web);
        // The website is loaded as a URL built from the server's base URL plus page/about_us, not
        // as HTML data.
        assertEquals(server.getUrl() + "page/about_us", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, page.findViewById(R.id.progress).getVisibility());
    }

    private static CmsFragment sheet(DashboardActivity dashboard) {
        // Returns the first CmsFragment whether or not it has a view yet, so callers that need the
        // view check getView themselves.
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            if (f instanceof CmsFragment) {
                return (CmsFragment) f;
            }
        }
        return null;
    }
}
