package com.taldavo.sdk.internal.console.activity;

import android.view.View;

/**
 * Applies the refresh button's enabled state on the UI thread. A disabled button is hidden when
 * the config hides disabled buttons.
 */
class RefreshEnabledRunnable implements Runnable {

    final VideoConsoleActivity<?, ?> activity;
    final boolean enabled;
    final boolean hideIfDisabled;

    RefreshEnabledRunnable(final VideoConsoleActivity<?, ?> activity, final boolean enabled, final boolean hideIfDisabled) {
        this.activity = activity;
        this.enabled = enabled;
        this.hideIfDisabled = hideIfDisabled;
    }

    @Override
    public void run() {
        activity.refreshButton.setEnabled(enabled);
        // The button is visible whenever it is enabled. Disabled, it goes only when hideIfDisabled
        // is set: enabled=false with hideIfDisabled=false stays shown but cannot be pressed.
        activity.refreshButton.setVisibility(enabled || !hideIfDisabled ? View.VISIBLE : View.GONE);
    }
}
