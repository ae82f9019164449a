/*
 * Checks logout for a signed-in e-mail user from the dashboard's Account tab. After the click, the
 * dashboard starts the splash, the remember flag is false and the stored user response is empty.
 * Launching that splash then leads to the landing screen, as it does for a visitor.
 */
package com.sylarel.academy.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;
import com.sylarel.academy.activity.DashboardActivity;
import com.sylarel.academy.activity.LandingActivity;
import com.sylarel.academy.activity.SplashActivity;
import com.sylarel.academy.db.PrefsHelper;

import org.junit.Test;

/** Logging an e-mail user out from the dashboard's Account tab. */
public class AccountFragmentTest extends AppTestBase {

    @Test
    public void logoutRestartsSignedOutAtSplash() {
        registerUser("Ada", "Lovelace", "ada@example.com", "Secret#123");
        signIn("ada@example.com", "Secret#123");
        DashboardActivity dashboard = launch(splashToLabels());
        View account = openAccount(dashboard);
        assertEquals("Ada Lovelace", ((TextView) account.findViewById(R.id.txt_name)).getText().toString());
        // For an e-mail user, the entry with id txt_profile carries the Log Out text.
        TextView logout = account.findViewById(R.id.txt_profile);
        assertEquals("Log Out", logout.getText().toString());

        logout.performClick();

        Intent next = nextStartedActivity(dashboard);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        PrefsHelper db = new PrefsHelper(AcademyApp.getInstance());
        // Each default is chosen so that a missing key fails the check: true for remember and null
        // for the stored response. Only a written false and a written empty string pass.
        assertFalse(db.getPref("remember", true));
        assertEquals("", db.getPref("sign_up_reponse", null));
        // The started splash is launched in turn, and it must now send the user to the landing
        // screen.
        assertEquals(LandingActivity.class.getName(), nextStartedActivity(launch(next)).getComponent().getClassName());
    }
}
