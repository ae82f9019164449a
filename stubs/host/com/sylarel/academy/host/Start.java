package com.sylarel.academy.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylarel.academy.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubserver.AcademyServer;

/**
 * Stand-in for the device: starts the app at its launcher, SplashActivity, under Robolectric, follows
 * the screens it opens and prints the one it reaches with its visible texts. Without an
 * "academy.backend" setting it starts the replacement backend from stubs/server/data first.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @BeforeClass
    public static void backend() {
        if (System.getProperty("academy.backend") == null) {
            AcademyServer server = AcademyServer.start(0, new File("stubs/server/data"));
            System.setProperty("academy.backend", server.getUrl());
        }
    }

    @Test
    public void run() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls at most 500 times, 20 ms apart, so about ten seconds; a device would keep waiting
        // for the next screen.
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                next = null; // a system screen, such as the permission prompt
            }
            if (next == null && screen.findViewById(com.sylarel.academy.R.id.error_message).isShown()) {
                break;
            }
            Thread.sleep(20);
        }
        if (next != null) {
            // Only this one started screen is built; a screen that it starts in turn is not
            // opened, as it would be on a device.
            screen = Robolectric.buildActivity(classOf(next), next).setup().get();
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        }
        StringBuilder out = new StringBuilder("Screen: " + screen.getClass().getSimpleName() + "\n");
        texts(screen.getWindow().getDecorView(), out);
        System.out.println(out);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText().toString().replace("\n", " ")).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
