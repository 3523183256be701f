/*
 * Walks a list of runtime permissions one at a time: checkPermissions finds the first one not
 * granted, then either shows a rationale dialog through the listener or asks the system directly,
 * and onRequestPermissionsResult re-runs the check after each grant until none is missing. The
 * listener, the stored permission array and the requesting flag tie these calls together, so
 * setListener and setPermissions must come first. A refusal is only recorded by the result
 * handler, and the next onResume with no request pending reports either that denial or a full
 * grant.
 */
package com.taldavo.sdk.internal.media;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.util.Logger;

/**
 * Checks for required runtime permissions and requests the first one that is missing.
 */
public class PermissionRequester {

    /**
     * The requester calls these without a null check from checkPermissions, onResume and the
     * rationale dialog, so a listener must be set before any of them runs.
     */
    public interface PermissionListener {
        /**
         * Called when a specific permission has been denied.
         * @param permission the permission
         */
        void onPermissionDenied(String permission);

        /**
         * Called when all required permissions (if any were specified) are granted.
         */
        void onPermissionsGranted(boolean fromResume);

        /**
         * Called when a dialog needs to be shown to explain the need to grant the permission.
         * @param dialog the dialog to display
         */
        void showDialog(AlertDialog dialog);
    }

    private static final String LOG_TAG = "com.taldavo.sdk.internal.a.d.f";

    private PermissionListener mListener;
    /**
     * Name of the permission the last result refused, or null; only onRequestPermissionsResult
     * sets it, and onResume reports it.
     */
    private String deniedPermission;
    private String[] permissions;
    /**
     * True from the moment a missing permission is found until onRequestPermissionsResult runs;
     * while it is true, onResume reports nothing.
     */
    private boolean requesting;
    // 0 = default, 1 = granted, -1 = denied
    private int state;

    public PermissionRequester() {
        state = 0;
        requesting = false;
    }

    final void requestPermission(Activity parentActivity, String permission) {
        Logger.info("PERMISSIONS", LOG_TAG, "requestPermission - " + permission);
        // Asks for this single permission only; the outcome arrives later through the activity,
        // and onRequestPermissionsResult decides the next step.
        ActivityCompat.requestPermissions(parentActivity, new String[] { permission }, 10);
    }

    private void showRequestPermissionRationale(final Activity parentActivity, final String permission) {
        Logger.info("PERMISSIONS", LOG_TAG, "showRequestPermissionRationale - " + permission);
        // do not bother if we're finishing
        if (parentActivity.isFinishing()) {
            return;
        }
        // Any permission other than audio or camera keeps this generic text.
        int descriptionId = R.string.awsdk_default_permission_rationale_text;
        switch (permission) {
            case Manifest.permission.RECORD_AUDIO:
                descriptionId = R.string.awsdk_audio_permission_rationale_text;
                break;
            case Manifest.permission.CAMERA:
                descriptionId = R.string.awsdk_camera_permission_rationale_text;
                break;
            default:
                // noop
        }
        AlertDialog alertDialog = new AlertDialog.Builder(parentActivity).create();
        // Not cancelable, so the OK button with its click listener is the only way out of the
        // dialog.
        alertDialog.setCancelable(false);
        alertDialog.setMessage(parentActivity.getString(descriptionId));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                parentActivity.getString(android.R.string.ok),
                new DialogClickListener(this, parentActivity, permission));
        // The listener displays the dialog; this class never shows it itself.
        mListener.showDialog(alertDialog);
    }

    public void onResume() {
        Logger.debug("VISIT", LOG_TAG, "onResume");
        // Example: with no request pending, a stored CAMERA denial leads to
        // onPermissionDenied(CAMERA), and null leads to onPermissionsGranted(true). The denial is
        // not cleared here, so each later resume reports it again.
        if (!requesting) {
            if (deniedPermission != null) {
                Logger.debug("PERMISSIONS", LOG_TAG, "permission was denied - " + deniedPermission);
                state = -1;
                mListener.onPermissionDenied(deniedPermission);
            } else {
                Logger.debug("PERMISSIONS", LOG_TAG, "permissions are good - continuing resume");
                state = 1;
                mListener.onPermissionsGranted(true);
            }
        }
    }

    public void setListener(PermissionListener listener) {
        mListener = listener;
    }

    /**
     * Stores the list and checks it at once; checkPermissions and onRequestPermissionsResult both
     * read this stored array.
     */
    public void setPermissions(Activity parentActivity, String[] permissions) {
        Logger.debug("PERMISSIONS", LOG_TAG, "setPermissions");
        this.permissions = permissions;
        checkPermissions(parentActivity);
    }

    public void checkPermissions(Activity parentActivity) {
        Logger.debug("PERMISSIONS", LOG_TAG, "checkPermissions");
        state = 0;
        String permissionToRequest = null;
        if (permissions.length != 0) {
            // Stops at the first entry that is not granted, in array order, so each pass asks for
            // one permission. Example: CAMERA granted and RECORD_AUDIO missing picks RECORD_AUDIO.
            for (String permission : permissions) {
                int permissionState = ContextCompat.checkSelfPermission(parentActivity, permission);
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    permissionToRequest = permission;
                    Logger.warn("PERMISSIONS", LOG_TAG, "missing permission - " + permission);
                    break;
                }
            }
        } else {
            Logger.debug("PERMISSIONS", LOG_TAG, "no required permissions");
        }
        // isEmpty is true for null, which covers both an empty list and a list with every entry
        // granted.
        if (TextUtils.isEmpty(permissionToRequest)) {
            Logger.info("PERMISSIONS", LOG_TAG, "all permissions granted");
            state = 1;
            mListener.onPermissionsGranted(false);
        } else {
            Logger.debug("PERMISSIONS", LOG_TAG, "will request " + permissionToRequest + " permission");
            // Set before the request starts so that onResume stays silent until the result
            // arrives.
            requesting = true;
            checkPermissionRationale(parentActivity, permissionToRequest);
        }
    }

    private void checkPermissionRationale(final Activity parentActivity, final String permission) {
        Logger.debug("PERMISSIONS", LOG_TAG, "checkPermissionRationale - " + permission);
        // True when the user denied this permission before without choosing not to ask again; in
        // that case an explanation comes first.
        if (ActivityCompat.shouldShowRequestPermissionRationale(parentActivity, permission)) {
            showRequestPermissionRationale(parentActivity, permission);
        } else {
            // either never asked before or previously denied and chosen not to ask again
            requestPermission(parentActivity, permission);
        }
    }

    public void onRequestPermissionsResult(Activity parentActivity, String[] permissions, int[] grantResults) {
        // Clears the flag and the old denial so that each result is judged on its own.
        requesting = false;
        // assume nothing was denied
        deniedPermission = null;
        // Takes the first refused entry that has a matching name; results past the end of the
        // permissions array are skipped.
        if (grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if ((i < permissions.length)) {
                        deniedPermission = permissions[i];
                        Logger.warn("PERMISSIONS", LOG_TAG, "permission not granted: " + permissions[i]);
                        break;
                    }
                }
            }
        } else {
            // An empty result array, which Android delivers when the request is cancelled, counts
            // as a refusal of the first requested permission.
            if (permissions.length > 0) {
                deniedPermission = permissions[0];
            }
        }
        // On success, re-checks the stored list rather than the result's list, so the next missing
        // permission is requested or onPermissionsGranted(false) fires; a denial is left for
        // onResume. Example: with CAMERA and RECORD_AUDIO both missing, two request rounds pass
        // before the grant callback.
        if (deniedPermission == null) {
            Logger.debug("PERMISSIONS", LOG_TAG, "onRequestPermissionsResult - all granted");
            setPermissions(parentActivity, this.permissions);
        }
    }

}
