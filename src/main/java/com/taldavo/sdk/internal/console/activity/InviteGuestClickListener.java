/*
 * Handles a tap on the invite-guest button by logging it and calling the presenter's
 * attemptToInviteGuest directly, with no confirmation dialog in between.
 */
package com.taldavo.sdk.internal.console.activity;

import android.view.View;

import com.taldavo.sdk.internal.util.Logger;

class InviteGuestClickListener implements View.OnClickListener {

    final ConsumerConsoleActivity activity;

    InviteGuestClickListener(final ConsumerConsoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        Logger.debug("VISIT", ConsumerConsoleActivity.LOG_TAG, "clicked invite guest button");
        activity.getPresenter().attemptToInviteGuest();
    }
}
