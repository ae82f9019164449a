/*
 * Tests the sign-in screen: e-mail sign-in for a registered user, a wrong password, an empty
 * e-mail, and Google sign-in followed by logout from the Account tab. Each test prepares labels
 * through splashToLabels before launching SignInActivity. It fills the form with submit, then
 * reads the started intent, the snackbar or the stored preferences. The Google test sets its
 * account through the stub.google.account system property, which the @After method clears so it
 * cannot carry over into later tests.
 */
package com.sylarel.academy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;
import com.sylarel.academy.db.PrefsHelper;
import com.sylarel.academy.fragment.AccountFragment;
import com.sylarel.academy.model.category.UserData;
import com.sylarel.academy.model.category.AcademyResponse;

import org.junit.After;
import org.junit.Test;

/**
 * Sign-in by e-mail and password against the replacement backend, and by Google through the
 * sign-in stand-in.
 */
public class SignInActivityTest extends AppTestBase {

    @After
    public void clearGoogleAccount() {
        System.clearProperty("stub.google.account");
    }

    @Test
    public void registeredUserSignsInToDashboard() {
        registerUser("Ada", "Lovelace", "ada@example.com", "Secret#123");
        splashToLabels();
        SignInActivity signIn = launch(SignInActivity.class);
        submit(signIn, "ada@example.com", "Secret#123");

        Intent next = nextStartedActivity(signIn);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The stored current_password differs from the typed one, so the password is not kept as
        // entered.
        assertNotEquals("Secret#123", new PrefsHelper(AcademyApp.getInstance()).getPref("current_password", ""));
        DashboardActivity dashboard = launch(next);
        TextView profileName = dashboard.findViewById(R.id.profileName);
        // The greeting joins the welcome label from langResponse with the first name; a label of
        // Welcome gives "Welcome Ada".
        assertEquals(dashboard.langResponse.getWelcome() + " Ada", profileName.getText().toString());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        registerUser("Ada", "Lovelace", "ada@example.com", "Secret#123");
        // The expected text is taken from the server's own login reply, so the test does not
        // depend on the message's wording.
        String message = post("api/login", "email", "ada@example.com", "password", "Wrong#123", "lang", "en")
                .get("message").getAsString();
        splashToLabels();
        SignInActivity signIn = launch(SignInActivity.class);
        submit(signIn, "ada@example.com", "Wrong#123");

        // The reply arrives asynchronously, so the test polls. snackbarText returns null until a
        // snackbar exists, and message.equals(null) is simply false.
        waitUntil(() -> message.equals(snackbarText(signIn)));
        // Read with a default of false, so this holds whether remember was never written or was
        // written as false.
        assertFalse(new PrefsHelper(AcademyApp.getInstance()).getPref("remember", false));
    }

    @Test
    public void emptyEmailShowsItsLabel() {
        splashToLabels();
        SignInActivity signIn = launch(SignInActivity.class);
        submit(signIn, "", "Secret#123");

        // The snackbar must show the localized empty-e-mail label, and the progress indicator must
        // end up GONE.
        waitUntil(() -> signIn.langResponse.getValidate_email_empty().equals(snackbarText(signIn)));
        assertEquals(View.GONE, signIn.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void googleSignInCreatesSocialUserThatLogsOutOfGoogle() {
        System.setProperty("stub.google.account", "g-1001,grace@example.com,Grace,Hopper");
        splashToLabels();
        SignInActivity signIn = launch(SignInActivity.class);
        signIn.findViewById(R.id.btn_google).performClick();

        Intent next = nextStartedActivity(signIn);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        UserData user = storedUser();
        // login_type is stored as a string, so it is compared as "2".
        assertEquals("2", user.getLogin_type());
        assertEquals("g-1001", user.getLogin_id());
        assertEquals("grace@example.com", user.getEmail());
        // GoogleSignIn now holds an account; the logout below must clear it.
        assertNotNull(GoogleSignIn.getLastSignedInAccount(signIn));

        DashboardActivity dashboard = launch(next);
        ((BottomNavigationView) dashboard.findViewById(R.id.navigation)).setSelectedItemId(R.id.account);
        // Changing the tab swaps the fragment asynchronously, so the test waits for an
        // AccountFragment that has a view before clicking inside it.
        waitUntil(() -> {
            Fragment account = dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_container);
            return account instanceof AccountFragment && account.getView() != null;
        });
        Fragment account = dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        account.getView().findViewById(R.id.txt_logout).performClick();

        assertEquals(SplashActivity.class.getName(), nextStartedActivity(dashboard).getComponent().getClassName());
        // Logout also signs out of Google, so no last signed-in account remains.
        assertNull(GoogleSignIn.getLastSignedInAccount(dashboard));
        assertFalse(new PrefsHelper(AcademyApp.getInstance()).getPref("remember", false));
    }

    private static void submit(SignInActivity signIn, String email, String password) {
        ((EditText) signIn.findViewById(R.id.edt_email)).setText(email);
        ((EditText) signIn.findViewById(R.id.edt_password)).setText(password);
        signIn.findViewById(R.id.btn_sign_in).performClick();
    }

    /** The text of the snackbar on screen, or null. */
    private static String snackbarText(Activity activity) {
        // Searches the whole window's view tree by the Material library's snackbar_text id, so the
        // snackbar is found wherever it was added. A null result means none is showing.
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static UserData storedUser() {
        // sign_up_reponse is spelled as the app writes it; the stored JSON is parsed back into the
        // same response model the app uses.
        String json = new PrefsHelper(AcademyApp.getInstance()).getPref("sign_up_reponse", "");
        return new Gson().fromJson(json, AcademyResponse.class).getResponse().getUserData();
    }
}
