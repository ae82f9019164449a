/*
 * Drives the course screen three ways. The first test opens a course from the dashboard's popular
 * list and waits for its title, its two curriculum sections, the lessons under the first section
 * and three reviews. The second registers and signs in a user, enrols through the enrol button and
 * finds the course on the My courses tab. The third taps enrol while signed out and expects a
 * snackbar offering sign-in, whose action starts SignInActivity. Button and message texts are
 * compared with those of langResponse rather than with fixed strings.
 */
package com.sylarel.academy.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;

import org.junit.Test;

/**
 * The course screen against the replacement backend: opened from a Featured tile, enrolled in by a
 * signed-in user, and refused to a signed-out one.
 */
public class CourseDetailActivityTest extends AppTestBase {

    @Test
    public void featuredTileShowsCourseWithCurriculumAndReviews() {
        DashboardActivity dashboard = launchDashboard();
        RecyclerView popular = dashboard.findViewById(R.id.popular_list);
        // Tiles load asynchronously, so the first child only exists after the wait.
        waitUntil(() -> popular.getChildCount() > 0);
        View tile = popular.getChildAt(0);
        // The tile's title is read before the click so that the detail screen can be checked
        // against what was tapped.
        String tileTitle = ((TextView) tile.findViewById(R.id.title)).getText().toString();
        tile.performClick();

        CourseDetailActivity detail = launch(nextStartedActivity(dashboard));
        TextView title = detail.findViewById(R.id.title);
        waitUntil(() -> title.getText().length() > 0);
        assertEquals("HTML & CSS Basics", tileTitle);
        assertEquals(tileTitle, title.getText().toString());

        ExpandableListView curriculum = detail.findViewById(R.id.curriculum);
        // Collapsed, the list shows only its two section rows.
        waitUntil(() -> curriculum.getChildCount() == 2);
        assertEquals("Getting started", rowText(curriculum.getChildAt(0), R.id.txt));
        assertEquals("Styling with CSS", rowText(curriculum.getChildAt(1), R.id.txt));
        curriculum.expandGroup(0);
        // Expanding the first section adds three lesson rows, giving five children: a section,
        // three lessons, then a section. The first lesson is child 1.
        waitUntil(() -> curriculum.getChildCount() == 5);
        assertEquals("What is HTML?", rowText(curriculum.getChildAt(1), R.id.txt));

        RecyclerView reviews = detail.findViewById(R.id.review_list);
        waitUntil(() -> reviews.getChildCount() == 3);
        assertEquals("Hannah Brooks", rowText(reviews.getChildAt(0), R.id.name));
        assertEquals("Clear and friendly, my first page was online after one evening.",
                rowText(reviews.getChildAt(0), R.id.user_review));
    }

    @Test
    public void signedInUserEnrolsAndFindsCourseInMyCourses() {
        registerUser("Ada", "Lovelace", "ada@example.com", "Secret#123");
        signIn("ada@example.com", "Secret#123");
        splashToLabels();
        CourseDetailActivity detail = openCourse("seo-fundamentals");
        TextView enroll = detail.findViewById(R.id.enroll);
        // Before enrolling, the button carries the get-enrolled-for-free label. The wait below
        // ends when it switches to the enrolled label, which follows the server's answer.
        assertEquals(detail.langResponse.getGet_enrolled_for_free(), enroll.getText().toString());
        enroll.performClick();
        waitUntil(() -> detail.langResponse.getEnrolled_course().equals(enroll.getText().toString()));

        DashboardActivity dashboard = launch(DashboardActivity.class);
        ((BottomNavigationView) dashboard.findViewById(R.id.navigation)).setSelectedItemId(R.id.myCourse);
        // The My courses list is looked up inside the wait because its view only exists once the
        // tab's content has been created.
        waitUntil(() -> {
            RecyclerView list = dashboard.findViewById(R.id.my_course_listing);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = dashboard.findViewById(R.id.my_course_listing);
        assertEquals("SEO Fundamentals", rowText(list.getChildAt(0), R.id.title));
    }

    @Test
    public void signedOutEnrolIsRefusedWithSignInOffer() {
        splashToLabels();
        CourseDetailActivity detail = openCourse("seo-fundamentals");
        TextView enroll = detail.findViewById(R.id.enroll);
        enroll.performClick();

        waitForSnackbar(detail, detail.langResponse.getLogin_enroll());
        // The label is unchanged, which shows that no enrolment took place.
        assertEquals(detail.langResponse.getGet_enrolled_for_free(), enroll.getText().toString());
        // The snackbar lives in the window's decor view, so its action button is looked up there
        // rather than in the activity's content.
        detail.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(SignInActivity.class.getName(), nextStartedActivity(detail).getComponent().getClassName());
    }

    /**
     * Starts the detail screen directly with the slug under CourseDetailActivity.ID and waits
     * until the title is non-empty, which shows that the course has loaded.
     */
    private CourseDetailActivity openCourse(String slug) {
        Intent intent = new Intent(AcademyApp.getInstance(), CourseDetailActivity.class);
        intent.putExtra(CourseDetailActivity.ID, slug);
        CourseDetailActivity detail = launch(intent);
        TextView title = detail.findViewById(R.id.title);
        waitUntil(() -> title.getText().length() > 0);
        return detail;
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
