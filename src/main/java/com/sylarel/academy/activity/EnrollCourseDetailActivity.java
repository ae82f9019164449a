/*
 * Plays the lessons of an enrolled course and records the user's progress. onCreate reads the
 * lesson response and the lesson's position from the intent extras, builds the tabs and calls
 * showLesson. Every later lesson arrives through playNewSection, which updates the same fields and
 * calls showLesson again. showLesson always ends in saveProgress, so section_data, current_slug,
 * group_position and child_position must already describe the new lesson when it runs. Failures of
 * the lesson and progress requests are reported through onEvent.
 */
package com.sylarel.academy.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import com.sylarel.academy.R;
import com.sylarel.academy.eventbus.EventConstant;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.fragment.AboutSectionDetails;
import com.sylarel.academy.fragment.SectionDetailFragment;
import com.sylarel.academy.interfaces.PlayNewSectionItemClick;
import com.sylarel.academy.model.section_lessions.Course_content_sidebar;
import com.sylarel.academy.model.section_lessions.SectionDetailsResponse;
import com.sylarel.academy.requester.CourseUpdateLengthExecutor;
import com.sylarel.academy.service.BackgroundExecutor;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * The lesson screen of an enrolled course. The current lesson's video plays above two tabs: the
 * lesson with the course's sections (SectionDetailFragment) and the course menu
 * (AboutSectionDetails). Every lesson shown is saved on the backend as the course progress.
 */
public class EnrollCourseDetailActivity extends BaseActivity implements View.OnClickListener, PlayNewSectionItemClick {
    TextView title;
    ImageView back;
    VideoView video;
    TabLayout tabs;
    CardView card;
    SectionDetailFragment sectionDetailFragment;
    AboutSectionDetails aboutSectionDetails;
    SectionDetailsResponse section_data;
    String user_id, id_course, course_id, current_slug;
    int group_position, child_position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enroll_course_detail);
        section_data = (SectionDetailsResponse) getIntent().getSerializableExtra("section_data");
        user_id = getIntent().getStringExtra("user_id");
        // Missing positions default to 0, which is the first lesson of the first section.
        group_position = getIntent().getIntExtra("position", 0);
        child_position = getIntent().getIntExtra("child_position", 0);
        id_course = getIntent().getStringExtra("id_course");
        course_id = getIntent().getStringExtra("course_id");
        current_slug = getIntent().getStringExtra("current_slug");
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        video = findViewById(R.id.video);
        tabs = findViewById(R.id.tabs);
        card = findViewById(R.id.card);
        back.setOnClickListener(this);
        title.setText(getIntent().getStringExtra("title"));
        video.setMediaController(new MediaController(this));
        // Built once with the course ids; only the lesson fragment is rebuilt for each lesson.
        aboutSectionDetails = new AboutSectionDetails(course_id, user_id, id_course);
        // Tab 0 is the lesson tab, which the listener maps to sectionDetailFragment.
        tabs.addTab(tabs.newTab().setText(langResponse.getCourse_content()));
        tabs.addTab(tabs.newTab().setText(langResponse.getAbout_course()));
        // The listener is added after both tabs exist, so selecting the first tab never passes a
        // still-null sectionDetailFragment to changeFragment; showLesson sets that fragment just
        // below.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeFragment(tab.getPosition() == 0 ? sectionDetailFragment : aboutSectionDetails);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showLesson();
    }

    /**
     * Plays the lesson in section_data, shows it in the lesson tab (the selected one, since lessons
     * are picked there) with current_slug marked, and saves it as the course progress.
     */
    private void showLesson() {
        // The video starts at once for each lesson and replaces any video already playing.
        video.setVideoURI(Uri.parse(section_data.getResponse().getLesson_detail().getVideo_url()));
        video.start();
        // A new fragment is made for each lesson, carrying the sidebar and the slug to mark.
        sectionDetailFragment = new SectionDetailFragment(section_data.getResponse().getCourse_content_sidebar(), current_slug, this, section_data);
        changeFragment(sectionDetailFragment);
        saveProgress();
    }

    /**
     * Sends the lesson's place as "group,child", its slug, and its number in the whole course as
     * app_update_course_length, so that a length other than "0" means the course was started.
     */
    private void saveProgress() {
        ArrayList<Course_content_sidebar> sections = section_data.getResponse().getCourse_content_sidebar();
        int number = child_position + 1;
        for (int i = 0; i < group_position; i++) {
            // The lessons of every section before the current one are added to the lesson's place.
            // For example, group_position 2 and child_position 1, with sections of 3 and 4
            // lessons, give 2 + 3 + 4 = 9.
            number += sections.get(i).getSection_lessons().size();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("course_id", course_id);
        // The place is written as "group,child", for example "2,1".
        params.put("child_position", group_position + "," + child_position);
        params.put("current_slug", current_slug);
        params.put("app_update_course_length", String.valueOf(number));
        params.put("lang", "en");
        BackgroundExecutor.getInstance().execute(new CourseUpdateLengthExecutor(params));
    }

    /**
     * SectionDetailFragment hands on the lesson it requested once it has loaded.
     */
    @Override
    public void playNewSection(SectionDetailsResponse response, String lessonSlug, int groupPosition, int childPosition) {
        if (response.isStatus()) {
            // All four fields change before showLesson runs, because saveProgress reads them.
            section_data = response;
            current_slug = lessonSlug;
            group_position = groupPosition;
            child_position = childPosition;
            showLesson();
        } else {
            // On a false status the current lesson keeps playing.
            Snackbar.make(card, response.getMessage(), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    @Subscribe
    public void onEvent(final EventObject event) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onHandleBaseEvent(event, card);
                // Successful progress saves are silent; only failures reach the user.
                switch (event.getId()) {
                    case EventConstant.SECTION_DETAIL_FAILURE:
                    case EventConstant.COURSE_UPDATE_LENGTH_FAILURE:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onUserInteraction() {

    }
}
