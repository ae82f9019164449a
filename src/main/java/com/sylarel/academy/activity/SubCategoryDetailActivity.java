/*
 * Shows a two-column grid of courses for the subcategory or search text passed in the launching
 * Intent. onCreate sets up the views and an adapter over the shared `array` list, then sends a
 * SubCategoryRequestor to a background executor. The result comes back as an EventBus event in
 * onEvent, which clears and refills that list on the UI thread. The filter button opens
 * FilterActivity with request code 201, and onActivityResult resends the request.
 * refreshApplyFilter resends it with a given rating, and a tapped course opens
 * CourseDetailActivity with that item's slug.
 */
package com.sylarel.academy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.sylarel.academy.requester.SubCategoryRequestor;
import com.sylarel.academy.service.BackgroundExecutor;
import com.sylarel.academy.utils.GridSpacingItemDecoration;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class SubCategoryDetailActivity extends BaseActivity implements View.OnClickListener, AllCoursesOnItemClick, RefreshAllItemList {
    ProgressBar progress;
    Toolbar toolbar;
    TextView title;
    ImageView back;
    ImageView apply_filter;
    /**
     * Subcategory or search text from the "data" extra. It is sent as either the "subcat" or the
     * "query" parameter, depending on screen_type.
     */
    String data;
    CardView card;
    TextView error_message;
    RecyclerView listing;
    AllCoursesAdapter adapter;
    /**
     * The adapter holds this same list instance, so onEvent changes it in place and then notifies
     * the adapter. Replacing the reference would leave the adapter showing a stale list.
     */
    private ArrayList<CoursesArr> array = new ArrayList<>();
    String name;
    /**
     * Value of the "type" extra. Only "1" selects the "subcat" parameter; any other value, or
     * null, selects "query".
     */
    String screen_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_courses);
        data = getIntent().getStringExtra("data");
        name = getIntent().getStringExtra("name");
        progress = findViewById(R.id.progress);
        toolbar = findViewById(R.id.toolbar);
        title = findViewById(R.id.title);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        listing = findViewById(R.id.listing);
        card = findViewById(R.id.card);
        error_message = findViewById(R.id.error_message);
        listing.setLayoutManager(new GridLayoutManager(this, 2));
        listing.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));
        apply_filter = findViewById(R.id.apply_filter);
        apply_filter.setVisibility(View.GONE);
        title.setText(name);
        apply_filter.setOnClickListener(this);
        adapter = new AllCoursesAdapter(this, array, this, langResponse);
        listing.setAdapter(adapter);
        HashMap<String, String> params = new HashMap<>();
        screen_type = getIntent().getStringExtra("type");
        // First-run hint: the preference stays false until the prompt's focal target is pressed,
        // so the prompt appears on every create until then.
        boolean screen_show = db.getPref("screen_all_store", false);

        if (!screen_show) {
            new MaterialTapTargetPrompt.Builder(this)
                    .setTarget(apply_filter)
                    .setPrimaryText("Filter the courses based on ratings")
                    .setSecondaryText("")

                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                        @Override
                        public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                            // Only a press on the focal target saves the flag. Dismissing the
                            // prompt any other way leaves it unset.
                            if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
                                db.savePref("screen_all_store", true);
                            }
                        }
                    })
                    .show();
        }
        if (isNetworkAvailable(this)) {
            progress.setVisibility(View.VISIBLE);
            listing.setVisibility(View.VISIBLE);
            error_message.setVisibility(View.GONE);
            // The stored rating defaults to 0 and is sent as text, e.g. 3 becomes "3".
            int rating = db.getPref("rating", 0);
            params.put("rating", "" + rating);
            params.put("lang", "en");
            // The null check keeps equals from being called on a missing "type" extra. For
            // example, type "1" with data "design" sends subcat=design, and no type sends
            // query=design.
            if (screen_type != null) {
                if (screen_type.equals("1")) {
                    params.put("subcat", data);
                } else {
                    params.put("query", data);
                }
            } else {
                params.put("query", data);
            }
            progress.setVisibility(View.VISIBLE);
            // The request runs off the UI thread and returns nothing here. Its outcome arrives
            // later through onEvent.
            BackgroundExecutor.getInstance().execute(new SubCategoryRequestor(params));
        } else {
            // Offline: the grid is hidden in favour of the connection message, and no request is
            // sent.
            listing.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
            error_message.setText(langResponse.getIntenet_connection());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 matches the request code used by onClick when it opens FilterActivity. The result
        // code and returned Intent are not inspected.
        switch (requestCode) {
            case 201:
                if (requestCode == 201) {
                    if (isNetworkAvailable(this)) {
                        listing.setVisibility(View.VISIBLE);
                        error_message.setVisibility(View.GONE);
                        // This request always uses "subcat", whatever screen_type is, and carries
                        // no rating. sort_by and level are added only when their stored
                        // preferences are non-empty.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("lang", "en");
                        // `this.` is needed because the Intent parameter named data shadows the
                        // field.
                        params.put("subcat", this.data);
                        if (!db.getPref("sort_by", "").isEmpty())
                            params.put("sort_by", db.getPref("sort_by", ""));
                        if (!db.getPref("level", "").isEmpty())
                            params.put("level", db.getPref("level", ""));
                        BackgroundExecutor.getInstance().execute(new SubCategoryRequestor(params));
                    } else {
                        listing.setVisibility(View.GONE);
                        error_message.setVisibility(View.VISIBLE);
                        error_message.setText(langResponse.getIntenet_connection());
                    }
                }
                break;
        }
    }

    @Override
    @Subscribe
    public void onEvent(final EventObject eventObj) {
        // The handler switches to the UI thread with runOnUiThread before touching any view.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The progress bar is hidden for every event id, including ones this screen does
                // not request.
                progress.setVisibility(View.GONE);
                onHandleBaseEvent(eventObj, card);
                switch (eventObj.getId()) {
                    case EventConstant.SUB_CATEGORY_SUCCESS:
                        // The list is emptied before the status is checked, so a failed status or
                        // a null course array leaves the grid empty.
                        array.clear();
                        adapter.notifyDataSetChanged();
                        AcademyResponse response = (AcademyResponse) eventObj.getObject();
                        boolean status = ((AcademyResponse) eventObj.getObject()).isStatus();
                        String message = ((AcademyResponse) eventObj.getObject()).getMessage();
                        if (status) {
                            // A successful response with no course array shows the response's
                            // message in place of the grid.
                            if (response.getResponse().getCoursesArr() != null) {
                                error_message.setVisibility(View.GONE);
                                listing.setVisibility(View.VISIBLE);
                                array.addAll(response.getResponse().getCoursesArr());
                                adapter.notifyDataSetChanged();

                                // Appyjump is created and served into ads_frame only after courses
                                // have loaded and the network is still reported as available.
                                if (isNetworkAvailable(SubCategoryDetailActivity.this))
                                    new Appyjump(SubCategoryDetailActivity.this, Ads_req_type.APPYJUMPVISIBLE, "Other", (FrameLayout) findViewById(R.id.ads_frame)).Serve();
                            } else {
                                error_message.setVisibility(View.VISIBLE);
                                listing.setVisibility(View.GONE);
                                error_message.setText(response.getMessage());
                            }
                        } else {

                            // A false status shows the server's message in a short snackbar
                            // anchored on card.
                            Snackbar.make(card, message, Snackbar.LENGTH_SHORT).show();
                        }
                        break;
                    case EventConstant.SUB_CATEGORY_FAILURE:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                    // Any other event id also shows the server error snackbar.
                    default:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * The empty body means the superclass version is not called on user interaction.
     */
    @Override
    public void onUserInteraction() {

    }

    @Override
    public void onClick(View view) {
        // Back finishes the screen. Filter opens FilterActivity for a result, which
        // onActivityResult handles under code 201.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.apply_filter:
                startActivityForResult(new Intent(this, FilterActivity.class), 201);
                break;
        }
    }

    @Override
    public void onAllItemClick(String slug) {
        Intent intent = new Intent(this, CourseDetailActivity.class);
        intent.putExtra(CourseDetailActivity.ID, slug);
        startActivity(intent);
    }

    @Override
    public void refreshApplyFilter(int rating) {
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("rating", "" + rating);
        params.put("lang", "en");
        if ("1".equals(screen_type)) {
            params.put("subcat", data);
        } else {
            params.put("query", data);
        }
        BackgroundExecutor.getInstance().execute(new SubCategoryRequestor(params));
    }
}
