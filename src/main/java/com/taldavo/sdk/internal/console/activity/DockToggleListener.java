/*
 * Turns a click on the dock button into a call on the console's presenter that shows or hides the
 * participant dock.
 */
package com.taldavo.sdk.internal.console.activity;

import android.view.View;

/**
 * Shows or hides the participant dock.
 */
class DockToggleListener implements View.OnClickListener {

    final VideoConsoleActivity<?, ?> activity;

    DockToggleListener(final VideoConsoleActivity<?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.getPresenter().toggleParticipantDock();
    }
}
