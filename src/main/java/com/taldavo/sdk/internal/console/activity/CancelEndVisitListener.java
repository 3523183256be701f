package com.taldavo.sdk.internal.console.activity;

import android.content.DialogInterface;

/**
 * Negative action of the end confirmation: the visit goes on.
 */
class CancelEndVisitListener implements DialogInterface.OnClickListener {

    final VideoConsoleActivity<?, ?> activity;

    CancelEndVisitListener(final VideoConsoleActivity<?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
