/*
 * Tests the dashboard's My courses tab: the row for an enrolled course, rating it through the
 * ApplyReviewFragment sheet, the sheet's checks, its survival across recreation, and the messages
 * shown with no user or no enrollment. openMyCourses switches the bottom navigation and idles the
 * main looper so the tab's fragment is in place. firstRow then waits for the list, and
 * openReviewSheet touches the row's RatingBar and waits for the sheet. Saved results are read back
 * from the server through api/my_courses and api/course_detail, so each test shows the review left
 * the device.
 */
package com.sylarel.academy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;
import com.sylarel.academy.activity.DashboardActivity;
import com.sylarel.academy.activity.SignInActivity;
import com.sylarel.academy.db.PrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The My courses tab of the dashboard: the enrolled courses and their rating. */
public class MyCoursesFragmentTest extends AppTestBase {

    /**
     * The slug of the enrolled course used throughout; its title is HTML & CSS Basics.
     */
    private static final String COURSE = "html-css-basics";

    @Test
    public void enrolledCourseIsListed() {
        enrolledUser(COURSE);
        View row = firstRow(openMyCourses());

        assertEquals("HTML & CSS Basics", text(row, R.id.title));
        assertEquals("By: Maya Lindqvist", text(row, R.id.speaker_name));
        assertEquals("6 Lessons", text(row, R.id.no_of_lessions));
        assertEquals("Beginner", text(row, R.id.txt_level));
        assertEquals("Start Course", text(row, R.id.btn_start_course));
        // A course not yet rated shows zero stars, and a delta of 0 demands an exact match.
        assertEquals(0f, ((RatingBar) row.findViewById(R.id.setRatingCourse)).getRating(), 0f);
    }

    @Test
    public void ratingWithReviewIsSavedAndShown() {
        String userId = enrolledUser(COURSE);
        DashboardActivity dashboard = openMyCourses();
        RatingBar stars = firstRow(dashboard).findViewById(R.id.setRatingCourse);

        // The row's RatingBar does not take the rating directly; touching it opens the sheet where
        // the stars and the text are entered.
        ApplyReviewFragment sheet = openReviewSheet(dashboard, stars);
        assertEquals("HTML & CSS Basics", text(sheet.getView(), R.id.courseName));
        ((RatingBar) sheet.getView().findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) sheet.getView().findViewById(R.id.edtInput)).setText("Clear and practical");
        sheet.getView().findViewById(R.id.nextPublish).performClick();

        // The test waits on the row's own bar, which changes to 4 after publishing.
        waitUntil(() -> stars.getRating() == 4f);
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        // After a successful review, a thank-you dialog is shown.
        assertEquals("Loved Brightpath Learning?", ((TextView) thanks.findViewById(R.id.title_rate)).getText().toString());
        JsonObject mine = post("api/my_courses", "user_id", userId, "lang", "en").getAsJsonObject("response")
                .getAsJsonArray("myCourses").get(0).getAsJsonObject();
        // Both the stars and the text are stored with this user's enrollment on the server.
        assertEquals(4, mine.get("rating").getAsInt());
        assertEquals("Clear and practical", mine.get("review").getAsString());
        // (5 + 5 + 4) seed reviews and this 4
        assertEquals("4.5", post("api/course_detail", "slug", COURSE, "user_id", userId, "lang", "en")
                .getAsJsonObject("response").getAsJsonObject("course_detail").get("rating").getAsString());

        // a rated course opens no second sheet
        thanks.dismiss();
        // A second touch on the rated bar must open nothing. Idling the looper runs any pending
        // fragment transaction before the check.
        touch(stars);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dashboard.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ApplyReviewFragment));
    }

    @Test
    public void reviewNeedsStarsAndText() {
        String userId = enrolledUser(COURSE);
        DashboardActivity dashboard = openMyCourses();
        ApplyReviewFragment sheet = openReviewSheet(dashboard, firstRow(dashboard).findViewById(R.id.setRatingCourse));
        Button publish = sheet.getView().findViewById(R.id.nextPublish);

        ((EditText) sheet.getView().findViewById(R.id.edtInput)).setText("Clear and practical");
        // Text without stars is refused with a toast; the next step tries the reverse, stars
        // without text.
        publish.performClick();
        assertEquals("Please select a rating", ShadowToast.getTextOfLatestToast());

        ((EditText) sheet.getView().findViewById(R.id.edtInput)).setText("");
        ((RatingBar) sheet.getView().findViewById(R.id.ratingBar)).setRating(3);
        publish.performClick();
        assertEquals("Please share your review of this course", ShadowToast.getTextOfLatestToast());

        // Neither attempt closes the sheet or reaches the server, since the stored rating is still
        // 0.
        assertTrue(sheet.getDialog().isShowing());
        assertEquals(0, post("api/my_courses", "user_id", userId, "lang", "en").getAsJsonObject("response")
                .getAsJsonArray("myCourses").get(0).getAsJsonObject().get("rating").getAsInt());
    }

    @Test
    public void reviewSheetWorksAfterRecreation() {
        String userId = enrolledUser(COURSE);
        splashToLabels();
        new PrefsHelper(AcademyApp.getInstance()).savePref("screen_dashboard", true);
        // Built with an ActivityController so it can be recreated; the first-visit flag above is
        // set by hand because launchDashboard is not used.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        ((BottomNavigationView) controller.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.myCourse);
        // Idling runs the tab switch before firstRow looks for the list.
        shadowOf(Looper.getMainLooper()).idle();
        openReviewSheet(controller.get(), firstRow(controller.get()).findViewById(R.id.setRatingCourse));

        // The open sheet must come back in the rebuilt activity. It is found again through the new
        // controller.get() rather than through the old reference.
        controller.recreate();
        waitUntil(() -> shownSheet(controller.get()) != null);
        View sheet = shownSheet(controller.get()).getView();
        assertEquals("HTML & CSS Basics", text(sheet, R.id.courseName));
        ((RatingBar) sheet.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) sheet.findViewById(R.id.edtInput)).setText("Clear and practical");
        sheet.findViewById(R.id.nextPublish).performClick();
        // The test polls the server because the publish request completes in the background.
        waitUntil(() -> post("api/my_courses", "user_id", userId, "lang", "en").getAsJsonObject("response")
                .getAsJsonArray("myCourses").get(0).getAsJsonObject().get("rating").getAsInt() == 4);
    }

    @Test
    public void withoutCoursesTellsWhy() {
        // No user has signed in at this point, so the tab shows a sign-in prompt whose tap starts
        // SignInActivity.
        DashboardActivity signedOut = openMyCourses();
        TextView message = signedOut.findViewById(R.id.error_message);
        assertEquals("You are not signed in yet. Tap here to sign in", message.getText().toString());
        message.performClick();
        assertEquals(SignInActivity.class.getName(), nextStartedActivity(signedOut).getComponent().getClassName());

        registerUser("Nora", "Quinn", "nora@example.com", "Secret#123");
        signIn("nora@example.com", "Secret#123");
        // A signed-in user with no enrollment gets the enrollment message instead; it appears
        // after the server replies, hence the wait.
        DashboardActivity notEnrolled = openMyCourses();
        TextView empty = notEnrolled.findViewById(R.id.error_message);
        // The apostrophe is the typographic ’ and not ', so it must match the label exactly.
        waitUntil(() -> empty.getText().toString().startsWith("Oops! Looks like you haven’t yet enrolled"));
        assertTrue(empty.isShown());
    }

    /** The dashboard on its My courses tab. */
    private DashboardActivity openMyCourses() {
        DashboardActivity dashboard = launchDashboard();
        ((BottomNavigationView) dashboard.findViewById(R.id.navigation)).setSelectedItemId(R.id.myCourse);
        // Idling the main looper runs the fragment transaction started by the tab switch, so the
        // My courses views exist when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    /** The first row of the list, once it has come in. */
    private View firstRow(DashboardActivity dashboard) {
        RecyclerView list = dashboard.findViewById(R.id.my_course_listing);
        // The list fills from a network reply, so the test polls until a row has been laid out.
        waitUntil(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    private ApplyReviewFragment openReviewSheet(DashboardActivity dashboard, RatingBar stars) {
        touch(stars);
        // The sheet is found by type among all fragments rather than by container id, and only
        // once it has a view.
        waitUntil(() -> shownSheet(dashboard) != null);
        return shownSheet(dashboard);
    }

    private static ApplyReviewFragment shownSheet(DashboardActivity dashboard) {
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            // Requiring a view skips a sheet that exists but has no view yet or has lost it, so
            // callers can read its views at once.
            if (f instanceof ApplyReviewFragment && f.getView() != null) {
                return (ApplyReviewFragment) f;
            }
        }
        return null;
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Only a DOWN event at (1, 1), inside the bar's top-left corner, is sent; the tests here
        // rely on that alone to open the sheet.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        view.dispatchTouchEvent(down);
        // The event is recycled after dispatch because MotionEvent.obtain takes it from a shared
        // pool.
        down.recycle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
