/*
 * Shows one course fetched by its slug and lets the user act on it. onCreate sends the course
 * request, and onEvent receives every backend result from the event bus and routes it. Course
 * details go to showCourse, which fills the views and refills the three lists the adapters already
 * hold. An enrolment result changes the enrolled flag through setEnrolled, and a lesson result
 * opens EnrollCourseDetailActivity. enrolled, course_id and course_title are set only by those
 * results, so the enrol button and lesson taps depend on the details having arrived first. Sign-in
 * state comes from the stored "remember" flag and the stored sign-in response.
 */
package com.sylarel.academy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.R;
import com.sylarel.academy.adapter.CourseDetailSectionListAdapter;
import com.sylarel.academy.adapter.OtherCoursesAdapter;
import com.sylarel.academy.adapter.UserShowReviewAdapter;
import com.sylarel.academy.eventbus.EventConstant;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.interfaces.AllCoursesOnItemClick;
import com.sylarel.academy.interfaces.OpenSectionItem;
import com.sylarel.academy.model.BaseResponse;
import com.sylarel.academy.model.category.AcademyResponse;
import com.sylarel.academy.model.course_details.About_instructor;
import com.sylarel.academy.model.course_details.CourseDetailsResponse;
import com.sylarel.academy.model.course_details.Course_detail;
import com.sylarel.academy.model.course_details.Includes;
import com.sylarel.academy.model.course_details.Related_courses;
import com.sylarel.academy.model.course_details.Response;
import com.sylarel.academy.model.course_details.Section_lesson;
import com.sylarel.academy.model.course_details.User_reviews;
import com.sylarel.academy.model.section_lessions.SectionDetailsResponse;
import com.sylarel.academy.requester.CourseDetailRequestor;
import com.sylarel.academy.requester.EnrollExecutor;
import com.sylarel.academy.requester.SectionDetailRequestor;
import com.sylarel.academy.service.BackgroundExecutor;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * One course, loaded by the slug passed under ID: its details, curriculum, reviews and related
 * courses. A signed-in user enrols here, and an enrolled user opens a lesson from the curriculum.
 */
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener, AllCoursesOnItemClick, OpenSectionItem {
    /**
     * Intent extra key of the course slug.
     */
    public static final String ID = "id";

    ProgressBar progress;
    CardView card;
    TextView title, error_message;
    ImageView back;
    LinearLayout content;
    TextView short_description, level_language, enrolments, lessons_time, last_updated, created_by;
    TextView txt_learn, what_you_learn, txt_includes, includes, txt_curriculum, txt_requirements, requirements;
    TextView txt_description, description, txt_instructor, instructor_name, instructor_detail, biography;
    TextView txt_reviews, txt_related;
    RatingBar rating;
    Button enroll;
    ExpandableListView curriculum;
    RecyclerView review_list, related_list;
    CourseDetailSectionListAdapter sectionAdapter;
    UserShowReviewAdapter reviewAdapter;
    OtherCoursesAdapter relatedAdapter;
    /**
     * The adapters keep these lists, so they are filled in place and never reassigned.
     */
    private ArrayList<Section_lesson> sections = new ArrayList<>();
    private ArrayList<User_reviews> reviews = new ArrayList<>();
    private ArrayList<Related_courses> related = new ArrayList<>();
    /**
     * The course slug from the intent, sent as slug for the details and the enrolment and as
     * cat_slug for a lesson.
     */
    String slug;
    /**
     * Both stay null until showCourse runs, and are then passed unchanged to the lesson screen as
     * extras.
     */
    String course_id;
    String course_title;
    /**
     * Changed only through setEnrolled and false until the details or an enrolment say otherwise;
     * it stops a second enrolment and decides whether a lesson may open.
     */
    boolean enrolled;
    // Kept from openLession for the lesson screen's extras.
    int group_position, child_position;
    String lesson_slug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        // Read before any request is made, so a missing extra sends a null slug.
        slug = getIntent().getStringExtra(ID);
        // init must run before setTextValue, which writes into the views that init finds.
        init();
        setTextValue();

        // When offline, no request is sent and the screen keeps the error text until it is opened
        // again.
        if (isNetworkAvailable(this)) {
            // onEvent hides this again on whatever result comes back.
            progress.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<>();
            params.put("slug", slug);
            // A signed-in user's id lets the answer say whether the course is already enrolled.
            params.put("user_id", db.getPref("remember", false) ? signedInUserId() : "");
            params.put("lang", "en");
            BackgroundExecutor.getInstance().execute(new CourseDetailRequestor(params));
        } else {
            content.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
            error_message.setText(langResponse.getIntenet_connection());
            snackBarInternet(card);
        }
    }

    private void init() {
        progress = findViewById(R.id.progress);
        card = findViewById(R.id.card);
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        error_message = findViewById(R.id.error_message);
        content = findViewById(R.id.content);
        short_description = findViewById(R.id.short_description);
        level_language = findViewById(R.id.level_language);
        rating = findViewById(R.id.rating);
        enrolments = findViewById(R.id.enrolments);
        lessons_time = findViewById(R.id.lessons_time);
        last_updated = findViewById(R.id.last_updated);
        created_by = findViewById(R.id.created_by);
        enroll = findViewById(R.id.enroll);
        txt_learn = findViewById(R.id.txt_learn);
        what_you_learn = findViewById(R.id.what_you_learn);
        txt_includes = findViewById(R.id.txt_includes);
        includes = findViewById(R.id.includes);
        txt_curriculum = findViewById(R.id.txt_curriculum);
        curriculum = findViewById(R.id.curriculum);
        txt_requirements = findViewById(R.id.txt_requirements);
        requirements = findViewById(R.id.requirements);
        txt_description = findViewById(R.id.txt_description);
        description = findViewById(R.id.description);
        txt_instructor = findViewById(R.id.txt_instructor);
        instructor_name = findViewById(R.id.instructor_name);
        instructor_detail = findViewById(R.id.instructor_detail);
        biography = findViewById(R.id.biography);
        txt_reviews = findViewById(R.id.txt_reviews);
        review_list = findViewById(R.id.review_list);
        txt_related = findViewById(R.id.txt_related);
        related_list = findViewById(R.id.related_list);

        back.setOnClickListener(this);
        enroll.setOnClickListener(this);

        // Each adapter is given the list field itself, so showCourse only has to clear and refill
        // the list and call notifyDataSetChanged to redraw.
        sectionAdapter = new CourseDetailSectionListAdapter(this, sections, this, langResponse);
        curriculum.setAdapter(sectionAdapter);
        // The list sits inside the page's scroll view, so its height follows its open rows.
        curriculum.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                fitCurriculum();
            }
        });
        curriculum.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                fitCurriculum();
            }
        });

        reviewAdapter = new UserShowReviewAdapter(this, reviews);
        review_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // With nested scrolling off, the page's scroll view handles the drag instead of this list.
        review_list.setNestedScrollingEnabled(false);
        review_list.setAdapter(reviewAdapter);

        relatedAdapter = new OtherCoursesAdapter(this, related, this);
        // Related courses scroll sideways in their own row.
        related_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        related_list.setAdapter(relatedAdapter);
    }

    /**
     * Sets only the section headings and the enrol button label; the course data comes later in
     * showCourse.
     */
    private void setTextValue() {
        txt_learn.setText(langResponse.getWhat_you_learn());
        txt_includes.setText(langResponse.getIncludes());
        txt_curriculum.setText(langResponse.getCurriculum());
        txt_requirements.setText(langResponse.getRequirements());
        txt_description.setText(langResponse.getDescription());
        txt_instructor.setText(langResponse.getAbout_the_instructor());
        txt_reviews.setText(langResponse.getReviews());
        txt_related.setText(langResponse.getOther_related_courses());
        enroll.setText(langResponse.getGet_enrolled_for_free());
    }

    @Override
    @Subscribe
    public void onEvent(final EventObject eventObject) {
        // Results are posted from the background executor, so the views are changed on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any result ends the single progress indicator, whichever request it answers.
                progress.setVisibility(View.GONE);
                onHandleBaseEvent(eventObject, card);
                switch (eventObject.getId()) {
                    case EventConstant.COURSE_DETAIL_SUCCESS:
                        CourseDetailsResponse detailsResponse = (CourseDetailsResponse) eventObject.getObject();
                        // A false status leaves whatever the page already shows and only reports
                        // the server's message.
                        if (detailsResponse.isStatus()) {
                            showCourse(detailsResponse.getResponse());
                        } else {
                            Snackbar.make(card, detailsResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
                        }
                        break;
                    case EventConstant.ENROLL_SUCCESS:
                        BaseResponse enrollResponse = (BaseResponse) eventObject.getObject();
                        // The server's message is shown for both outcomes, but only a true status
                        // marks the course as enrolled and relabels the button.
                        if (enrollResponse.isStatus()) {
                            setEnrolled(true);
                        }
                        Snackbar.make(card, enrollResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
                        break;
                    case EventConstant.SECTION_DETAIL_SUCCESS:
                        SectionDetailsResponse sectionResponse = (SectionDetailsResponse) eventObject.getObject();
                        if (sectionResponse.isStatus()) {
                            // The same extras MyCoursesFragment passes when it starts a course.
                            Intent intent = new Intent(CourseDetailActivity.this, EnrollCourseDetailActivity.class);
                            intent.putExtra("section_data", sectionResponse);
                            intent.putExtra("user_id", signedInUserId());
                            // openLession kept group_position, child_position and lesson_slug when
                            // it sent this request, so they match the lesson that just loaded.
                            intent.putExtra("position", group_position);
                            intent.putExtra("child_position", child_position);
                            intent.putExtra("id_course", slug);
                            intent.putExtra("course_id", course_id);
                            intent.putExtra("current_slug", lesson_slug);
                            intent.putExtra("title", course_title);
                            startActivity(intent);
                        } else {
                            Snackbar.make(card, sectionResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
                        }
                        break;
                    case EventConstant.COURSE_DETAIL_FAILURE:
                    case EventConstant.ENROLL_FAILURE:
                    case EventConstant.SECTION_DETAIL_FAILURE:
                        // One generic server-error message covers the failures of all three
                        // requests.
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    private void showCourse(Response response) {
        // The content becomes visible only here, once details with a true status arrive.
        content.setVisibility(View.VISIBLE);
        error_message.setVisibility(View.GONE);
        Course_detail detail = response.getCourse_detail();
        // Kept so that it can be sent to the lesson screen as an extra.
        course_id = detail.getCourse_id();
        course_title = detail.getTitle();
        title.setText(detail.getTitle());
        short_description.setText(detail.getShort_description());
        level_language.setText(detail.getLevel() + " | " + detail.getLanguage());
        // A null rating leaves the bar at its layout value; parseFloat expects a number such as
        // "4.5".
        if (detail.getRating() != null) {
            rating.setRating(Float.parseFloat(detail.getRating()));
        }
        enrolments.setText(detail.getRating() + " | " + detail.getNumber_of_enrolments() + " " + langResponse.getStudents_enrolled());
        lessons_time.setText(detail.getTotal_lesson() + " " + langResponse.getLessons() + " | " + detail.getTotal_lesson_time());
        last_updated.setText(langResponse.getLast_updated() + ": " + detail.getLast_updated());
        created_by.setText(langResponse.getCreated_by() + " " + detail.getInstructor_name());
        // Both lists go through bullets, so ["Java", "Kotlin"] becomes "• Java\n• Kotlin".
        what_you_learn.setText(bullets(detail.getWhat_you_will_learn()));
        requirements.setText(bullets(response.getRequirement()));
        // A null description leaves this view unchanged.
        if (detail.getDescription() != null) {
            description.setText(Html.fromHtml(detail.getDescription()));
        }

        Includes include = response.getRight_side_enrolled_detail().getIncludes();
        // The four include entries are stacked one per line, in a fixed order.
        includes.setText(include.getOn_demand_video() + "\n" + include.getFull_lifetime() + "\n"
                + include.getLessons() + "\n" + include.getAccess_on_mobile());
        // "1" marks a course the signed-in user has already enrolled in.
        setEnrolled("1".equals(response.getRight_side_enrolled_detail().getEnroll()));

        About_instructor instructor = response.getAbout_instructor();
        instructor_name.setText(instructor.getInstructor_name());
        instructor_detail.setText(instructor.getTitle() + "\n" + instructor.getCourses() + " " + langResponse.getCourses()
                + " | " + instructor.getStudents() + " " + langResponse.getStudents()
                + " | " + instructor.getReviews() + " " + langResponse.getReviews());
        if (instructor.getBiography() != null) {
            biography.setText(Html.fromHtml(instructor.getBiography()));
        }

        // Each list is cleared before it is filled, so a repeated result replaces the old rows
        // instead of adding to them; a null list from the server leaves it empty.
        sections.clear();
        if (response.getSection_lesson() != null) {
            sections.addAll(response.getSection_lesson());
        }
        sectionAdapter.notifyDataSetChanged();
        // The height is fixed only after the adapter has the new sections, because fitCurriculum
        // measures the adapter's rows.
        fitCurriculum();

        reviews.clear();
        if (response.getUser_reviews() != null) {
            reviews.addAll(response.getUser_reviews());
        }
        reviewAdapter.notifyDataSetChanged();

        related.clear();
        if (response.getRelated_courses() != null) {
            related.addAll(response.getRelated_courses());
        }
        relatedAdapter.notifyDataSetChanged();
    }

    /**
     * One line per entry, each starting with a bullet. A missing list gives empty text.
     */
    private String bullets(ArrayList<String> lines) {
        ArrayList<String> text = new ArrayList<>();
        if (lines != null) {
            for (String line : lines) {
                text.add("\u2022 " + line);
            }
        }
        return TextUtils.join("\n", text);
    }

    private void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
        // The button label follows the flag, and setTextValue's label is the one for a course not
        // yet enrolled.
        enroll.setText(enrolled ? langResponse.getEnrolled_course() : langResponse.getGet_enrolled_for_free());
    }

    /**
     * Gives the curriculum the height of its group rows and of the lesson rows of open groups, as
     * the page scrolls as a whole.
     */
    private void fitCurriculum() {
        // The width is capped at the screen width and the height is left unspecified, so each row
        // reports the height its content needs.
        int width = View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = 0;
        int rows = 0;
        for (int group = 0; group < sectionAdapter.getGroupCount(); group++) {
            boolean expanded = curriculum.isGroupExpanded(group);
            // A null convertView makes the adapter build a fresh view; it is used here only for
            // measuring.
            View groupView = sectionAdapter.getGroupView(group, expanded, null, curriculum);
            groupView.measure(width, unspecified);
            height += groupView.getMeasuredHeight();
            rows++;
            if (expanded) {
                int count = sectionAdapter.getChildrenCount(group);
                for (int child = 0; child < count; child++) {
                    // The last child is flagged as last so that it measures the same as the row
                    // the list draws.
                    View childView = sectionAdapter.getChildView(group, child, child == count - 1, null, curriculum);
                    childView.measure(width, unspecified);
                    height += childView.getMeasuredHeight();
                    rows++;
                }
            }
        }
        ViewGroup.LayoutParams params = curriculum.getLayoutParams();
        // Dividers sit between rows, so there is one fewer divider than rows. For example, two
        // groups with the first one open and holding three lessons give five rows and four
        // dividers; with 48-pixel rows and 2-pixel dividers that is 5 × 48 + 4 × 2 = 248. With no
        // sections, rows is 0 and the height is 0.
        params.height = height + curriculum.getDividerHeight() * Math.max(rows - 1, 0);
        curriculum.setLayoutParams(params);
    }

    private String signedInUserId() {
        // Parses the sign-in response that SignInActivity stored as JSON, on every call; each call
        // is reached only after the "remember" flag was found set.
        return getResponse(db.getPref("sign_up_reponse", "")).getResponse().getUserData().getUser_id();
    }

    private AcademyResponse getResponse(String user_data_response) {
        // The TypeToken gives Gson the target type for the stored JSON.
        Type type = new TypeToken<AcademyResponse>() {
        }.getType();
        return gson.fromJson(user_data_response, type);
    }

    private void loginSnackBar() {
        // The action opens sign-in on top of this screen, which stays in the back stack beneath
        // it.
        Snackbar snackbar = Snackbar.make(card, langResponse.getLogin_enroll(), Snackbar.LENGTH_LONG)
                .setAction(langResponse.getLogin(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(CourseDetailActivity.this, SignInActivity.class));
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorWhite));
        snackbar.show();
    }

    /**
     * Empty body: user interaction triggers nothing here.
     */
    @Override
    public void onUserInteraction() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.enroll:
                // An enrolled course has nothing more to enrol in.
                if (enrolled) {
                    break;
                }
                // A signed-out user gets the sign-in prompt instead of a request.
                if (!db.getPref("remember", false)) {
                    loginSnackBar();
                } else {
                    enroll();
                }
                break;
        }
    }

    /**
     * Shared by the enrol button and the enrol action in openLession's prompt; the result comes
     * back to onEvent as ENROLL_SUCCESS or ENROLL_FAILURE.
     */
    private void enroll() {
        if (isNetworkAvailable(this)) {
            progress.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", signedInUserId());
            params.put("slug", slug);
            params.put("lang", "en");
            BackgroundExecutor.getInstance().execute(new EnrollExecutor(params));
        } else {
            snackBarInternet(card);
        }
    }

    @Override
    public void onAllItemClick(String slug) {
        // A related course opens as a new instance of this screen on top of the current one, and
        // back returns to it.
        Intent intent = new Intent(this, CourseDetailActivity.class);
        intent.putExtra(CourseDetailActivity.ID, slug);
        startActivity(intent);
    }

    @Override
    public void openLession(String lessonSlug, int groupPosition, int childPosition) {
        // Lessons open only for an enrolled, signed-in user.
        if (!db.getPref("remember", false)) {
            loginSnackBar();
        } else if (!enrolled) {
            // The prompt's action only enrols; the user must then tap the lesson again to open it.
            Snackbar.make(card, langResponse.getInstruction_enroll(), Snackbar.LENGTH_LONG)
                    .setAction(langResponse.getGet_enrolled_for_free(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            enroll();
                        }
                    }).show();
        } else if (isNetworkAvailable(this)) {
            // Stored before the request so that onEvent can pass them on; a second tap before the
            // answer arrives overwrites them with the later lesson.
            this.lesson_slug = lessonSlug;
            this.group_position = groupPosition;
            this.child_position = childPosition;
            progress.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<>();
            // The course slug is sent as cat_slug, together with the lesson's own slug.
            params.put("cat_slug", slug);
            params.put("lesson_slug", lessonSlug);
            params.put("lang", "en");
            BackgroundExecutor.getInstance().execute(new SectionDetailRequestor(params));
        } else {
            snackBarInternet(card);
        }
    }
}
