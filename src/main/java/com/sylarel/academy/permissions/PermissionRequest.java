/*
 * Holder class only: it adds nothing beyond the nested two-method callback that the activity and
 * fragment targets of PermissionRequestHandler implement.
 */
package com.sylarel.academy.permissions;

/**
 * Holds the callback of PermissionRequestHandler.
 */
public class PermissionRequest {

    /**
     * Told once per request whether every permission of the group was granted.
     */
    public interface RequestCustomPermissionGroup {
        void onAllCustomPermissionGroupGranted();

        void onCustomPermissionGroupDenied();
    }
}
