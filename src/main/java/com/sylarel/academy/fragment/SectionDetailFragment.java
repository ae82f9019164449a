/*
 * Shows one lesson's summary and an expandable list of course sections, and forwards lesson picks
 * to the hosting screen. Its data arrives through the constructor, is copied into the argument
 * bundle, and is read back in onCreate; playNext is recovered in onAttach. Picking a lesson either
 * opens the quiz, asks for login, or requests the lesson on a background executor. onEvent passes
 * that EventBus result to playNext together with the positions saved at the time of the pick.
 */
package com.sylarel.academy.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sylarel.academy.R;
import com.sylarel.academy.activity.CreateQuizActivity;
import com.sylarel.academy.activity.SignInActivity;
import com.sylarel.academy.adapter.SectionDetailAdapter;
import com.sylarel.academy.eventbus.EventConstant;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.interfaces.PlayNewSectionItemClick;
import com.sylarel.academy.interfaces.SectionItemClick;
import com.sylarel.academy.model.section_lessions.Course_content_sidebar;
import com.sylarel.academy.model.section_lessions.SectionDetailsResponse;
import com.sylarel.academy.requester.SectionDetailRequestor;
import com.sylarel.academy.service.BackgroundExecutor;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class SectionDetailFragment extends BaseFragment implements SectionItemClick {
    /**
     * Sidebar groups for the expandable list; group positions from the adapter index into it to
     * find the course slug.
     */
    private ArrayList<Course_content_sidebar> course_content_sidebar = new ArrayList<>();
    String current_slug;
    SectionDetailsResponse section_response;
    SectionDetailAdapter adapter;
    ProgressBar progress;
    CardView card;
    PlayNewSectionItemClick playNext;
    WebView pageTranscript;
    TextView last_updated, noContent;
    ExpandableListView sectionList;
    /**
     * Group and child positions of the last requested lesson, kept so the asynchronous result can
     * be tied back to the tapped row.
     */
    int groupPosition, childPosition;

    /**
     * Values are set both on fields and in the arguments, because the system recreates fragments
     * with the empty constructor and restores only the bundle; the callback is not put in the
     * bundle and is recovered in onAttach.
     */
    public SectionDetailFragment(ArrayList<Course_content_sidebar> course_content_sidebar, String current_slug, PlayNewSectionItemClick playNext,SectionDetailsResponse section_response) {
        this.course_content_sidebar = course_content_sidebar;
        this.current_slug = current_slug;
        this.playNext = playNext;
        this.section_response = section_response;
        Bundle args = new Bundle();
        args.putSerializable("course_content_sidebar", course_content_sidebar);
        args.putString("current_slug", current_slug);
        args.putSerializable("section_response", section_response);
        setArguments(args);
    }

    public SectionDetailFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Re-created by the system, the fragment takes back its host activity as the callback.
        if (playNext == null) {
            // Throws ClassCastException if the host activity does not implement
            // PlayNewSectionItemClick.
            playNext = (PlayNewSectionItemClick) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the constructor-set fields with the bundle copies, so both creation paths end
        // in the same state; this requires an argument bundle, which the four-argument constructor
        // sets.
        course_content_sidebar = (ArrayList<Course_content_sidebar>) getArguments().getSerializable("course_content_sidebar");
        current_slug = getArguments().getString("current_slug");
        section_response = (SectionDetailsResponse) getArguments().getSerializable("section_response");
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_section_detail, container, false);
        sectionList = rootView.findViewById(R.id.sectionList);
        adapter = new SectionDetailAdapter(getActivity(), course_content_sidebar, current_slug, this, langResponse);
        sectionList.setAdapter(adapter);
        progress = rootView.findViewById(R.id.progress);
        card = rootView.findViewById(R.id.card);

        pageTranscript = rootView.findViewById(R.id.pageTranscript);
        last_updated = rootView.findViewById(R.id.last_updated);
        noContent = rootView.findViewById(R.id.noContent);

        // A null or empty summary shows the localized no-content text instead of the date and the
        // WebView.
        if (section_response.getResponse().getLesson_detail().getSummary() != null && !section_response.getResponse().getLesson_detail().getSummary().isEmpty()){
            last_updated.setVisibility(View.VISIBLE);
            pageTranscript.setVisibility(View.VISIBLE);
            noContent.setVisibility(View.GONE);
            last_updated.setText("Lession Details: \n"+section_response.getResponse().getLesson_detail().getUpdate_date());
            // The summary is loaded as an HTML string with a null base URL and UTF-8 encoding.
            pageTranscript.loadDataWithBaseURL(null, section_response.getResponse().getLesson_detail().getSummary(), "text/html", "UTF-8", null);
        }else {
            last_updated.setVisibility(View.GONE);
            pageTranscript.setVisibility(View.GONE);
            noContent.setVisibility(View.VISIBLE);
            noContent.setText(langResponse.getNo_content_available());
        }

        return rootView;
    }

    /**
     * Converts density-independent pixels to pixels, adding 0.5 before the int cast so the result
     * is rounded rather than truncated; for example, 10 dp at density 1.75 gives 17.5 + 0.5 = 18.
     */
    public int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    @Override
    @Subscribe
    public void onEvent(EventObject event) {
        // The subscriber runs on the posting thread, so view work is moved to the UI thread; the
        // spinner is hidden and base handling runs for every event, but only a section-detail
        // success reaches the host.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.setVisibility(View.GONE);
                onHandleBaseEvent(event, card);
                if (event.getId() == EventConstant.SECTION_DETAIL_SUCCESS) {
                    playNext.playNewSection((SectionDetailsResponse) event.getObject(), current_slug, groupPosition, childPosition);
                }
            }
        });
    }


    @Override
    public void openSectionLession(String lessonSlug, int groupPos, int childPos) {

        String couse_slug = course_content_sidebar.get(groupPos).getCourse_slug();
        // current_slug is updated before branching, so both the quiz intent and a later success
        // event carry the newly picked lesson slug.
        this.current_slug = lessonSlug;
        // The quiz row is not fetched; it opens CreateQuizActivity only when the "remember"
        // preference is true, and otherwise a login prompt appears.
        if (lessonSlug.equals("certification-quiz")) {
            if (!db.getPref("remember", false)) {
                snackBarQuiz();
            } else {
                Intent intent = new Intent(getActivity(), CreateQuizActivity.class);
                intent.putExtra("lession_slug", current_slug);
                intent.putExtra("course_slug", couse_slug);
                startActivity(intent);
            }
        } else {
            HashMap<String, String> param = new HashMap<>();
            param.put("cat_slug", couse_slug);
            param.put("lesson_slug", lessonSlug);
            param.put("lang", "en");
            // Positions are saved before the request is queued, so onEvent can report which row
            // the result belongs to.
            this.groupPosition = groupPos;
            this.childPosition = childPos;
            progress.setVisibility(View.VISIBLE);
            BackgroundExecutor.getInstance().execute(new SectionDetailRequestor(param));
        }
    }

    /**
     * Shows a long snackbar whose Login action opens SignInActivity on top of the current stack,
     * without clearing it.
     */
    private void snackBarQuiz() {
        Snackbar snackbar = Snackbar.make(card, "Please login for Quiz", Snackbar.LENGTH_LONG)
                .setAction("Login", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), SignInActivity.class);
                        startActivity(intent);
                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.colorWhite));
        snackbar.show();
    }

    private void loginSnackBar() {
        Snackbar snackbar = Snackbar.make(card, "Please login to enroll", Snackbar.LENGTH_LONG)
                .setAction("Login", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), SignInActivity.class);
                        startActivity(intent);
                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.colorWhite));
        snackbar.show();
    }


}
