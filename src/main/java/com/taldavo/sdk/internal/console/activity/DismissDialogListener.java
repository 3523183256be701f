/*
 * Dialog handler that only dismisses the dialog, like CloseDialogListener, but tied to
 * ConsumerConsoleActivity rather than the generic video console.
 */
package com.taldavo.sdk.internal.console.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final ConsumerConsoleActivity activity;

    DismissDialogListener(final ConsumerConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
