/*
 * Checks the splash screen's three outcomes. With no server, it shows a retry message. On a fresh
 * start, it caches the label set and opens the landing screen. For a remembered user, it goes
 * straight to the dashboard. The no-server test stops the shared server and starts a new one in
 * finally, so the tests after it find a running server.
 */
package com.sylarel.academy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;
import com.sylarel.academy.db.PrefsHelper;

import org.junit.Test;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void withNoServerShowsRetryTextAndRetriesOnTap() {
        // Stopping the shared server makes every request from the splash fail.
        server.stop();
        try {
            SplashActivity splash = launch(SplashActivity.class);
            TextView message = splash.findViewById(R.id.error_message);
            waitUntil(() -> message.getVisibility() == View.VISIBLE);
            assertEquals("Server error, Tap to retry", message.getText().toString());

            // A tap anywhere on the relative layout retries. Progress shows at once, and when the
            // retry fails again the retry control and the message return.
            splash.findViewById(R.id.relative).performClick();
            assertEquals(View.VISIBLE, splash.findViewById(R.id.progress).getVisibility());
            waitUntil(() -> splash.findViewById(R.id.clickRetry).getVisibility() == View.VISIBLE);
            assertTrue(message.isShown());
        } finally {
            // The stopped instance is dropped and a new one started, even when an assertion above
            // has failed.
            server = null;
            startServer();
        }
    }

    @Test
    public void cachesServerLabelsAndOpensLanding() {
        Intent next = splashToLabels();

        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        JsonObject labels = post("api/category", "lang", "en").getAsJsonObject("response").getAsJsonObject("languageArr");
        String cached = new PrefsHelper(AcademyApp.getInstance()).getPref("lang_data", "");
        // Compared as parsed JSON objects, so key order and spacing in the cached lang_data do not
        // matter.
        assertEquals(labels, new Gson().fromJson(cached, JsonObject.class));
        LandingActivity landing = launch(next);
        assertEquals("Sign In", ((TextView) landing.findViewById(R.id.sign_in)).getText().toString());
    }

    @Test
    public void rememberedUserGoesToDashboard() {
        registerUser("Ada", "Lovelace", "ada@example.com", "Secret#123");
        signIn("ada@example.com", "Secret#123");

        Intent next = splashToLabels();

        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        DashboardActivity dashboard = launch(next);
        // The English welcome label is joined with the registered first name.
        assertEquals("Welcome Ada", ((TextView) dashboard.findViewById(R.id.profileName)).getText().toString());
    }
}
