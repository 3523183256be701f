/*
 * Turns a dialog button press into a permission request: onClick passes the activity and message
 * stored at construction to the requester's requestPermission. Which button was pressed is not
 * checked, so every button does the same thing.
 */
package com.taldavo.sdk.internal.media;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog click listener that hands the activity and message on to its requester.
 */
class DialogClickListener implements DialogInterface.OnClickListener {

    final PermissionRequester permissionRequester;
    final Activity activity;
    final String message;

    DialogClickListener(PermissionRequester permissionRequester, Activity activity, String message) {
        this.permissionRequester = permissionRequester;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        permissionRequester.requestPermission(activity, message);
    }
}
