/*
 * Shows the signed-in user's profile and lets the user edit name, email and picture, or change the
 * password through a dialog. init reads the stored "sign_up_reponse" JSON from db into an
 * AcademyResponse and fills the form. The update button and the dialog's reset button validate
 * input, show the progress bar and hand a ProfileExecutor or ResetPasswordExecutor to
 * BackgroundExecutor. Results come back as EventObject events to onEvent, which hides the progress
 * bar, shows the message on a Snackbar and, on success, rewrites the stored prefs. Picking a
 * picture goes through a permission request, UploadProfilePictureFragment and the savePath
 * callback, which sets imagePath for the next update.
 */
package com.sylarel.academy.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.sylarel.academy.R;
import com.sylarel.academy.eventbus.EventConstant;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.fragment.ProfileFragment;
import com.sylarel.academy.fragment.UploadProfilePictureFragment;
import com.sylarel.academy.interfaces.DrawableClickListener;
import com.sylarel.academy.interfaces.GetProfilePath;
import com.sylarel.academy.model.category.AcademyResponse;
import com.sylarel.academy.model.reset_password.ResetPasswordResponse;
import com.sylarel.academy.permissions.PermissionRequest;
import com.sylarel.academy.permissions.PermissionRequestHandler;
import com.sylarel.academy.requester.ProfileExecutor;
import com.sylarel.academy.requester.ResetPasswordExecutor;
import com.sylarel.academy.service.BackgroundExecutor;
import com.sylarel.academy.utils.CustomEditText;
import com.sylarel.academy.utils.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Acts as its own click listener for the upload, update and back views, receives the picked image
 * path through GetProfilePath and learns the permission outcome through
 * RequestCustomPermissionGroup.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener, GetProfilePath, PermissionRequest.RequestCustomPermissionGroup,DrawableClickListener {

    private static final int PERMISSION_REQUEST = 1;
    private static final int IMAGE_REQUEST = 2;
    FloatingActionButton upload;
    int request_code = 1;
    ImageView profile_pic1;
    ProgressBar progress;
    CardView card;
    LinearLayout ll_back;
    ImageView image;
    /**
     * Null until savePath is called; once set, every later update request attaches this file as
     * the new profile picture.
     */
    String imagePath;
    /**
     * Stored sign-in data parsed once in init; update requests take the login type and ids from
     * this copy, not from a fresh read of the pref.
     */
    AcademyResponse response;
    Button btn_sign_up;
    public static String TAG = ProfileFragment.class.getName();
    EditText edt_first_name, edt_last_name, edt_email;
    CustomEditText edt_password;
    TextInputLayout inputFirstName, inputLastName, inputEmail;
    /**
     * Built once in resetDialog() during init and shown again each time it is opened, so its
     * fields keep earlier input until the activity is recreated.
     */
    Dialog resetDialog;
    Button btn_reset_password;
    TextView password_strong;
    TextInputLayout inputCurrentPassword, inputNewPassword, inputConfirmPassword;
    EditText edt_current_password, edt_new_password, edt_confirm_password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_activity);
        // Must run after setContentView, since it looks up views and reads stored prefs to fill
        // them.
        init();

    }
    @Override
    @Subscribe                         //while on network response this method is called
    public void onEvent(final EventObject eventObject) {
        // Posting to the UI thread lets events delivered on a background thread touch views; every
        // event, including unknown ids, first hides the progress bar shown when the request
        // started.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.setVisibility(View.GONE);
                onHandleBaseEvent(eventObject, card);
                AcademyResponse response;
                boolean status;
                String message;
                // Each request type has its own success and failure ids; any other id falls to
                // default and shows the generic server error.
                switch (eventObject.getId()) {
                    case EventConstant.PROFILE_SUCCESS:
                        response = (AcademyResponse) eventObject.getObject();

                        status = response.isStatus();
                        message = response.getMessage();
                        // On success the returned response replaces the stored "sign_up_reponse",
                        // so a later execute() reads the updated profile, and the remember flag is
                        // set true.
                        if (status) {
                            db.savePref("remember", true);
                            db.savePref("sign_up_reponse", gson.toJson(response));
                            Snackbar.make(card, message, Snackbar.LENGTH_SHORT).show();


                        } else {
                            Snackbar.make(card, message, Snackbar.LENGTH_SHORT).show();
                        }
                        break;
                    case EventConstant.PROFILE_FAILURE:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                    case EventConstant.RESET_PASSWORD_SUCCESS:
                        ResetPasswordResponse resetPasswordResponse = (ResetPasswordResponse) eventObject.getObject();
                        boolean response_status = resetPasswordResponse.isStatus();
                        String response_message = resetPasswordResponse.getMessage();
                        if (response_status){
                            // The hash is taken from the confirm field, which still holds the
                            // typed text because the dialog is only dismissed, not rebuilt; it is
                            // stored as "current_password" and copied into edt_password, so the
                            // next reset is checked against the new value.
                            String hash = Utils.hashPassword(edt_confirm_password.getText().toString());
                            db.savePref("remember", true);
                            db.savePref("current_password",hash);
                            Snackbar.make(card, response_message, Snackbar.LENGTH_SHORT).show();
                            resetDialog.dismiss();
                            db.savePref("current_password",hash);
                            edt_password.setText(db.getPref("current_password",""));

                        } else {
                            Snackbar.make(card, response_message, Snackbar.LENGTH_SHORT).show();
                        }
                        break;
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
     * Clears the remember flag and the stored response, then starts SignInActivity with CLEAR_TOP
     * and CLEAR_TASK so the existing back stack is dropped before this activity finishes.
     */
    private void goToSignInPage() {
        db.savePref("remember", false);
        db.savePref("sign_up_reponse", "");
        Intent intent = new Intent(this, SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

    private void init() {
        progress = findViewById(R.id.progress);
        profile_pic1 = findViewById(R.id.profile_pic1);
        upload = findViewById(R.id.upload);
        btn_sign_up = findViewById(R.id.btn_sign_up);
        edt_first_name = findViewById(R.id.edt_first_name);
        edt_last_name = findViewById(R.id.edt_last_name);
        edt_email = findViewById(R.id.edt_email);
        edt_password = findViewById(R.id.edt_password);
        card = findViewById(R.id.card);
        image = findViewById(R.id.image);
        ll_back = findViewById(R.id.ll_back);

        upload.setOnClickListener(this);
        btn_sign_up.setOnClickListener(this);
        ll_back.setOnClickListener(this);

        inputFirstName = findViewById(R.id.inputFirstName);
        inputLastName = findViewById(R.id.inputLastName);
        inputEmail = findViewById(R.id.inputEmail);


        // Precondition: "sign_up_reponse" must hold a stored AcademyResponse with user data, since
        // every following line dereferences it.
        response = getResponse(db.getPref("sign_up_reponse", ""));
        edt_first_name.setText(response.getResponse().getUserData().getFirst_name());
        edt_last_name.setText(response.getResponse().getUserData().getLast_name());
        edt_email.setText(response.getResponse().getUserData().getEmail());
        // edt_password shows the stored "current_password" value, which the reset dialog later
        // checks the typed current password against.
        edt_password.setText(db.getPref("current_password",""));

        // A null image leaves the layout's default, an empty string shows the placeholder, and
        // otherwise Picasso loads the URL with memory and network caching turned off, so a picture
        // changed under the same URL is fetched again.
        if (response.getResponse().getUserData().getUser_image() != null) {
            if (!response.getResponse().getUserData().getUser_image().isEmpty()) {
                Picasso.get().load(response.getResponse().getUserData().getUser_image()).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(profile_pic1);
            } else {
                profile_pic1.setImageResource(R.drawable.quiz_place_holder);
            }
        }

        // The tap prompt on the upload button appears on each visit until the user dismisses it
        // once, which sets "screen_profile" to true.
        if (!db.getPref("screen_profile", false)) {
            new MaterialTapTargetPrompt.Builder(ProfileActivity.this)
                    .setTarget(upload)
                    .setPrimaryText(langResponse.getInstruction_profile())
                    .setSecondaryText("")
                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                        @Override
                        public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                            if (state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                                db.savePref("screen_profile", true);

                            }

                        }
                    })
                    .show();
        }
        // resetDialog must run before setTextValue, which sets text on the dialog's button and
        // input layouts and would find them null otherwise.
        resetDialog();
        setTextValue();
        // Only a tap on the right drawable of the password field opens the reset dialog; other
        // positions are ignored.
        edt_password.setDrawableClickListener(new DrawableClickListener() {

            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {
                    case RIGHT:
                        resetDialog.show();
                        break;

                    default:
                        break;
                }
            }

        });

        // The password field, and with it the only way into the reset dialog, is visible only when
        // the login type is "1"; every other login type hides it.
        if (response.getResponse().getUserData().getLogin_type().equals("1")) {
            edt_password.setVisibility(View.VISIBLE);

        } else {
            edt_password.setVisibility(View.GONE);
        }
    }

    private void resetDialog() {

        resetDialog = new Dialog(this);
        // The transparent window background lets the dialog layout draw its own shape instead of
        // the default dialog frame.
        resetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        resetDialog.setContentView(R.layout.dialog_reset_password);
        inputCurrentPassword = resetDialog.findViewById(R.id.inputCurrentPassword);
        inputNewPassword = resetDialog.findViewById(R.id.inputNewPassword);
        inputConfirmPassword = resetDialog.findViewById(R.id.inputConfirmPassword);

        password_strong = resetDialog.findViewById(R.id.password_strong);
        edt_current_password = resetDialog.findViewById(R.id.edt_current_password);
        edt_new_password = resetDialog.findViewById(R.id.edt_new_password);
        edt_confirm_password = resetDialog.findViewById(R.id.edt_confirm_password);
        btn_reset_password = resetDialog.findViewById(R.id.btn_reset_password);

        ImageView close = resetDialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetDialog.dismiss();
            }
        });

        // Checks run in order and stop at the first failure with a toast: network, empty current
        // password, current password mismatch, empty new, empty confirm, then confirm not equal to
        // new; execute() runs only when all of them pass.
        btn_reset_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable(ProfileActivity.this)) {
                    if (edt_current_password.getText().toString().isEmpty()) {
                        Toast.makeText(ProfileActivity.this, langResponse.getCurrent_password_empty(), Toast.LENGTH_LONG).show();
                    } else if (!Utils.checkPassword(edt_current_password.getText().toString(), edt_password.getText().toString())) {
                        Toast.makeText(ProfileActivity.this, langResponse.getCurrent_password_not_match(), Toast.LENGTH_LONG).show();
                    } else if (edt_new_password.getText().toString().isEmpty()) {
                        Toast.makeText(ProfileActivity.this, langResponse.getNew_password_empty(), Toast.LENGTH_LONG).show();
                    } else if (edt_confirm_password.getText().toString().isEmpty()) {
                        password_strong.setVisibility(View.GONE);
                        Toast.makeText(ProfileActivity.this, langResponse.getConfirm_password_empty(), Toast.LENGTH_LONG).show();
                    } else if (!edt_confirm_password.getText().toString().equals(edt_new_password.getText().toString())) {
                            password_strong.setVisibility(View.GONE);
                            Toast.makeText(ProfileActivity.this, langResponse.getCon_new_not_match(), Toast.LENGTH_LONG).show();
                    } else {
                        password_strong.setVisibility(View.GONE);
                        execute();
                    }
                } else {
                    snackBarInternet(card);
                }
            }
        });


    }

    private void execute() {

        // The email comes from the stored response, not from the editable email field, so an
        // unsaved edit there does not change which account is reset.
        AcademyResponse data = getResponse(db.getPref("sign_up_reponse", ""));
        progress.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("email", data.getResponse().getUserData().getEmail());
        params.put("current_password", edt_current_password.getText().toString());
        params.put("new_password", edt_new_password.getText().toString());
        params.put("confirm_password", edt_confirm_password.getText().toString());
        // The language is fixed to "en" here and in the profile update request.
        params.put("lang", "en");


        // Returns at once; the outcome arrives later in onEvent as RESET_PASSWORD_SUCCESS or
        // RESET_PASSWORD_FAILURE, where the progress bar is hidden again.
        BackgroundExecutor.getInstance().execute(new ResetPasswordExecutor(params));

    }

    private void setTextValue() {
        btn_sign_up.setText(langResponse.getUpdate());
        inputFirstName.setHint(langResponse.getFirst_name());
        inputLastName.setHint(langResponse.getLast_name());
        inputEmail.setHint(langResponse.getEmail());

        btn_reset_password.setText(langResponse.getReset());
        inputCurrentPassword.setHint(langResponse.getCurrent_password());
        inputNewPassword.setHint(langResponse.getNew_password());
        inputConfirmPassword.setHint(langResponse.getConfirm_password());




    }

    /**
     * Gson returns null for an empty string, so callers get null when nothing has been stored
     * under the pref.
     */
    private AcademyResponse getResponse(String response) {
        Type type = new TypeToken<AcademyResponse>() {
        }.getType();
        return gson.fromJson(response, type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upload:

                // Storage read and camera are requested together; the result comes back through
                // onAllCustomPermissionGroupGranted or onCustomPermissionGroupDenied.
                String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                PermissionRequestHandler.requestCustomPermissionGroup(ProfileActivity.this, "", PERMISSIONS);

                break;
            case R.id.btn_sign_up:

                // Validation stops at the first empty or invalid field and shows its message; the
                // request is built only when both names and a valid email are present.
                if (edt_first_name.getText().toString().isEmpty()) {
                    Snackbar.make(card, langResponse.getValidate_first_name_empty(), Snackbar.LENGTH_SHORT).show();
                } else if (edt_last_name.getText().toString().isEmpty()) {
                    Snackbar.make(card, langResponse.getValidate_last_name_empty(), Snackbar.LENGTH_SHORT).show();
                } else if (edt_email.getText().toString().isEmpty()) {
                    Snackbar.make(card, langResponse.getValidate_email_empty(), Snackbar.LENGTH_SHORT).show();
                } else if (!isValidEmail(edt_email.getText().toString())) {
                    Snackbar.make(card, langResponse.getValidate_email_valid(), Snackbar.LENGTH_SHORT).show();
                }
                else {
                    // Every field is sent as a text/plain RequestBody so the whole map can be
                    // posted as multipart parts.
                    HashMap<String, RequestBody> params = new HashMap<>();
                    params.put("email", RequestBody.create(MediaType.parse("text/plain"), edt_email.getText().toString()));
                    params.put("first_name", RequestBody.create(MediaType.parse("text/plain"), edt_first_name.getText().toString()));
                    params.put("last_name", RequestBody.create(MediaType.parse("text/plain"), edt_last_name.getText().toString()));
                    params.put("lang", RequestBody.create(MediaType.parse("text/plain"), "en"));
                    if (imagePath != null) {
                        File file = new File(imagePath);
                        // The key carries extra quoted text naming image.jpeg after the part name,
                        // and the body sends the chosen file as image/jpeg; with no picked image,
                        // no picture part is added.
                        params.put("user_image\"; filename=\"image.jpeg\" ", RequestBody.create(MediaType.parse("image/jpeg"), file));
                    }

                    // For login type "2" or "3" the stored login_id is sent, while any other type,
                    // including "1", sends user_id under the login_id key; for example type "1"
                    // with user_id 42 sends login_id=42 and login_type=1.
                    if (response.getResponse().getUserData().getLogin_type().equals("2") || response.getResponse().getUserData().getLogin_type().equals("3")) {
                        params.put("login_type", RequestBody.create(MediaType.parse("text/plain"), response.getResponse().getUserData().getLogin_type()));
                        params.put("login_id", RequestBody.create(MediaType.parse("text/plain"), response.getResponse().getUserData().getLogin_id()));

                    } else {
                        params.put("login_id", RequestBody.create(MediaType.parse("text/plain"),response.getResponse().getUserData().getUser_id()));
                        params.put("login_type", RequestBody.create(MediaType.parse("text/plain"), response.getResponse().getUserData().getLogin_type()));
                    }

                    profileExecute(params);
                }

                break;
            case R.id.ll_back:

                onBackPressed();
                break;
        }
    }

    private void openDialog() {
        // This activity is passed for both arguments, and the fragment reports the picked image
        // back through savePath.
        UploadProfilePictureFragment uploadProfilePictureFragment = new UploadProfilePictureFragment(this, this);
        uploadProfilePictureFragment.show(getSupportFragmentManager(), uploadProfilePictureFragment.getTag());
    }


    /**
     * Shows the progress bar, then queues the request; onEvent hides the bar again when
     * PROFILE_SUCCESS or PROFILE_FAILURE arrives.
     */
    private void profileExecute(HashMap<String, RequestBody> params) {
        progress.setVisibility(View.VISIBLE);
        BackgroundExecutor.getInstance().execute(new ProfileExecutor(params));
    }

    @Override
    public void savePath(String path) {
        imagePath = path;

        Bitmap bm = Utils.decodePreview(path);
        profile_pic1.setImageBitmap(bm);
    }
    private void requestDenial() {
        // The Retry action repeats the same permission request as the upload button, so the user
        // can still grant access after a denial.
        Snackbar.make(card, langResponse.getYou_have_to_allow_permission(), Snackbar.LENGTH_LONG).setAction(langResponse.getRetry(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                PermissionRequestHandler.requestCustomPermissionGroup(ProfileActivity.this, "", PERMISSIONS);
            }
        }).setActionTextColor(getResources().getColor(R.color.colorWhite)).show();
    }
    @Override
    public void onAllCustomPermissionGroupGranted() {
        openDialog();
    }

    @Override
    public void onCustomPermissionGroupDenied() {
        requestDenial();
    }
    @Override
    public void onClick(DrawablePosition target) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onUserInteraction() {

    }
}
