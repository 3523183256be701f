/*
 * When run, applies the invite-guest button state from three flags captured at construction:
 * enabled follows canInvite alone, while visibility combines all three flags.
 */
package com.taldavo.sdk.internal.console.activity;

import android.view.View;

import com.taldavo.sdk.internal.util.Logger;

class SetCanInviteGuestsRunnable implements Runnable {

    final ConsumerConsoleActivity activity;
    final boolean canInvite;
    final boolean hideIfDisabled;
    final boolean inviteSupported;

    SetCanInviteGuestsRunnable(final ConsumerConsoleActivity activity, final boolean canInvite, final boolean hideIfDisabled, final boolean inviteSupported) {
        this.activity = activity;
        this.canInvite = canInvite;
        this.hideIfDisabled = hideIfDisabled;
        this.inviteSupported = inviteSupported;
    }

    @Override
    public void run() {
        Logger.debug("VISIT", ConsumerConsoleActivity.LOG_TAG, "setCanInviteGuests - can=" + canInvite + ". hide="
                + hideIfDisabled + ". supported=" + inviteSupported);
        activity.inviteGuestButton.setEnabled(canInvite);
        // Visible only when invites are supported and either the button is enabled or disabled
        // buttons are not hidden; for example supported=true, can=false, hide=true gives GONE.
        activity.inviteGuestButton.setVisibility(inviteSupported && (canInvite || !hideIfDisabled) ? View.VISIBLE : View.GONE);
    }
}
