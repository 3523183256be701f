package com.taldavo.sdk.internal.view;

/**
 * Callbacks that start or stop media streaming.
 */
public interface ControlListener {
    /**
     * Start the audio/video playback.
     */
    void onStartStream();

    /**
     * Stop the audio/video playback.
     */
    void onStopStream();
}
