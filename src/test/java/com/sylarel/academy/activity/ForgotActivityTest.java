/*
 * Registers a user, fetches the server's refusal text for an unknown address and expects the
 * forgot screen to show exactly that text in a snackbar while its form stays visible. A known
 * address then switches the screen to its sent panel. The password found in the last mail to that
 * address must then be accepted by the login API.
 */
package com.sylarel.academy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;

import org.junit.Test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Forgot password: the server's refusal for an unknown address, a new password mailed to a known one. */
public class ForgotActivityTest extends AppTestBase {

    @Test
    public void unknownEmailIsRefusedAndKnownOneGetsNewPassword() {
        registerUser("Ada", "Lovelace", "ada@example.com", "Secret#123");
        // The refusal is read from the server first, so the snackbar check does not depend on its
        // wording.
        String refusal = post("api/forgot_password", "email", "nobody@example.com", "lang", "en").get("message").getAsString();
        splashToLabels();
        ForgotActivity forgot = launch(ForgotActivity.class);
        EditText email = forgot.findViewById(R.id.edt_email);
        View send = forgot.findViewById(R.id.btn_forgot);

        email.setText("nobody@example.com");
        send.performClick();
        waitForSnackbar(forgot, refusal);
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.linear_forgot).getVisibility());
        assertEquals(1, server.getOutbox().size());

        email.setText("ada@example.com");
        send.performClick();
        waitUntil(() -> forgot.findViewById(R.id.linear_sent).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, forgot.findViewById(R.id.linear_forgot).getVisibility());
        assertEquals("A new password has been sent to your e-mail address",
                ((TextView) forgot.findViewById(R.id.txt_message)).getText().toString());
        // The regex takes the first run of non-space characters after "new password is" as the
        // password; a login with it must report status true.
        Matcher password = Pattern.compile("new password is (\\S+)").matcher(lastMailTo("ada@example.com"));
        assertTrue(password.find());
        assertTrue(post("api/login", "email", "ada@example.com", "password", password.group(1), "lang", "en")
                .get("status").getAsBoolean());
    }
}
