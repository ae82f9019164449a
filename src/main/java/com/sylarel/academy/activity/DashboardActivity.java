/*
 * Runs the main dashboard screen. It has a toolbar with a sliding side menu of cached categories,
 * a bottom navigation bar that swaps four fragments in one container, and a rating dialog tied to
 * leaving the featured page. onCreate calls init, stores the device location in preferences, and
 * serves an Appyjump banner into the ads frame when a network is available. Preferences held by db
 * drive several choices: sign-in state under "remember", whether the showcase hint was dismissed,
 * the cached category JSON and whether the user has rated. A back press on the featured page
 * either shows the rating dialog or needs a second press within two seconds to exit.
 */
package com.sylarel.academy.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.R;
import com.sylarel.academy.adapter.NavigationAdapter;
import com.sylarel.academy.appyjump.Ads_req_type;
import com.sylarel.academy.appyjump.Appyjump;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.fragment.AccountFragment;
import com.sylarel.academy.fragment.FeatureFragment;
import com.sylarel.academy.fragment.MyCoursesFragment;
import com.sylarel.academy.fragment.SearchFragment;
import com.sylarel.academy.interfaces.DashboardOnItem;
import com.sylarel.academy.model.category.AcademyResponse;
import com.sylarel.academy.model.category.CategoryArr;
import com.sylarel.academy.model.category.MarketingCoursesArr;
import com.sylarel.academy.model.category.NewCoursesArr;
import com.sylarel.academy.model.category.PopularCoursesArr;
import com.sylarel.academy.utils.FragmentFactory;
import com.sylarel.academy.utils.GPSTracker;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.reflect.TypeToken;
import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.listener.DismissListener;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements DashboardOnItem so the side-menu adapter can report subcategory taps back here, and
 * DismissListener so closing the showcase hint can be recorded.
 */
public class DashboardActivity extends BaseActivity implements View.OnClickListener, DismissListener, DashboardOnItem {
    public TextView title;
    public Toolbar toolbar;
    private SlidingRootNav slidingRootNav;
    private ArrayList<NewCoursesArr> newCoursesArr = new ArrayList<>();
    private ArrayList<PopularCoursesArr> popularCoursesArr = new ArrayList<>();
    private ArrayList<MarketingCoursesArr> marketingCoursesArr = new ArrayList<>();
    /**
     * Starts empty for the first adapter, then init replaces it with the list parsed from the
     * cached category JSON.
     */
    private ArrayList<CategoryArr> categoryArr = new ArrayList<>();
    TextView signIn;
    TextView profileName;
    /**
     * Index of the side-menu group that is currently open; -1 means none has been opened yet.
     */
    int lastExpandedPosition = -1;
    BottomNavigationView navigation;
    boolean isBack;


    /**
     * Each branch sets the toolbar title and onFeaturePage, then loads a new fragment only when
     * the container does not already hold that type, so tapping the selected tab again stacks
     * nothing.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // The fragment now shown in frame_container, used by every branch to skip reloading
            // its own page.
            Fragment frg = getSupportFragmentManager().findFragmentById(R.id.frame_container);
            switch (item.getItemId()) {
                case R.id.account:
                    onFeaturePage = false;
                    title.setText(langResponse.getAccount());
                    AccountFragment accountFragment = new AccountFragment();
                    if (!(frg instanceof AccountFragment)) {
                        loadFragment(accountFragment, "account");
                    }
                    return true;
                case R.id.featured:
                    onFeaturePage = true;
                    title.setText(langResponse.getFeatured());
                    FeatureFragment featureFragment = new FeatureFragment();
                    if (!(frg instanceof FeatureFragment)) {
                        // Featured is the only tab that goes through loadFragmentReplace; the
                        // other three go through loadFragment.
                        loadFragmentReplace(featureFragment, "featured");
                    }
                    return true;
                case R.id.myCourse:
                    onFeaturePage = false;
                    title.setText(langResponse.getMy_courses());
                    MyCoursesFragment myCoursesFragment = new MyCoursesFragment();
                    if (!(frg instanceof MyCoursesFragment)) {
                        loadFragment(myCoursesFragment, "mycourse");
                    }
                    return true;
                case R.id.search:
                    onFeaturePage = false;
                    title.setText(langResponse.getSearch());
                    SearchFragment searchFragment = new SearchFragment();
                    if (!(frg instanceof SearchFragment)) {
                        loadFragment(searchFragment, "search");
                    }
                    return true;
            }
            // Returning false for an unknown item id tells BottomNavigationView not to show that
            // item as selected.
            return false;
        }
    };
    private static final int REQUEST_UPDATE = 2301;


    boolean onFeaturePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        init(savedInstanceState);
        saveLocation();
        // The banner is requested only when isNetworkAvailable reports a connection, so offline
        // starts skip the ad call.
        if (isNetworkAvailable(DashboardActivity.this)) {
           Appyjump appyjump = new Appyjump(DashboardActivity.this, Ads_req_type.APPYJUMPVISIBLE, "Other", (FrameLayout) findViewById(R.id.ads_frame));
            appyjump.Serve();
        }
    }

    /**
     * Writes latitude and longitude only when the tracker reports a usable location, so earlier
     * saved values stay when it does not.
     */
    private void saveLocation() {
        GPSTracker gps = new GPSTracker(this);
        if (gps.canGetLocation()) {
            db.savePref("latitude", gps.getLatitude());
            db.savePref("longitude", gps.getLongitude());
        }
    }

    private void init(Bundle savedInstanceState) {

        // The rate dialog is built first because onBackPressed calls dialogRate.show() and needs
        // the dialog to exist.
        rateDialog(DashboardActivity.this);
        toolbar = findViewById(R.id.toolbar);
        signIn = findViewById(R.id.signIn);
        title = findViewById(R.id.title);
        toolbar.setNavigationIcon(R.color.colorWhite);
        setSupportActionBar(toolbar);

        // The menu is driven by the toolbar toggle, starts closed and restores its open or closed
        // state from savedInstanceState.
        slidingRootNav = new SlidingRootNavBuilder(this)
                .withToolbarMenuToggle(toolbar)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(true)
                .withSavedState(savedInstanceState)
                .withMenuLayout(R.layout.slide_view)
                .inject();

        ExpandableListView expandableListView = findViewById(R.id.categoryList);

        TextView allCourses = findViewById(R.id.all_courses);
        allCourses.setText(langResponse.getAll_courses());
        expandableListView.setAdapter(new NavigationAdapter(DashboardActivity.this, categoryArr, DashboardActivity.this));

        profileName = findViewById(R.id.profileName);

        // Keeps at most one group open, like an accordion. For example, with group 2 open,
        // expanding group 5 collapses 2 and sets lastExpandedPosition to 5.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                if (groupPosition != lastExpandedPosition && groupPosition != -1) {
                    expandableListView.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });

        // Reads the category list saved under "arr_categoty" and rebuilds the adapter so the menu
        // shows the cached categories.
        categoryArr = getCategoryArray(db.getPref("arr_categoty", ""));
        expandableListView.setAdapter(new NavigationAdapter(DashboardActivity.this, categoryArr, DashboardActivity.this));

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        title.setText(langResponse.getFeatured());
        // The dashboard always opens on the featured page, matching the title set just above.
        loadFragmentReplace(new FeatureFragment(), "featured");
        // The sign-in link shows only while "remember" is false, that is, while no session has
        // been kept.
        if (!db.getPref("remember", false)) {
            signIn.setVisibility(View.VISIBLE);
        } else {
            signIn.setVisibility(View.GONE);
        }
        signIn.setOnClickListener(this);
        allCourses.setOnClickListener(this);
        FancyShowCaseView fancyShowCaseView = new FancyShowCaseView.Builder(DashboardActivity.this)
                .focusOn(navigation)
                .title(langResponse.getDashboard_instruction())
                .build();
        fancyShowCaseView.setDismissListener(this);
        // The hint shows on every launch until onDismiss stores "screen_dashboard" as true.
        if (!db.getPref("screen_dashboard", false)) {
            fancyShowCaseView.show();
        }
        // When signed in, the greeting takes the first name from the sign-up response stored as
        // JSON, so that JSON must contain response.userData.
        if (db.getPref("remember", false)) {
            AcademyResponse getProfile = getResponse(db.getPref("sign_up_reponse", ""));
            profileName.setText(langResponse.getWelcome() + " " + getProfile.getResponse().getUserData().getFirst_name());
        } else {
            profileName.setVisibility(View.GONE);
        }
    }



    /**
     * An anonymous TypeToken subclass keeps the generic List<CategoryArr> type at runtime so Gson
     * can build typed elements.
     */
    private ArrayList<CategoryArr> getCategoryArray(String response) {
        Type type = new TypeToken<List<CategoryArr>>() {
        }.getType();
        return gson.fromJson(response, type);
    }

    private AcademyResponse getResponse(String response) {
        Type type = new TypeToken<AcademyResponse>() {
        }.getType();
        return gson.fromJson(response, type);
    }

    /**
     * Calls FragmentFactory.removedBack before replaceFragmentBackStack, always in that order,
     * with the new fragment under the given tag.
     */
    private void loadFragmentReplace(Fragment fragment, String tag_name) {
        FragmentFactory.removedBack(DashboardActivity.this);
        FragmentFactory.replaceFragmentBackStack(fragment, R.id.frame_container, DashboardActivity.this, tag_name);
    }

    private void loadFragment(Fragment fragment, String tag_name) {
        FragmentFactory.addFragment(fragment, R.id.frame_container, DashboardActivity.this, tag_name);
    }

    /**
     * Multiplies dips by the display density and adds 0.5 so the int cast rounds to nearest. For
     * example, 10 dips at density 2.75 gives 27.5 + 0.5 = 28 pixels.
     */
    public int GetPixelFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // Both links start their screens from the application context held by AcademyApp, not from
        // this activity.
        switch (v.getId()) {
            case R.id.signIn:
                startActivity(new Intent(AcademyApp.getInstance(), SignInActivity.class));
                break;
            case R.id.all_courses:
                Intent allCourse = new Intent(AcademyApp.getInstance(), AllCoursesActivity.class);
                startActivity(allCourse);
                break;
        }

    }

    /**
     * Set by the first back press on the featured page and cleared by a delayed task 2000 ms
     * later.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        Fragment frg = getSupportFragmentManager().findFragmentById(R.id.frame_container);

        // Only the featured page handles leaving the app; on other pages back just pops fragments.
        if (frg instanceof FeatureFragment) {
            // Until "rated" equals 1, each back press shows the rate dialog, whose rating bar,
            // close icon and "not now" text all call finish().
            if (db.getPref("rated", 0) != 1) {
                dialogRate.show();
            } else {
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // A reset is posted on every press, so a second press counts only within two
                // seconds of the first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
                if (doubleBackToExitPressedOnce) {
                    finish();
                    return;
                }

                this.doubleBackToExitPressedOnce = true;
            }
        } else {
            // Pops only when more than one entry exists. With 3 entries one is popped and 2
            // remain; with 1 entry nothing is popped, so the container keeps its page.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                Log.i("MainActivity", "popping backstack");
                getSupportFragmentManager().popBackStack();
            }

        }

    }

    Dialog dialogRate;
    ImageView closeRateDialog;

    /**
     * Builds the dialog once per activity. The transparent window background lets the layout's own
     * shape show, and setCancelable(false) means only the dialog's own controls close it.
     */
    @Override
    public void rateDialog(Context activity) {
        dialogRate = new Dialog(activity);
        dialogRate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogRate.setContentView(R.layout.dialog_rate_new);
        TextView not_now_txt = dialogRate.findViewById(R.id.not_now);
        TextView title_text = dialogRate.findViewById(R.id.title_rate);
        TextView descp_text = dialogRate.findViewById(R.id.title_description);
        title_text.setText("Loved Appy Pie Academy?");
        descp_text.setText("We'd love you to rate us on Google Play Store. Your Feedback matters to us!");
        closeRateDialog = dialogRate.findViewById(R.id.close);
        RatingBar rate_bar = dialogRate.findViewById(R.id.rating);

        // Any change to the rating stores "rated" as 1, so later back presses take the
        // double-press path instead of showing this dialog.
        rate_bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {

                db.savePref("rated", 1);
                finish();
                dialogRate.dismiss();
                // Tries the market: scheme first. If no installed app handles it, the catch opens
                // the same details page over http.
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // These flags start the store in a separate task that is kept out of the history
                // stack.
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
        closeRateDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRate.dismiss();
                finish();
            }
        });
        not_now_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogRate.dismiss();
                finish();
            }
        });
        dialogRate.setCancelable(false);
    }

    @Override
    public void onDismiss(String tag) {
        db.savePref("screen_dashboard", true);
    }

    @Override
    public void onSkipped(String tag) {
    }

    @Override
    public void onDashBoadSubcategoryItem(String subcourseCategoryId, String title) {
        Intent subcourseIntent = new Intent(this, SubCategoryDetailActivity.class);
        subcourseIntent.putExtra("data", subcourseCategoryId);
        subcourseIntent.putExtra("name", title);
        subcourseIntent.putExtra("type", "1");
        startActivity(subcourseIntent);
    }

    @Subscribe
    @Override
    public void onEvent(EventObject eventObj) {

    }

    @Subscribe
    @Override
    public void onUserInteraction() {

    }
}
