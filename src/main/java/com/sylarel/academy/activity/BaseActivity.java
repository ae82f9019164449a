package com.sylarel.academy.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.R;
import com.sylarel.academy.db.PrefsHelper;
import com.sylarel.academy.eventbus.EventConstant;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.manager.LogManager;
import com.sylarel.academy.model.category.LanguageArr;
import com.sylarel.academy.utils.FragmentFactory;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base activity
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * TAG that can be used for logging
     */
    public static String TAG = "com.sylarel.academy.activity.BaseActivity";

	/*
     * ========================================================================
	 * === GLOBAL VARIABLES ...
	 * ========================================================================
	 * =====
	 */
    /**
     * Helper to use the shared preferences
     */
    public PrefsHelper db;
    /**
     * Gson instance
     */
    Gson gson;
    public LanguageArr langResponse;

    TextView txt_later, no_Thanks ,rate_now;
    ImageView close;
    Dialog rateDialog;


    /*
     * Lifecycle
     * ========================================================================
	 * === OVERRIDE ...
	 * ========================================================================
	 * =====
	 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // db and gson must be set before langResponse and pageTransition read them.
        db = new PrefsHelper(AcademyApp.getInstance());
        gson = new Gson();
        langResponse = getResponse(db.getPref("lang_data", ""));
        // Builds the dialog before pageTransition, which may show it.
        rateDialog(this);
        pageTransition();

    }

    // Counts page openings and shows the rate dialog on the fourth one, until the app is rated
    private void pageTransition() {
        boolean isDashboard = this instanceof DashboardActivity;
        // The counter only ever goes up, so the dialog appears at most once per install unless the
        // counter is reset. For example, openings with counts 0, 1 and 2 show nothing, count 3
        // shows it, and 4 and above never do.
        if (db.getPref("rated", 0) != 1 && !(this instanceof SignInActivity)&&
                !(this instanceof SplashActivity) && !(this instanceof LandingActivity) && !(this instanceof SignUpActivity)&&
                !(this instanceof ForgotActivity)&&!isDashboard) {
            int page_transition = db.getPref("page_transition", 0);
            if (page_transition == 3) {
                rateDialog.show();
            }
            page_transition = page_transition + 1;
            db.savePref("page_transition", page_transition);
        }
    }

    public void snackBarInternet(CardView card) {
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(card, langResponse.getIntenet_connection(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, so registration stays paired
        // with the unregister in onPause. Events are delivered only while the activity is resumed.
        EventBus.getDefault().register(this);
    }
    private LanguageArr getResponse(String lang_data) {
        Type type = new TypeToken<LanguageArr>() {
        }.getType();
        return gson.fromJson(lang_data, type);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rateDialog != null) {
            rateDialog.dismiss();
        }
    }

    /*
     * ========================================================================
	 * === MANAGE EVENT ...
	 * ========================================================================
	 * =====
	 */

    /**
     * On event method
     * <p/>
     * This method is used to receive message that are passed through the EventBus.
     * All the BaseActivity that should react on EventBus should override this method and
     * manage that way they want the message comming from the different services
     *
     * @param event Event object that contains the different information about the activity that need to pe be passed
     */
    @Subscribe
    public abstract void onEvent(EventObject event);

    /**
     * Manage event
     * <p/>
     * Shows the server error message for the general error events (-1 and 500).
     * Call this method first into onEvent method and then manage what you really want to do with the event
     *
     * @param event Event passed from onEvent method
     */
    public void onHandleBaseEvent(EventObject event, CardView card) {
        // A null event is logged and ignored.
        if (event == null) {
            LogManager.d(TAG, "on event method called but event object is null");
            return;
        }

        int errorType = event.getId();
        // Only ids -1 and 500 are handled here. When there is no translated message, the bundled
        // string resource is used.
        if (errorType == EventConstant.NETWORK_ERROR || errorType == EventConstant.SERVER_ERROR) {
            if (langResponse.getServer_error() != null){
                Snackbar.make(card,langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
            }else {
                Snackbar.make(card,getString(R.string.server_error), Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /*
     * ========================================================================
	 * === FRAGMENT ...
	 * ========================================================================
	 * =====
	 */

    /**
     * Change the current fragment without clear it from backstack
     *
     * @param fragment Fragment to display on the screen
     * @param tag      Tag that will be linked to that fragment
     */
    public void changeFragmentWithTag(Fragment fragment, String tag) {
        FragmentFactory.replaceFragment(fragment, R.id.container, this, tag);
    }

    /**
     * Display a specific Fragment on the activity
     *
     * @param fragment Fragment to display
     */
    public void changeFragment(Fragment fragment) {
        FragmentFactory.replaceFragment(fragment, R.id.container, this);
    }

    /**
     * Add new Fragment onto the activity
     *
     * @param fragment       Fragment to add
     * @param fragmentToFind Tag of the fragment to add
     */
    public void addFragment(Fragment fragment, String fragmentToFind) {
        FragmentFactory.addFragment(fragment, R.id.container, this, fragmentToFind);
    }

	/*
     * ========================================================================
	 * === ANIMATION ...
	 * ========================================================================
	 * =====
	 */

    @Override
    public void finish() {
        super.finish();
        overridePendingTransitionExit();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransitionEnter();
    }

    public void rateDialog(final Context activity) {
        rateDialog = new Dialog(activity);
        // A transparent window lets the layout's own background shape show.
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateDialog.setContentView(R.layout.dialog_rate_new);
        TextView txt_later = rateDialog.findViewById(R.id.not_now);
        TextView title_desc = rateDialog.findViewById(R.id.title_description);
        title_desc.setVisibility(View.GONE);
        close = rateDialog.findViewById(R.id.close);

        RatingBar rating = rateDialog.findViewById(R.id.rating);

        rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Any rating value counts. Setting rated to 1 stops pageTransition from counting
                // further openings.
                db.savePref("rated", 1);
                rateDialog.dismiss();
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // Opens the store in its own separate task and keeps it out of the history.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                rateDialog.dismiss();
            }

        });
        txt_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateDialog.dismiss();

            }
        });
        // Back and outside touches do not close it. Only close, not now, or a rating dismiss it.
        rateDialog.setCancelable(false);
    }

	/*
     * ========================================================================
	 * === NETWORK ...
	 * ========================================================================
	 * =====
	 */

    /**
     * Is network available.
     *
     * @param activity the activity
     * @return the boolean type
     */
    public static boolean isNetworkAvailable(Context activity) {
        // Returns true as soon as any interface reports CONNECTED. This does not confirm that a
        // server is reachable. Any exception counts as offline.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] netInfoArray = connectivityManager.getAllNetworkInfo();
                if (netInfoArray != null) {
                    for (int i = 0; i < netInfoArray.length; i++) {
                        if (netInfoArray[i].getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

	/*
	 * ========================================================================
	 * === Transition
	 * ========================================================================
	 * =====
	 */

    /**
     * Override pending transition enter.
     */
    protected void overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Override pending transition exit.
     */
    protected void overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    public static boolean isValidEmail(CharSequence target) {
        // Null or empty input is false before the pattern is tried.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Forces every subclass to declare the method, even with an empty body.
     */
    @Override
    public abstract void onUserInteraction();
}
