package com.taldavo.sdk.internal.visitconsole.player;

/**
 * Events of a conference player, passed up from the player through the ConferenceView to the
 * visit view model.
 */
public interface ConferenceEvents {

    /**
     * Connection events carry the session's metrics, so the listener always sees the running
     * counts and flags.
     */
    void onJoinedConference(String roomId, ConferencePlayerMetrics metrics);

    void onConferenceStarted(String roomId, ConferencePlayerMetrics metrics);

    void onConferenceDisconnected(ConferencePlayerMetrics metrics);

    void onConferenceError(ConferenceError error);

    void onConferenceRequiredParticipantLeft(ConferencePlayerMetrics metrics);

    void onConferenceAllRequiredParticipantsJoined(ConferencePlayerMetrics metrics);

    /**
     * Each mute callback gives the new state, not a request to toggle.
     */
    void onConferenceAudioMuted(boolean isAudioMuted);

    void onConferenceCameraMuted(boolean isCameraMuted);

    void onConferenceMicrophoneMuted(boolean isMicrophoneMuted);

    void onConferenceCameraSwitched(int cameraType, String currentCameraDeviceName);

    void onConferenceSpeakerChanged(String newFullName, String newRole);
}
