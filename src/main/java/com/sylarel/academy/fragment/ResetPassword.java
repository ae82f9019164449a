/*
 * Lets a signed-in user change their password. onCreateView binds the three inputs and reads the
 * stored current-password value. onClick validates the fields in a fixed order, and only when all
 * pass does execute send the request on a background executor. The result comes back as an
 * EventBus event in onEvent, which on success stores the new value and restarts at the sign-in
 * screen. Labels and messages come from the inherited langResponse, and stored values from the
 * inherited db preferences.
 */
package com.sylarel.academy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sylarel.academy.R;
import com.sylarel.academy.activity.SignInActivity;
import com.sylarel.academy.eventbus.EventConstant;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.model.category.AcademyResponse;
import com.sylarel.academy.model.reset_password.ResetPasswordResponse;
import com.sylarel.academy.requester.ResetPasswordExecutor;
import com.sylarel.academy.service.BackgroundExecutor;
import com.sylarel.academy.utils.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class ResetPassword extends BaseFragment implements View.OnClickListener {
    TextInputLayout inputCurrentPassword;
    TextInputLayout inputNewPassword;
    TextInputLayout inputConfirmPassword;
    EditText edt_confirm_password, edt_new_password, edt_current_password;
    Button btn_reset_password;
    /**
     * Value of the "current_password" preference, empty when none is saved; onClick compares the
     * typed current password against it through Utils.checkPassword.
     */
    private String currentPassword;
    CardView card;
    ProgressBar progress;
    TextView password_strong;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reset_password, container, false);
        inputCurrentPassword = rootView.findViewById(R.id.inputCurrentPassword);
        inputNewPassword = rootView.findViewById(R.id.inputNewPassword);
        inputConfirmPassword = rootView.findViewById(R.id.inputConfirmPassword);
        edt_current_password = rootView.findViewById(R.id.edt_current_password);
        edt_new_password = rootView.findViewById(R.id.edt_new_password);
        edt_confirm_password = rootView.findViewById(R.id.edt_confirm_password);
        btn_reset_password = rootView.findViewById(R.id.btn_reset_password);
        // Read once per view creation, so a value saved after a successful reset is picked up the
        // next time this view is built.
        currentPassword = db.getPref("current_password", "");
        card = rootView.findViewById(R.id.card);
        progress = rootView.findViewById(R.id.progress);
        btn_reset_password.setOnClickListener(this);
        password_strong = rootView.findViewById(R.id.password_strong);
        setTextValue();
        return rootView;
    }

    /**
     * Applies localized texts; it must run after the views are bound and needs langResponse to be
     * loaded.
     */
    private void setTextValue() {
        btn_reset_password.setText(langResponse.getReset());
        inputCurrentPassword.setHint(langResponse.getCurrent_password());
        inputNewPassword.setHint(langResponse.getNew_password());
        inputConfirmPassword.setHint(langResponse.getConfirm_password());
    }


    @Override
    public void onClick(View v) {
        // Checks stop at the first failure, so the user sees one message at a time, ordered
        // current, new, confirm; for example, an empty confirm field with a weak new password
        // reports the weak password.
        if (edt_current_password.getText().toString().isEmpty()) {
            Snackbar.make(card, langResponse.getCurrent_password_empty(), Snackbar.LENGTH_SHORT).show();
        } else if (!Utils.checkPassword(edt_current_password.getText().toString(), currentPassword)) {
            Snackbar.make(card, langResponse.getCurrent_password_not_match(), Snackbar.LENGTH_SHORT).show();
        }

        else if (edt_new_password.getText().toString().isEmpty()) {
            Snackbar.make(card, langResponse.getNew_password_empty(), Snackbar.LENGTH_SHORT).show();
        } else if (!Utils.isStrongPassword(edt_new_password.getText().toString())) {
            Snackbar.make(card, langResponse.getPassword_weak(), Snackbar.LENGTH_SHORT).show();
            // The strength hint is shown only for a weak new password and is hidden again by each
            // later branch once the new password passes the strength check.
            password_strong.setVisibility(View.VISIBLE);
        }
        else if (edt_confirm_password.getText().toString().isEmpty()) {
            password_strong.setVisibility(View.GONE);
            Snackbar.make(card, langResponse.getConfirm_password_empty(), Snackbar.LENGTH_SHORT).show();
        } else if (!edt_confirm_password.getText().toString().equals(edt_new_password.getText().toString())) {
            password_strong.setVisibility(View.GONE);
            Snackbar.make(card, langResponse.getCon_new_not_match(), Snackbar.LENGTH_SHORT).show();
        }
        else {
            password_strong.setVisibility(View.GONE);
            execute();
        }
    }


    /**
     * Without a threadMode the subscriber runs on the thread that posted the event, so all view
     * work is moved onto the UI thread; the spinner is hidden for every event before the id is
     * examined.
     */
    @Override
    @Subscribe
    public void onEvent(EventObject eventObject) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.setVisibility(View.GONE);
                onHandleBaseEvent(eventObject, card);
                switch (eventObject.getId()) {
                    // reset password result
                    case EventConstant.RESET_PASSWORD_SUCCESS:
                        // A success event means the call completed; the server may still refuse
                        // the change, which it reports through status and message.
                        ResetPasswordResponse response = (ResetPasswordResponse) eventObject.getObject();
                        boolean status = response.isStatus();
                        final String msg = response.getMessage();
                        if (status) {
                            db.savePref("remember", true);
                            // After onClick's checks the confirm field equals the new password, so
                            // Utils.hashPassword of it becomes the stored value for later
                            // current-password checks.
                            db.savePref("current_password", Utils.hashPassword(edt_confirm_password.getText().toString()));
                            Snackbar.make(card, msg, Snackbar.LENGTH_SHORT).show();
                            goToSignInPage();
                        } else {
                            Snackbar.make(card, msg, Snackbar.LENGTH_SHORT).show();
                        }
                        break;
                    // reset password error
                    case EventConstant.RESET_PASSWORD_FAILURE:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                    default:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }


    /**
     * Clears the remembered flag and the cached sign-up response, then starts sign-in with
     * clear-task flags so the back stack is dropped, and finishes this activity.
     */
    private void goToSignInPage() {
        db.savePref("remember", false);
        db.savePref("sign_up_reponse", "");
        Intent intent = new Intent(getActivity(), SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Needs a cached "sign_up_reponse" JSON that holds the user's email; the typed values are sent
     * as entered with the language fixed to "en", and the spinner stays visible until onEvent
     * receives the result.
     */
    private void execute() {
        AcademyResponse response = getResponse(db.getPref("sign_up_reponse", ""));
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> param = new HashMap<>();
        param.put("email", response.getResponse().getUserData().getEmail());
        param.put("current_password", edt_current_password.getText().toString());
        param.put("new_password", edt_new_password.getText().toString());
        param.put("confirm_password", edt_confirm_password.getText().toString());
        param.put("lang", "en");
        BackgroundExecutor.getInstance().execute(new ResetPasswordExecutor(param));
    }

    /**
     * Deserializes the cached JSON into AcademyResponse through Gson, using an explicit TypeToken.
     */
    private AcademyResponse getResponse(String res) {
        Type type = new TypeToken<AcademyResponse>() {
        }.getType();
        return gson.fromJson(res, type);
    }

}
