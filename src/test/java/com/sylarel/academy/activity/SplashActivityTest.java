package com.sylarel.academy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;

import org.junit.Test;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void withNoServerShowsRetryTextAndRetriesOnTap() {
        server.stop();
        try {
            SplashActivity splash = launch(SplashActivity.class);
            TextView message = splash.findViewById(R.id.error_message);
            waitUntil(() -> message.getVisibility() == View.VISIBLE);
            assertEquals("Server error, Tap to retry", message.getText().toString());

            splash.findViewById(R.id.relative).performClick();
            assertEquals(View.VISIBLE, splash.findViewById(R.id.progress).getVisibility());
            waitUntil(() -> splash.findViewById(R.id.clickRetry).getVisibility() == View.VISIBLE);
            assertTrue(message.isShown());
        } finally {
            server = null;
            startServer();
        }
    }
}
