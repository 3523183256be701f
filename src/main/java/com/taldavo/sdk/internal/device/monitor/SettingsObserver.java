/*
 * Refreshes AudioHelper's remembered volumes whenever any system setting changes. onChange runs
 * through the given Handler and starts a new thread for each change to call updateAudioLevels.
 */
package com.taldavo.sdk.internal.device.monitor;

import android.database.ContentObserver;
import android.os.Handler;

class SettingsObserver extends ContentObserver {

    final AudioHelper audioHelper;

    SettingsObserver(AudioHelper audioHelper, Handler handler) {
        super(handler);
        this.audioHelper = audioHelper;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        audioHelper.logDebug("content observer on change called");
        new Thread(this::onSettingsChanged).start();
    }

    private void onSettingsChanged() {
        audioHelper.updateAudioLevels();
    }

}
