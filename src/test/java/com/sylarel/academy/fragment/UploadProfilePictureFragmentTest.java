/*
 * Robolectric tests of the profile picture sheet. openProfile signs up and signs in a user, grants
 * the camera and storage permissions and opens ProfileActivity. choose then taps the upload
 * button, picks gallery or camera on the sheet and returns the intent that was started for a
 * result. Each test feeds a result back through the activity's shadow and treats the sheet's
 * disappearance as the sign that the result has been handled. The test pictures come from png, and
 * the width of each picture tells it apart in the preview and in the account header.
 */
package com.sylarel.academy.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;
import com.sylarel.academy.activity.DashboardActivity;
import com.sylarel.academy.activity.ProfileActivity;
import com.sylarel.academy.db.PrefsHelper;
import com.sylarel.academy.model.category.AcademyResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The profile picture sheet opened from ProfileActivity: a picked picture shows in the preview, goes
 * up with Update and comes back as the Account header's picture.
 */
public class UploadProfilePictureFragmentTest extends AppTestBase {

    /**
     * The content URI that the gallery answer points to. The first test registers it with the
     * shadow content resolver, so reading it yields the test PNG.
     */
    private static final Uri PICKED = Uri.parse("content://media/external/images/media/7");

    @Test
    public void galleryPickIsPreviewedUploadedAndShownInAccount() throws Exception {
        // A 48-pixel side tells this picture apart from the 32-pixel camera picture and from
        // whatever the preview showed before.
        byte[] png = png(48);
        ProfileActivity profile = openProfile();
        IntentForResult pick = choose(profile, R.id.gallery);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The stream is registered before the result is delivered, so it is there when the picked
        // URI is opened.
        shadowOf(profile.getContentResolver()).registerInputStream(PICKED, new ByteArrayInputStream(png));

        // The gallery's answer carries the picked picture as the intent's data URI.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(PICKED));
        // The sheet closes itself once it has handled the result, so its absence shows the preview
        // has been set.
        waitUntil(() -> sheet(profile) == null);
        Drawable preview = ((ImageView) profile.findViewById(R.id.profile_pic1)).getDrawable();
        assertEquals(48, ((BitmapDrawable) preview).getBitmap().getWidth());

        profile.findViewById(R.id.btn_sign_up).performClick();
        // The upload counts as done once the stored sign-in response holds a non-empty user_image.
        // userImage maps a missing image to "", so the wait cannot end early.
        waitUntil(() -> !userImage().isEmpty());
        String url = userImage();
        // Fetches the URL outside the app. Matching bytes show that the server stored and serves
        // exactly the uploaded PNG. The try-with-resources block closes the response.
        try (okhttp3.Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(png, served.body().bytes());
        }

        // A separate dashboard whose Account tab has to show the stored picture.
        DashboardActivity dashboard = launch(DashboardActivity.class);
        ((BottomNavigationView) dashboard.findViewById(R.id.navigation)).setSelectedItemId(R.id.account);
        waitUntil(() -> {
            Fragment account = dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_container);
            // The Account fragment or its view may not exist yet; returning false keeps the wait
            // going.
            if (!(account instanceof AccountFragment) || account.getView() == null) {
                return false;
            }
            Drawable header = ((ImageView) account.getView().findViewById(R.id.profile_pic1)).getDrawable();
            // Picasso puts its own drawable in only once the picture from the URL is loaded.
            return header != null && header.getClass().getName().equals("com.squareup.picasso.PicassoDrawable")
                    && ((BitmapDrawable) header).getBitmap().getWidth() == 48;
        });
    }

    @Test
    public void cameraPictureIsPreviewed() throws Exception {
        ProfileActivity profile = openProfile();
        IntentForResult capture = choose(profile, R.id.camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The output URI the sheet asked the camera to write to. The test writes the picture there
        // itself, in place of a camera app.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera app writes through the app's FileProvider.
        try (OutputStream out = profile.getContentResolver().openOutputStream(output)) {
            out.write(png(32));
        }

        // A camera result carries no data, so the preview can only come from the output URI
        // written above.
        shadowOf(profile).receiveResult(capture.intent, Activity.RESULT_OK, null);
        waitUntil(() -> sheet(profile) == null);
        Drawable preview = ((ImageView) profile.findViewById(R.id.profile_pic1)).getDrawable();
        // 32 pixels, which cannot be confused with the 48-pixel gallery picture.
        assertEquals(32, ((BitmapDrawable) preview).getBitmap().getWidth());
    }

    @Test
    public void cancelledPickLeavesProfileUnchanged() throws Exception {
        ProfileActivity profile = openProfile();
        // The stored image before the cancelled pick, compared at the end.
        String image = userImage();
        Drawable before = ((ImageView) profile.findViewById(R.id.profile_pic1)).getDrawable();
        IntentForResult pick = choose(profile, R.id.gallery);

        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        // Runs any work posted to the main thread, so a late change to the preview would show
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame requires the very same drawable object, not just an equal one.
        assertSame(before, ((ImageView) profile.findViewById(R.id.profile_pic1)).getDrawable());

        View progress = profile.findViewById(R.id.progress);
        profile.findViewById(R.id.btn_sign_up).performClick();
        // The progress view shows at once on the tap, and it is hidden again once the request
        // ends.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitUntil(() -> progress.getVisibility() == View.GONE);
        // With no picture chosen, the stored user_image stays as it was.
        assertEquals(image, userImage());
    }

    /** A signed-in user with both permissions granted, on the profile screen. */
    private ProfileActivity openProfile() {
        splashToLabels();
        registerUser("Ada", "Lovelace", "ada@example.com", "Secret#123");
        signIn("ada@example.com", "Secret#123");
        // Granting both permissions up front keeps any permission prompt out of the way of the
        // sheet.
        shadowOf(AcademyApp.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the first-visit prompt over the upload button was dismissed before; its endless pulse slows every wait
        new PrefsHelper(AcademyApp.getInstance()).savePref("screen_profile", true);
        return launch(ProfileActivity.class);
    }

    /** Opens the sheet with the upload button, taps one choice and returns what it started. */
    private IntentForResult choose(ProfileActivity profile, int choice) {
        profile.findViewById(R.id.upload).performClick();
        // The sheet is added asynchronously, so the test waits for the fragment and for its view
        // before tapping.
        waitUntil(() -> sheet(profile) != null && sheet(profile).getView() != null);
        sheet(profile).getView().findViewById(choice).performClick();
        // Takes the intent the choice started for a result. If the choice started nothing, this is
        // null and the assertion fails.
        IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        assertNotNull(started);
        return started;
    }

    private static UploadProfilePictureFragment sheet(FragmentActivity activity) {
        // Returns the first attached instance, or null once the sheet has been dismissed.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UploadProfilePictureFragment) {
                return (UploadProfilePictureFragment) fragment;
            }
        }
        return null;
    }

    /** The user_image of the stored sign-in response ("" when none). */
    private static String userImage() {
        String json = new PrefsHelper(AcademyApp.getInstance()).getPref("sign_up_reponse", "");
        // A sign-in response must be stored: Gson gives null for the empty default, and
        // getResponse then throws.
        String image = new Gson().fromJson(json, AcademyResponse.class).getResponse().getUserData().getUser_image();
        return image == null ? "" : image;
    }

    /** A square PNG of the given side. */
    private static byte[] png(int side) throws IOException {
        // An RGB image side by side pixels; png(48) gives a 48×48 picture. The red pixel at 0,0
        // keeps it from being one flat colour.
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xff0000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // ImageIO is the desktop JVM's encoder, usable because Robolectric tests run on the JVM.
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
