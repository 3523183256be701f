/*
 * Adapts a room client, PexipClient, to the CallSignaling interface used by the video call code,
 * and receives that room's events as a PexipEventListener. connect() requests a token. The token
 * response starts token refresh polling, subscribes this object for events and reports the ICE
 * servers, built from the SDK configuration, through onConnectedToRoom. After
 * onLocalIceGatheringComplete(), sendLocalDescription() posts the offer; the reply becomes the
 * remote answer, and an acknowledge call follows. Participant, layout and disconnect events update
 * the uuid set, the participant map and the main speaker, then are forwarded to VideoCallEvents,
 * with network calls run on the io scheduler and results handled on the Android main thread.
 */
package com.taldavo.sdk.internal.visitconsole.apprtc.pexip;

import com.taldavo.sdk.entity.SystemConfiguration;
import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.conference.CallSignaling;
import com.taldavo.sdk.internal.conference.VideoCallEvents;
import com.taldavo.sdk.internal.entity.SystemConfigurationImpl;
import com.taldavo.sdk.internal.entity.TurnServerConfiguration;
import com.taldavo.sdk.internal.logging.LogMessageSink;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipCallDisconnected;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipChatMessage;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipConferenceUpdated;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipDisconnect;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipLayout;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipParticipant;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipParticipantUuid;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipPresenter;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipRequestToken;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipStage;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipWebRTCCalls;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

/**
 * PexipClient2 compatible with {@link com.taldavo.sdk.internal.conference.CallSignaling}
 */
public class PexipClient2 implements CallSignaling, PexipEventListener {
    private static final String LOG_TAG = "com.taldavo.sdk.internal.visitconsole.apprtc.pexip.c";

    /**
     * Passed to each new PexipClient, and read once in the constructor for the TURN server
     * configuration.
     */
    private AWSDKImpl awsdk;
    /**
     * Built once in the constructor; the same list goes into every ConnectionConfig reported on a
     * token response.
     */
    private List<PeerConnection.IceServer> iceServers;
    private VideoCallEvents events;
    private JoinInfo connectParams;

    /**
     * The current room. It is null before connect() and after release(), and sendAcknowledge and
     * sendLocalDescription check for that first.
     */
    private PexipClient room;
    /**
     * Taken from the token response and sent both with the offer in requestWebRtcCalls and with
     * the acknowledge call.
     */
    private String participantUuid;
    /**
     * Set by onCallsResponse just before sendAcknowledge reads it.
     */
    private String callUuid;

    /**
     * Holds every in-flight request subscription. release() clears it, which disposes them so
     * their callbacks do not run against a closed room.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Optional sink. It is handed to each new room in connect(), and logEvent drops messages while
     * it is null.
     */
    private LogMessageSink remoteLogger;

    //need to keep track of the uuids in room
    private Set<String> participantUuids = new HashSet<>();

    /**
     * The uuid last sent through onSignal, compared in onLayout so that only changes are
     * forwarded.
     */
    private String mainSpeakerUuid;

    /**
     * Set by onLocalIceGatheringComplete() and consumed by sendLocalDescription(), so exactly one
     * offer is sent for each completed gathering.
     */
    private boolean iceGatheringComplete;

    /**
     * While true, create events skip onParticipantsChanged() and a single onParticipantsChanged()
     * fires at sync end.
     */
    private boolean syncing = false;

    /**
     * The latest participant object per uuid, filled by create and update events and used by
     * onLayout to look up the speaker's display name.
     */
    private HashMap<String, PexipParticipant> participants = new HashMap<>();

    /**
     * The configuration must be a SystemConfigurationImpl, because buildIceServers casts it.
     */
    public PexipClient2(AWSDKImpl awsdk, VideoCallEvents events) {
        this.awsdk = awsdk;
        this.events = events;
        this.iceServers = buildIceServers(awsdk.getConfiguration());
    }

    /**
     * Confirms the call to the server using both the participant and the call uuid. It is called
     * only from onCallsResponse, after callUuid is set. Without a room it reports a channel error
     * instead.
     */
    private void sendAcknowledge() {
        if (room == null) {
            this.events.onChannelError("Not connected to pexip room");
            return;
        }

        PexipClient2 self = this;

        this.disposables.add(room.acknowledge(participantUuid, callUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> self.onAcknowledged(),
                        e -> self.onAcknowledgeError(e)));
    }

    /**
     * The success path only logs; nothing is forwarded to events.
     */
    private void onAcknowledged() throws Exception {
        AppLogger.debug("VIDEO", LOG_TAG, "Pexip ack complete");
        this.logEvent("PexipClientEvent - Acknowledge Response - Successful");
    }

    /**
     * Runs on the main thread after requestToken succeeds. Polling and the listener subscription
     * start before the uuid is stored, and then onConnectedToRoom hands the caller the uuid and
     * the ICE servers.
     */
    private void onRequestTokenResponse(PexipRequestToken requestToken) throws Exception {
        this.room.startTokenRefreshPolling();
        this.room.subscribe(this);

        this.participantUuid = requestToken.getParticipantUuid();

        this.logEvent("PexipClientEvent - Request Token Response - Successful with vendor ID " + this.participantUuid);

        //report the connection details and ice servers
        ConnectionConfig connectCfg = new ConnectionConfig(participantUuid, iceServers, false, null, 10);
        this.events.onConnectedToRoom(connectCfg);
    }

    /**
     * Like the connect and calls error handlers, this logs the throwable, sends its message to the
     * remote log and reports a fixed text through onChannelError; the room is not released.
     */
    private void onAcknowledgeError(Throwable error) throws Exception {
        AppLogger.error("VIDEO", LOG_TAG, "Pexip ack error", error);
        this.logEvent("PexipClientEvent - Acknowledge Response - Failed with message: " + error.getMessage());
        this.events.onChannelError("Problem calling Pexip ack");
    }

    private void onConnectError(Throwable error) throws Exception {
        AppLogger.error("VIDEO", LOG_TAG, "Error connecting to room", error);
        this.logEvent("PexipClientEvent - Request Token Response - Failed with message: " + error.getMessage());
        this.events.onChannelError("Cannot connect to room");
    }

    private void onCallsError(Throwable error) throws Exception {
        AppLogger.error("VIDEO", LOG_TAG, "error with webRTCCalls", error);
        this.logEvent("PexipClientEvent - Calls Response - Failed with message:" + error.getMessage());
        this.events.onChannelError("Problem getting remote sdp");
    }

    private void logEvent(String message) {
        if (this.remoteLogger != null) {
            remoteLogger.log(message);
        }
    }

    /**
     * Arms the next sendLocalDescription call. The flag is cleared by connect() and again as each
     * offer is sent.
     */
    @Override
    public void onLocalIceGatheringComplete() {
        AppLogger.debug("VIDEO", LOG_TAG, "localIceGatheringComplete");
        this.iceGatheringComplete = true;
    }

    /**
     * Only one room is kept at a time, so an existing room is released first, which also disposes
     * its pending requests. The uuid set and the gathering flag are then reset, so a previous
     * call's state does not satisfy the new one.
     */
    @Override
    public void connect(JoinInfo connectInfo) {
        //we can only connect to one room
        //so we cannot join another connection
        AppLogger.debug("VIDEO", LOG_TAG, "connect to room");
        if (room != null) {
            AppLogger.debug("VIDEO", LOG_TAG, "still connected to room");
            //need to stop this connection and restart
            release();
        }

        this.connectParams = connectInfo;

        participantUuids.clear();
        this.iceGatheringComplete = false;

        //create new instance
        room = new PexipClient(awsdk, connectInfo.sessionId, connectInfo.roomId);
        //set logger
        room.setRemoteLogger(this.remoteLogger);

        //start the connection process
        PexipClient2 self = this;
        // The request runs on io, and observeOn moves the token or error handling onto the main
        // thread.
        disposables.add(room.requestToken(connectInfo.pin, connectInfo.displayName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(token -> self.onRequestTokenResponse(token),
                        error -> self.onConnectError(error)));
    }

    /**
     * Ends a sync started by onParticipantSyncBegin and reports a single change that covers every
     * participant created during it.
     */
    @Override
    public void onParticipantSyncEnd() {
        AppLogger.debug("VIDEO", LOG_TAG, "onParticipantSyncEnd");
        this.logEvent("PexipClientEvent - Sync - Received end event");
        syncing = false;

        this.events.onParticipantsChanged();
    }

    /**
     * Empties the uuid set so it is rebuilt from the create events that follow; the participants
     * map keeps its older entries.
     */
    @Override
    public void onParticipantSyncBegin() {
        AppLogger.debug("VIDEO", LOG_TAG, "onParticipantSyncBegin");
        this.logEvent("PexipClientEvent - Sync - Received begin event");
        syncing = true;

        this.participantUuids.clear();
    }

    @Override
    public void setRemoteLogger(LogMessageSink logger) {
        this.remoteLogger = logger;
    }

    @Override
    public void release() {
        // Calling release() again or before connect does nothing; room becomes null, so later send
        // calls report onChannelError.
        if (room != null) {
            // The room is closed before the subscriptions are disposed, then set to null so that
            // the next connect() builds a fresh one.
            room.close();
            this.disposables.clear();
            room = null;
        }
    }

    /**
     * Records the uuid for checkParticipantsInConference and the full object for the name lookup
     * in onLayout.
     */
    @Override
    public void onParticipantCreate(PexipParticipant conferenceParticipant) {
        AppLogger.info("VIDEO", LOG_TAG, "onParticipantCreate name= " + conferenceParticipant.getDisplayName() + " role=" + conferenceParticipant.getRole());
        this.logEvent("PexipClientEvent - Participant - Received create event for vendor ID " + conferenceParticipant.getUuid());
        this.participantUuids.add(conferenceParticipant.getUuid());

        participants.put(conferenceParticipant.getUuid(), conferenceParticipant);

        // After a sync, each newly created participant triggers onParticipantsChanged() right away.
        if (!syncing) {
            //if still syncing it will report when done
            this.events.onParticipantsChanged();
        }
    }

    /**
     * Candidates are never sent separately, since sendLocalIceCandidate only logs, so the offer is
     * posted only once gathering is complete. A call made earlier is dropped with a debug log, and
     * nothing is sent until a later call finds the flag set.
     */
    @Override
    public void sendLocalDescription(SessionDescription sessionDescription) {
        if (room == null) {
            this.events.onChannelError("Not connected to room");
            return;
        }

        if (this.iceGatheringComplete) {
            AppLogger.debug("VIDEO", LOG_TAG, "sendOfferSdp sdp=" + sessionDescription.description);
            // Clearing the flag before the request means a second call made before the reply does
            // not post a duplicate offer.
            this.iceGatheringComplete = false;

            PexipClient2 client = this;
            this.disposables.add(room.requestWebRtcCalls(sessionDescription.description, participantUuid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(webrtcCalls -> client.onCallsResponse(webrtcCalls),
                            e-> client.onCallsError(e)));
        } else {
            AppLogger.debug("VIDEO", LOG_TAG, "Ice gathering incomplete. Not sending offer sdp");
        }
    }

    /**
     * callUuid is stored first because sendAcknowledge needs it. The ack request is started but
     * not awaited, so onRemoteDescription runs whatever the ack's outcome.
     */
    private void onCallsResponse(PexipWebRTCCalls webrtcCalls) throws Exception {
        AppLogger.debug("VIDEO", LOG_TAG, "webRTCCalls onResponse sdp=" + webrtcCalls.getSdp());
        this.logEvent("PexipClientEvent - Calls Response - Successful");
        this.callUuid = webrtcCalls.getCallUuid();
        // The server reply is treated as the answer to the offer sent in sendLocalDescription.
        SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.ANSWER, webrtcCalls.getSdp());

        //send ack
        sendAcknowledge();

        //give to events
        this.events.onRemoteDescription(sessionDescription);
    }

    @Override
    public void sendLocalIceCandidate(IceCandidate iceCandidate) {
        AppLogger.debug("VIDEO", LOG_TAG, "sendLocalIceCandidate");
    }

    @Override
    public void sendLocalIceCandidateRemovals(IceCandidate[] iceCandidates) {
        AppLogger.debug("VIDEO", LOG_TAG, "sendLocalIceCandidateRemovals");

    }

    /**
     * Returns true when every given uuid is in the current set; an empty input returns true. While
     * a sync is under way the set is only partly rebuilt, so a false result can be temporary.
     */
    @Override
    public boolean checkParticipantsInConference(Set<String> uuids) {

        boolean sync = participantUuids.containsAll(uuids);
        AppLogger.debug("VIDEO", LOG_TAG, "checkParticipantsInConference:" + sync);

        return sync;
    }

    /**
     * Refreshes only the stored participant object, leaving the uuid set and onParticipantsChanged
     * untouched.
     */
    @Override
    public void onParticipantUpdate(PexipParticipant conferenceParticipant) {
        AppLogger.info("VIDEO", LOG_TAG, "onParticipantUpdate name= " + conferenceParticipant.getDisplayName() + " role=" + conferenceParticipant.getRole());
        this.logEvent("PexipClientEvent - Participant - Received update event for vendor ID " + conferenceParticipant.getUuid());

        participants.put(conferenceParticipant.getUuid(), conferenceParticipant);
    }

    /**
     * Unlike create, this fires onParticipantsChanged even while a sync is running.
     */
    @Override
    public void onParticipantDelete(PexipParticipantUuid pexipParticipantUuid) {
        AppLogger.debug("VIDEO", LOG_TAG, "onParticipantDelete");
        this.logEvent("PexipClientEvent - Participant - Received delete event for vendor ID " + pexipParticipantUuid.getUuid());
        participantUuids.remove(pexipParticipantUuid.getUuid());

        this.events.onParticipantsChanged();
    }

    @Override
    public void onConferenceUpdate(PexipConferenceUpdated message) {
        AppLogger.debug("VIDEO", LOG_TAG, "onConferenceUpdate");

    }

    /**
     * Forwards only changes of main speaker. For example, layouts naming A, A, B and then none
     * signal A, then B, then null; the repeated A is ignored. The name is null when no create or
     * update event has been seen for that uuid.
     */
    @Override
    public void onLayout(PexipLayout pexipLayout) {
        AppLogger.info("VIDEO", LOG_TAG, "onLayout");

        //see if there is anyone with main speaker
        String participantUuid = pexipLayout.getMainSpeakerParticipantUuid();
        this.logEvent("PexipClientEvent - Layout - Received updated event with vendor id "+ participantUuid + " as main speaker");

        if ( participantUuid != null && !participantUuid.equals(mainSpeakerUuid)) {
            mainSpeakerUuid = participantUuid;

            PexipParticipant participant = participants.get(mainSpeakerUuid);
            String name = null;
            if (participant != null) {
                name = participant.getDisplayName();
            }
            this.events.onSignal(mainSpeakerUuid, name);
        } else if (participantUuid == null && mainSpeakerUuid != null) {
            mainSpeakerUuid = null;
            this.events.onSignal(mainSpeakerUuid, null);
        }
    }

    @Override
    public void onMessageReceived(PexipChatMessage pexipChatMessage) {
        AppLogger.debug("VIDEO", LOG_TAG, "onMessageReceived");

    }

    @Override
    public void onPresenter(PexipPresenter pexipPresenter) {

    }

    @Override
    public void onStage(List<PexipStage> stage) {
        AppLogger.debug("VIDEO", LOG_TAG, "onStage");
        this.logEvent("PexipClientEvent - Stage - Received entry event");
    }

    /**
     * Like onDisconnect, this only passes the reason to onChannelClose; the room stays open until
     * release() is called.
     */
    @Override
    public void onCallDisconnected(PexipCallDisconnected pexipCallDisconnected) {
        AppLogger.info("VIDEO", LOG_TAG, "onCallDisconnected reason" + pexipCallDisconnected.getReason());
        this.logEvent("PexipClientEvent - Call Disconnected - Received event reason "+ pexipCallDisconnected.getReason());

        this.events.onChannelClose(pexipCallDisconnected.getReason());
    }

    @Override
    public void onDisconnect(PexipDisconnect pexipDisconnect) {
        AppLogger.info("VIDEO", LOG_TAG, "onDisconnect reason" + pexipDisconnect.getReason());
        this.logEvent("PexipClientEvent - Disconnected - Received event reason "+ pexipDisconnect.getReason());

        this.events.onChannelClose(pexipDisconnect.getReason());
    }

    @Override
    public void onSessionReset() {

    }

    @Override
    public void onMediaAvailable() {

    }

    /**
     * A null TURN list gives an empty result. Otherwise each entry becomes one IceServer, with its
     * urls, its username and its credential as the password.
     */
    private List<PeerConnection.IceServer> buildIceServers(SystemConfiguration configuration) {
        List<TurnServerConfiguration> turnServerConfigurations = ((SystemConfigurationImpl) configuration).getTurnServerConfigurations();

        List<PeerConnection.IceServer> servers = new ArrayList<>();

        if (turnServerConfigurations != null) {
            for (TurnServerConfiguration turnServerConfiguration : turnServerConfigurations) {

                PeerConnection.IceServer.Builder builder = PeerConnection.IceServer.builder(turnServerConfiguration.getUrls());
                builder.setUsername(turnServerConfiguration.getUsername());
                builder.setPassword(turnServerConfiguration.getCredential());

                servers.add(builder.createIceServer());
            }
        }

        return servers;
    }
}
