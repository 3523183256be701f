/*
 * Feeds phone call-state changes into the media manager. Each new state is recorded in the shared
 * media state, and the manager is then asked to update media status.
 */
package com.taldavo.sdk.internal.media;

import android.telephony.PhoneStateListener;

import com.taldavo.sdk.internal.util.AppLogger;

class TelephonyStateListener extends PhoneStateListener {

    final MediaManager mediaManager;

    TelephonyStateListener(MediaManager mediaManager) {
        this.mediaManager = mediaManager;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);

        // A callback that repeats the stored state is ignored, so updateMediaStatus runs only on a
        // real change.
        if (state != mediaManager.mediaState.getTelephonyState()) {
            AppLogger.debug("AUDIO", MediaManager.LOG_TAG, "Recording new telephony state: " + state);
            mediaManager.mediaState.setTelephonyState(state);
            mediaManager.updateMediaStatus();
        }
    }
}
