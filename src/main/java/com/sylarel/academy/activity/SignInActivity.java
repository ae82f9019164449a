/*
 * Signs a user in, either by e-mail and password through LoginExecutor or with a Google or
 * Facebook account through SocialLoginExecutor. The button handlers check the input and the
 * network, show progress and start the request. The result comes back from the event bus to
 * onEvent, which passes both kinds of success to signedIn. signedIn writes the signed-in state the
 * other screens read: the "remember" flag, a hash of the password, and the whole response as JSON,
 * from which CourseDetailActivity takes the user id.
 */
package com.sylarel.academy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sylarel.academy.R;
import com.sylarel.academy.eventbus.EventConstant;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.model.category.AcademyResponse;
import com.sylarel.academy.requester.LoginExecutor;
import com.sylarel.academy.requester.SocialLoginExecutor;
import com.sylarel.academy.service.BackgroundExecutor;
import com.sylarel.academy.utils.Utils;
import com.facebook.FacebookCallback;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

/**
 * Sign-in screen: e-mail and password, or a Google or Facebook account sent to the social login.
 * Either way a true status stores the signed-in user and opens the dashboard.
 */
public class SignInActivity extends BaseActivity implements View.OnClickListener {

    ProgressBar progress;
    CardView card;
    EditText edt_email, edt_password;
    TextInputLayout textInputLayoutEmail, textInputLayoutPassword;
    TextView signin_title, txt_forgot, txt_sign_up;
    Button btn_sign_in, btn_google, btn_facebook;

    /**
     * Built once in onCreate and used by every Google sign-in attempt.
     */
    private GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);

        progress = findViewById(R.id.progress);
        card = findViewById(R.id.card);
        edt_email = findViewById(R.id.edt_email);
        edt_password = findViewById(R.id.edt_password);
        textInputLayoutEmail = findViewById(R.id.textInputLayoutEmail);
        textInputLayoutPassword = findViewById(R.id.textInputLayoutPassword);
        signin_title = findViewById(R.id.signin_title);
        txt_forgot = findViewById(R.id.txt_forgot);
        txt_sign_up = findViewById(R.id.txt_sign_up);
        btn_sign_in = findViewById(R.id.btn_sign_in);
        btn_google = findViewById(R.id.btn_google);
        btn_facebook = findViewById(R.id.btn_facebook);

        btn_sign_in.setOnClickListener(this);
        btn_google.setOnClickListener(this);
        btn_facebook.setOnClickListener(this);
        txt_forgot.setOnClickListener(this);
        txt_sign_up.setOnClickListener(this);

        // The same options as the account screen, whose client signs out of this sign-in.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // The options ask for an ID token for the web client id in resources and for the account's
        // e-mail, which socialLoginExecute sends on.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        setTextValue();
    }

    private void setTextValue() {
        signin_title.setText(langResponse.getSign_in_caps());
        textInputLayoutEmail.setHint(langResponse.getEmail());
        textInputLayoutPassword.setHint(langResponse.getPassword());
        txt_forgot.setText(langResponse.getQuestion_forgot());
        btn_sign_in.setText(langResponse.getSign_in());
        txt_sign_up.setText(langResponse.getDont_have_account_signUp());
    }

    @Subscribe
    @Override
    public void onEvent(final EventObject eventObject) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Progress is hidden for any result.
                progress.setVisibility(View.GONE);
                onHandleBaseEvent(eventObject, card);
                switch (eventObject.getId()) {
                    case EventConstant.LOGIN_SUCCESS:
                        // The password field is read when the answer arrives, so the stored hash
                        // is of the text in the field at that moment.
                        signedIn((AcademyResponse) eventObject.getObject(), edt_password.getText().toString());
                        break;
                    // A social account has no password of its own here.
                    case EventConstant.SOCIAL_LOGIN_SUCCESS:
                        signedIn((AcademyResponse) eventObject.getObject(), "");
                        break;
                    case EventConstant.LOGIN_FAILURE:
                    case EventConstant.SOCIAL_LOGIN_FAILURE:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * On a true status stores what the other screens read for the signed-in user and opens the
     * dashboard in a new task; otherwise shows the server's message.
     */
    private void signedIn(AcademyResponse academyResponse, String password) {
        if (academyResponse.isStatus()) {
            db.savePref("remember", true);
            db.savePref("current_password", Utils.hashPassword(password));
            // The whole response is kept as JSON, and the signed-in user's id is later read back
            // from it by parsing.
            db.savePref("sign_up_reponse", gson.toJson(academyResponse));

            Intent intent = new Intent(SignInActivity.this, DashboardActivity.class);
            // Clearing the task removes this screen and any screen below it, so back from the
            // dashboard does not return to sign-in or to the screens before it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            // A false status keeps the entered text for another try.
            Snackbar.make(card, academyResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUserInteraction() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sign_in:
                validation();
                break;
            case R.id.btn_google:
                // The network is checked before the account sign-in starts, because
                // socialLoginExecute does not check it itself.
                if (isNetworkAvailable(this)) {
                    googleSignIn();
                } else {
                    snackBarInternet(card);
                }
                break;
            case R.id.btn_facebook:
                if (isNetworkAvailable(this)) {
                    facebookSignIn();
                } else {
                    snackBarInternet(card);
                }
                break;
            case R.id.txt_forgot:
                startActivity(new Intent(this, ForgotActivity.class));
                break;
            case R.id.txt_sign_up:
                startActivity(new Intent(this, SignUpActivity.class));
                break;
        }
    }

    private void validation() {
        // The checks stop at the first failure: an empty e-mail, then the e-mail format, then an
        // empty password. A request is sent only when all three pass.
        if (edt_email.getText().toString().isEmpty()) {
            Snackbar.make(card, langResponse.getValidate_email_empty(), Snackbar.LENGTH_SHORT).show();
        } else if (!isValidEmail(edt_email.getText().toString())) {
            Snackbar.make(card, langResponse.getValidate_email_valid(), Snackbar.LENGTH_SHORT).show();
        } else if (edt_password.getText().toString().isEmpty()) {
            Snackbar.make(card, langResponse.getValidate_password(), Snackbar.LENGTH_SHORT).show();
        } else {
            loginExecute();
        }
    }

    private void loginExecute() {
        // When offline, only the snackbar is shown and nothing is sent.
        if (isNetworkAvailable(this)) {
            progress.setVisibility(View.VISIBLE);
            HashMap<String, String> data = new HashMap<>();
            data.put("email", edt_email.getText().toString());
            data.put("password", edt_password.getText().toString());
            data.put("lang", "en");
            BackgroundExecutor.getInstance().execute(new LoginExecutor(data));
        } else {
            snackBarInternet(card);
        }
    }

    private void googleSignIn() {
        // The listener is bound to this activity, so the Tasks API removes it when the activity
        // stops.
        mGoogleSignInClient.signIn().addOnCompleteListener(this, new OnCompleteListener<GoogleSignInAccount>() {
            @Override
            public void onComplete(Task<GoogleSignInAccount> task) {
                // Any unsuccessful task, whether cancelled or failed, shows the same message.
                if (task.isSuccessful()) {
                    GoogleSignInAccount account = task.getResult();
                    // Google accounts are sent with login type "2" and the account's id as
                    // login_id.
                    socialLoginExecute("2", account.getId(), account.getEmail(), account.getGivenName(), account.getFamilyName());
                } else {
                    Snackbar.make(card, "Sign-in cancelled", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void facebookSignIn() {
        LoginManager.getInstance().logIn(new FacebookCallback<Profile>() {
            @Override
            public void onSuccess(Profile profile) {
                // Facebook profiles are sent with login type "3" and the profile's id as login_id.
                socialLoginExecute("3", profile.getId(), profile.getEmail(), profile.getFirstName(), profile.getLastName());
            }

            @Override
            public void onCancel() {
                Snackbar.make(card, "Sign-in cancelled", Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the account to the social login; login_type is "2" for Google and "3" for Facebook.
     */
    private void socialLoginExecute(String loginType, String loginId, String email, String firstName, String lastName) {
        // onEvent hides the progress again when the social login answers.
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> data = new HashMap<>();
        data.put("login_type", loginType);
        data.put("login_id", loginId);
        data.put("email", email);
        data.put("first_name", firstName);
        data.put("last_name", lastName);
        data.put("lang", "en");
        BackgroundExecutor.getInstance().execute(new SocialLoginExecutor(data));
    }
}
