package com.taldavo.sdk.internal.console.activity;

import android.content.DialogInterface;

/**
 * A dialog button handler that does nothing, so the dialog only closes on its own default
 * behavior.
 */
class NoOpDialogListener2 implements DialogInterface.OnClickListener {

    final VideoConsoleActivity<?, ?> activity;

    NoOpDialogListener2(final VideoConsoleActivity<?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(
            final DialogInterface dialog, final int which) {
        //intentional no-op
    }
}
