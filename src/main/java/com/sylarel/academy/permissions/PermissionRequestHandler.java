/*
 * Both public entry points funnel into request, which takes the target as an untyped Object and
 * casts it to the callback interface, so a target that does not implement it throws
 * ClassCastException. A group that is already granted completes synchronously inside the call.
 * Otherwise the answer arrives later, through RequestFragment, on the main thread.
 */
package com.sylarel.academy.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Asks for a group of runtime permissions for a target that implements
 * PermissionRequest.RequestCustomPermissionGroup. When all are granted already, the target is told
 * at once. Otherwise a fragment without a view is added to ask for them and to pass the answer on,
 * so the target needs no onRequestPermissionsResult of its own. The rationale is not shown.
 */
public class PermissionRequestHandler {

    /**
     * One code serves every request; RequestFragment ignores the requestCode it receives.
     */
    private static final int REQUEST_CODE = 1;

    public static void requestCustomPermissionGroup(FragmentActivity activity, String rationale, String... permissions) {
        request(activity, activity, activity.getSupportFragmentManager(), permissions);
    }

    /**
     * The asking fragment is added as a child of the target fragment.
     */
    public static void requestCustomPermissionGroup(Fragment fragment, String rationale, String... permissions) {
        // requireContext throws if the fragment is not attached, so call this only while it is
        // attached.
        request(fragment.requireContext(), fragment, fragment.getChildFragmentManager(), permissions);
    }

    private static void request(Context context, Object target, FragmentManager manager, String[] permissions) {
        // The loop stops at the first permission not yet granted but then asks for the whole
        // array, granted ones included. With an empty array, the target is told the group was
        // granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                RequestFragment fragment = new RequestFragment();
                // commitNow attaches the helper before requestPermissions is called on it;
                // requestPermissions throws on a fragment that is not attached.
                manager.beginTransaction().add(fragment, null).commitNow();
                fragment.requestPermissions(permissions, REQUEST_CODE);
                return;
            }
        }
        ((PermissionRequest.RequestCustomPermissionGroup) target).onAllCustomPermissionGroupGranted();
    }

    /**
     * Receives the answer, removes itself and tells its parent fragment, or else its activity.
     */
    public static class RequestFragment extends Fragment {

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // A helper added through getChildFragmentManager has the target fragment as its
            // parent; one added to the activity's manager has none, so the activity is told.
            Object target = getParentFragment() != null ? getParentFragment() : getActivity();
            // commitAllowingStateLoss avoids an exception if the result arrives after the host has
            // saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Starts false for an empty result, as after a cancelled request; any single denial
            // then makes it false, so {GRANTED, DENIED} counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PermissionRequest.RequestCustomPermissionGroup listener = (PermissionRequest.RequestCustomPermissionGroup) target;
            if (granted) {
                listener.onAllCustomPermissionGroupGranted();
            } else {
                listener.onCustomPermissionGroupDenied();
            }
        }
    }
}
