/*
 * Watches a content URI and treats each change as a possible volume change. On every change it
 * starts a new thread that has the media manager capture device settings.
 */
package com.taldavo.sdk.internal.media;

import android.database.ContentObserver;
import android.os.Handler;

import com.taldavo.sdk.internal.util.AppLogger;

class VolumeChangeObserver extends ContentObserver {
    final MediaManager mediaManager;

    /**
     * The handler sets the thread on which onChange is delivered.
     */
    VolumeChangeObserver(MediaManager mediaManager, Handler handler) {
        super(handler);
        this.mediaManager = mediaManager;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        AppLogger.debug("MEDIA", MediaManager.LOG_TAG, "Content Observer Change Triggered");
        // Save off the UI thread
        new Thread(new VolumeSaveTask(this)).start();
    }

}
