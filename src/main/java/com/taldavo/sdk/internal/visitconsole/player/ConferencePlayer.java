/*
 * Declares the operations a conference player offers: joining a room through init, muting audio,
 * camera and microphone, switching cameras, the pause, resume, reload, end and release lifecycle,
 * and updates to required participants and the camera device name.
 */
package com.taldavo.sdk.internal.visitconsole.player;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.logging.LogMessageSink;

import java.util.Set;

public interface ConferencePlayer {
    void muteAudio(boolean mute);

    void muteCamera(boolean mute);

    void switchCamera();

    void pause();

    void resume();

    void setRemoteLogger(LogMessageSink remoteLogger);

    void end();

    void reload();

    void init(AWSDKImpl sdk, ConferenceRoomData roomData);

    void release();

    void updateRequiredParticipantIds(Set<String> requiredParticipantIds);

    void setCurrentCameraDeviceName(String currentDeviceName);

    void muteMicrophone(boolean isMicrophoneMuted);
}
