/*
 * Sends a password-reset request for an entered email address and shows the outcome. A click on
 * btn_forgot runs validation, which checks connectivity, an empty field and the email format
 * before forgotExecute hands a ForgotExecutor to the shared BackgroundExecutor. The reply comes
 * back as an EventBus event to onEvent, which moves to the UI thread, hides the progress bar and,
 * on success, swaps the form for the sent message. The home button returns to sign-in and closes
 * this screen.
 */
package com.sylarel.academy.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.sylarel.academy.requester.ForgotExecutor;
import com.sylarel.academy.service.BackgroundExecutor;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class ForgotActivity extends BaseActivity implements View.OnClickListener {

    EditText edt_email;

    CardView card;

    TextInputLayout textInputLayoutEmail;
    Button btn_forgot, home;
    LinearLayout linear_forgot, linear_sent;
    TextView txt_message, forgot_title, forgot_subtitle;

    ProgressBar progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);

        init();
    }

    private void init() {

        progress = findViewById(R.id.progress);
        card = findViewById(R.id.card);
        edt_email = findViewById(R.id.edt_email);
        textInputLayoutEmail = findViewById(R.id.textInputLayoutEmail);
        btn_forgot = findViewById(R.id.btn_forgot);
        home = findViewById(R.id.home);
        txt_message = findViewById(R.id.txt_message);
        forgot_title = findViewById(R.id.forgot_title);
        forgot_subtitle = findViewById(R.id.forgot_subtitle);
        btn_forgot.setOnClickListener(this);
        linear_forgot = findViewById(R.id.linear_forgot);
        linear_sent = findViewById(R.id.linear_sent);
        home.setOnClickListener(this);

        setTextValue();
    }

    /**
     * Labels are applied only when the inherited langResponse is set; otherwise the layout's own
     * texts stay.
     */
    private void setTextValue() {

        if (langResponse!=null) {
            forgot_title.setText(langResponse.getForgot());
            forgot_subtitle.setText(langResponse.getTo_get_password());
            textInputLayoutEmail.setHint(langResponse.getEmail());
            btn_forgot.setText(langResponse.getSend());
            txt_message.setText(langResponse.getPassword_successfully_sent_on_email());
            home.setText(langResponse.getGo_to_login_page());
        }
    }

    /**
     * EventBus may deliver this on a non-UI thread, so all view work is posted with runOnUiThread.
     */
    @Override
    @Subscribe
    public void onEvent(final EventObject event) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The progress bar is hidden for every event, whatever its id, so any reply ends
                // the waiting state.
                progress.setVisibility(View.GONE);

                // The inherited handler gets the event and the card first, and the switch below
                // still runs for the same event.
                onHandleBaseEvent(event, card);

                switch (event.getId()) {
                    // forgot-password response
                    case EventConstant.FORGOT_SUCCESS:
                        BaseResponse response = (BaseResponse) event.getObject();
                        boolean status = response.isStatus();
                        String message = response.getMessage();

                        // A reply with status false keeps the form visible and shows the server's
                        // own message.
                        if (status) {
                            linear_forgot.setVisibility(View.GONE);
                            linear_sent.setVisibility(View.VISIBLE);
                        } else {
                            Snackbar.make(card, message, Snackbar.LENGTH_SHORT).show();
                        }
                        break;
                    // forgot-password request error
                    case EventConstant.FORGOT_FAILURE:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                    // Any other event id also shows the generic server error text.
                    default:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_forgot:
                validation();
                break;
            case R.id.home:
                // Sign-in is started with clear-top and clear-task flags and this screen is
                // finished, so back does not return to the reset form.
                Intent i = new Intent(this, SignInActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
                break;
        }
    }

    /**
     * The checks run in the order network, empty, format, so with no connection only the internet
     * snackbar shows, even for an empty field.
     */
    private void validation() {
        if (isNetworkAvailable(this)) {
            if (edt_email.getText().toString().isEmpty()) {
                Snackbar.make(card, langResponse.getValidate_email_empty(), Snackbar.LENGTH_SHORT).show();
            } else if (!isValidEmail(edt_email.getText().toString())) {
                Snackbar.make(card, langResponse.getValid_email_valid(), Snackbar.LENGTH_SHORT).show();
            } else {

                progress.setVisibility(View.VISIBLE);

                forgotExecute();
            }
        } else {
            snackBarInternet(card);
        }
    }

    private void forgotExecute() {


        progress.setVisibility(View.VISIBLE);
        // Request body: the typed email exactly as entered, untrimmed, and the language fixed to
        // "en".
        HashMap<String, String> map = new HashMap<>();
        map.put("email", edt_email.getText().toString());
        map.put("lang", "en");

        // execute returns nothing here, so the screen waits with the progress bar shown until
        // onEvent receives an event.
        BackgroundExecutor.getInstance().execute(new ForgotExecutor((map)));
    }

    @Override
    public void onUserInteraction() {

    }
}
