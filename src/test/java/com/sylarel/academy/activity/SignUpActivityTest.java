/*
 * Walks one sign-up through e-mail verification, reading each code from the latest mail the server
 * sent to the user. Once the form is submitted, the screen hides the registration block and shows
 * the verification block. A resend must produce a different code, the old code must then be
 * refused, and the new one must finish sign-up. The end state is a started dashboard, the remember
 * flag set, a password not stored as typed, and the stored user's e-mail.
 */
package com.sylarel.academy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylarel.academy.AcademyApp;
import com.sylarel.academy.AppTestBase;
import com.sylarel.academy.R;
import com.sylarel.academy.db.PrefsHelper;
import com.sylarel.academy.model.category.AcademyResponse;

import org.junit.Test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Sign-up with e-mail verification against the replacement backend's outbox. */
public class SignUpActivityTest extends AppTestBase {

    @Test
    public void signUpResendAndVerifyWithNewCode() {
        splashToLabels();
        SignUpActivity signUp = launch(SignUpActivity.class);
        type(signUp, R.id.edt_first_name, "Ada");
        type(signUp, R.id.edt_last_name, "Lovelace");
        type(signUp, R.id.edt_email, "ada@example.com");
        type(signUp, R.id.edt_password, "Secret#123");
        View button = signUp.findViewById(R.id.btn_sign_up);
        // The same button first submits the form and later the verification code, so it is kept in
        // a variable.
        button.performClick();

        // Registration replies asynchronously, so the test polls until the verification block is
        // visible.
        waitUntil(() -> signUp.findViewById(R.id.linear_verification).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, signUp.findViewById(R.id.linear_register).getVisibility());
        assertEquals("Verification Code", ((TextView) signUp.findViewById(R.id.header_signUp)).getText().toString());
        String firstCode = code();

        signUp.findViewById(R.id.txt_resend).performClick();
        waitForSnackbar(signUp, "A new verification code has been sent to ada@example.com");
        String newCode = code();
        // A resend must replace the code, not repeat it.
        assertNotEquals(firstCode, newCode);

        // Entering the replaced code must fail, which shows that a resend makes the earlier code
        // invalid.
        type(signUp, R.id.edt_verification_code, firstCode);
        button.performClick();
        waitForSnackbar(signUp, signUp.langResponse.getVerification_code_is_not_valid());

        type(signUp, R.id.edt_verification_code, newCode);
        button.performClick();
        Intent next = nextStartedActivity(signUp);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        PrefsHelper db = new PrefsHelper(AcademyApp.getInstance());
        assertTrue(db.getPref("remember", false));
        assertNotEquals("Secret#123", db.getPref("current_password", ""));
        String stored = db.getPref("sign_up_reponse", "");
        assertEquals("ada@example.com", new Gson().fromJson(stored, AcademyResponse.class).getResponse().getUserData().getEmail());
    }

    private static void type(SignUpActivity signUp, int id, String text) {
        ((EditText) signUp.findViewById(id)).setText(text);
    }

    /** The code in the latest mail to the user. */
    private String code() {
        // Takes the first run of six digits after "code is " in the latest mail; text ending in
        // "code is 482913" yields 482913. If the mail holds no code, assertTrue fails the test.
        Matcher code = Pattern.compile("code is (\\d{6})").matcher(lastMailTo("ada@example.com"));
        assertTrue(code.find());
        return code.group(1);
    }
}
