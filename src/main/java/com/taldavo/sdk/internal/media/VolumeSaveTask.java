/*
 * Runnable run on its own thread by the volume observer; each run asks the media manager, reached
 * through the observer, to capture device settings.
 */
package com.taldavo.sdk.internal.media;

import com.taldavo.sdk.internal.util.AppLogger;

class VolumeSaveTask implements Runnable {
    final VolumeChangeObserver observer;

    VolumeSaveTask(VolumeChangeObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        AppLogger.debug("MEDIA", MediaManager.LOG_TAG, "Possible volume change. Saving Media.");
        observer.mediaManager.captureDeviceSettings();
    }
}
