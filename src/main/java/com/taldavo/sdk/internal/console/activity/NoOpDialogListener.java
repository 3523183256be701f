/*
 * Dialog button handler whose onClick deliberately does nothing, for a button that needs a
 * listener attached but no action of its own.
 */
package com.taldavo.sdk.internal.console.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

    final VideoConsoleActivity<?, ?> activity;

    NoOpDialogListener(final VideoConsoleActivity<?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(
            final DialogInterface dialog, final int which) {
        //intentional no-op
    }
}
