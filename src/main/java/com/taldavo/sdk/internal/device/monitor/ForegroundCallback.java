package com.taldavo.sdk.internal.device.monitor;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

/**
 * Mutes or restores visit audio when the observed flag changes; a false value is handled as
 * entering the foreground.
 */
class ForegroundCallback extends Observable.OnPropertyChangedCallback {

    final AudioHelper audioHelper;

    ForegroundCallback(AudioHelper audioHelper) {
        this.audioHelper = audioHelper;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        // The flag is the view model's controls-visible value, so false here means the foreground
        // branch runs.
        boolean background = !((ObservableBoolean) sender).get();
        if (background) {

            // Transitioning from background to foreground, re-apply our properties
            audioHelper.logDebug("handling transition to foreground");

            audioHelper.requestAudioFocus();

            // re-assert the mute indicators
            audioHelper.listener.setAudioMuted(audioHelper.audioMuted);
            audioHelper.listener.setMicrophoneMuted(audioHelper.microphoneMuted);

            // The actual microphone is set as well as the indicator, undoing the forced background
            // mute.
            audioHelper.audioManager.setMicrophoneMute(audioHelper.microphoneMuted);

            audioHelper.updateSpeakerphone();
            audioHelper.updateBluetoothState();
        } else if (audioHelper.muteInBackground) {
            // Transitioning from foreground to background, update audio state accordingly
            audioHelper.logDebug("handling transition to background");

            audioHelper.audioManager.setSpeakerphoneOn(false);

            // Mute microphone if we aren't already on a call
            audioHelper.audioManager.setMicrophoneMute(!audioHelper.isOnCall());

            // Update UI indicators
            audioHelper.listener.setAudioMuted(true);
            audioHelper.listener.setMicrophoneMuted(true);
        }
    }

}
