/*
 * Positive button handler for the visit-extension prompt: it logs the choice and passes true to
 * the presenter's confirmExtension; the dialog is not dismissed here.
 */
package com.taldavo.sdk.internal.console.activity;

import android.content.DialogInterface;

import com.taldavo.sdk.internal.util.Logger;

class ConfirmExtendVisitListener implements DialogInterface.OnClickListener {

    final ConsumerConsoleActivity activity;

    ConfirmExtendVisitListener(final ConsumerConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        Logger.info("VISIT", ConsumerConsoleActivity.LOG_TAG, "clicked OK to confirm visit extension");
        activity.getPresenter().confirmExtension(true);
    }
}
