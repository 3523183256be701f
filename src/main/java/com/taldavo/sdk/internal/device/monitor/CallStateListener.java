/*
 * Reports phone call state changes to AudioHelper, ignoring repeats of the stored state. When a
 * call ends it restores the held mute states, speaker and Bluetooth routing. When a call starts or
 * rings, it may silence the visit through disableAudioIfNeeded.
 */
package com.taldavo.sdk.internal.device.monitor;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class CallStateListener extends PhoneStateListener {

    final AudioHelper audioHelper;

    CallStateListener(AudioHelper audioHelper) {
        this.audioHelper = audioHelper;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);

        // A repeat of the stored state, such as the first report after seeding, does nothing.
        if (state != audioHelper.callState) {
            audioHelper.logDebug("updating telephony state: " + state);
            audioHelper.callState = state;

            if (audioHelper.callState == TelephonyManager.CALL_STATE_IDLE) {
                audioHelper.listener.setAudioMuted(audioHelper.audioMuted);
                audioHelper.listener.setMicrophoneMuted(audioHelper.microphoneMuted);
                audioHelper.updateSpeakerphone();
                audioHelper.updateBluetoothState();
            } else {
                audioHelper.disableAudioIfNeeded();
            }

        }
    }

}
