/*
 * The account screen. It shows either the stored signed-in user (name, email, round profile
 * picture) or a not-signed-in prompt, chosen by the boolean preference "remember". Most entries
 * open a static page, the reset fragment, the profile screen, sign-in or logout. Four content
 * entries instead queue a CmsRequestor on BackgroundExecutor and wait for a CMS_SUCCESS or
 * CMS_FAILURE event, which onEvent handles on the UI thread. Those four stay disabled while a
 * request is pending, until the failure event or the sheet's dismiss callback re-enables them.
 * Logout clears the stored session and restarts at SplashActivity.
 */
package com.sylarel.academy.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.sylarel.academy.R;
import com.sylarel.academy.activity.DashboardActivity;
import com.sylarel.academy.activity.ProfileActivity;
import com.sylarel.academy.activity.SignInActivity;
import com.sylarel.academy.activity.SplashActivity;
import com.sylarel.academy.eventbus.EventConstant;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.interfaces.DialogDismissListner;
import com.sylarel.academy.model.category.AcademyResponse;
import com.sylarel.academy.model.cms.CmsResponse;
import com.sylarel.academy.requester.CmsRequestor;
import com.sylarel.academy.service.BackgroundExecutor;
import com.sylarel.academy.utils.CircleTransform;
import com.sylarel.academy.utils.FragmentFactory;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class AccountFragment extends BaseFragment implements View.OnClickListener, DialogDismissListner {


    public static String TAG = "com.sylarel.academy.fragment.AccountFragment";
    TextView txt_logout, txt_about_us, txt_privacy_policy, txt_term, txt_profile, txt_reset_password;
    TextView txt_website, txt_how_to_create_an_app, how_to_make_an_app, txt_version;
    TextView txt_name, txt_email;
    ImageView profile_pic1;
    ProgressBar progress;
    /**
     * Sheet showing the most recently loaded CMS page; a new one is created on each success.
     */
    CmsFragment bottomSheetFragment;
    /**
     * Parsed from the saved sign_up_reponse JSON. It is null when nothing is stored, so it is only
     * dereferenced on paths where "remember" is true.
     */
    AcademyResponse response;
    CardView card;
    LinearLayout ll_resetpassword;
    Toolbar toolbar;
    View resetPasswordView;

    private GoogleSignInClient mGoogleSignInClient;

    /**
     * Both parameters are ignored, and the arguments bundle stays empty.
     */
    public static AccountFragment newInstance(String param1, String param2) {
        AccountFragment fragment = new AccountFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    int request_code = 1;
    /**
     * Request parameters shared by all content entries. Each click overwrites page and lang, then
     * hands this same map object to a new CmsRequestor.
     */
    HashMap<String, String> map = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once on creation so logout has the login type; onResume reads it again.
        response = getData(db.getPref("sign_up_reponse", ""));

        // The sign-in client is built here so that logout can sign out of Google. It requests an
        // ID token for the default_web_client_id resource and the email.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
    }

    @Override
    @Subscribe
    public void onEvent(final EventObject eventObject) {
        // The request runs on BackgroundExecutor, so handling moves to the UI thread before any
        // view is touched.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The base class handles common events first, for every id; only the CMS ids are
                // checked after it.
                onHandleBaseEvent(eventObject, card);
                if (eventObject.getId() == EventConstant.CMS_SUCCESS) {
                    progress.setVisibility(View.GONE);
                    CmsResponse cmsResponse = (CmsResponse) eventObject.getObject();
                    String title = null;
                    // The page key in the response picks the title; an unknown key leaves title
                    // null, and the sheet still opens.
                    if (cmsResponse.getResponse().getContentData().getKey().equals("terms_and_condition")) {
                        title = langResponse.getTerms_of_use();
                    } else if (cmsResponse.getResponse().getContentData().getKey().equals("privacy_policy")) {
                        title = langResponse.getPrivacy_policy();
                    } else if (cmsResponse.getResponse().getContentData().getKey().equals("about_us")) {
                        title = langResponse.getAbout_us();
                    } else if (cmsResponse.getResponse().getContentData().getKey().equals("how_to_create_an_app")) {
                        title = langResponse.getHow_to_create_an_app();
                    }
                    // Without an activity no sheet is shown, and the four entries stay disabled,
                    // because only dismiss or a failure event re-enables them.
                    if (getActivity() != null) {
                        // This fragment is passed as the DialogDismissListner, which connects the
                        // sheet closing to dismiss() below.
                        bottomSheetFragment = new CmsFragment(getActivity(), cmsResponse, title, AccountFragment.this);
                        bottomSheetFragment.show(getActivity().getSupportFragmentManager(), bottomSheetFragment.getTag());
                    }
                } else if (eventObject.getId() == EventConstant.CMS_FAILURE) {
                    progress.setVisibility(View.GONE);
                    // A failure opens no sheet, so nothing will call dismiss; the entries have to
                    // be re-enabled here.
                    enableTextView();
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_myaccount, container, false);
        init(view);
        return view;
    }

    private void init(View view) {

        // Toolbar and card are looked up in the host activity's layout, not in this fragment's
        // view; card is the view given to the snackbars and to base event handling.
        toolbar = getActivity().findViewById(R.id.toolbar);
        card = getActivity().findViewById(R.id.card);
        profile_pic1 = view.findViewById(R.id.profile_pic1);
        txt_profile = view.findViewById(R.id.txt_profile);
        txt_reset_password = view.findViewById(R.id.txt_reset_password);
        resetPasswordView = view.findViewById(R.id.resetPasswordView);
        ll_resetpassword = view.findViewById(R.id.ll_resetpassword);
        txt_website = view.findViewById(R.id.txt_website);
        txt_term = view.findViewById(R.id.txt_term);
        txt_privacy_policy = view.findViewById(R.id.txt_privacy_policy);
        txt_about_us = view.findViewById(R.id.txt_about_us);
        txt_version = view.findViewById(R.id.txt_version);
        txt_logout = view.findViewById(R.id.txt_logout);
        txt_how_to_create_an_app = view.findViewById(R.id.txt_how_to_create_an_app);
        how_to_make_an_app = view.findViewById(R.id.how_to_make_an_app);
        progress = view.findViewById(R.id.progress);
        txt_name = view.findViewById(R.id.txt_name);
        txt_email = view.findViewById(R.id.txt_email);

        // Each entry is hidden when its link in the language response is null or empty; for
        // example, no website link removes the website row.
        if (langResponse.getLink_about_us() == null || langResponse.getLink_about_us().isEmpty()) {
            txt_about_us.setVisibility(View.GONE);
        }
        if (langResponse.getLink_privacy_policy() == null || langResponse.getLink_privacy_policy().isEmpty()) {
            txt_privacy_policy.setVisibility(View.GONE);
        }
        if (langResponse.getLink_terms_condition() == null || langResponse.getLink_terms_condition().isEmpty()) {
            txt_term.setVisibility(View.GONE);
        }
        if (langResponse.getLink_website() == null || langResponse.getLink_website().isEmpty()) {
            txt_website.setVisibility(View.GONE);
        }
        if (langResponse.getLink_how_to_create_an_app() == null || langResponse.getLink_how_to_create_an_app().isEmpty()) {
            txt_how_to_create_an_app.setVisibility(View.GONE);
        }
        // This entry is tested against its label text, not against a link.
        if (langResponse.getHow_to_make_an_app() == null || langResponse.getHow_to_make_an_app().isEmpty()) {
            how_to_make_an_app.setVisibility(View.GONE);
        }


        txt_logout.setOnClickListener(this);
        txt_profile.setOnClickListener(this);
        txt_about_us.setOnClickListener(this);
        txt_privacy_policy.setOnClickListener(this);
        txt_term.setOnClickListener(this);
        txt_how_to_create_an_app.setOnClickListener(this);
        how_to_make_an_app.setOnClickListener(this);
        txt_reset_password.setOnClickListener(this);
        txt_website.setOnClickListener(this);
        profile_pic1.setOnClickListener(this);

        // The default false means that with nothing stored, the signed-out layout is shown and
        // txt_profile becomes the sign-in entry; when signed in, it becomes a logout entry.
        if (!db.getPref("remember", false)) {
            resetPasswordView.setVisibility(View.GONE);
            ll_resetpassword.setVisibility(View.GONE);
            txt_profile.setText(langResponse.getSign_in_sign_up());
            txt_logout.setVisibility(View.GONE);
            txt_name.setText(langResponse.getYou_have_not());
            txt_email.setText(langResponse.getSigned_in_yet());
        } else {
            // The reset-password row is hidden in both branches.
            ll_resetpassword.setVisibility(View.GONE);
            resetPasswordView.setVisibility(View.GONE);
            txt_profile.setText(langResponse.getLog_out());
            txt_name.setText(response.getResponse().getUserData().getFirst_name() + " " + response.getResponse().getUserData().getLast_name());
            txt_email.setText(response.getResponse().getUserData().getEmail());
            // A null or empty image URL falls back to the placeholder; the memory and network
            // caches are skipped, so a changed picture is fetched again.
            if (response.getResponse().getUserData().getUser_image() != null) {
                if (!response.getResponse().getUserData().getUser_image().isEmpty()) {
                    Picasso.get().load(response.getResponse().getUserData().getUser_image()).transform(new CircleTransform()).placeholder(R.drawable.place_holder).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(profile_pic1);
                } else {
                    profile_pic1.setImageResource(R.drawable.place_holder);
                }
            } else {
                profile_pic1.setImageResource(R.drawable.place_holder);
            }
        }

        setVersion();
        setTextValue();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored response on every resume, so the name and picture follow any update
        // to it; the email is not refreshed here.
        if (db.getPref("remember", false)) {
            response = getData(db.getPref("sign_up_reponse", ""));
            // Unlike init, a non-null but empty URL leaves the current image in place instead of
            // setting the placeholder.
            if (response.getResponse().getUserData().getUser_image() != null) {
                if (!response.getResponse().getUserData().getUser_image().isEmpty()) {
                    Picasso.get().load(response.getResponse().getUserData().getUser_image()).transform(new CircleTransform()).placeholder(R.drawable.place_holder).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(profile_pic1);
                }
            } else {
                profile_pic1.setImageResource(R.drawable.place_holder);
            }
            txt_name.setText(response.getResponse().getUserData().getFirst_name() + " " + response.getResponse().getUserData().getLast_name());
        }
    }

    private AcademyResponse getData(String data) {
        Type type = new TypeToken<AcademyResponse>() {
        }.getType();
        // Gson returns null for an empty string, so the result is null when no response is stored.
        return gson.fromJson(data, type);
    }

    private void setTextValue() {
        txt_reset_password.setText(langResponse.getReset_password());
        txt_about_us.setText(langResponse.getAbout_us());
        txt_logout.setText(langResponse.getLog_out());
        txt_privacy_policy.setText(langResponse.getPrivacy_policy());
        txt_term.setText(langResponse.getTerms_and_condition());
        txt_how_to_create_an_app.setText(langResponse.getHow_to_create_an_app());
        how_to_make_an_app.setText(langResponse.getHow_to_make_an_app());
    }

    private void setVersion() {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName;
            // The version label is followed directly by versionName, with nothing added between
            // them.
            txt_version.setText(langResponse.getVersion() + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.how_to_make_an_app:
                setTitle(langResponse.getHow_to_make_an_app());
                FragmentFactory.addFragment(new StaticViewFragment(langResponse.getLink_make_an_app()), R.id.frame_container, getActivity(), "How to make an app?");
                break;
            case R.id.txt_logout:
                // This path needs the network before calling logout, while the txt_profile path
                // below calls logout without checking.
                if (isNetworkAvailable(getActivity())) {
                    logout();
                } else {
                    snackBarInternet(card);
                }
                break;
            case R.id.txt_reset_password:
                FragmentFactory.addFragment(new ResetPassword(), R.id.frame_container, getActivity(), "Reset");
                break;
            case R.id.txt_profile:
                // Matches the label set in init: while signed out this entry goes to sign-in, and
                // while signed in it logs out.
                if (!db.getPref("remember", false)) {
                    Intent intent = new Intent(getActivity(), SignInActivity.class);
                    // These flags clear the task, so back does not return to this screen, and the
                    // current activity is finished as well.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getActivity().finish();
                } else {
                    logout();
                }
                break;
            case R.id.txt_term:
                if (isNetworkAvailable(getActivity())) {
                    // The CMS entries need network. Progress is shown and all four entries are
                    // disabled, so a second request cannot start until the sheet is dismissed or
                    // the request fails.
                    map.put("page", "terms_and_condition");
                    // Language is always sent as en, whatever language response is in use.
                    map.put("lang", "en");
                    progress.setVisibility(View.VISIBLE);
                    disableTextView();
                    BackgroundExecutor.getInstance().execute(new CmsRequestor(map));
                } else {
                    snackBarInternet(card);
                }
                break;
            case R.id.txt_about_us:
                if (isNetworkAvailable(getActivity())) {
                    map.put("page", "about_us");
                    map.put("lang", "en");
                    progress.setVisibility(View.VISIBLE);
                    disableTextView();
                    BackgroundExecutor.getInstance().execute(new CmsRequestor(map));
                } else {
                    snackBarInternet(card);
                }
                break;
            case R.id.txt_privacy_policy:
                if (isNetworkAvailable(getActivity())) {
                    map.put("page", "privacy_policy");
                    map.put("lang", "en");
                    progress.setVisibility(View.VISIBLE);
                    disableTextView();
                    BackgroundExecutor.getInstance().execute(new CmsRequestor(map));
                } else {
                    snackBarInternet(card);
                }
                break;
            case R.id.txt_how_to_create_an_app:
                if (isNetworkAvailable(getActivity())) {
                    map.put("page", "how_to_create_an_app");
                    map.put("lang", "en");
                    progress.setVisibility(View.VISIBLE);
                    disableTextView();
                    BackgroundExecutor.getInstance().execute(new CmsRequestor(map));
                } else {
                    snackBarInternet(card);
                }
                break;
            case R.id.txt_website:
                FragmentFactory.addFragment(new StaticViewFragment(langResponse.getLink_website()), R.id.frame_container, getActivity(), "Terms Of Use");
                break;
            case R.id.profile_pic1:
                // The profile screen opens only for a signed-in user; while signed out, a tap does
                // nothing.
                if (db.getPref("remember", false)) {
                    startActivity(new Intent(context, ProfileActivity.class));
                }
                break;
        }
    }

    private void disableTextView() {
        txt_how_to_create_an_app.setEnabled(false);
        txt_about_us.setEnabled(false);
        txt_term.setEnabled(false);
        txt_privacy_policy.setEnabled(false);
    }

    private void enableTextView() {
        txt_how_to_create_an_app.setEnabled(true);
        txt_about_us.setEnabled(true);
        txt_term.setEnabled(true);
        txt_privacy_policy.setEnabled(true);
    }

    /**
     * Assumes the host is DashboardActivity; any other host throws ClassCastException.
     */
    private void setTitle(String title) {
        ((DashboardActivity) getActivity()).title.setText(title);
    }

    private void logout() {
        // Login types 2 and 3 sign out of Firebase, Facebook and Google together; any other type
        // only clears local state.
        if (response.getResponse().getUserData().getLogin_type().equals("2") || response.getResponse().getUserData().getLogin_type().equals("3")) {
            FirebaseAuth.getInstance().signOut();
            LoginManager.getInstance().logOut();
            // The completion listener is empty, and the local logout below goes ahead without
            // waiting for it.
            mGoogleSignInClient.signOut().addOnCompleteListener(getActivity(),
                    new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                        }
                    });
        }

        // The session is cleared before restarting, so the next screen finds a signed-out user and
        // init shows the signed-out layout.
        db.savePref("remember", false);
        db.savePref("sign_up_reponse", "");
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        // Clears the task so the dashboard is not left on the back stack after logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }


    @Override
    public void dismiss() {
        // Passed to CmsFragment as its listener; it re-enables the four entries that were disabled
        // when the request started.
        enableTextView();
    }
}
