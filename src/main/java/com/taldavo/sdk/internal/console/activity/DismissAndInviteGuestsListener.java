/*
 * Dialog handler that first dismisses the dialog and then asks the presenter to try inviting a
 * guest, so the invite flow starts with the dialog already closed.
 */
package com.taldavo.sdk.internal.console.activity;

import android.content.DialogInterface;

class DismissAndInviteGuestsListener implements DialogInterface.OnClickListener {

    final ConsumerConsoleActivity activity;

    DismissAndInviteGuestsListener(final ConsumerConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        activity.getPresenter().attemptToInviteGuest();
    }
}
