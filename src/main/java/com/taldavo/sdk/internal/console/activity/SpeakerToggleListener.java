/*
 * Turns a click on the speaker button into a call on the console's presenter that mutes or unmutes
 * the speaker.
 */
package com.taldavo.sdk.internal.console.activity;

import android.view.View;

/**
 * Mutes or unmutes the speaker.
 */
class SpeakerToggleListener implements View.OnClickListener {

    final VideoConsoleActivity<?, ?> activity;

    SpeakerToggleListener(final VideoConsoleActivity<?, ?> activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.getPresenter().toggleSpeaker();
    }
}
