/*
 * Handles a tap on the console's cancel button by logging it and asking the activity to show its
 * cancel confirmation, so cancelling always takes a second step.
 */
package com.taldavo.sdk.internal.console.activity;

import android.view.View;

import com.taldavo.sdk.internal.util.Logger;

class CancelClickListener implements View.OnClickListener {

    final ConsumerConsoleActivity activity;

    CancelClickListener(final ConsumerConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        Logger.info("VISIT", ConsumerConsoleActivity.LOG_TAG, "clicked cancel button");
        activity.showCancelConfirm();
    }
}
