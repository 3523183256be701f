/*
 * Handles a tap on the IVR callback button by logging it and asking the activity to show its
 * callback confirmation rather than starting a callback directly.
 */
package com.taldavo.sdk.internal.console.activity;

import android.view.View;

import com.taldavo.sdk.internal.util.Logger;

class IvrCallbackClickListener implements View.OnClickListener {

    final ConsumerConsoleActivity activity;

    IvrCallbackClickListener(final ConsumerConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        Logger.info("VISIT", ConsumerConsoleActivity.LOG_TAG, "clicked ivr callback button");
        activity.showIvrCallbackConfirm();
    }
}
