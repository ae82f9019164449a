/*
 * Shows a splash screen that fetches the course catalog on every resume and caches it in
 * preferences before routing the user on. process checks connectivity and either queues the
 * category request or shows a tap-to-retry message. The result returns as an event handled on the
 * UI thread, which stores every list as JSON and opens the dashboard when a remembered login
 * exists, otherwise the landing screen. A failed or rejected fetch re-enables the retry tap, which
 * calls process again.
 */
package com.sylarel.academy.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.R;
import com.sylarel.academy.eventbus.EventConstant;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.model.category.AcademyResponse;
import com.sylarel.academy.model.category.CategoryArr;
import com.sylarel.academy.model.category.MarketingCoursesArr;
import com.sylarel.academy.model.category.NewCoursesArr;
import com.sylarel.academy.model.category.PopularCoursesArr;
import com.sylarel.academy.permissions.PermissionRequest;
import com.sylarel.academy.permissions.PermissionRequestHandler;
import com.sylarel.academy.requester.CategoryRequestor;
import com.sylarel.academy.service.BackgroundExecutor;
import com.sylarel.academy.utils.GPSTracker;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class SplashActivity extends BaseActivity implements View.OnClickListener, PermissionRequest.RequestCustomPermissionGroup {

    private final String TAG = SplashActivity.class.getSimpleName();
    ImageView clickRetry;
    TextView error_message;
    CardView card;
    RelativeLayout relative;
    ProgressBar progress;
    /**
     * Filled only from a successful response, then serialized into preferences; the activity
     * finishes right after, so they hold a single response's data.
     */
    private ArrayList<NewCoursesArr> newCoursesArr = new ArrayList<>();
    private ArrayList<PopularCoursesArr> popularCoursesArr = new ArrayList<>();
    private ArrayList<MarketingCoursesArr> marketingCoursesArr = new ArrayList<>();
    private ArrayList<CategoryArr> categoryArr = new ArrayList<>();
    LinearLayout linear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The location request is issued on every creation, and this class implements the granted
        // and denied callbacks for it at its end.
        PermissionRequestHandler.requestCustomPermissionGroup(this, "",
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        // Window features must be requested before setContentView, which is why the full-screen
        // setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        clickRetry = findViewById(R.id.clickRetry);
        error_message = findViewById(R.id.error_message);
        card = findViewById(R.id.card);
        relative = findViewById(R.id.relative);
        progress = findViewById(R.id.progress);

        AcademyApp.getInstance().startHandler();

        card.setOnClickListener(this);
        relative.setOnClickListener(this);

        // page_transition is reset to 0 only while rated still reads as its default 0.
        if (db.getPref("rated", 0) == 0) {
            db.savePref("page_transition", 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching from onResume rather than onCreate means it repeats each time the screen
        // returns to the foreground, until it navigates away.
        process();
    }

    private void process() {
        if (isNetworkAvailable(this)) {
            clickRetry.setVisibility(View.GONE);
            error_message.setVisibility(View.GONE);
            // While a request is in flight, the retry target is disabled so taps do not start
            // another fetch.
            clickRetry.setClickable(false);
            relative.setEnabled(false);
            relative.setClickable(false);
            execute();
        } else {
            // Offline, the screen only shows a message and enables the retry tap; nothing is sent
            // until a tap runs process again.
            error_message.setVisibility(View.VISIBLE);
            clickRetry.setClickable(true);
            relative.setEnabled(true);
            error_message.setVisibility(View.VISIBLE);
            error_message.setText("No internet connectivity \nTap to retry");
        }
    }

    private void execute() {
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> data = new HashMap<>();
        data.put("lang", "en");
        BackgroundExecutor.getInstance().execute(new CategoryRequestor(data));
    }

    @Subscribe
    @Override
    public void onEvent(final EventObject eventObject) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                onHandleBaseEvent(eventObject, card);

                switch (eventObject.getId()) {
                    // category request success
                    case EventConstant.CATEGORY_SUCCESS:
                        AcademyResponse academyResponse = (AcademyResponse) eventObject.getObject();

                        if (academyResponse.isStatus()) {
                            // Each list is copied from the response, then written as JSON together
                            // with the total course count, the language list and the most-searched
                            // list.
                            newCoursesArr.addAll(academyResponse.getResponse().getNewCoursesArr());
                            popularCoursesArr.addAll(academyResponse.getResponse().getPopularCoursesArr());
                            marketingCoursesArr.addAll(academyResponse.getResponse().getMarketingCoursesArr());
                            categoryArr.addAll(academyResponse.getResponse().getCategoryArr());

                            db.savePref("total_course_count", academyResponse.getResponse().getCount_total_courses());
                            db.savePref("arr_categoty", gson.toJson(categoryArr));
                            db.savePref("arr_popular", gson.toJson(popularCoursesArr));
                            db.savePref("arr_marketting", gson.toJson(marketingCoursesArr));
                            db.savePref("arr_newcourse", gson.toJson(newCoursesArr));
                            db.savePref("lang_data", gson.toJson(academyResponse.getResponse().getLanguageArr()));
                            db.savePref("arr_mostly_search", gson.toJson(academyResponse.getResponse().getMostlySearchArr()));

                            db.savePref("en", "en");
                            progress.setVisibility(View.GONE);

                            // The remember flag, set by a successful sign-up verification, selects
                            // the dashboard, and without it the landing screen opens. Either way
                            // the task is cleared so back does not return to the splash.
                            if (db.getPref("remember", false)) {
                                Intent intent = new Intent(SplashActivity.this, DashboardActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(SplashActivity.this, LandingActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                            break;
                        }
                        // an unsuccessful status falls through to the failure's tap to retry

                    // category request failure
                    case EventConstant.CATEGORY_FAILURE:
                        // Reached on a failure event or on a success event whose status is false;
                        // it turns the whole layout into the retry target and hides the spinner.
                        clickRetry.setClickable(true);
                        relative.setEnabled(true);
                        relative.setClickable(true);
                        error_message.setVisibility(View.VISIBLE);
                        error_message.setText("Server error, Tap to retry");
                        progress.setVisibility(View.GONE);
                        clickRetry.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void onUserInteraction() {

        // Each interaction calls startHandler and then stopHandler on the application object,
        // while onStop calls only startHandler.
        AcademyApp.getInstance().startHandler();
        AcademyApp.getInstance().stopHandler();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AcademyApp.getInstance().startHandler();
    }

    @Override
    public void onClick(View v) {
        // Only the relative layout triggers a retry, and other clicks are ignored.
        if (v.getId() == R.id.relative) {
            process();
        }
    }

    @Override
    public void onAllCustomPermissionGroupGranted() {
        // Coordinates are saved only when the tracker reports it can get a location; otherwise
        // nothing is stored.
        GPSTracker gpsTracker = new GPSTracker(this);
        if (gpsTracker.canGetLocation()) {
            db.savePref("latitude", gpsTracker.getLatitude());
            db.savePref("longitude", gpsTracker.getLongitude());
        }
    }

    @Override
    public void onCustomPermissionGroupDenied() {

    }
}
