/*
 * When run, switches the consumer console to its ending-visit look: the status area shows the
 * ending text, while the controls, call-back and cancel buttons are removed.
 */
package com.taldavo.sdk.internal.console.activity;

import android.view.View;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.util.Logger;

class EndingVisitRunnable implements Runnable {

    final ConsumerConsoleActivity activity;

    EndingVisitRunnable(final ConsumerConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.debug("VISIT", ConsumerConsoleActivity.LOG_TAG, "setEndingVisit");

        // INVISIBLE keeps the error and no-charge texts' space in the layout, while GONE collapses
        // the controls and buttons.
        activity.errorText.setVisibility(View.INVISIBLE);
        activity.statusText.setText(R.string.awsdk_ending_visit_text);
        activity.setStatusLayoutVisibility(View.VISIBLE);
        activity.setControlsLayoutVisibility(View.GONE);
        activity.callBackButton.setVisibility(View.GONE);
        activity.cancelButton.setVisibility(View.GONE);
        activity.cancelNoChargeText.setVisibility(View.INVISIBLE);
    }
}
