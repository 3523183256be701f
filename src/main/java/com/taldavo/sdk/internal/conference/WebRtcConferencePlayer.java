/*
 * Runs one WebRTC video conference: it joins a room through a CallSignaling client, builds the
 * peer connection and camera capture, and reports progress to ConferenceEvents. Callbacks from the
 * peer connection and from signalling are posted to the Android main thread with Rx, and the
 * private handlers there change state and notify listeners. The usual order is: the constructor
 * creates the peer connection factory, init() creates signalling and connects, onConnectedToRoom
 * stores the room info, checkRequiredParticipants starts the call, and the DTLS connection reports
 * the conference as started. Closures and failures loop through reconnect and restart while active
 * is true, which end() and release() switch off.
 */
package com.taldavo.sdk.internal.conference;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.logging.LogMessageSink;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.PexipClient2;
import com.taldavo.sdk.internal.visitconsole.player.ConferenceError;
import com.taldavo.sdk.internal.visitconsole.player.ConferenceEvents;
import com.taldavo.sdk.internal.visitconsole.player.ConferencePlayer;
import com.taldavo.sdk.internal.visitconsole.player.ConferencePlayerMetrics;
import com.taldavo.sdk.internal.visitconsole.player.ConferenceRoomData;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTCStatsReport;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class WebRtcConferencePlayer implements ConferencePlayer, VideoCallEvents, PeerConnectionClient.PeerConnectionEvents {
    /**
     * Tag passed to every AppLogger call from this class and from ProxyVideoSink.
     */
    static final String LOG_TAG = "com.taldavo.sdk.internal.e.b.d";
    private EglBase eglBase;
    /**
     * Signalling client created in init(); null before init() and after release(), so every send
     * path checks it first.
     */
    private CallSignaling appRtcClient;
    /**
     * Join details built once in init() and reused by every later connect, including
     * reconnectToRoom.
     */
    private CallSignaling.JoinInfo connectionParams;
    /**
     * Set when the room is joined and cleared on disconnect, hang-up and DTLS loss; null tells
     * restart() to rejoin the room rather than only rebuild the call.
     */
    private CallSignaling.ConnectionConfig joinedRoomInfo;
    private SurfaceViewRenderer localRenderer;
    private SurfaceViewRenderer remoteRenderer;
    private Context applicationContext;
    private PeerConnectionClient peerConnectionClient;
    /**
     * Set when an error is reported or a retry is scheduled; while set it suppresses further error
     * reports and stops onCallConnected from announcing a start; DTLS connecting or a retry firing
     * while active clears it.
     */
    private boolean errorPending;
    /**
     * Tracks the user's camera mute so resume() does not restart capture the user switched off;
     * restart() resets it.
     */
    private boolean cameraMuted;
    /**
     * True from construction until end(); restart() only rebuilds while it is set, and
     * handleCallFailure retries only while it is set.
     */
    private boolean active;
    /**
     * Set once startConferenceInternal gets past its checks and reset by initClients; pause(),
     * resume() and checkRequiredParticipants all depend on it.
     */
    private boolean started;
    /**
     * Fixed sink handed to the peer connection for local video, so muting the camera can detach
     * the renderer without touching the call.
     */
    private final ProxyVideoSink localSinkProxy = new ProxyVideoSink();
    /**
     * Remote sinks passed to startCall; each run of initClients appends a new proxy bound to the
     * remote renderer.
     */
    private final List<VideoSink> videoSinks = new ArrayList<>();
    private ConferenceEvents conferenceEvents;
    /**
     * Shared call state (user connected, conference active, required participants present, failure
     * reason, refresh counters); several decisions read its flags, and it is passed with every
     * conference event.
     */
    private ConferencePlayerMetrics conferenceMetrics = new ConferencePlayerMetrics();
    /**
     * Participants who must be present for the call to run; null or empty turns that gating off,
     * so the call is never started by checkRequiredParticipants.
     */
    private Set<String> requiredParticipantIds;
    private LogMessageSink remoteLogger;

    private String currentCameraDeviceName;
    /**
     * Reset before each room connect; every logged delay is measured from it.
     */
    private long callStartTime;
    private boolean paused;
    /**
     * Read from a resource flag; when true, pause() also disables outgoing audio.
     */
    private boolean muteAudioOnPause;

    /**
     * Camera names sorted by facing in createCameraCapturer; reportCameraSwitch maps a device name
     * to a facing code through these sets, which only ever grow.
     */
    private Set<String> frontCameraNames = new HashSet<>();
    private Set<String> backCameraNames = new HashSet<>();
    private Set<String> otherCameraNames = new HashSet<>();

    /**
     * Holds each main-thread post and the retry timer; disconnect() clears it, which drops
     * anything still pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Builds the peer connection factory and binds the renderers at once; no network activity
     * starts until init().
     */
    public WebRtcConferencePlayer(Context applicationContext, EglBase eglBase, SurfaceViewRenderer localRenderer,
                           SurfaceViewRenderer remoteRenderer, ConferenceEvents conferenceEvents) {
        active = true;
        this.applicationContext = applicationContext;
        this.conferenceEvents = conferenceEvents;
        this.eglBase = eglBase;
        this.localRenderer = localRenderer;
        this.remoteRenderer = remoteRenderer;
        joinedRoomInfo = null;
        muteAudioOnPause = applicationContext.getResources().getBoolean(R.bool.awsdk_enable_visit_mute_background_audio);
        initClients();
    }

    @Override
    public void onStats(RTCStatsReport stats) {
        // NO-OP
    }

    /**
     * Timestamps below are taken when the callback fires, before the main-thread hop, so the
     * logged delay leaves out queueing time.
     */
    @Override
    public void onLocalDescription(final SessionDescription sdp) {
        AppLogger.debug("VIDEO", LOG_TAG, "onLocalDescription");
        final long delta = System.currentTimeMillis() - callStartTime;
        // The SDP is sent from the main thread; onRemoteDescription and the ICE callbacks follow
        // the same pattern.
        disposables.add(Single.just(sdp)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localDescription -> sendLocalDescription(delta, localDescription)));
    }

    @Override
    public void onRemoteDescription(final SessionDescription sdp) {
        AppLogger.debug("VIDEO", LOG_TAG, "onRemoteDescription");
        final long delta = System.currentTimeMillis() - callStartTime;
        disposables.add(Single.just(sdp)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(remoteDescription -> handleRemoteDescription(delta, remoteDescription)));
    }

    @Override
    public void onIceCandidate(final IceCandidate candidate) {
        AppLogger.debug("VIDEO", LOG_TAG, "onIceCandidate");
        disposables.add(Single.just(candidate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(queuedCandidate -> sendIceCandidate(queuedCandidate)));
    }

    @Override
    public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
        AppLogger.debug("VIDEO", LOG_TAG, "onIceCandidatesRemoved");
        disposables.add(Single.just(candidates)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(removedCandidates -> sendIceCandidateRemovals(removedCandidates)));
    }

    @Override
    public void onIceConnected() {
        // Only logged; reaching ICE connected changes no state, since the call counts as connected
        // only when onConnected fires.
        final long delta = System.currentTimeMillis() - callStartTime;
        AppLogger.debug("VIDEO", LOG_TAG, "onIceConnected. delay=" + delta + "ms");
        logRemote("WebRTCClientEvent - ICE Connection - Received connected event");
    }

    @Override
    public void onIceDisconnected() {
        AppLogger.debug("VIDEO", LOG_TAG, "onIceDisconnected");
        logRemote("WebRTCClientEvent - ICE Connection - Received disconnected event");
    }

    /**
     * Called when the peer connection is fully connected; onDtlsConnected clears the error flag
     * and announces the conference.
     */
    @Override
    public void onConnected() {
        AppLogger.debug("VIDEO", LOG_TAG, "onConnected");
        final long delta = System.currentTimeMillis() - callStartTime;
        disposables.add(Completable
                .complete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onDtlsConnected(delta)));
    }

    @Override
    public void onDisconnected() {
        AppLogger.debug("VIDEO", LOG_TAG, "onDisconnected");
        // The disconnect handler clears the room info, which sends the following restart() through
        // a full room rejoin.
        disposables.add(Completable
                .complete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDtlsDisconnected));
    }

    @Override
    public void onClosed() {
        AppLogger.debug("VIDEO", LOG_TAG, "Peer connection closed.");
        logRemote("WebRTCClientEvent - Peer Connection - Received closed event");
        // Handled as a closure: the listener is told of the disconnect, the client is dropped and
        // restart() rebuilds it.
        disposables.add(Completable
                .complete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlePeerConnectionClosed));
    }

    /**
     * A peer connection error is not reported at once; scheduleErrorRetry gives the call five
     * seconds to recover before reconnecting.
     */
    @Override
    public void onPeerConnectionError(String description) {
        AppLogger.debug("VIDEO", LOG_TAG, "Peer connection error=" + description);
        logRemote("WebRTCClientEvent - Peer Connection - Received error event with message " + description);
        scheduleErrorRetry(description);
    }

    @Override
    public void onChannelClose(String message) {
        AppLogger.debug("VIDEO", LOG_TAG, "onChannelClose");
        // The signalling channel closing is treated as the remote end hanging up.
        disposables.add(Completable
                .complete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onRemoteHungUp(message)));
    }

    @Override
    public void onConnectedToRoom(final CallSignaling.ConnectionConfig roomConnectionParameters) {
        AppLogger.debug("VIDEO", LOG_TAG, "onConnectedToRoom");
        disposables.add(Single.just(roomConnectionParameters)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectedConfig -> handleRoomConnected(connectedConfig)));
    }

    @Override
    public void onChannelError(String reason) {
        // Goes through reportError, so it reaches the listener only when reportConferenceError's
        // conditions hold.
        reportError(reason);
    }

    @Override
    public void onParticipantsChanged() {
        AppLogger.debug("VIDEO", LOG_TAG, "onParticipantsChanged");
        // Runs on the caller's thread; the start and notification steps inside
        // checkRequiredParticipants are posted to the main thread.
        checkRequiredParticipants();
    }

    @Override
    public void onSignal(String participantId, String displayName) {
        disposables.add(Completable
                .complete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> notifySpeakerChanged(participantId, displayName)));
    }

    @Override
    public void onIceComplete() {
        AppLogger.debug("VIDEO", LOG_TAG, "onIceGatheringComplete");
        logRemote("WebRTCClientEvent - ICE Gathering - Received complete event");
        // Signalling is told about the end of gathering, and without trickle ICE the offer is
        // created again.
        disposables.add(Completable
                .complete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> handleIceGatheringComplete()));
    }

    @Override
    public void onIceFailed() {
        AppLogger.debug("VIDEO", LOG_TAG, "onIceConnectionError");
        logRemote("WebRTCClientEvent - ICE Connection - Received failed event");
        scheduleErrorRetry("ICE connection failed");
    }

    // ConferencePlayer

    @Override
    public void setRemoteLogger(LogMessageSink remoteLogger) {
        // Must be set before init(), which hands it to the signalling client when it is created.
        this.remoteLogger = remoteLogger;
    }

    @Override
    public void init(AWSDKImpl awsSdk, ConferenceRoomData conferenceRoomData) {
        AppLogger.debug("VIDEO", LOG_TAG, "JoinConferenceRoom");
        AppLogger.info("VIDEO", LOG_TAG, "Using PexipRTCClient.");
        // A fresh signalling client is created on each init(), with this player receiving its
        // callbacks.
        appRtcClient = new PexipClient2(awsSdk, this);
        appRtcClient.setRemoteLogger(remoteLogger);

        String url = conferenceRoomData.getUrl();
        String roomId = conferenceRoomData.getRoomId();
        // The room password doubles as the auth token in the join details.
        String authToken = conferenceRoomData.getPassword();
        String displayName = conferenceRoomData.getDisplayName();
        conferenceMetrics.setVideoPlatform(conferenceRoomData.getModalityType());

        connectionParams = new CallSignaling.JoinInfo(url, roomId, authToken, displayName);
        // The connect itself runs on the main thread; handleRoomConnected takes over when the room
        // answers.
        disposables.add(Completable
                .complete()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::connectToRoom));
    }

    /**
     * Used once the room is joined; it posts startConferenceInternal, which checks the room info
     * again.
     */
    private void start() {
        AppLogger.debug("VIDEO", LOG_TAG, "Start conference");
        if (joinedRoomInfo != null) {
            disposables.add(Completable
                    .complete()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::startConferenceInternal));
        }
    }

    @Override
    public void end() {
        AppLogger.debug("VIDEO", LOG_TAG, "close");
        // Cleared first so that the closures set off by disconnect() and close() do not rebuild
        // the call through restart().
        active = false;
        conferenceMetrics.setConferenceActive(false);
        // Releases signalling and clears pending posts before the peer connection is closed.
        disconnect();
        if (peerConnectionClient != null) {
            peerConnectionClient.close();
        }
    }

    @Override
    public void release() {
        AppLogger.debug("VIDEO", LOG_TAG, "release");
        end();

        if (localRenderer != null) {
            localRenderer.release();
            localRenderer = null;
        }
        if (remoteRenderer != null) {
            remoteRenderer.release();
            remoteRenderer = null;
        }

        // An EGL release failure is logged and not rethrown, so the remaining release steps still
        // run.
        try {
            eglBase.release();
            eglBase = null;
        } catch (RuntimeException rte) {
            AppLogger.error("VIDEO", LOG_TAG, "Error trying to release eglBase", rte);
        }

        if (localSinkProxy != null) {
            localSinkProxy.setTarget(null);
        }

        // null out all references
        conferenceEvents = null;
        appRtcClient = null;
        peerConnectionClient = null;
        // Static release of the peer connection layer, called after the instance references are
        // cleared.
        PeerConnectionClient.release();
    }

    @Override
    public void reload() {
        AppLogger.debug("VIDEO", LOG_TAG, "reload");
        conferenceMetrics.incrementManualRefreshCount();

        // Order matters: pause stops media, disconnect drops signalling and the room info, then
        // reconnect closes the peer connection so its close callback restarts with a full room
        // rejoin.
        pause();
        disconnect();
        reconnect();
    }

    @Override
    public void pause() {
        AppLogger.debug("VIDEO", LOG_TAG, "pause");
        // Acts only on a started, unpaused call, so repeated pause() calls do nothing.
        if (peerConnectionClient != null && started && !paused) {
            AppLogger.debug("VIDEO", LOG_TAG, "Stop video");
            paused = true;

            peerConnectionClient.pauseVideo();
            peerConnectionClient.setVideoEnabled(false);

            // Audio is turned off only when the resource flag asks for background audio muting;
            // resume() does not turn it back on.
            if (muteAudioOnPause) {
                peerConnectionClient.setAudioEnabled(false);
                peerConnectionClient.setAudioEnabled(false);
            }
        }
    }

    @Override
    public void resume() {
        AppLogger.debug("VIDEO", LOG_TAG, "resume");
        // Only undoes pause(); the video track is re-enabled in all cases, but capture restarts
        // only if the user has not muted the camera.
        if (peerConnectionClient != null && started && paused) {
            AppLogger.debug("VIDEO", LOG_TAG, "Start video");
            paused = false;

            peerConnectionClient.setVideoEnabled(true);
            if (!cameraMuted) {
                peerConnectionClient.resumeVideo();
            }
        }
    }

    @Override
    public void muteAudio(boolean muted) {
        AppLogger.debug("VIDEO", LOG_TAG, "mute audio muted=" + muted);

        if (peerConnectionClient != null) {
            // The flag is inverted: muted=true disables the audio track.
            peerConnectionClient.setAudioEnabled(!muted);
            conferenceEvents.onConferenceAudioMuted(muted);
        }
    }

    @Override
    public void muteCamera(boolean muted) {
        AppLogger.debug("VIDEO", LOG_TAG, "mute camera muted=" + muted);
        if (peerConnectionClient != null) {
            // Acts only on a real state change; the listener callback below still fires for
            // repeated requests.
            if (muted && !cameraMuted) {
                peerConnectionClient.pauseVideo();
                localRenderer.setVisibility(View.INVISIBLE);
                // Detaching the renderer makes the proxy drop late frames, and clearImage removes
                // the last frame shown.
                localSinkProxy.setTarget(null);
                localRenderer.clearImage();
                cameraMuted = true;

                announceCameraState(false);
            } else if (!muted && cameraMuted) {
                // Clears any stale image before frames flow to the renderer again.
                localRenderer.clearImage();
                localSinkProxy.setTarget(localRenderer);
                localRenderer.setVisibility(View.VISIBLE);
                peerConnectionClient.resumeVideo();
                cameraMuted = false;

                announceCameraState(true);
            }
            conferenceEvents.onConferenceCameraMuted(muted);
        }
    }

    @Override
    public void muteMicrophone(boolean muted) {
        AppLogger.debug("VIDEO", LOG_TAG, "mute microphone muted=" + muted);
        if (peerConnectionClient != null) {
            peerConnectionClient.setAudioEnabled(!muted);
            conferenceEvents.onConferenceMicrophoneMuted(muted);
        }
    }

    @Override
    public void setCurrentCameraDeviceName(String currentCameraDeviceName) {
        // Used by createCameraCapturer the next time a call starts, if that device name is still
        // listed.
        this.currentCameraDeviceName = currentCameraDeviceName;
    }

    @Override
    public void switchCamera() {
        AppLogger.debug("VIDEO", LOG_TAG, "switch camera");
        if (peerConnectionClient != null) {
            // A new device is reported through reportCameraSwitch, which maps its name to a facing
            // code.
            peerConnectionClient.switchCamera();
        }
    }

    @Override
    public void updateRequiredParticipantIds(Set<String> requiredParticipantIds) {
        AppLogger.debug("VIDEO", LOG_TAG, "updateRequiredParticipantIds");
        // An equal set does nothing; a new set is checked against the room at once. Setting null
        // removes the gating but does not resume a call paused for a missing participant.
        if (requiredParticipantIds != null) {
            if (!requiredParticipantIds.equals(this.requiredParticipantIds)) {
                AppLogger.debug("VIDEO", LOG_TAG, "requiredParticipantIds updated");
                this.requiredParticipantIds = requiredParticipantIds;
                checkRequiredParticipants();
            }
        } else {
            this.requiredParticipantIds = null;
        }
    }

    // internal logic

    private void initClients() {
        AppLogger.debug("VIDEO", LOG_TAG, "init");
        // A rebuilt client starts unstarted and unpaused, so the guards in pause(), resume() and
        // checkRequiredParticipants start fresh.
        started = false;
        paused = false;
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        // Not kept in a field; it lives only in videoSinks, bound to the remote renderer.
        final ProxyVideoSink remoteSinkProxy = new ProxyVideoSink();
        videoSinks.add(remoteSinkProxy);

        peerConnectionClient = new PeerConnectionClient(applicationContext, eglBase, this);
        // The factory must exist before startCall can build the peer connection.
        peerConnectionClient.createPeerConnectionFactory(options);

        localSinkProxy.setTarget(localRenderer);
        remoteSinkProxy.setTarget(remoteRenderer);
    }

    private void startConferenceInternal() {
        AppLogger.debug("VIDEO", LOG_TAG, "start conference internal");
        // These checks report through onChannelError and return without touching the call.
        if (joinedRoomInfo == null) {
            AppLogger.error("VIDEO", LOG_TAG, "Cannot handle onStartedConferenceInternal without appRTCClientParameters.");
            onChannelError("No appRTC client parameters");
            return;
        }
        if (peerConnectionClient == null) {
            AppLogger.error("VIDEO", LOG_TAG, "Cannot handle onStartedConferenceInternal without a peer connection client.");
            onChannelError("No peer connection client");
            return;
        }
        started = true;
        final long delta = System.currentTimeMillis() - callStartTime;
        AppLogger.debug("VIDEO", LOG_TAG, "Creating peer connection, delay=" + delta + "ms");
        // Returns null after reporting the reason itself, such as a denied camera permission or no
        // usable camera.
        final VideoCapturer videoCapturer = createVideoCapturer();
        if (videoCapturer == null) {
            AppLogger.error("VIDEO", LOG_TAG, "Cannot create video capture.");
            onChannelError("No video capture");
            return;
        }
        // Starts media with the local proxy, the remote sinks, the capturer and the room config;
        // the offer's SDP then comes back through onLocalDescription.
        peerConnectionClient.startCall(localSinkProxy, videoSinks, videoCapturer, joinedRoomInfo);
        AppLogger.debug("VIDEO", LOG_TAG, "Creating OFFER...");
        peerConnectionClient.createOffer();
    }

    private void checkRequiredParticipants() {
        AppLogger.debug("VIDEO", LOG_TAG, "checkRequiredParticipantsJoinedConference");
        if (appRtcClient == null) {
            AppLogger.error("VIDEO", LOG_TAG, "AppRTC client is not allocated");
            reportError("AppRTC client is not allocated");
            return;
        }
        // Without a list of required participants the call is never started from here.
        if (requiredParticipantIds == null || requiredParticipantIds.isEmpty()) {
            AppLogger.info("VIDEO", LOG_TAG, "Required participant ids not set");
            return;
        }
        // Example: required {A, B} with only A present takes the else branch and, on a running
        // call, pauses and reports the leave; once B joins, the paused call resumes and all-joined
        // is reported.
        if (appRtcClient.checkParticipantsInConference(requiredParticipantIds)) {
            conferenceMetrics.setRequiredParticipantsConnected(true);

            // A call is started only once the room is joined and it has not started yet; otherwise
            // only a paused call is affected.
            if (conferenceMetrics.isUserConnected() && !started) {
                start();

            } else {
                if (paused) {
                    resume();
                    disposables.add(Completable
                            .complete()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::notifyAllRequiredJoined));
                }
            }
        } else {
            // Only a running, unpaused call is paused, so the leave event fires once per absence.
            if (started && !paused) {
                conferenceMetrics.setRequiredParticipantsConnected(false);
                pause();
                disposables.add(Completable
                        .complete()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::notifyRequiredParticipantLeft));
            }
        }
    }

    private void reportError(final String errorMessage) {
        AppLogger.debug("VIDEO", LOG_TAG, "report error:" + errorMessage);
        // Posted to the main thread, where reportConferenceError decides whether the listener is
        // told.
        disposables.add(Single.just(errorMessage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::reportConferenceError));
    }

    private void sendLocalDescription(final long delay, final SessionDescription localDescription) throws Exception {
        if (appRtcClient != null) {
            AppLogger.debug("VIDEO", LOG_TAG, "Sending " + localDescription.type + ", delay=" + delay + "ms");
            appRtcClient.sendLocalDescription(localDescription);
        }
    }

    private void sendIceCandidate(final IceCandidate candidate) throws Exception {
        if (appRtcClient != null) {
            appRtcClient.sendLocalIceCandidate(candidate);
        }
    }

    private void sendIceCandidateRemovals(final IceCandidate[] candidates) throws Exception {
        if (appRtcClient != null) {
            appRtcClient.sendLocalIceCandidateRemovals(candidates);
        }
    }

    /**
     * Clearing the flag here makes any pending retry timer do nothing when it fires.
     */
    private void onDtlsConnected(long delta) throws Exception {
        AppLogger.debug("VIDEO", LOG_TAG, "DTLS connected, delay=" + delta + "ms");
        errorPending = false;
        onCallConnected();
    }

    private void onCallConnected() {
        AppLogger.debug("VIDEO", LOG_TAG, "Call connected");
        final long delta = System.currentTimeMillis() - callStartTime;
        AppLogger.info("VIDEO", LOG_TAG, "Call connected: delay=" + delta + "ms");
        // A connect that lands after the client was dropped or while an error is pending is
        // reported instead of announced.
        if (peerConnectionClient == null || errorPending) {
            AppLogger.warn("VIDEO", LOG_TAG, "Call is connected in closed or error state");
            reportError("Call is connected in closed or error state");
            return;
        }

        // Enable statistics callback.
        peerConnectionClient.setStatsTimer(true, 1000);
        String participantUuid = null;
        if (joinedRoomInfo != null) {
            participantUuid = joinedRoomInfo.participantUuid;
        }

        conferenceMetrics.setConferenceActive(true);
        conferenceEvents.onConferenceStarted(participantUuid, conferenceMetrics);
    }

    private void onDtlsDisconnected() throws Exception {
        AppLogger.debug("VIDEO", LOG_TAG, "DTLS disconnected");
        // With the room info cleared, the following restart() rejoins the room rather than only
        // restarting the call.
        joinedRoomInfo = null;
        conferenceMetrics.setUserConnected(false);

        // The listener hears of the disconnect only if the conference was active, so a second loss
        // is not reported twice.
        if (conferenceMetrics.isConferenceActive()) {
            conferenceMetrics.setFailureReason("DTLS disconnected");
            conferenceMetrics.setConferenceActive(false);
            conferenceEvents.onConferenceDisconnected(conferenceMetrics);
        }
        restart();
    }

    /**
     * Closing the client leads, through onClosed and handlePeerConnectionClosed, to restart();
     * with no client, restart() is called directly.
     */
    private void reconnect() {
        AppLogger.debug("VIDEO", LOG_TAG, "reconnect");
        if (peerConnectionClient != null) {
            peerConnectionClient.close();
        } else {
            restart();
        }
    }

    private void handleRoomConnected(final CallSignaling.ConnectionConfig roomConnectionParameters) {
        AppLogger.debug("VIDEO", LOG_TAG, "onConnectedToRoomInternal");
        joinedRoomInfo = roomConnectionParameters;
        conferenceMetrics.setUserConnected(true);
        // The listener learns the room was joined before any required-participant check runs.
        conferenceEvents.onJoinedConference(joinedRoomInfo.participantUuid, conferenceMetrics);
        // This check is what normally starts the call once everyone needed is present.
        checkRequiredParticipants();
    }

    private void restart() {
        if (active) {
            AppLogger.debug("VIDEO", LOG_TAG, "Restart conference");
            conferenceMetrics.incrementAutoRefreshCount();
            // The user's camera mute is forgotten; the new call starts with the camera on.
            cameraMuted = false;
            // With no room info the room is rejoined and the call restarts through
            // handleRoomConnected; otherwise the call is rebuilt and started directly, without a
            // participant check.
            if (joinedRoomInfo == null) {
                reconnectToRoom();
            } else {
                if (peerConnectionClient == null) {
                    initClients();
                }
                disposables.add(Completable
                        .complete()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::startConferenceInternal));
            }
        }
    }

    /**
     * Acts only if the error is still pending when the 5-second timer fires. Example: ICE fails at
     * 0 s, DTLS connects at 3 s and clears the flag, so the timer at 5 s does nothing.
     */
    private void handleCallFailure(String message) {
        if (errorPending) {
            if (active) {
                // Cleared before reconnecting so a fresh failure can schedule its own retry.
                errorPending = false;
                reconnect();
            } else {
                reportError(message);
            }
        }
    }

    private void scheduleErrorRetry(final String error) {
        errorPending = true;
        // Runs on the main thread and sits in disposables, so disconnect() cancels it.
        disposables.add(Completable
                .timer(5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(() -> onRetryTimeout(error)));
    }

    private void reportConferenceError(String message) throws Exception {
        // Reports only with no error pending and while the user is either not yet in the room or
        // in an active conference; after joining but before DTLS connects, errors are held back.
        if (!errorPending && (!conferenceMetrics.isUserConnected() || conferenceMetrics.isConferenceActive())) {
            AppLogger.error("VIDEO", LOG_TAG, message);
            errorPending = true;
            conferenceEvents.onConferenceError(new ConferenceError(message));
        }
    }

    // -----Room connection
    private void connectToRoom() {
        AppLogger.debug("VIDEO", LOG_TAG, "Connect to Room");
        if (appRtcClient == null) {
            AppLogger.error("VIDEO", LOG_TAG, "AppRTC client is not allocated for a call.");
            reportError("AppRTC client is not allocated for a call.");
            return;
        }
        // The clock restarts on each connect so logged delays cover only this attempt.
        callStartTime = System.currentTimeMillis();
        appRtcClient.connect(connectionParams);
    }

    private void reconnectToRoom() {
        AppLogger.debug("VIDEO", LOG_TAG, "Reconnect to Room");
        // A client dropped after a closure is rebuilt before the room is rejoined.
        if (peerConnectionClient == null) {
            initClients();
        }

        // Unlike connectToRoom, a missing signalling client is skipped without an error report.
        if (appRtcClient != null) {
            callStartTime = System.currentTimeMillis();
            appRtcClient.connect(connectionParams);
        }
    }

    private void disconnect() {
        AppLogger.debug("VIDEO", LOG_TAG, "disconnect");
        if (appRtcClient != null) {
            // Marking the user out keeps later error reports possible through
            // reportConferenceError.
            conferenceMetrics.setUserConnected(false);
            appRtcClient.release();
            joinedRoomInfo = null;
        }
        // clear() disposes pending posts and the retry timer but leaves the container usable for
        // later posts.
        disposables.clear();
    }

    private VideoCapturer createVideoCapturer() {
        AppLogger.debug("VIDEO", LOG_TAG, "Create Video Capturer");
        VideoCapturer videoCapturer = null;

        // A denied camera permission is reported here; startConferenceInternal then reports again
        // and gives up on the call.
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            reportError("Permission denied to camera");
            return null;
        }

        if (isCamera2Supported()) {
            AppLogger.debug("VIDEO", LOG_TAG, "Creating capturer using camera2 API.");
            videoCapturer = createCameraCapturer(new Camera2Enumerator(applicationContext));
        } else {
            AppLogger.debug("VIDEO", LOG_TAG, "Creating capturer using camera1 API.");
            // Camera1 is used when the device does not support Camera2; the flag asks for capture
            // to textures.
            videoCapturer = createCameraCapturer(new Camera1Enumerator(true));
        }

        if (videoCapturer == null) {
            reportError("Failed to open camera");
            return null;
        }
        return videoCapturer;
    }

    private boolean isCamera2Supported() {
        return Camera2Enumerator.isSupported(applicationContext);
    }

    private void announceCameraState(boolean cameraEnabled) {
        if (cameraEnabled) {
            localRenderer.announceForAccessibility(applicationContext.getString(R.string.awsdk_visit_camera_activated_wcag));
        } else {
            localRenderer.announceForAccessibility(applicationContext.getString(R.string.awsdk_visit_camera_deactivated_wcag));
        }
    }

    // Forwards a message to the remote logger, if one is set.
    private void logRemote(final String msg) {
        if (remoteLogger != null) {
            remoteLogger.log(msg);
        }
    }

    /**
     * Maps the new device to a facing code by set membership: 1 front, 2 back, 3 other, 0 when the
     * name was never seen; a back camera gives 2, and the code is sent to the listener on the main
     * thread.
     */
    final void reportCameraSwitch(final String newDeviceName) {
        int facingChangedTo = 0;// Unknown
        if (frontCameraNames.contains(newDeviceName)) {
            facingChangedTo = 1;
        } else if (backCameraNames.contains(newDeviceName)) {
            facingChangedTo = 2;
        } else if (otherCameraNames.contains(newDeviceName)) {
            facingChangedTo = 3;
        }
        disposables.add(Single.just(facingChangedTo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(facing -> notifyCameraSwitched(newDeviceName, facing)));
    }

    private void onRetryTimeout(final String error) throws Exception {
        handleCallFailure(error);
    }

    /**
     * The room info is cleared so the following reconnect() rejoins the room after the peer
     * connection closes.
     */
    private void onRemoteHungUp(final String reason) throws Exception {
        AppLogger.debug("VIDEO", LOG_TAG, "Remote end hung up; dropping PeerConnection");
        joinedRoomInfo = null;
        conferenceMetrics.setUserConnected(false);

        // The hang-up reason becomes the failure reason only when an active conference is ended.
        if (conferenceMetrics.isConferenceActive()) {
            conferenceMetrics.setFailureReason(reason);
            conferenceMetrics.setConferenceActive(false);
            conferenceEvents.onConferenceDisconnected(conferenceMetrics);
        }
        reconnect();
    }

    /**
     * Signalling is told once gathering ends. Without trickle ICE, the offer is created
     * again here so that it carries all the gathered candidates.
     */
    private void handleIceGatheringComplete() throws Exception {
        AppLogger.debug("VIDEO", LOG_TAG, "ICE Gathering complete");
        if (appRtcClient != null) {
            appRtcClient.onLocalIceGatheringComplete();
            // Requires both a client and room info; with trickle ICE the first offer already went
            // out, so nothing is re-sent.
            if (peerConnectionClient != null && joinedRoomInfo != null && !joinedRoomInfo.trickleEnabled) {
                AppLogger.debug("VIDEO", LOG_TAG, "Creating OFFER...");
                // Create offer. Offer SDP will be sent to answering client in
                // PeerConnection.Events.onLocalDescription event.
                peerConnectionClient.createOffer();
            }
        }
    }

    private void handleRemoteDescription(long delta, final SessionDescription desc) throws Exception {
        // SDP that arrives after the client was dropped is logged and ignored.
        if (peerConnectionClient == null) {
            AppLogger.error("VIDEO", LOG_TAG,
                    "Received remote SDP for non-initialized peer connection.");
            return;
        }
        AppLogger.debug("VIDEO", LOG_TAG, "Received remote " + desc.type + ", delay=" + delta + "ms");
        peerConnectionClient.setRemoteDescription(desc);
    }

    private void handlePeerConnectionClosed() throws Exception {
        if (conferenceMetrics.isConferenceActive()) {
            conferenceMetrics.setFailureReason("Peer connection closed");
            conferenceMetrics.setConferenceActive(false);
            conferenceEvents.onConferenceDisconnected(conferenceMetrics);
        }
        if (peerConnectionClient != null) {
            // Stats stop before the client is dropped; restart() then builds a new client through
            // initClients, directly or through reconnectToRoom.
            peerConnectionClient.setStatsTimer(false, 1000);
            peerConnectionClient = null;
        }
        restart();
    }

    // HELPERS

    // Forwards frames to a target sink that can be swapped or cleared at any time.
    private static class ProxyVideoSink implements VideoSink {
        /**
         * Swapped by the player at any time; null makes the proxy drop frames.
         */
        private VideoSink target;

        /**
         * setTarget and onFrame share the lock, so once setTarget returns no later frame reaches
         * the old target.
         */
        synchronized public void setTarget(VideoSink target) {
            this.target = target;
        }

        @Override
        synchronized public void onFrame(VideoFrame frame) {
            if (target == null) {
                AppLogger.debug("VIDEO", LOG_TAG, "Dropping frame in proxy because target is null.");
                return;
            }
            target.onFrame(frame);
        }
    }

    // Cycle through likely device names for the camera to find
    // the one that matches
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        // Each enumerator yields its own device names; the facing sets keep names from every call.
        final String[] deviceNames = enumerator.getDeviceNames();

        // Find the facings of all the cameras and store the information
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                frontCameraNames.add(deviceName);
            } else if (enumerator.isBackFacing(deviceName)) {
                backCameraNames.add(deviceName);
            } else {
                otherCameraNames.add(deviceName);
            }
        }

        String device = null;
        // Example: a saved name still in the list wins; otherwise the first name from the front,
        // then back, then other set is used, and with two front cameras HashSet order decides
        // which one.
        if (currentCameraDeviceName != null && Arrays.asList(deviceNames).contains(currentCameraDeviceName)) {
            // If true, use current camera setting
            device = currentCameraDeviceName;
            AppLogger.debug("VIDEO", LOG_TAG, "Creating current camera device name for capturer.");
        } else if (!frontCameraNames.isEmpty()) {
            // Otherwise prefer a front facing camera
            device = frontCameraNames.iterator().next();
            AppLogger.debug("VIDEO", LOG_TAG, "Creating front facing camera device name for capturer.");
        } else if (!backCameraNames.isEmpty()) {
            // Then try a back facing camera
            device = backCameraNames.iterator().next();
            AppLogger.debug("VIDEO", LOG_TAG, "Creating back facing camera device name for capturer.");
        } else if (!otherCameraNames.isEmpty()) {
            device = otherCameraNames.iterator().next();
            AppLogger.debug("VIDEO", LOG_TAG, "Creating other camera device name for capturer.");
        } else {
            // No known camera names when checking the device names
            AppLogger.debug("VIDEO", LOG_TAG, "No camera found.");
        }

        if (device != null) {
            // The capturer reports camera events to a CameraEventsLogger built with this player.
            final CameraVideoCapturer videoCapturer =
                    enumerator.createCapturer(device, new CameraEventsLogger(this));
            if (videoCapturer != null) {
                return videoCapturer;
            }
        }

        // Null means no camera was found or the capturer could not be created; createVideoCapturer
        // reports that.
        return null;
    }

    private void notifyAllRequiredJoined() throws Exception {
        // Sent after a paused call has been resumed because every required participant is back.
        conferenceEvents.onConferenceAllRequiredParticipantsJoined(conferenceMetrics);
    }

    private void notifyRequiredParticipantLeft() throws Exception {
        // Sent after the call has been paused because a required participant is missing.
        conferenceEvents.onConferenceRequiredParticipantLeft(conferenceMetrics);
    }

    private void notifyCameraSwitched(final String name, Integer facingTo) throws Exception {
        // The facing code comes from reportCameraSwitch; 0 means the device name was not
        // classified.
        conferenceEvents.onConferenceCameraSwitched(facingTo, name);
    }

    private void notifySpeakerChanged(final String participantId, final String displayName) throws Exception {
        // Forwards the participant signalled by the signalling client as the current speaker.
        conferenceEvents.onConferenceSpeakerChanged(participantId, displayName);
    }
}
