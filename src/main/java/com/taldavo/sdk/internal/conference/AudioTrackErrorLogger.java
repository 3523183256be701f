package com.taldavo.sdk.internal.conference;

import com.taldavo.sdk.internal.util.Logger;

import org.webrtc.audio.JavaAudioDeviceModule;

/*
 * Logs WebRTC audio track errors and reports them to the client
 */
class AudioTrackErrorLogger implements JavaAudioDeviceModule.AudioTrackErrorCallback {

    /**
     * Every audio track error is forwarded here in addition to being logged.
     */
    final PeerConnectionClient client;

    AudioTrackErrorLogger(final PeerConnectionClient client) {
        this.client = client;
    }

    // This method is called when the audio implementation reports an error.
    @Override
    public void onWebRtcAudioTrackError(String errorMessage) {
        Logger.error("VIDEO", PeerConnectionClient.LOG_TAG, "onWebRtcAudioTrackError: " + errorMessage);
        client.reportError(errorMessage);
    }

    // This method is called when the audio implementation was unable to initialize the required resources.
    @Override
    public void onWebRtcAudioTrackInitError(String errorMessage) {
        Logger.error("VIDEO", PeerConnectionClient.LOG_TAG, "onWebRtcAudioTrackInitError: " + errorMessage);
        client.reportError(errorMessage);
    }

    // This method is called when the audio implementation was unable to start the audio track.
    @Override
    public void onWebRtcAudioTrackStartError(
            JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
        // The error code goes to the log only; the client gets just the message.
        Logger.error("VIDEO", PeerConnectionClient.LOG_TAG, "onWebRtcAudioTrackStartError: " + errorCode
                + ". " + errorMessage);
        client.reportError(errorMessage);
    }
}
