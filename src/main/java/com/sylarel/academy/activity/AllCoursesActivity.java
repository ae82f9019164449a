/*
 * Shows courses in a two-column grid, loading them on a background executor and taking the reply
 * back through the EventBus, to which BaseActivity subscribes the screen only between onResume and
 * onPause. Each request, whether initial, after the filter screen returns or from a rating
 * refresh, builds a parameter map, shows the progress bar and hands an AllCoursesExecutor to
 * BackgroundExecutor. onEvent hides the progress bar, refills the list that backs the adapter and
 * switches between the grid and the error text.
 */
package com.sylarel.academy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.R;
import com.sylarel.academy.adapter.AllCoursesAdapter;
import com.sylarel.academy.appyjump.Ads_req_type;
import com.sylarel.academy.appyjump.Appyjump;
import com.sylarel.academy.eventbus.EventConstant;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.interfaces.AllCoursesOnItemClick;
import com.sylarel.academy.interfaces.RefreshAllItemList;
import com.sylarel.academy.model.category.AcademyResponse;
import com.sylarel.academy.model.category.CoursesArr;
import com.sylarel.academy.requester.AllCoursesExecutor;
import com.sylarel.academy.service.BackgroundExecutor;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class AllCoursesActivity extends BaseActivity implements View.OnClickListener, AllCoursesOnItemClick, RefreshAllItemList {

    AllCoursesAdapter adapter;
    ProgressBar progress;
    /**
     * The list given to the adapter; onEvent clears and refills this same instance instead of
     * replacing it, then notifies the adapter.
     */
    private ArrayList<CoursesArr> array = new ArrayList<>();
    TextView errorMessage;
    /**
     * Holds the parameters of the first request only; onActivityResult and refreshApplyFilter
     * build their own local maps, so this field's rating is not carried into later requests.
     */
    HashMap<String, String> map = new HashMap<>();
    ImageView apply_filter;
    RecyclerView listing;
    Toolbar toolbar;
    TextView title;
    ImageView back;
    CardView card;
    LinearLayout bottom_sheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_courses);

        init();

    }

    private void init() {
        apply_filter=findViewById(R.id.apply_filter);
        errorMessage = findViewById(R.id.error_message);
        progress = findViewById(R.id.progress);
        toolbar = findViewById(R.id.toolbar);
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        setSupportActionBar(toolbar);
        listing = findViewById(R.id.listing);
        card = findViewById(R.id.card);
        listing.setLayoutManager(new GridLayoutManager(this, 2));

        // When the language data has no value for this string, the title keeps the text from the
        // layout.
        if (langResponse.getAll_courses() != null) {
            title.setText(langResponse.getAll_courses());
        }


        toolbar.setTitle("");
        // The title is shown through the custom TextView, so the toolbar's own title is blanked
        // and hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        adapter = new AllCoursesAdapter(AllCoursesActivity.this, array, this, langResponse);
        listing.setAdapter(adapter);
        apply_filter.setOnClickListener(this);
        back.setOnClickListener(this);

        // Show the filter hint once, until the user taps the highlighted target
        if (!db.getPref("screen_all_store", false)) {
            new MaterialTapTargetPrompt.Builder(AllCoursesActivity.this)
                    .setTarget(apply_filter)
                    .setPrimaryText(langResponse.getInstruction_rating())
                    .setSecondaryText("")
                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                        @Override
                        public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                            // Only a press on the focal target saves the flag; closing the prompt
                            // any other way leaves it false, so the hint appears again on the next
                            // visit.
                            if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
                                db.savePref("screen_all_store", true);
                            }

                        }
                    }).show();
        }

        if (isNetworkAvailable(AllCoursesActivity.this)) {
            errorMessage.setVisibility(View.GONE);
            listing.setVisibility(View.VISIBLE);
            // Reads the stored rating, or 0 if none was saved, and sends it as text, so a stored 4
            // becomes "4".
            int ratings = db.getPref("rating", 0);
            map.put("rating", String.valueOf(ratings));
            map.put("lang", "en");
            progress.setVisibility(View.VISIBLE);
            // The result comes back later as an EventObject in onEvent; it is only received while
            // the activity is resumed.
            BackgroundExecutor.getInstance().execute(new AllCoursesExecutor(map));
        } else {
            errorMessage.setVisibility(View.VISIBLE);
            listing.setVisibility(View.GONE);
            errorMessage.setText(langResponse.getIntenet_connection());
        }

    }

    @Override
    @Subscribe
    public void onEvent(final EventObject eventObject) {
        // Subscribers with the default thread mode run on the poster's thread, which may be the
        // background worker, so all view changes are moved to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.setVisibility(View.GONE);
                // The base handler shows a snackbar for the network and server error ids before
                // the switch handles the course ids.
                onHandleBaseEvent(eventObject, card);
                switch (eventObject.getId()) {
                    case EventConstant.ALL_COURSES_SUCCESS:
                        // The old courses are cleared before the response is read, so even a
                        // response whose status is false leaves the grid empty.
                        array.clear();
                        adapter.notifyDataSetChanged();
                        final AcademyResponse allcourses = (AcademyResponse) eventObject.getObject();
                        if (allcourses.isStatus()) {
                            if (allcourses.getResponse().getCoursesArr() != null) {
                                errorMessage.setVisibility(View.GONE);
                                listing.setVisibility(View.VISIBLE);
                                array.addAll(allcourses.getResponse().getCoursesArr());
                                adapter.notifyDataSetChanged();
                                // The ad is requested only if the device is still connected when
                                // the courses arrive.
                                if (BaseActivity.isNetworkAvailable(AllCoursesActivity.this)) {
                                    new Appyjump(AllCoursesActivity.this, Ads_req_type.APPYJUMPVISIBLE, "Other", (FrameLayout) findViewById(R.id.ads_frame)).Serve();
                                }
                            } else {
                                // A successful status with no course array is shown as the
                                // server's message in place of the grid.
                                errorMessage.setVisibility(View.VISIBLE);
                                listing.setVisibility(View.GONE);
                                errorMessage.setText(allcourses.getMessage());
                            }

                        }
                        break;
                    case EventConstant.ALL_COURSES_FAILURE:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                    default:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                }

            }
        });
    }

    /**
     * Left empty because BaseActivity declares this method abstract.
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
            case R.id.apply_filter:
                Intent intent = new Intent(AllCoursesActivity.this, FilterActivity.class);
                // Request code 201 is the one onActivityResult checks to reload the list.
                startActivityForResult(intent, 201);
                break;

        }

    }


    /**
     * Opens the detail screen for the tapped course, passing its id under CourseDetailActivity.ID.
     */
    @Override
    public void onAllItemClick(String id) {
        Intent intent = new Intent(AllCoursesActivity.this, CourseDetailActivity.class);
        intent.putExtra(CourseDetailActivity.ID, id);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so coming back from the filter screen in any way reloads the
        // list.
        if (requestCode == 201) {
            if (BaseActivity.isNetworkAvailable(AllCoursesActivity.this)) {
                progress.setVisibility(View.VISIBLE);
                errorMessage.setVisibility(View.GONE);
                listing.setVisibility(View.VISIBLE);
                HashMap<String, String> map = new HashMap<>();
                map.put("lang", "en");

                // The sort and level filters come from preferences; an empty value is left out, so
                // with neither set the request carries only lang.
                if (!db.getPref("sort_by", "").isEmpty()) {
                    map.put("sort_by", db.getPref("sort_by", ""));
                }
                if (!db.getPref("level", "").isEmpty()) {
                    map.put("level", db.getPref("level", ""));
                }
                BackgroundExecutor.getInstance().execute(new AllCoursesExecutor(map));
            } else {
                errorMessage.setVisibility(View.VISIBLE);
                listing.setVisibility(View.GONE);
                errorMessage.setText(langResponse.getIntenet_connection());
            }
        }
    }

    /**
     * Sends only rating and lang, without the stored sort or level filters, and leaves the grid
     * and error visibility as they are until onEvent runs.
     */
    @Override
    public void refreshApplyFilter(int rating) {
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("rating", String.valueOf(rating));
        map.put("lang", "en");
        BackgroundExecutor.getInstance().execute(new AllCoursesExecutor(map));
    }
}
