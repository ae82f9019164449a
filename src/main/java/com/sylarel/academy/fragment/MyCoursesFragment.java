/*
 * Lists the signed-in user's enrolled courses and lets them resume a course or rate it. init reads
 * the stored login flag and the saved sign-up JSON, then submits a MyCourseRequestor to
 * BackgroundExecutor. That request, and the ones started by startCourse and ratingValue, report
 * back through onEvent, which runs on the UI thread and refills the shared data list, opens the
 * lesson screen or shows an error. Selection state is written before a request is sent and read
 * when its result event arrives, so each result handler relies on the call that started it: item
 * and the two lesson indices for a lesson, position, rating and review for a rating.
 */
package com.sylarel.academy.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.R;
import com.sylarel.academy.activity.CourseDetailActivity;
import com.sylarel.academy.activity.EnrollCourseDetailActivity;
import com.sylarel.academy.activity.SignInActivity;
import com.sylarel.academy.adapter.MyCourseAdapter;
import com.sylarel.academy.eventbus.EventConstant;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.interfaces.ApplyReview;
import com.sylarel.academy.interfaces.MyCourseItemClick;
import com.sylarel.academy.model.category.AcademyResponse;
import com.sylarel.academy.model.category.MyCourses;
import com.sylarel.academy.model.section_lessions.SectionDetailsResponse;
import com.sylarel.academy.requester.MyCourseRequestor;
import com.sylarel.academy.requester.SectionDetailRequestor;
import com.sylarel.academy.requester.SetRatingExecutor;
import com.sylarel.academy.service.BackgroundExecutor;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class MyCoursesFragment extends BaseFragment  implements MyCourseItemClick, View.OnClickListener, ApplyReview {
    MyCourseAdapter adapter;
    CardView card;
    ProgressBar progress;
    RecyclerView my_course_listing;
    TextView error_message;
    /**
     * Lesson indices parsed by startCourse from the chosen course, passed on when
     * SECTION_DETAIL_SUCCESS opens the lesson screen.
     */
    int group_position;
    int child_position;
    /**
     * Course last picked in startCourse or openDetail; the section-detail result reads its slug,
     * course id, current slug and title from here.
     */
    MyCourses item ;


    /**
     * Kept by ratingValue so that RATE_REVIEW_SUCCESS can copy them into data at the given
     * position without reloading the list.
     */
    int rating;
    String review;
    int position;
    private Dialog dialogRate;
    /**
     * Backing list handed to the adapter in init; it is only cleared and refilled in place, so the
     * adapter keeps reading the same object.
     */
    private ArrayList<MyCourses> data = new ArrayList<>();

    public static MyCoursesFragment newInstance(String param1, String param2) {
        MyCoursesFragment fragment = new MyCoursesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the app-rating dialog once per fragment instance; it is shown only later, after a
        // review has been saved.
        rateDialog(getActivity());
    }

    @Override

    @Subscribe
    public void onEvent(final EventObject eventObject) {

        // Events may be posted from worker threads, so all view changes move onto the UI thread.
        // Progress is hidden for every event, and the base handler sees the event before the
        // switch below.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.setVisibility(View.GONE);
                onHandleBaseEvent(eventObject, card);
                switch (eventObject.getId()) {
                    case EventConstant.MY_COURSE_SUCCESS:
                        AcademyResponse response = (AcademyResponse) eventObject.getObject();
                        boolean status = response.isStatus();
                        // A false status and a missing response body both end in the "not
                        // enrolled" message with the list hidden.
                        if (status) {
                            if(response.getResponse() != null){
                                // Refills the same list the adapter was given in init, so
                                // notifyDataSetChanged is enough to redraw it.
                                data.clear();
                                data.addAll(response.getResponse().getMyCourses());
                                error_message.setVisibility(View.GONE);
                                my_course_listing.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                            }else {
                                error_message.setVisibility(View.VISIBLE);
                                my_course_listing.setVisibility(View.GONE);
                                error_message.setText("Oops! Looks like you haven’t yet enrolled for any course");
                            }
                        } else {
                            error_message.setVisibility(View.VISIBLE);
                            my_course_listing.setVisibility(View.GONE);
                            error_message.setText("Oops! Looks like you haven’t yet enrolled for any course ");
                        }
                        break;
                    case EventConstant.MY_COURSE_FAILURE:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                    case EventConstant.SECTION_DETAIL_SUCCESS:
                        SectionDetailsResponse detailsResponse = (SectionDetailsResponse) eventObject.getObject();
                        boolean sectionStatus = detailsResponse.isStatus();
                        // The user id comes from the sign-up JSON stored under this key, the same
                        // source init and ratingValue use.
                        AcademyResponse signUpResponse = getResponse(db.getPref("sign_up_reponse", ""));
                        if (sectionStatus) {
                            Intent intent = new Intent(getActivity(), EnrollCourseDetailActivity.class);
                            intent.putExtra("section_data", detailsResponse);
                            intent.putExtra("user_id", signUpResponse.getResponse().getUserData().getUser_id());
                            intent.putExtra("position", 0);
                            intent.putExtra("child_position",child_position);
                            // This put replaces the 0 written under the same key above, so the
                            // lesson screen receives group_position.
                            intent.putExtra("position",group_position);
                            intent.putExtra("id_course",item.getSlug());
                            intent.putExtra("course_id",item.getCourse_id());
                            intent.putExtra("current_slug",item.getCurrent_slug());
                            intent.putExtra("title",item.getTitle());
                            startActivity(intent);
                        } else {
                            Snackbar.make(card, detailsResponse.getMessage(), Snackbar.LENGTH_SHORT).show();

                        }
                        break;
                    case EventConstant.SECTION_DETAIL_FAILURE:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                    case EventConstant.RATE_REVIEW_SUCCESS:
                        // position is the adapter index that was given to ratingValue; the list
                        // entry is patched locally instead of being fetched again.
                        data.get(position).setRating(rating);
                        data.get(position).setReview(review);
                        adapter.notifyDataSetChanged();
                        // A stored 1 means the user already
                        // tapped a star in the rate dialog, so it is not shown again.
                        int rated = db.getPref("rated", 0);

                        if (rated != 1) {
                            dialogRate.show();
                        }
                        break;
                    case EventConstant.RATE_REVIEW_FAILURE:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                    default:
                        // Event ids not listed above also end in the generic server-error
                        // snackbar.
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;

                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_mycourse, container, false);
        init(view);
        return view;


    }

    /**
     * Sets up the list and then chooses one of three start states: not logged in, online and
     * logged in, or offline.
     */
    private void init(View view) {
        my_course_listing = view.findViewById(R.id.my_course_listing);
        adapter = new MyCourseAdapter(getActivity(), data, this, langResponse);
        my_course_listing.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        my_course_listing.setAdapter(adapter);
        card = view.findViewById(R.id.card);
        progress = view.findViewById(R.id.progress);
        error_message = view.findViewById(R.id.error_message);
        error_message.setOnClickListener(this);
        // A false or absent "remember" flag means no login. The message then becomes a
        // tap-to-login link, and onClick sends that tap to SignInActivity.
        boolean log = db.getPref("remember", false);
        if (!log) {
            error_message.setVisibility(View.VISIBLE);
            my_course_listing.setVisibility(View.GONE);
            error_message.setText(Html.fromHtml(langResponse.getTap_to_login()));

        } else if (isNetworkAvailable(getActivity())) {
            // Progress stays visible until onEvent receives the course-list result and hides it.
            progress.setVisibility(View.VISIBLE);
            AcademyResponse response = getResponse(db.getPref("sign_up_reponse", ""));
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", response.getResponse().getUserData().getUser_id());
            params.put("lang", "en");
            error_message.setVisibility(View.GONE);
            my_course_listing.setVisibility(View.VISIBLE);

            // The result comes back as MY_COURSE_SUCCESS or MY_COURSE_FAILURE through onEvent.
            BackgroundExecutor.getInstance().execute(new MyCourseRequestor(params));
        } else {
            // When offline, the connection message replaces the list and the shared internet
            // snackbar is raised.
            error_message.setVisibility(View.VISIBLE);
            my_course_listing.setVisibility(View.GONE);
            error_message.setText(langResponse.getIntenet_connection());
            snackBarInternet(card);
        }
    }

    private void openDetailPage(String slug) {
        Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
        intent.putExtra(CourseDetailActivity.ID, slug);
        startActivity(intent);
    }

    @Override
    public void startCourse(String cat_slug, String lessonSlug, MyCourses item) {
        // A null or empty saved position starts the course at its first lesson, group 0 and child
        // 0.
        if(item.getChild_position() == null || item.getChild_position().isEmpty()){
            group_position = 0;
            child_position = 0;
        }else{
            // stored as "group,child"
            String position = item.getChild_position();
            String [] separated_position = position.split(",");

            // The saved position "2,5" gives group_position 2 and child_position 5.
            group_position = Integer.parseInt(separated_position[0]);
            child_position = Integer.parseInt(separated_position[1]);
        }

        // Stored before the request is sent so that the SECTION_DETAIL_SUCCESS handler can read
        // this course's fields.
        this.item = item;
        HashMap<String,String> params = new HashMap<>();
        params.put("cat_slug",cat_slug);
        params.put("lesson_slug",lessonSlug);
        params.put("lang","en");
        BackgroundExecutor.getInstance().execute(new SectionDetailRequestor(params));

    }

    @Override
    public void openDetail(String slug, MyCourses item) {
        openDetailPage(slug);
        this.item = item;
    }

    @Override
    public void onMyCourseItemClick(String slug) {

    }


    @Override
    public void setRating(MyCourses item, int position) {

        // The review dialog calls ratingValue back with the same position and item it was given
        // here.
        ApplyReviewFragment dialogFragment = new ApplyReviewFragment(this, position, item);
        dialogFragment.show(getActivity().getSupportFragmentManager(), dialogFragment.getTag());
    }

    /**
     * Turns the stored sign-up JSON back into an AcademyResponse using the shared Gson instance.
     */
    private AcademyResponse getResponse(String user_data_response) {
        Type type = new TypeToken<AcademyResponse>() {
        }.getType();
        return gson.fromJson(user_data_response, type);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.error_message:
                boolean log = db.getPref("remember", false);
                // Taps only act when the user is not logged in; for a logged-in user the message
                // tap does nothing.
                if (!log) {
                    Intent intent = new Intent(getActivity(), SignInActivity.class);
                    startActivity(intent);
                }
                break;
        }

    }

    @Override
    public void ratingValue(float rating, String review, int position, MyCourses item) {
        this.position = position;
        this.review = review;
        // The local copy is truncated, but the request sends the float as text. A 3.5-star rating
        // is stored as 3 in data but posted as "3.5".
        this.rating = (int) rating;
        AcademyResponse response =  getResponse(db.getPref("sign_up_reponse", ""));
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> param = new HashMap<>();
        param.put("device_type","1");
        param.put("lang", "en");
        param.put("user_id", response.getResponse().getUserData().getUser_id());
        param.put("rating", String.valueOf(rating));
        param.put("review", review);
        param.put("course_id", item.getCourse_id());
        BackgroundExecutor.getInstance().execute(new SetRatingExecutor(param));
    }

    @Override
    public void rateDialog(final Context activity) {
        // The dialog is built here but shown only from RATE_REVIEW_SUCCESS, and only while the
        // "rated" preference is not 1.
        dialogRate = new Dialog(activity);
        dialogRate.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogRate.setContentView(R.layout.dialog_rate_new);
        TextView not_now = dialogRate.findViewById(R.id.not_now);
        TextView title = dialogRate.findViewById(R.id.title_rate);
        TextView description = dialogRate.findViewById(R.id.title_description);
        title.setText("Loved Brightpath Learning?");
        description.setText("If you're enjoying the learning experience with Brightpath Learning, please take a moment to rate us");
        RatingBar rating = dialogRate.findViewById(R.id.rating);
        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float ratingStar, boolean fromUser) {
                // Any rating change, whatever the star value, marks the prompt as done and opens
                // the store page for this package.
                db.savePref("rated", 1);
                dialogRate.dismiss();
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // Open the store as a separate document that is kept out of history.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
            }
        });
        not_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogRate.dismiss();
            }
        });
        // The dialog cannot be cancelled, so back presses and outside taps are ignored; only "not
        // now" or a star tap closes it.
        dialogRate.setCancelable(false);

    }
}
