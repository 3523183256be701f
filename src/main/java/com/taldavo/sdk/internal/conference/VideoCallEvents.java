package com.taldavo.sdk.internal.conference;

import org.webrtc.SessionDescription;

/**
 * Callback interface for messages delivered on signaling channel.
 */
public interface VideoCallEvents {
    /**
     * Callback fired once the connection config is available.
     *
     * @param signaling config object containing signaling info from which
     *                  the conference can be initiated.
     */
    void onConnectedToRoom(final CallSignaling.ConnectionConfig signaling);

    /**
     * Callback fired once remote SDP is received.
     */
    void onRemoteDescription(final SessionDescription sdp);

    /**
     * Callback fired once channel error happened.
     */
    void onChannelError(String description);

    /**
     * Callback fired once channel is closed.
     */
    void onChannelClose(final String description);

    /**
     * Callback fired once the participants of the conference have changed.
     */
    void onParticipantsChanged();

    /**
     * Generic channel message that is not covered by the other callbacks, as an event name and its
     * raw content.
     */
    void onSignal(final String event, final String content);
}
