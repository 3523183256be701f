/*
 * Wires the invite dialog's send and cancel buttons once the dialog is showing. Each button
 * listener gets this object, so it can reach both the fragment's fields and the dialog itself.
 */
package com.taldavo.sdk.internal.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Attaches the button click listeners once the dialog is shown.
 */
class DialogShowListener implements DialogInterface.OnShowListener {
    final InviteGuestDialog guestDialog;
    final AlertDialog dialog;

    DialogShowListener(InviteGuestDialog guestDialog, AlertDialog dialog) {
        super();
        this.guestDialog = guestDialog;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Replacing the buttons' own click handlers lets send leave the dialog open when the
        // address fails validation. The buttons exist only once the dialog is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SendInviteClickListener(this));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new CancelClickListener(this));
    }
}
