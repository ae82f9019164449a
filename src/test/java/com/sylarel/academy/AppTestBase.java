/*
 * Base for Robolectric tests of the whole app: one backend server per test JVM, reset before each
 * test, while helpers launch activities, poll until background requests finish, and prepare users
 * through the server's HTTP API. Activities started through launch are destroyed after each test,
 * and EventBus's default instance is dropped so that subscribers cannot leak between tests.
 */
package com.sylarel.academy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;
import com.google.gson.JsonObject;
import com.sylarel.academy.activity.DashboardActivity;
import com.sylarel.academy.activity.SplashActivity;
import com.sylarel.academy.db.PrefsHelper;
import com.sylarel.academy.fragment.AccountFragment;
import com.sylarel.academy.utils.Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import stubserver.AcademyServer;

/**
 * Runs the app under Robolectric against the replacement backend, started once on a free loopback
 * port and reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static and created once, so later test classes in the same JVM reuse it and rely on reset()
     * before each test.
     */
    protected static AcademyServer server;
    /**
     * Every controller launched during the current test, torn down in closeActivities.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            // Port 0 picks a free port; the data directory is passed to the server.
            server = AcademyServer.start(0, new File("stubs/server/data"));
        }
        // Set for every class, so the property always holds the running server's URL.
        System.setProperty("academy.backend", server.getUrl());
    }

    @Before
    public void resetState() throws Exception {
        server.reset();
        // Robolectric makes no provider until it is asked for; Picasso takes its context from this one.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.sylarel.academy.com.squareup.picasso");
        // Subscribers left registered by an earlier test would receive this test's events.
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        // With a null default, EventBus.getDefault() builds a fresh bus on its next use.
        instance.set(null, null);
    }

    @After
    public void closeActivities() {
        for (ActivityController<?> controller : controllers) {
            try {
                // An exception stops only this controller's steps; the loop goes on to the rest.
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    protected void waitUntil(BooleanSupplier condition) {
        // A 10-second deadline on the wall clock; each pass idles the main looper for 10 ms of app
        // time and then sleeps 10 ms of real time.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // moves the app's clock on too, so that delayed work (image loads, timeouts) runs
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Requesters run on real background threads, so real time must pass for their
                // answers to arrive; idling the looper alone would not wait for them.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in 10 s");
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(AcademyApp.getInstance(), cls));
    }

    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        try {
            // The intent must name a component, as those from nextStartedActivity always do; its
            // class name picks the activity type.
            return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist on return.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The next app screen that the activity (or the application) started, waiting for it. */
    protected Intent nextStartedActivity(Activity activity) {
        final Intent[] next = new Intent[1];
        // Each getNextStartedActivity() call takes an intent off that queue, so intents without a
        // component are dropped; the application's queue is read only when the activity's gives
        // nothing usable.
        waitUntil(() -> isAppScreen(next[0] = shadowOf(activity).getNextStartedActivity())
                || isAppScreen(next[0] = shadowOf(AcademyApp.getInstance()).getNextStartedActivity()));
        return next[0];
    }

    private static boolean isAppScreen(Intent intent) {
        return intent != null && intent.getComponent() != null;
    }

    /** Runs SplashActivity until it moves on, so that the labels and lists are cached; returns where it went. */
    protected Intent splashToLabels() {
        return nextStartedActivity(launch(SplashActivity.class));
    }

    /** Runs the splash, then opens the dashboard with its showcase already dismissed once. */
    protected DashboardActivity launchDashboard() {
        splashToLabels();
        new PrefsHelper(AcademyApp.getInstance()).savePref("screen_dashboard", true);
        return launch(DashboardActivity.class);
    }

    /** Waits until the activity shows a snackbar with the text; the clock moves on so earlier ones can time out. */
    protected void waitForSnackbar(Activity activity, String text) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Looks up the snackbar's text view in the activity's window; it is null while no
            // snackbar is shown.
            TextView shown = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            return shown != null && text.equals(shown.getText().toString());
        });
    }

    /** Selects the dashboard's Account tab and returns the tab's view once it is shown. */
    protected View openAccount(DashboardActivity dashboard) {
        ((BottomNavigationView) dashboard.findViewById(R.id.navigation)).setSelectedItemId(R.id.account);
        Fragment[] account = new Fragment[1];
        // Tab selection commits asynchronously; waiting until the container holds an
        // AccountFragment whose view exists ensures that its layout has been created.
        waitUntil(() -> (account[0] = dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_container))
                instanceof AccountFragment && account[0].getView() != null);
        return account[0].getView();
    }

    /** Signs up and verifies a user through the backend's HTTP API; returns its user_id. */
    protected String registerUser(String first, String last, String email, String password) {
        post("api/signup", "first_name", first, "last_name", last, "email", email, "password", password, "lang", "en");
        // Takes the first standalone run of 4 to 8 digits in the newest mail to the address: "Your
        // code is 482913." gives 482913.
        Matcher code = Pattern.compile("\\b(\\d{4,8})\\b").matcher(lastMailTo(email));
        if (!code.find()) {
            fail("no verification code sent to " + email);
        }
        JsonObject verified = post("api/verify", "verification_code", code.group(1), "lang", "en");
        // Reads response.userData.user_id from the verify answer; a missing member throws
        // NullPointerException.
        return verified.getAsJsonObject("response").getAsJsonObject("userData").get("user_id").getAsString();
    }

    /** A registered, signed-in user enrolled in the course through the backend's API; returns its user_id. */
    protected String enrolledUser(String courseSlug) {
        // Fixed credentials whose password meets isStrongPassword's rules.
        String userId = registerUser("Lena", "Page", "lena@example.com", "Secret#123");
        signIn("lena@example.com", "Secret#123");
        // Enrollment goes straight to the server; no app screen is involved.
        post("api/enroll", "user_id", userId, "slug", courseSlug, "lang", "en");
        return userId;
    }

    /** Stores what a sign-in stores, for a user that the backend accepts. */
    protected void signIn(String email, String password) {
        JsonObject login = post("api/login", "email", email, "password", password, "lang", "en");
        PrefsHelper db = new PrefsHelper(AcademyApp.getInstance());
        db.savePref("remember", true);
        // The raw login answer is stored as JSON text, and the password only in hashPassword's
        // salt:hash form.
        db.savePref("sign_up_reponse", login.toString());
        db.savePref("current_password", Utils.hashPassword(password));
    }

    protected String lastMailTo(String email) {
        List<String> outbox = server.getOutbox();
        // Newest first, so the latest mail to the address wins; the match needs the whole address
        // followed by a newline, so a longer address with the same start is not taken.
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).startsWith("To: " + email + "\n")) {
                return outbox.get(i);
            }
        }
        fail("no mail to " + email);
        // Unreachable: fail() has already thrown.
        return null;
    }

    protected JsonObject post(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        // The fields alternate names and values; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(server.getUrl() + path).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // The body is parsed whatever the HTTP status, and the try block closes the response.
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }
}
