/*
 * Shows the signed-in user's profile and sends edits to the server. init fills the fields from the
 * stored sign-up JSON, loads the current picture and shows a one-time hint on the upload button.
 * The upload button asks for storage and camera permission. A full grant opens a picker dialog,
 * which returns a file path through savePath. Submitting validates the fields and sends a
 * multipart request through ProfileExecutor, adding the picked picture if there is one. onEvent
 * stores the server's reply as the new sign-up data when the server reports success.
 */
package com.sylarel.academy.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.sylarel.academy.R;
import com.sylarel.academy.eventbus.EventConstant;
import com.sylarel.academy.eventbus.EventObject;
import com.sylarel.academy.interfaces.GetProfilePath;
import com.sylarel.academy.model.category.AcademyResponse;
import com.sylarel.academy.permissions.PermissionRequest;
import com.sylarel.academy.permissions.PermissionRequestHandler;
import com.sylarel.academy.requester.ProfileExecutor;
import com.sylarel.academy.service.BackgroundExecutor;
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

public class ProfileFragment extends BaseFragment implements View.OnClickListener, GetProfilePath, PermissionRequest.RequestCustomPermissionGroup{
    FloatingActionButton upload;
    EditText edt_first_name;
    EditText edt_last_name;
    EditText edt_email;
    Button btn_sign_up;
    CardView card;
    ImageView image;
    public static String TAG = "com.sylarel.academy.fragment.ProfileFragment";
    ProgressBar progress;
    private static final int PERMISSION_REQUEST = 1;
    int request_code = PERMISSION_REQUEST;
    /**
     * Path picked in the picture dialog through savePath; while it is non-null, each submit adds
     * that file as a JPEG part.
     */
    String imagePath;
    TextInputLayout inputFirstName;
    TextInputLayout inputLastName;
    TextInputLayout inputEmail;


    public static ProfileFragment newInstance(String param1, String param2) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override

    @Subscribe
    public void onEvent(final EventObject eventObject) {
        // Results may arrive off the main thread, so handling runs on the UI thread. The spinner
        // is hidden for every event before the base handler and the switch run.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.setVisibility(View.GONE);
                onHandleBaseEvent(eventObject, card);

                switch (eventObject.getId()) {
                    case EventConstant.PROFILE_SUCCESS:
                        AcademyResponse response = (AcademyResponse) eventObject.getObject();
                        boolean status = response.isStatus();
                        String message = response.getMessage();
                        if (status) {
                            // Overwrites the stored login response with the updated one, so
                            // screens that later read "sign_up_reponse" see the new name, email
                            // and picture.
                            db.savePref("remember",true);
                            db.savePref("sign_up_reponse", gson.toJson(response));
                            Snackbar.make(card, message, Snackbar.LENGTH_SHORT).show();
                        } else {
                            Snackbar.make(card, message, Snackbar.LENGTH_SHORT).show();

                        }
                        break;
                    case EventConstant.PROFILE_FAILURE:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                    default:
                        Snackbar.make(card, langResponse.getServer_error(), Snackbar.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        init(view);
        return view;


    }

    private void init(View view) {
        progress = view.findViewById(R.id.progress);
        upload = view.findViewById(R.id.upload);
        btn_sign_up = view.findViewById(R.id.btn_sign_up);
        edt_first_name = view.findViewById(R.id.edt_first_name);
        edt_last_name = view.findViewById(R.id.edt_last_name);
        edt_email = view.findViewById(R.id.edt_email);
        card = view.findViewById(R.id.card);
        image = view.findViewById(R.id.image);
        upload.setOnClickListener(this);
        btn_sign_up.setOnClickListener(this);
        inputFirstName =  view.findViewById(R.id.inputFirstName);
        inputLastName =  view.findViewById(R.id.inputLastName);
        inputEmail =  view.findViewById(R.id.inputEmail);
        // The form starts from the locally stored sign-up response, not from a fresh server fetch.
        AcademyResponse response = getResponse(db.getPref("sign_up_reponse",""));
        edt_first_name.setText(response.getResponse().getUserData().getFirst_name());
        edt_last_name.setText(response.getResponse().getUserData().getLast_name());
        edt_email.setText(response.getResponse().getUserData().getEmail());

        if(getActivity() != null){
            if(response.getResponse().getUserData().getUser_image() != null){
                // Both the memory cache and the network cache are skipped, so a newly uploaded
                // picture is not hidden by a cached older copy.
                Picasso.get().load(response.getResponse().getUserData().getUser_image())
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(image);

            }
        }
        // The hint on the upload button shows on every visit until it has been dismissed once,
        // which stores the flag.
        boolean exist_profile = db.getPref("screen_profile",false);
        if(!exist_profile ){
            MaterialTapTargetPrompt.Builder mBuilder = new MaterialTapTargetPrompt.Builder(getActivity())
                    .setTarget(upload)
                    .setPrimaryText(langResponse.getInstruction_profile())
                    .setSecondaryText("")
                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                        @Override
                        public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                            if (state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                                db.savePref("screen_profile",true);
                            }
                        }
                    });
            mBuilder.show();
        }
        // The button text and field hints come from langResponse.
        setTextValue();
    }

    private void setTextValue() {
        btn_sign_up.setText(langResponse.getUpdate());
        inputFirstName.setHint(langResponse.getFirst_name());
        inputLastName.setHint(langResponse.getLast_name());
        inputEmail.setHint(langResponse.getEmail());
    }

    private AcademyResponse getResponse(String user_data_response) {
        Type type = new TypeToken<AcademyResponse>() {
        }.getType();
        return gson.fromJson(user_data_response, type);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.btn_sign_up:
                // The checks run in order and only the first failure is shown; the request is sent
                // only when all four pass.
                if (edt_first_name.getText().toString().isEmpty()) {
                    Snackbar.make(card, langResponse.getValidate_first_name_empty(), Snackbar.LENGTH_SHORT).show();
                } else if (edt_last_name.getText().toString().isEmpty()) {
                    Snackbar.make(card, langResponse.getValidate_last_name_empty(), Snackbar.LENGTH_SHORT).show();
                } else if (edt_email.getText().toString().isEmpty()) {
                    Snackbar.make(card, langResponse.getValidate_email_empty(), Snackbar.LENGTH_SHORT).show();
                } else if (!isValidEmail(edt_email.getText().toString())) {
                    Snackbar.make(card, langResponse.getValidate_email_valid(), Snackbar.LENGTH_SHORT).show();
                } else {
                    // Each text field becomes a plain-text multipart part, and lang is fixed to
                    // "en".
                    HashMap<String, RequestBody> params = new HashMap<>();
                    params.put("email", RequestBody.create(MediaType.parse("text/plain"), edt_email.getText().toString()));
                    params.put("first_name", RequestBody.create(MediaType.parse("text/plain"), edt_first_name.getText().toString()));
                    params.put("last_name", RequestBody.create(MediaType.parse("text/plain"), edt_last_name.getText().toString()));
                    params.put("lang", RequestBody.create(MediaType.parse("text/plain"), "en"));
                    if(imagePath != null){
                        File file = new File(imagePath);
                        // The key carries a filename clause after the field name. Where it is
                        // wrapped as name="key" in a form-data header, the part reads as field
                        // user_image with filename image.jpeg.
                        params.put("user_image\"; filename=\"image.jpeg\" ", RequestBody.create(MediaType.parse("image/jpeg"), file));

                    }
                    profileExecute(params);
                }
                break;
            case R.id.upload:
                // Storage and camera are requested together; the outcome arrives through
                // onAllCustomPermissionGroupGranted or onCustomPermissionGroupDenied.
                PermissionRequestHandler.requestCustomPermissionGroup(this,"", Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA);
                break;
        }
    }

    private void openDialog() {
        // The dialog reports the chosen image path back through savePath on this fragment.
        UploadProfilePictureFragment dialogFragment = new UploadProfilePictureFragment(getActivity(), this);
        dialogFragment.show(getActivity().getSupportFragmentManager(), dialogFragment.getTag());
    }

    private void profileExecute(HashMap<String, RequestBody> params) {
        // The spinner stays until onEvent hides it when the profile result arrives.
        progress.setVisibility(View.VISIBLE);
        BackgroundExecutor.getInstance().execute(new ProfileExecutor(params));
    }

    @Override
    public void savePath(String path) {
        // Only a local preview is shown here; the picture is sent with the next successful submit
        // of the update button.
        imagePath = path;
        Bitmap preview = Utils.decodePreview(path);
        image.setImageBitmap(preview);
    }

    private void requestDenial() {
        // A long snackbar whose retry action asks for the same two permissions again, which leads
        // back into the same grant or denial callbacks.
        Snackbar.make(card, langResponse.getYou_have_to_allow_permission(), Snackbar.LENGTH_LONG)
                .setAction(langResponse.getRetry(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PermissionRequestHandler.requestCustomPermissionGroup(ProfileFragment.this,"", Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA);
                    }
                }).setActionTextColor(getResources().getColor(R.color.colorWhite)).show();
    }

    @Override
    public void onAllCustomPermissionGroupGranted() {
        // The picker dialog opens only when every permission in the group is granted.
        openDialog();
    }

    @Override
    public void onCustomPermissionGroupDenied() {
        requestDenial();
    }
}
