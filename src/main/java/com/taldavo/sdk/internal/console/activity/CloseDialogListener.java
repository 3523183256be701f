/*
 * Dialog button handler that closes the dialog it was pressed in and does nothing else, whatever
 * button index is passed.
 */
package com.taldavo.sdk.internal.console.activity;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {

    final VideoConsoleActivity<?, ?> activity;

    CloseDialogListener(final VideoConsoleActivity<?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
