package com.taldavo.sdk.internal.console.activity;

import android.content.DialogInterface;

/**
 * Positive action of the end confirmation: the presenter ends the visit.
 */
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
