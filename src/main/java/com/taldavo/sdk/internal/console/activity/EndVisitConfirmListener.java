/*
 * Confirm button handler for ending a visit; it calls endVisit on the presenter of the generic
 * video console, so it works with any VideoConsoleActivity type.
 */
package com.taldavo.sdk.internal.console.activity;

import android.content.DialogInterface;

class EndVisitConfirmListener implements DialogInterface.OnClickListener {

    final VideoConsoleActivity<?, ?> activity;

    EndVisitConfirmListener(final VideoConsoleActivity<?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.getPresenter().endVisit();
    }
}
