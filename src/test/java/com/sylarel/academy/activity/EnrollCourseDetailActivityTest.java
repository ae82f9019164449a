/*
 * Opens lessons of an enrolled course through the My courses tab, as a user would.
 * startFromMyCourses checks the row's button label (Start Course before any progress, Resume
 * Course after), taps the row, stops the dashboard and launches the lesson screen that was
 * started. The tests check the video URI and the summary WebView. They check that a picked lesson
 * is saved on the server as current_slug and restored by the next resume, and that the quiz lesson
 * opens CreateQuizActivity instead of a video. They also check that the lesson and About tabs
 * survive recreation.
 */
package com.sylarel.academy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The lesson screen of an enrolled course, opened from My courses against the replacement backend.
 */
public class EnrollCourseDetailActivityTest extends AppTestBase {

    /**
     * The enrolled course, matched by slug in the server's My courses answer.
     */
    private static final String COURSE = "html-css-basics";
    private String userId;

    @Before
    public void enrolledUser() {
        splashToLabels();
        userId = enrolledUser(COURSE);
    }

    @Test
    public void startCourseOpensFirstLessonWithSummary() {
        EnrollCourseDetailActivity lesson = startFromMyCourses("Start Course");

        assertEquals("HTML & CSS Basics", ((TextView) lesson.findViewById(R.id.title)).getText().toString());
        assertEquals("https://videos.academy.example/html-css-basics/what-is-html.mp4",
                shadowOf((VideoView) lesson.findViewById(R.id.video)).getVideoURIString());
        assertTrue(summary(lesson).contains("HTML describes the structure of a page"));
    }

    @Test
    public void pickedLessonIsShownAndMyCoursesResumesThere() {
        EnrollCourseDetailActivity lesson = startFromMyCourses("Start Course");
        // Section 0, child 1 is the second lesson of the first section.
        lessonRow(lesson, 0, 1).performClick();

        waitUntil(() -> summary(lesson).contains("Create <code>index.html</code>"));
        assertEquals("https://videos.academy.example/html-css-basics/your-first-page.mp4",
                shadowOf((VideoView) lesson.findViewById(R.id.video)).getVideoURIString());
        // The server keeps the last picked lesson, and the wait ends once it reports this one.
        waitUntil(() -> "your-first-page".equals(myCourse().get("current_slug").getAsString()));

        EnrollCourseDetailActivity resumed = startFromMyCourses("Resume Course");
        // Resuming passes the section and lesson indexes of the saved lesson in the Intent: 0 and
        // 1 here.
        assertEquals(0, resumed.getIntent().getIntExtra("position", -1));
        assertEquals(1, resumed.getIntent().getIntExtra("child_position", -1));
        assertTrue(summary(resumed).contains("Create <code>index.html</code>"));
    }

    @Test
    public void certificationQuizLessonOpensQuiz() {
        EnrollCourseDetailActivity lesson = startFromMyCourses("Start Course");
        // Lesson 2 of section 1 is the certification quiz; tapping it starts the quiz activity
        // with the quiz and course slugs as extras.
        lessonRow(lesson, 1, 2).performClick();

        Intent quiz = nextStartedActivity(lesson);
        assertEquals(CreateQuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("certification-quiz", quiz.getStringExtra("lession_slug"));
        assertEquals(COURSE, quiz.getStringExtra("course_slug"));
    }

    @Test
    public void lessonAndAboutTabsSurviveRecreation() {
        // A second lesson screen is built from the Intent of the first, so that a controller can
        // recreate it.
        ActivityController<EnrollCourseDetailActivity> controller = Robolectric.buildActivity(
                EnrollCourseDetailActivity.class, startFromMyCourses("Start Course").getIntent()).setup();
        // After each recreation the summary must reappear in the new instance before the test goes
        // on.
        controller.recreate();
        waitUntil(() -> summary(controller.get()).contains("HTML describes the structure of a page"));

        ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabAt(1).select();
        // The About tab's view is awaited so that the second recreation happens with that tab
        // selected and its content created.
        waitUntil(() -> controller.get().findViewById(R.id.txt_about) != null);
        controller.recreate();
        waitUntil(() -> summary(controller.get()).contains("HTML describes the structure of a page"));
    }

    /** Opens My courses on the Dashboard, checks the course's button label and taps it. */
    private EnrollCourseDetailActivity startFromMyCourses(String label) {
        // Built with a controller so that the dashboard can be paused and stopped once the lesson
        // screen covers it.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = controller.get();
        ((BottomNavigationView) dashboard.findViewById(R.id.navigation)).setSelectedItemId(R.id.myCourse);
        // The list view is created when the tab is selected, so it is looked up inside the wait.
        waitUntil(() -> {
            RecyclerView list = dashboard.findViewById(R.id.my_course_listing);
            return list != null && list.getChildCount() > 0;
        });
        View row = ((RecyclerView) dashboard.findViewById(R.id.my_course_listing)).getChildAt(0);
        assertEquals(label, ((Button) row.findViewById(R.id.btn_start_course)).getText().toString());
        // Dashboard asked for the location permission on start; only the tap's Intent is wanted.
        shadowOf(dashboard).clearNextStartedActivities();
        row.findViewById(R.id.start_enroll).performClick();
        Intent intent = nextStartedActivity(dashboard);
        // The lesson screen covers the Dashboard, which stops it as a device would.
        controller.pause().stop();
        EnrollCourseDetailActivity lesson = launch(intent);
        // The summary WebView is awaited so that callers can read it at once.
        waitUntil(() -> lesson.findViewById(R.id.pageTranscript) != null);
        return lesson;
    }

    private String summary(EnrollCourseDetailActivity lesson) {
        WebView page = lesson.findViewById(R.id.pageTranscript);
        // Returns an empty string while the page or its content is missing, so waits on contains
        // can poll without null checks.
        return page == null || shadowOf(page).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(page).getLastLoadDataWithBaseURL().data;
    }

    /** The row that the lesson list shows for a lesson, its section expanded. */
    private View lessonRow(EnrollCourseDetailActivity lesson, int group, int child) {
        ExpandableListView list = lesson.findViewById(R.id.sectionList);
        list.expandGroup(group);
        // getChildView builds a row view through the adapter rather than taking a laid-out child,
        // so a click on it reaches only a listener that the adapter sets on the row itself.
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    private JsonObject myCourse() {
        // Queries the server directly for this user's courses and returns the entry whose slug
        // matches; a missing entry fails the test.
        for (JsonElement course : post("api/my_courses", "user_id", userId, "lang", "en")
                .getAsJsonObject("response").getAsJsonArray("myCourses")) {
            if (COURSE.equals(course.getAsJsonObject().get("slug").getAsString())) {
                return course.getAsJsonObject();
            }
        }
        throw new AssertionError(COURSE + " is not in My courses");
    }
}
