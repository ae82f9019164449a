/*
 * Lists courses for either a subcategory or a search query taken from the launching intent. It
 * builds a parameter map, runs a SubCategoryRequestor on BackgroundExecutor, and gets the outcome
 * back as an EventBus event. onEvent handles that event on the UI thread and refills the list
 * behind SearchAdapter, or shows a message. A result from the filter screen (request code 201)
 * sends the query again with the stored sort and level preferences. Tapping a course opens its
 * detail screen.
 */
package com.sylarel.academy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylarel.academy.activity.BaseActivity;
import com.sylarel.academy.activity.CourseDetailActivity;
import com.sylarel.academy.activity.FilterActivity;
import com.sylarel.academy.adapter.SearchAdapter;
import com.sylarel.academy.appyjump.Ads_req_type;
import com.sylarel.academy.appyjump.Appyjump;
import com.sylarel.academy.eventbus.EventConstant;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.interfaces.SearchItemClick;
import com.sylarel.academy.model.category.AcademyResponse;
import com.sylarel.academy.model.category.CoursesArr;
import com.sylarel.academy.requester.SubCategoryRequestor;
import com.sylarel.academy.service.BackgroundExecutor;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class SearchActivity extends BaseActivity implements View.OnClickListener, SearchItemClick {

    ImageView back;
    TextView title;
    ImageView apply_filter;
    String data,name;

    RecyclerView listing;
    ProgressBar progress;
    CardView card;

    /**
     * Handed to SearchAdapter at construction. onEvent refills this same list in place with clear
     * and addAll and then calls notifyDataSetChanged.
     */
    private ArrayList<CoursesArr> array = new ArrayList<>();
    TextView error_message;
    SearchAdapter adapter;

    Toolbar toolbar;
    String screen_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_courses);
        // data holds a subcategory value or a search text, depending on the "type" extra. name
        // only sets the toolbar title.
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
        listing.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        apply_filter = findViewById(R.id.apply_filter);
        apply_filter.setVisibility(View.GONE);
        title.setText(name);
        apply_filter.setOnClickListener(this);
        adapter = new SearchAdapter(this,array,this,langResponse);
        listing.setAdapter(adapter);

        HashMap<String,String> map = new HashMap<>();
        // The intent must carry "type": screen_type.equals below runs when the device is online,
        // and a missing extra there throws NullPointerException.
        screen_type = getIntent().getStringExtra("type");



        // The prompt appears on each launch until the user presses its focal target. Only that
        // press saves the flag, so dismissing the prompt any other way leaves it to show again.
        if (!db.getPref("screen_all_store", false)) {
            new MaterialTapTargetPrompt.Builder(SearchActivity.this)
                    .setTarget(apply_filter)
                    .setPrimaryText("Filter the courses based on ratings")
                    .setSecondaryText("")
                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                        @Override
                        public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                            if (state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
                                db.savePref("screen_all_store", true);
                            }
                        }
                    })
                    .show();
        }

        if (isNetworkAvailable(SearchActivity.this)) {
            progress.setVisibility(View.VISIBLE);
            listing.setVisibility(View.VISIBLE);
            error_message.setVisibility(View.GONE);

            // The stored rating defaults to 0 and is sent as a string; a saved rating of 4 becomes
            // "4".
            int rating = db.getPref("rating", 0);
            map.put("rating",""+rating);
            map.put("lang","en");
            // Type "1" sends data under "subcat". Any other type sends it under "query".
            if (screen_type.equals("1")){
                map.put("subcat",data);
            }else {
                map.put("query",data);
            }

            progress.setVisibility(View.VISIBLE);
            // The request runs off the main thread, and its result comes back through onEvent.
            BackgroundExecutor.getInstance().execute(new SubCategoryRequestor(map));
        } else {
            listing.setVisibility(View.GONE);
            error_message.setVisibility(View.VISIBLE);
            error_message.setText(langResponse.getIntenet_connection());
        }
    }

    /**
     * Overrides Activity.onUserInteraction with an empty body and does not call super, so this
     * screen takes no action when the user interacts with it.
     */
    @Override
    public void onUserInteraction() {

    }

    @Override
    @Subscribe
    public void onEvent(EventObject eventObject) {
        // @Subscribe with the default thread mode delivers the event on the thread that posted it,
        // so all view changes are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The spinner is hidden for every event this subscriber receives, whatever its id.
                progress.setVisibility(View.GONE);
                onHandleBaseEvent(eventObject, card);
                switch (eventObject.getId()) {
                    case EventConstant.SUB_CATEGORY_SUCCESS:
                        // The list is cleared before the status check, so a false status or a null
                        // course list leaves array empty.
                        array.clear();
                        AcademyResponse academyResponse = (AcademyResponse) eventObject.getObject();
                        boolean status = academyResponse.isStatus();
                        String message = academyResponse.getMessage();
                        if (status) {
                          // A null course list shows the response message in place of the list. An
                          // empty but non-null list shows an empty list.
                          if (academyResponse.getResponse().getCoursesArr() != null) {
                              error_message.setVisibility(View.GONE);
                              listing.setVisibility(View.VISIBLE);
                              array.addAll(academyResponse.getResponse().getCoursesArr());
                              adapter.notifyDataSetChanged();

                              // The ad goes into ads_frame only if the device is still online when
                              // the result arrives.
                              if(isNetworkAvailable(SearchActivity.this)){
                                  Ads_req_type ads_req_type = Ads_req_type.APPYJUMPVISIBLE;
                                  FrameLayout frameLayout = findViewById(R.id.ads_frame);
                                  Appyjump appyjump = new Appyjump(SearchActivity.this, ads_req_type,"Other",frameLayout);
                                  appyjump.Serve();
                              }
                          }else {
                                error_message.setVisibility(View.VISIBLE);
                                listing.setVisibility(View.GONE);
                              error_message.setText(academyResponse.getMessage());
                            }
                        } else {
                            // A false status shows the server's own message in a snackbar. The
                            // list area is left as it was.
                            Snackbar.make(card, message, Snackbar.LENGTH_SHORT).show();
                        }
                        break;

                    case EventConstant.SUB_CATEGORY_FAILURE:
                        Snackbar.make(card,langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                    // Any event id other than the two above also shows the generic server error.
                    default:
                        Snackbar.make(card,langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 201 matches the request code used in onClick. resultCode is not checked, so this also
        // runs when the user leaves the filter screen without applying anything.
        if (requestCode==201){

            if (isNetworkAvailable(SearchActivity.this)) {
                progress.setVisibility(View.VISIBLE);
                listing.setVisibility(View.VISIBLE);
                error_message.setVisibility(View.GONE);

                // A new map is built: it always sends data under "query", even when the screen was
                // opened with type "1", and it sends no rating.
                HashMap<String,String> map = new HashMap<>();

                map.put("lang","en");
                map.put("query", data);

                // A preference is sent only when it is not empty; the "" default leaves the key
                // out of the request.
                if (!db.getPref("sort_by", "").isEmpty()){
                    map.put("sort_by",db.getPref("sort_by", ""));
                }

                if (!db.getPref("level", "").isEmpty()){
                    map.put("level", db.getPref("level", ""));
                }
                BackgroundExecutor.getInstance().execute(new SubCategoryRequestor(map));
            } else {
                listing.setVisibility(View.GONE);
                error_message.setVisibility(View.VISIBLE);
                error_message.setText(langResponse.getIntenet_connection());
            }
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                SearchActivity.this.finish();
                break;
            case R.id.apply_filter:
                Intent next = new Intent(SearchActivity.this, FilterActivity.class);
                // Request code 201 is what onActivityResult checks before re-running the search.
                startActivityForResult(next,201);
                break;
            default:
                break;
        }
    }

    @Override
    public void openDetail(String id, CoursesArr model) {
        // Only id is forwarded, under CourseDetailActivity.ID.
        Intent intent = new Intent(SearchActivity.this, CourseDetailActivity.class);
        intent.putExtra(CourseDetailActivity.ID, id);
        startActivity(intent);
    }
}
