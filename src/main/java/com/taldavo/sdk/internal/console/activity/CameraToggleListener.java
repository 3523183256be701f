/*
 * Click listener that asks the console's presenter to switch to the next camera.
 */
package com.taldavo.sdk.internal.console.activity;

import android.view.View;

/**
 * Switches to the next camera.
 */
class CameraToggleListener implements View.OnClickListener {

    final VideoConsoleActivity<?, ?> activity;

    CameraToggleListener(final VideoConsoleActivity<?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // The presenter is fetched on every click rather than cached, so each click uses whatever
        // presenter the activity holds at that moment.
        activity.getPresenter().toggleCamera();
    }
}
