/*
 * Runs the certification quiz of one course for a user who is signed in and enrolled before each
 * test. Each question is a page of a ViewPager2 that holds a RecyclerView of options. The helpers
 * find a laid-out page by adapter position and an option by its 1-based row, and return null until
 * both exist, so waits can poll them. Results appear as WebView content, read back from the last
 * loadDataWithBaseURL call. They are also checked against the server through the quiz API and
 * against the download request queued for the certificate.
 */
package com.sylarel.academy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The certification quiz of a course, opened as the lesson list opens it, against the replacement backend. */
@Config(qualifiers = "w411dp-h891dp") // a phone's height, so that all options of a question show
public class CreateQuizActivityTest extends AppTestBase {

    /**
     * The course slug is shared by the enrolment, the quiz Intent, the quiz API check and the
     * certificate URL.
     */
    private static final String COURSE = "html-css-basics";
    /**
     * Set before each test by the enrolment helper; used to query the saved result and to build
     * the certificate path.
     */
    private String userId;

    @Before
    public void signedInUser() {
        splashToLabels();
        userId = enrolledUser(COURSE);
    }

    @Test
    public void rightAnswersPassAndOfferCertificate() {
        CreateQuizActivity quiz = openQuiz();
        // These choices answer all four questions rightly, so the score is 4/4. The numbers are
        // 1-based positions in each page's option list.
        for (int option : new int[]{2, 2, 2, 3}) {
            answer(quiz, option);
        }

        waitUntil(() -> quiz.findViewById(R.id.linear_download).isShown());
        assertTrue(quiz.findViewById(R.id.linear_share).isShown());
        assertFalse(quiz.findViewById(R.id.linear_fail).isShown());
        assertTrue(loaded(quiz, R.id.certificateText).contains("Congratulations!"));
        assertTrue(loaded(quiz, R.id.certificateText).contains("4/4"));
        // Asks the server for the same quiz of the same user, so a correct_answer of 4 proves that
        // the result was stored, not only shown.
        JsonObject kept = post("api/quiz", "course_slug", COURSE, "lesson_slug", "certification-quiz",
                "user_id", userId, "lang", "en").getAsJsonObject("response");
        assertEquals("4", kept.getAsJsonObject("resultData").get("correct_answer").getAsString());

        quiz.findViewById(R.id.downloadCertificate).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) quiz.getSystemService(Context.DOWNLOAD_SERVICE));
        // The last queued request is taken because the certificate download is the most recent
        // one. Its URI is built from the server address, the user id and the course slug.
        assertEquals(server.getUrl() + "certificate/" + userId + "/" + COURSE + ".pdf",
                shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getUri().toString());
    }

    @Test
    public void closedQuizStopsItsTotalTimer() {
        // Built with a controller rather than launch so that the test can drive the lifecycle
        // itself.
        ActivityController<CreateQuizActivity> controller = Robolectric.buildActivity(CreateQuizActivity.class, quizIntent()).setup();
        CreateQuizActivity quiz = controller.get();
        waitUntil(() -> quiz.findViewById(R.id.linear_quiz).isShown());
        // Destroying the activity must stop its total timer. Five seconds of main-looper time are
        // run afterwards, and the shown total must not change.
        controller.pause().stop().destroy();
        String shown = text(quiz, R.id.total_time);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(shown, text(quiz, R.id.total_time));
    }

    @Test
    public void tooFewRightAnswersFailAndTryAgainRestarts() {
        CreateQuizActivity quiz = openQuiz();
        // Only the first choice is right, giving 1 of 4 and the fail panel.
        for (int option : new int[]{2, 1, 1, 1}) {
            answer(quiz, option);
        }

        waitUntil(() -> quiz.findViewById(R.id.linear_fail).isShown());
        assertFalse(quiz.findViewById(R.id.linear_download).isShown());
        assertTrue(loaded(quiz, R.id.txtFailMessage).contains("You answered 1 of 4"));

        // Try again must bring the quiz back to its first question, page 0.
        quiz.findViewById(R.id.tryAgain).performClick();
        waitUntil(() -> quiz.findViewById(R.id.linear_quiz).isShown());
        assertEquals(0, ((ViewPager2) quiz.findViewById(R.id.pager)).getCurrentItem());
        assertEquals("Which element makes a link?", text(quiz, R.id.title));
    }

    @Test
    public void pageSubmitRecordsTappedOptionAndMovesOn() {
        CreateQuizActivity quiz = openQuiz();
        View first = page(quiz, 0);
        // Submitting with no option chosen shows a toast and leaves the pager on page 0.
        first.findViewById(R.id.submitAnswer).performClick();
        assertEquals("Please select answer", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewPager2) quiz.findViewById(R.id.pager)).getCurrentItem());

        // The page's own submit button is used here, unlike answer(), which taps the activity's
        // submitAnswer1.
        option(first, 2).performClick();
        first.findViewById(R.id.submitAnswer).performClick();

        assertEquals(1, ((ViewPager2) quiz.findViewById(R.id.pager)).getCurrentItem());
        waitUntil(() -> text(quiz, R.id.title).equals("Which CSS property sets the space inside the border?"));
        assertEquals("Question:2/4", text(quiz, R.id.question_count));
        // The first question keeps the chosen option number as text, "2", and marks it correct.
        assertEquals("2", quiz.questionList.get(0).getSaveQuestion());
        assertTrue(quiz.questionList.get(0).isValueCorrectOrNot());
    }

    /** Opens the quiz with the extras SectionDetailFragment gives it and waits for the first question. */
    private CreateQuizActivity openQuiz() {
        CreateQuizActivity quiz = launch(quizIntent());
        // The fourth option of the first page is awaited too, so every option row is laid out
        // before a test taps one.
        waitUntil(() -> quiz.findViewById(R.id.linear_quiz).isShown() && option(page(quiz, 0), 4) != null);
        assertEquals("Which element makes a link?", text(quiz, R.id.title));
        return quiz;
    }

    private static Intent quizIntent() {
        Intent intent = new Intent(AcademyApp.getInstance(), CreateQuizActivity.class);
        // These two extras tell the activity which quiz and which course to load.
        intent.putExtra("lession_slug", "certification-quiz");
        intent.putExtra("course_slug", COURSE);
        return intent;
    }

    /** Taps the option (1-based) on the current question and the activity's submit. */
    private void answer(CreateQuizActivity quiz, int number) {
        // The current page is read first so the wait and the tap target the question on screen;
        // after each submit the pager moves on.
        int current = ((ViewPager2) quiz.findViewById(R.id.pager)).getCurrentItem();
        waitUntil(() -> option(page(quiz, current), number) != null);
        option(page(quiz, current), number).performClick();
        quiz.findViewById(R.id.submitAnswer1).performClick();
    }

    /** The laid-out page of a question, or null. */
    private static View page(CreateQuizActivity quiz, int position) {
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child, so a page is
        // looked up there by adapter position.
        RecyclerView pages = (RecyclerView) ((ViewPager2) quiz.findViewById(R.id.pager)).getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The option (1-based) of a laid-out page, or null. */
    private static RadioButton option(View page, int number) {
        // getChildAt counts laid-out rows, so option 4 is child index 3. A missing page or row
        // gives null.
        View row = page == null ? null : ((RecyclerView) page.findViewById(R.id.answerList)).getChildAt(number - 1);
        return row == null ? null : row.findViewById(R.id.answerCheck);
    }

    private static String text(CreateQuizActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private static String loaded(CreateQuizActivity quiz, int id) {
        // The WebView is not rendered; its shadow keeps the last HTML passed to
        // loadDataWithBaseURL.
        return shadowOf((WebView) quiz.findViewById(id)).getLastLoadDataWithBaseURL().data;
    }
}
