/*
 * Drives the profile screen of a registered, signed-in e-mail user and checks each change both in
 * the app's stored state and on the server. The first test edits the names and saves them, then
 * compares the stored sign-up response with a fresh login reply. The second opens the
 * password-reset dialog by touching the end of the password field. It submits a wrong and then a
 * right current password, and checks the toast, the snackbar, the stored password value and a
 * login with the new password. Each test registers and signs in before the profile opens.
 */
package com.sylarel.academy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;
import com.sylarel.academy.db.PrefsHelper;
import com.sylarel.academy.model.category.AcademyResponse;
import com.sylarel.academy.model.category.UserData;
import com.sylarel.academy.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile screen of an e-mail user: new names, and a new password through its reset dialog. */
public class ProfileActivityTest extends AppTestBase {

    /** The first-visit prompt over the upload button was dismissed before; its endless pulse slows every wait. */
    @Before
    public void promptSeen() {
        new PrefsHelper(AcademyApp.getInstance()).savePref("screen_profile", true);
    }

    @Test
    public void updatedNamesReachServerAndStoredSignIn() {
        registerUser("Ada", "Lovelace", "ada@example.com", "Secret#123");
        signIn("ada@example.com", "Secret#123");
        DashboardActivity dashboard = launch(splashToLabels());
        // The account tab's profile picture leads to the profile screen. The test then launches
        // the started intent by hand, because the test runner records started activities without
        // starting them.
        openAccount(dashboard).findViewById(R.id.profile_pic1).performClick();
        ProfileActivity profile = launch(nextStartedActivity(dashboard));
        EditText first = profile.findViewById(R.id.edt_first_name);
        assertEquals("Ada", first.getText().toString());

        first.setText("Augusta");
        ((EditText) profile.findViewById(R.id.edt_last_name)).setText("King");
        profile.findViewById(R.id.btn_sign_up).performClick();

        waitForSnackbar(profile, "Your changes have been saved");
        // The key is spelled as the app stores it. The stored user, not just the screen, must
        // carry the new names.
        String json = new PrefsHelper(AcademyApp.getInstance()).getPref("sign_up_reponse", "");
        UserData stored = new Gson().fromJson(json, AcademyResponse.class).getResponse().getUserData();
        assertEquals("Augusta King", stored.getFirst_name() + " " + stored.getLast_name());
        // A fresh login reply reads the names back from the server, which shows the change was
        // sent and not only kept on the device.
        JsonObject onServer = post("api/login", "email", "ada@example.com", "password", "Secret#123", "lang", "en")
                .getAsJsonObject("response").getAsJsonObject("userData");
        assertEquals("Augusta King", onServer.get("first_name").getAsString() + " " + onServer.get("last_name").getAsString());
    }

    @Test
    public void resetDialogRefusesWrongCurrentPasswordAndSetsNewOne() {
        registerUser("Ada", "Lovelace", "ada@example.com", "Secret#123");
        signIn("ada@example.com", "Secret#123");
        splashToLabels();
        ProfileActivity profile = launch(ProfileActivity.class);
        EditText password = profile.findViewById(R.id.edt_password);
        // The dialog opens from a touch at the field's end rather than from a click, which is why
        // tapEnd is used.
        tapEnd(password);
        Dialog reset = ShadowDialog.getLatestDialog();
        assertTrue(reset.isShowing());

        // A wrong current password is refused with a toast, and the dialog stays open for another
        // try.
        fill(reset, "Wrong#123", "Newer#456");
        assertEquals("The current password is not correct", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isShowing());

        fill(reset, "Secret#123", "Newer#456");
        waitForSnackbar(profile, "Your password has been changed");
        assertFalse(reset.isShowing());
        // After the change, the field is not filled with the new password as plain text.
        assertNotEquals("Newer#456", password.getText().toString());
        // The stored current_password is not the typed text, but Utils.checkPassword must accept
        // the new password against it.
        assertTrue(Utils.checkPassword("Newer#456", new PrefsHelper(AcademyApp.getInstance()).getPref("current_password", "")));
        assertTrue(post("api/login", "email", "ada@example.com", "password", "Newer#456", "lang", "en")
                .get("status").getAsBoolean());
    }

    /** A tap on the edit icon at the end of the field. */
    private static void tapEnd(View view) {
        // x falls one pixel inside the right padding edge, where an icon drawn at the field's end
        // would sit; y is the vertical middle. For example, a field 300 wide with 12 right padding
        // gives x = 300 - 12 - 1 = 287.
        float x = view.getWidth() - view.getPaddingRight() - 1;
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share one timestamp; a DOWN followed by an UP at the same point is what a
        // touch handler sees as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Types the current password and the new one twice, then taps Reset. */
    private static void fill(Dialog reset, String current, String next) {
        ((EditText) reset.findViewById(R.id.edt_current_password)).setText(current);
        ((EditText) reset.findViewById(R.id.edt_new_password)).setText(next);
        ((EditText) reset.findViewById(R.id.edt_confirm_password)).setText(next);
        // Checking happens on this click, so the caller can read the toast or wait for the
        // snackbar right after fill returns.
        reset.findViewById(R.id.btn_reset_password).performClick();
    }
}
