/*
 * Turns a click on the microphone button into a call on the console's presenter that mutes or
 * unmutes the microphone.
 */
package com.taldavo.sdk.internal.console.activity;

import android.view.View;

/**
 * Mutes or unmutes the microphone.
 */
class MicToggleListener implements View.OnClickListener {

    final VideoConsoleActivity<?, ?> activity;

    MicToggleListener(final VideoConsoleActivity<?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.getPresenter().toggleMicrophone();
    }
}
