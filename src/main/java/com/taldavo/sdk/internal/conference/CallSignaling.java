package com.taldavo.sdk.internal.conference;

import java.util.List;
import java.util.Set;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import com.taldavo.sdk.internal.logging.LogMessageSink;

/**
 * Interface to signal connection requests to a peer
 */
public interface CallSignaling {

    /**
     * Connect to the conference described by the join info.
     */
    void connect(final JoinInfo joinInfo);

    /**
     * @param logSource an LogMessageSink to receive log messages that would also be reported to the remote peers.
     */
    void setRemoteLogger(final LogMessageSink logSource);

    /**
     * Release any resources and tear down the signaling
     */
    void release();

    /**
     * Check whether the given participants are all in the conference
     * @return true if every given participant is in the conference
     */
    boolean checkParticipantsInConference(final Set<String> participants);

    /**
     * Send an indication that a new ice candidate for the local peer is available.
     * @param iceCandidate the possibly new ice candidate for the peer connection
     */
    void sendLocalIceCandidate(IceCandidate iceCandidate);

    /**
     * Send an indication that a set of ice candidates for the local peer has been removed.
     * @param iceCandidates the set of removed ice candidates for the peer connection
     */
    void sendLocalIceCandidateRemovals(IceCandidate[] iceCandidates);

    /**
     * Send the local session description to the remote peer.
     * @param sdp a session description for the connection
     */
    void sendLocalDescription(SessionDescription sdp);

    /**
     * Tell the signaling that local ICE gathering is complete, so the offer can be sent
     */
    void onLocalIceGatheringComplete();

    /**
     * Data the signaling layer hands over through VideoCallEvents.onConnectedToRoom to set up the peer
     * connection.
     */
    class ConnectionConfig {
        final String participantUuid;
        final List<PeerConnection.IceServer> iceServers;
        final boolean trickleEnabled;
        /**
         * With trickleEnabled false these candidates are expected to be the full set; with it true
         * more may follow.
         */
        final List<IceCandidate> iceCandidates;
        /**
         * Passed on unchanged; the unit is decided by whoever builds the peer connection.
         */
        final int iceConnectionReceivingTimeout;

        public ConnectionConfig(final String participantUuid, final List<PeerConnection.IceServer> iceServers, final boolean trickleEnabled,
                                final List<IceCandidate> iceCandidates, final int iceConnectionReceivingTimeout) {
            this.participantUuid = participantUuid;
            this.iceServers = iceServers;
            this.trickleEnabled = trickleEnabled;
            this.iceCandidates = iceCandidates;
            this.iceConnectionReceivingTimeout = iceConnectionReceivingTimeout;
        }
    }

    /**
     * Values needed to call connect; the pin and display name are sent as given with no checks
     * here.
     */
    class JoinInfo {
        public final String sessionId;
        public final String roomId;
        public final String pin;
        public final String displayName;

        public JoinInfo(final String sessionId, final String roomId, final String pin, final String displayName) {
            this.sessionId = sessionId;
            this.roomId = roomId;
            this.pin = pin;
            this.displayName = displayName;
        }
    }
}
