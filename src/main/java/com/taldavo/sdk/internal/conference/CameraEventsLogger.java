/*
 * Logs each camera event from the WebRTC capturer under the player's log tag, errors at error
 * level and the rest at debug. Only a camera opening is passed on, by telling the player the name
 * of the camera being opened.
 */
package com.taldavo.sdk.internal.conference;

import com.taldavo.sdk.internal.util.Logger;

import org.webrtc.CameraVideoCapturer;

/*
 * Receive CameraVideoCapturer events
 */
class CameraEventsLogger implements CameraVideoCapturer.CameraEventsHandler {

    final WebRtcConferencePlayer player;

    CameraEventsLogger(final WebRtcConferencePlayer player) {
        this.player = player;
    }

    @Override
    public void onCameraError(String errorDescription) {
        Logger.error("VIDEO", WebRtcConferencePlayer.LOG_TAG, "Camera error=" + errorDescription);
    }

    @Override
    public void onCameraDisconnected() {
        Logger.debug("VIDEO", WebRtcConferencePlayer.LOG_TAG, "Camera disconnected");
    }

    @Override
    public void onCameraFreezed(String errorDescription) {
        Logger.debug("VIDEO", WebRtcConferencePlayer.LOG_TAG, "Camera freezed=" + errorDescription);
    }

    @Override
    public void onCameraOpening(String cameraName) {
        Logger.debug("VIDEO", WebRtcConferencePlayer.LOG_TAG, "Camera opening=" + cameraName);
        // Opening is the one event forwarded to the player, so it hears the camera name each time
        // a camera is opened.
        player.reportCameraSwitch(cameraName);
    }

    @Override
    public void onFirstFrameAvailable() {
        Logger.debug("VIDEO", WebRtcConferencePlayer.LOG_TAG, "Camera first frame available");
    }

    @Override
    public void onCameraClosed() {
        Logger.debug("VIDEO", WebRtcConferencePlayer.LOG_TAG, "Camera closed");
    }
}
