/*
 * Lets the user pick a profile image by one of two routes and hands the resulting file path to the
 * GetProfilePath callback given to the constructor. onCreateView wires both labels to onClick,
 * which starts either the camera or a content picker, each with its own request code.
 * onActivityResult then branches on that code. The camera route reports cameraFile, which onClick
 * sets before the camera starts. The gallery route first copies the picked content into a private
 * file. Both routes write to fixed file names in the app's files directory, so each new pick
 * replaces the previous image.
 */
package com.sylarel.academy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.sylarel.academy.R;
import com.sylarel.academy.interfaces.GetProfilePath;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bottom sheet to take a profile picture with the camera or choose one from the gallery. Either
 * way the picture ends up in a file of the app, whose absolute path goes to GetProfilePath.
 */
public class UploadProfilePictureFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * The request codes let onActivityResult tell which launch is answering; a result with any
     * other code matches neither case and does nothing.
     */
    private static final int CAMERA_REQUEST = 1;
    private static final int GALLERY_REQUEST = 2;

    GetProfilePath getProfilePath;
    TextView camera, gallery;
    /**
     * Set in onClick before the camera starts and read back in onActivityResult, so the camera
     * result depends on this field still being set.
     */
    File cameraFile;

    /**
     * Used by the FragmentManager when it recreates the sheet.
     */
    public UploadProfilePictureFragment() {
    }

    public UploadProfilePictureFragment(FragmentActivity activity, GetProfilePath getProfilePath) {
        this.getProfilePath = getProfilePath;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_profile_picture, container, false);
        camera = view.findViewById(R.id.camera);
        gallery = view.findViewById(R.id.gallery);
        camera.setOnClickListener(this);
        gallery.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera:
                // The camera app writes straight into the file, reached through MyFileProvider.
                cameraFile = new File(getActivity().getFilesDir(), "profile_camera.jpeg");
                // The authority passed is the package name, so the app's declared provider must
                // use that same authority or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName(), cameraFile);
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Lets the camera app write through the content URI without needing access to the
                // app's private directory.
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
                break;
            case R.id.gallery:
                Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                // The MIME pattern limits the picker to images of any format.
                galleryIntent.setType("image/*");
                startActivityForResult(galleryIntent, GALLERY_REQUEST);
                break;
        }
    }

    /**
     * A cancelled pick hands on nothing and leaves the sheet open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case CAMERA_REQUEST:
                getProfilePath.savePath(cameraFile.getAbsolutePath());
                dismiss();
                break;
            case GALLERY_REQUEST:
                // The chosen content is copied, since the upload and the preview need a file path.
                File file = new File(getActivity().getFilesDir(), "profile_gallery.jpeg");
                try {
                    copy(data.getData(), file);
                    getProfilePath.savePath(file.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                dismiss();
                break;
        }
    }

    private void copy(Uri uri, File file) throws IOException {
        InputStream in = getActivity().getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        // Copies in 8 KB chunks; read returns -1 at the end of the stream, and only the count read
        // is written, so a short last chunk adds no stale bytes.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        out.close();
    }
}
