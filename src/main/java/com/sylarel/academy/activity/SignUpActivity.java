/*
 * Drives a two-step account creation screen: a form collects name, email and password, and once
 * the server accepts them the same screen swaps to a verification-code panel. Every request is
 * built as a string map and handed to a background executor, and its result comes back as an
 * EventBus event that onEvent handles on the UI thread. The sign-up button serves both steps, and
 * its current label is the only state that tells onClick which step is active. A successful
 * verification stores login preferences and replaces the task with the dashboard.
 */
package com.sylarel.academy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sylarel.academy.R;
import com.sylarel.academy.eventbus.EventConstant;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.model.BaseResponse;
import com.sylarel.academy.model.category.AcademyResponse;
import com.sylarel.academy.requester.ResendExecutor;
import com.sylarel.academy.requester.SignUpExecutor;
import com.sylarel.academy.requester.VerifyExecutor;
import com.sylarel.academy.service.BackgroundExecutor;
import com.sylarel.academy.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class SignUpActivity extends BaseActivity implements View.OnClickListener {
    ProgressBar progress;
    EditText edt_first_name, edt_last_name, edt_email, edt_password, edt_verification_code;
    TextView already_account, txt_resend;
    CardView card;
    Button btn_sign_up;
    LinearLayout linear_register, linear_verification;
    TextView header_signUp, subtitle_signup, password_strong;
    TextInputLayout textInputLayoutFirstName, textInputLayoutLastName, textInputLayoutEmail,
            textInputLayoutPassword, input_verification_code;
    TextView login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        // All views must be bound before the listeners and setTextValue below, since both
        // dereference these fields.
        progress = findViewById(R.id.progress);
        edt_first_name = findViewById(R.id.edt_first_name);
        edt_last_name = findViewById(R.id.edt_last_name);
        edt_email = findViewById(R.id.edt_email);
        edt_password = findViewById(R.id.edt_password);
        edt_verification_code = findViewById(R.id.edt_verification_code);
        already_account = findViewById(R.id.already_account);
        card = findViewById(R.id.card);
        linear_register = findViewById(R.id.linear_register);
        linear_verification = findViewById(R.id.linear_verification);
        header_signUp = findViewById(R.id.header_signUp);
        subtitle_signup = findViewById(R.id.subtitle_signup);

        textInputLayoutFirstName = findViewById(R.id.textInputLayoutFirstName);
        textInputLayoutLastName = findViewById(R.id.textInputLayoutLastName);
        textInputLayoutEmail = findViewById(R.id.textInputLayoutEmail);
        textInputLayoutPassword = findViewById(R.id.textInputLayoutPassword);
        input_verification_code = findViewById(R.id.input_verification_code);

        btn_sign_up = findViewById(R.id.btn_sign_up);
        txt_resend = findViewById(R.id.txt_resend);
        password_strong = findViewById(R.id.password_strong);

        // One listener serves every clickable view, and onClick dispatches on the clicked view's
        // id.
        btn_sign_up.setOnClickListener(this);
        already_account.setOnClickListener(this);
        txt_resend.setOnClickListener(this);

        login = findViewById(R.id.login);
        login.setOnClickListener(this);

        setTextValue();

    }

    /**
     * Replaces the layout's hints and labels with strings from the inherited langResponse. The
     * button label set here is what onClick later compares against the verify string to decide
     * which step is active.
     */
    private void setTextValue() {
        textInputLayoutFirstName.setHint(langResponse.getFirst_name());
        textInputLayoutLastName.setHint(langResponse.getLast_name());
        textInputLayoutEmail.setHint(langResponse.getEmail());
        textInputLayoutPassword.setHint(langResponse.getPassword());
        input_verification_code.setHint(langResponse.getEnter_verification_code());

        already_account.setText(langResponse.getAlready_have_an_account_Login() + " ");
        // Html.fromHtml lets the provided text carry markup, and the sign-in text is wrapped in u
        // tags so it renders underlined.
        txt_resend.setText(Html.fromHtml(langResponse.getDid_not_receive_verification_code()));
        login.setText(Html.fromHtml("<u>" + langResponse.getSign_in() + "</u>"));
        btn_sign_up.setText(langResponse.getSign_up());
        header_signUp.setText(langResponse.getSing_up_caps());
        subtitle_signup.setText(langResponse.getStart_learning_for_free());
    }

    @Subscribe
    @Override
    public void onEvent(final EventObject eventObject) {
        // Events may be delivered off the main thread, so all view work is posted with
        // runOnUiThread. The spinner is hidden for every event, and the base handler sees each
        // event before the id-specific cases.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.setVisibility(View.GONE);
                onHandleBaseEvent(eventObject, card);
                switch (eventObject.getId()) {
                    // sign-up success
                    case EventConstant.SIGNUP_SUCCESS:
                        progress.setVisibility(View.GONE);
                        BaseResponse baseResponse = (BaseResponse) eventObject.getObject();

                        // A delivered response with a false status is a server-side rejection and
                        // is shown with its own message; only a true status moves on to the
                        // verification panel.
                        if (baseResponse.isStatus()) {

                            header_signUp.setText(langResponse.getCode());
                            subtitle_signup.setText(langResponse.getTo_get_verified());
                            linear_register.setVisibility(View.GONE);
                            linear_verification.setVisibility(View.VISIBLE);
                            // Relabeling the button to the verify string is what routes the next
                            // tap into the verification branch of onClick. Hiding the register
                            // panel keeps the email and password in their fields, where resend and
                            // the verify success step still read them.
                            btn_sign_up.setText(langResponse.getVerify());

                        } else {
                            Snackbar.make(card, baseResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
                        }

                        break;

                    // sign-up failure
                    case EventConstant.SIGNUP_FAILURE:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;

                    // resend success
                    case EventConstant.RESEND_SUCCESS:
                        progress.setVisibility(View.GONE);
                        BaseResponse resendResponse = (BaseResponse) eventObject.getObject();

                        Snackbar.make(card, resendResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
                        break;

                    // resend failure
                    case EventConstant.RESEND_FAILURE:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                    // verify success
                    case EventConstant.VERIFY_SUCCESS:
                        progress.setVisibility(View.GONE);
                        AcademyResponse academyResponse = (AcademyResponse) eventObject.getObject();


                        // Login state is persisted before leaving: remember is the flag the splash
                        // screen checks to skip the landing screen, and the stored password is the
                        // hashed form of the text still in the password field.
                        if (academyResponse.isStatus()) {
                            db.savePref("rating", 0);
                            db.savePref("remember", true);
                            db.savePref("current_password", Utils.hashPassword(edt_password.getText().toString()));
                            db.savePref("sign_up_reponse", gson.toJson(academyResponse));

                            Intent intent = new Intent(SignUpActivity.this, DashboardActivity.class);
                            // Clearing the task means back from the dashboard cannot return to the
                            // sign-up screen.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();

                        } else {
                            Snackbar.make(card, academyResponse.getMessage(), Snackbar.LENGTH_SHORT).show();
                        }
                        break;

                    // verify failure
                    case EventConstant.VERIFY_FAILURE:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                    // Any other event id, including ones the base handler has already acted on,
                    // also shows the server error message.
                    default:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;

                }
            }
        });
    }

    /**
     * Empty body with no super call, so nothing runs on user interaction while this screen is
     * shown, including anything the base class would do there.
     */
    @Override
    public void onUserInteraction() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sign_up:
                if (isNetworkAvailable(this)) {
                    // The step is read from the button label: if it matches the verify string, a
                    // code is required and sent; otherwise the registration form is validated. For
                    // example, after a successful sign-up the label is the verify text, so tapping
                    // with an empty code field only shows the code-required message.
                    if (btn_sign_up.getText().toString().trim().equals(langResponse.getVerify())) {
                        if (edt_verification_code.getText().toString().isEmpty()) {
                            Snackbar.make(card, langResponse.getVerification_code_field(), Snackbar.LENGTH_SHORT).show();
                        } else {
                            verify();
                        }
                    } else {
                        validation();
                    }


                } else {
                    snackBarInternet(card);
                }

                break;

            case R.id.txt_resend:
                if (isNetworkAvailable(this)) {
                    // Resend reads whatever is currently in the email field, which stays filled
                    // after the form is hidden.
                    HashMap<String, String> data = new HashMap<>();
                    data.put("email", edt_email.getText().toString());
                    data.put("lang", "en");
                    progress.setVisibility(View.VISIBLE);
                    BackgroundExecutor.getInstance().execute(new ResendExecutor(data));
                } else {
                    snackBarInternet(card);
                }

                break;

            case R.id.login:
                Intent intent = new Intent(this, SignInActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

                break;

        }
    }

    /**
     * The map carries only the entered code and a fixed language, and the reply is handled by the
     * verify cases in onEvent.
     */
    private void verify() {
        HashMap<String, String> data = new HashMap<>();
        data.put("verification_code", edt_verification_code.getText().toString());
        data.put("lang", "en");
        progress.setVisibility(View.VISIBLE);
        BackgroundExecutor.getInstance().execute(new VerifyExecutor(data));
    }

    /**
     * Checks run in order and stop at the first failure, so one tap shows at most one message; for
     * example, a filled first name with an empty last name shows only the last-name message.
     * Emptiness of the email is checked before its format so each case gets its own text.
     */
    private void validation() {
        if (edt_first_name.getText().toString().isEmpty()) {
            Snackbar.make(card, langResponse.getValidate_first_name_empty(), Snackbar.LENGTH_SHORT).show();
        } else if (edt_last_name.getText().toString().isEmpty()) {
            Snackbar.make(card, langResponse.getValidate_last_name_empty(), Snackbar.LENGTH_SHORT).show();
        } else if (edt_email.getText().toString().isEmpty()) {
            Snackbar.make(card, langResponse.getValidate_email_empty(), Snackbar.LENGTH_SHORT).show();
        } else if (!isValidEmail(edt_email.getText().toString())) {
            Snackbar.make(card, langResponse.getValidate_email_valid(), Snackbar.LENGTH_SHORT).show();
        } else if (edt_password.getText().toString().isEmpty()) {
            Snackbar.make(card, langResponse.getValidate_password(), Snackbar.LENGTH_SHORT).show();
        } else {
            // Only when every check passes is the strength hint hidden and the request started.
            password_strong.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
            signUpExecute();
        }
    }

    private void signUpExecute() {
        if (isNetworkAvailable(this)) {
            progress.setVisibility(View.VISIBLE);
            // The keys are the names the request map is built with, and the language is always
            // sent as en.
            HashMap<String, String> data = new HashMap<>();
            data.put("first_name", edt_first_name.getText().toString());
            data.put("last_name", edt_last_name.getText().toString());
            data.put("email", edt_email.getText().toString());
            data.put("password", edt_password.getText().toString());
            data.put("lang", "en");
            BackgroundExecutor.getInstance().execute(new SignUpExecutor(data));
        } else {
            snackBarInternet(card);
        }
    }
}
