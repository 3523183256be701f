/*
 * Contract for the owner of a video visit session, driven by VisitHandler messages. VisitHandler
 * calls none of onPause, onResume, onSessionEnded, onRetry or updateVideoMetrics, and it checks
 * isAlive before dispatching each message.
 */
package com.taldavo.sdk.internal.visit.handler;

import com.taldavo.sdk.entity.SDKEntity;

public interface VisitHandlerCallback<T extends SDKEntity> {
    void onLoggedOut();

    void onSpeakerMuteChanged(boolean muted);

    void onCameraMuteChanged(boolean muted);

    void onMicMuteChanged(boolean muted);

    void onJoinedConferenceAfterRetry();

    void onPause();

    void onResume();

    void setCameraFacing(int cameraFacing);

    void onParticipantsChanged();

    void onConferenceEnded();

    void onJoinConferenceFailed();

    void onForcedLogout();

    boolean isAlive();

    void updateControlBar();

    void onConferenceStarted();

    void onSessionEnded();

    void onJoinedConference();

    void onRetry();

    void updateVideoMetrics();

    void onLoginSucceeded();

    void onLoginFailed();
}
