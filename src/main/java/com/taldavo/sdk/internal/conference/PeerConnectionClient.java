/*
 * Drives one WebRTC call: it builds the factory and peer connection, attaches local camera and
 * microphone tracks, exchanges SDP and ICE candidates, and reports progress through
 * PeerConnectionEvents. Public methods only queue work on a static single-thread executor shared
 * by all instances, so the expected call order (construct, createPeerConnectionFactory, startCall,
 * then createOffer or setRemoteDescription, finally close) is kept simply by submission order. The
 * inner PeerObserver and SdpHandler receive WebRTC callbacks and mostly post them back to the same
 * executor. The hasError flag is shared by all steps and makes later operations no-ops once an
 * error has been reported.
 */
package com.taldavo.sdk.internal.conference;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.util.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTCStatsReport;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpSender;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

/*
 * PeerConnectionClient
 *  Wraps a WebRTC peer connection. All work runs on a single-thread executor;
 *  ICE gathering is also completed by a timeout.
 */
class PeerConnectionClient {

  static final String LOG_TAG = "com.taldavo.sdk.internal.e.b.h";
  private PeerConnectionFactory peerConnectionFactory;
  /**
   * Receives connection, ICE and gathering callbacks; it owns the ICE timeout logic that calls
   * events.onIceComplete.
   */
  private final PeerObserver peerObserver = new PeerObserver();
  private final Context appContext;
  /**
   * One SDP observer instance serves createOffer, setLocalDescription and setRemoteDescription; it
   * tells local from remote success by checking whether a remote description exists.
   */
  private final SdpHandler sdpHandler = new SdpHandler();
  private final Timer statsTimer = new Timer();
  private final EglBase eglBase;
  private VideoSink localSink;
  private List<VideoSink> remoteSinks;
  private PeerConnection peerConnection;
  /**
   * Set by notifyError and by an ICE FAILED state; cleared when the factory is built, when ICE
   * reaches CONNECTED and when the peer connection reaches CONNECTING. While set, track creation,
   * offers, SDP setting, camera switching and stats requests do nothing.
   */
  private boolean hasError;
  private CallSignaling.ConnectionConfig rtcConfig;
  private VideoSource videoSource;
  private boolean capturerPaused;
  private VideoCapturer videoCapturer;
  private SurfaceTextureHelper surfaceTextureHelper;
  private VideoTrack localVideoTrack;
  private VideoTrack remoteVideoTrack;
  private AudioTrack remoteAudioTrack;
  private AudioSource audioSource;
  private AudioTrack localAudioTrack;
  private MediaConstraints sdpConstraints;
  private MediaConstraints audioConstraints;
  private RtpSender videoSender;
  private SessionDescription localSdp;
  /**
   * Remote candidates waiting for the remote description; set to an empty list when the peer
   * connection is built and nulled once drained.
   */
  private List<IceCandidate> pendingCandidates;
  private PeerConnectionEvents events;
  /**
   * Capture format used both at first start and on every resume, 1280x720 at 30 fps unless
   * changed.
   */
  private int captureWidth = 1280;
  private int captureHeight = 720;
  private int captureFps = 30;
  /**
   * One flag drives both the local and the remote video track; it is kept even without tracks so
   * it applies when tracks appear.
   */
  private boolean videoEnabled = true;
  private boolean audioEnabled = true;
  private boolean remoteAudioEnabled = true;
  /**
   * Non-null only while an ICE timeout is pending; stopIceTimer nulls it so the next GATHERING
   * round can start a new one.
   */
  private Handler iceTimer;
  /**
   * Makes onIceComplete fire at most once per gathering round, whichever comes first: the timeout
   * or the COMPLETE state.
   */
  private boolean iceGatheringDone = false;
  /**
   * Static, so every client shares one queue; release shuts it down and the next constructor
   * replaces it.
   */
  static ExecutorService executor = Executors.newSingleThreadExecutor();

  PeerConnectionClient(final Context appContext, EglBase eglBase, PeerConnectionEvents events) {
    this.eglBase = eglBase;
    this.appContext = appContext;
    this.events = events;
    // A shut-down executor rejects new tasks, so a client created after release needs a fresh one
    // before queuing anything.
    if (PeerConnectionClient.executor.isShutdown()) {
      AppLogger.debug("VIDEO", LOG_TAG, "Creating new executor.");
      PeerConnectionClient.executor = Executors.newSingleThreadExecutor();
    }
    // Queued first, so global WebRTC initialization runs before any factory creation queued later
    // by this client.
    PeerConnectionClient.executor.execute(()-> initializeWebRtc(appContext));
  }

  void createPeerConnectionFactory(final PeerConnectionFactory.Options options) {
    AppLogger.debug("VIDEO", LOG_TAG, "createPeerConnectionFactory");
    // Checked on the calling thread before queuing; the factory itself is assigned later on the
    // executor thread.
    if (this.peerConnectionFactory != null) {
      reportError("PeerConnectionFactory has already been constructed");
    } else {
      executor.execute(()-> createPeerConnectionFactoryInternal(options));
    }
  }
    
  /**
   * Fields are stored on the caller thread, then the peer connection is built on the executor,
   * after any factory creation already queued.
   */
  void startCall(VideoSink sink, List<VideoSink> remoteSinks, VideoCapturer videoCapturer, CallSignaling.ConnectionConfig rtcConfig) {
    AppLogger.debug("VIDEO", LOG_TAG, "createPeerConnection");
    localSink = sink;
    this.remoteSinks = remoteSinks;
    this.videoCapturer = videoCapturer;
    this.rtcConfig = rtcConfig;
    executor.execute(this::createPeerConnectionSafe);
  }

  void setStatsTimer(boolean enabled, int delayMS) {
    if (enabled) {
      try {
        // Runs the stats task immediately and then every delayMS milliseconds. A java.util.Timer
        // that has been cancelled throws when scheduled again, and that exception is logged here.
        this.statsTimer.schedule(new ExecutorTimerTask(this), 0, delayMS);
      } catch (Exception e) {
        AppLogger.error("VIDEO", LOG_TAG, "Can not schedule statistics timer", e);
      }
    } else {
      statsTimer.cancel();
    }
  }

  /**
   * Keeps the first audio track and the first video track found among the transceivers' receivers,
   * re-applies the stored enable flags to them, and attaches every remote sink to the video track.
   * Called when the connection reaches CONNECTED, so tracks exist by then.
   */
  void findRemoteTracks() {
    PeerConnection peerConnectionLocal = peerConnection;
    if (peerConnectionLocal != null) {
      // Cleared first so tracks from an earlier connection are not kept if none are found now.
      this.remoteAudioTrack = null;
      this.remoteVideoTrack = null;
      for (RtpTransceiver transceiver : peerConnectionLocal.getTransceivers()) {
        MediaStreamTrack track = transceiver.getReceiver().track();
        if (remoteAudioTrack == null && track instanceof AudioTrack) {
          remoteAudioTrack = (AudioTrack) track;
        } else if (remoteVideoTrack == null && track instanceof VideoTrack) {
          remoteVideoTrack = (VideoTrack) track;
        }
      }
      if (remoteAudioTrack != null) {
        AppLogger.debug("VIDEO", LOG_TAG, "Setting remote audio track enabled=" + this.remoteAudioEnabled);
        remoteAudioTrack.setEnabled(remoteAudioEnabled);
      }

      if (remoteVideoTrack != null) {
        AppLogger.debug("VIDEO", LOG_TAG, "Setting remote video track enabled=" + this.videoEnabled);
        try {
          remoteVideoTrack.setEnabled(videoEnabled);
          if (remoteSinks != null) {
            for (VideoSink sink : remoteSinks) {
              remoteVideoTrack.addSink(sink);
            }
          }
        } catch (IllegalStateException e) {
          AppLogger.error("VIDEO", LOG_TAG, "Problem with remoteVideoTrack", e);
        }
      }
    }
  }

  void resumeVideo() {
    executor.execute(this::resumeVideoCapture);
  }

  void pauseVideo() {
    executor.execute(this::pauseVideoCapture);
  }

  void close() {
    AppLogger.debug("VIDEO", LOG_TAG, "close");
    executor.execute(this::closeInternal);
  }

  void setAudioEnabled(final boolean enabled) {
    executor.execute(()-> setLocalAudioEnabled(enabled));
  }

  void setRemoteAudioEnabled(final boolean enabled) {
    executor.execute(()-> applyRemoteAudioEnabled(enabled));
  }

  void setVideoEnabled(final boolean enabled) {
    executor.execute(()-> applyVideoEnabled(enabled));
  }

  void switchCamera() {
    executor.execute(this::doSwitchCamera);
  }

  void setRemoteDescription(final SessionDescription sdp) {
    executor.execute(()-> applyRemoteDescription(sdp));
  }

  void createOffer() {
    executor.execute(this::createOfferInternal);
  }

  /**
   * Logs on the caller's thread, then hands the message to notifyError on the executor so the
   * hasError check and the callback happen in queue order.
   */
  final void reportError(final String errorMessage) {
    AppLogger.error("VIDEO", LOG_TAG, "Peerconnection error: " + errorMessage);
    executor.execute(() -> notifyError(errorMessage));
  }

  /**
   * Affects every client because the executor is static; onConnectionChange checks for shutdown
   * before posting.
   */
  static void release() {
    AppLogger.debug("VIDEO", LOG_TAG, "Release");
    try {
      executor.shutdown();
    } catch (RuntimeException e) {
      AppLogger.error("VIDEO", LOG_TAG, "runtime Exception shuting down executor", e);
    }
  }

  private static void initializeWebRtc(final Context appContext) {
    AppLogger.debug("VIDEO", LOG_TAG, "Initialize WebRTC.");
    PeerConnectionFactory.InitializationOptions initializationOptions =
        PeerConnectionFactory.InitializationOptions.builder(appContext)
            .setEnableInternalTracer(true)
            .createInitializationOptions();
    PeerConnectionFactory.initialize(initializationOptions);
  }

    /**
     * Runs on the executor. Hardware echo cancellation and noise suppression are requested through
     * the audio device module, and video codecs use the shared EGL context so encoding and
     * decoding can use textures.
     */
    private void createPeerConnectionFactoryInternal(PeerConnectionFactory.Options options) {
        AppLogger.debug("VIDEO", LOG_TAG, "createPeerConnectionFactoryInternal");
        // A new factory starts a fresh attempt, so an error from an earlier call no longer blocks
        // track and connection creation.
        this.hasError = false;
        AudioDeviceModule adm = createAudioDeviceModule();

        if (options != null) {
            AppLogger.debug("VIDEO", LOG_TAG, "Factory networkIgnoreMask option: " + options.networkIgnoreMask);
        }
        DefaultVideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(eglBase.getEglBaseContext(), true, false);
        DefaultVideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(eglBase.getEglBaseContext());
        this.peerConnectionFactory = PeerConnectionFactory.builder()
                .setOptions(options)
                .setAudioDeviceModule(adm)
                .setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory)
                .createPeerConnectionFactory();
        AppLogger.debug("VIDEO", LOG_TAG, "Peer connection factory created.");
        adm.release();
    }

  private AudioDeviceModule createAudioDeviceModule() {
    AudioTrackErrorLogger callback = new AudioTrackErrorLogger(this);
    return JavaAudioDeviceModule.builder(this.appContext)
        .setUseHardwareAcousticEchoCanceler(true)
        .setUseHardwareNoiseSuppressor(true)
        .setAudioTrackErrorCallback(callback)
        .createAudioDeviceModule();
  }

  /**
   * Tears down in dependency order: stats and peer connection first so nothing keeps using tracks,
   * then audio source, capturer, video source and its texture helper, and the factory last. events
   * is nulled after onClosed, so the listener is told exactly once here.
   */
  private void closeInternal() {
    AppLogger.debug("VIDEO", LOG_TAG, "Closing peer connection.");
    this.statsTimer.cancel();
    if (this.peerConnection != null) {
      this.peerConnection.dispose();
      this.peerConnection = null;
    }
    this.peerObserver.stopIceTimer();

    AppLogger.debug("VIDEO", LOG_TAG, "Closing audio source.");
    if (this.audioSource != null) {
      this.audioSource.dispose();
      this.audioSource = null;
    }

    AppLogger.debug("VIDEO", LOG_TAG, "Stopping capture.");
    if (this.videoCapturer != null) {
      try {
        // stopCapture may block; an interrupt is logged and the interrupt status restored so the
        // executor thread still sees it.
        this.videoCapturer.stopCapture();
      } catch (InterruptedException e) {
        AppLogger.warn("VIDEO", LOG_TAG, "Stop video capture interrupted.");
        Thread.currentThread().interrupt();
      }

      // Marked paused so resumeVideoCapture would not try to restart it.
      this.capturerPaused = true;
      this.videoCapturer.dispose();
      this.videoCapturer = null;
    }

    AppLogger.debug("VIDEO", LOG_TAG, "Closing video source.");
    if (this.videoSource != null) {
      this.videoSource.dispose();
      this.videoSource = null;
    }

    if (this.surfaceTextureHelper != null) {
      this.surfaceTextureHelper.dispose();
      this.surfaceTextureHelper = null;
    }

    this.localSink = null;
    this.remoteSinks = null;
    AppLogger.debug("VIDEO", LOG_TAG, "Closing peer connection factory.");
    if (this.peerConnectionFactory != null) {
      this.peerConnectionFactory.dispose();
      this.peerConnectionFactory = null;
    }

    AppLogger.debug("VIDEO", LOG_TAG, "Closing peer connection done.");
    this.events.onClosed();
    events = null;
  }

  /**
   * Needs a factory and no error; the new track starts muted or not according to the stored
   * audioEnabled flag.
   */
  private AudioTrack createAudioTrack() {
    if (peerConnectionFactory != null && !hasError) {
      this.audioSource = this.peerConnectionFactory.createAudioSource(this.audioConstraints);
      this.localAudioTrack =
          this.peerConnectionFactory.createAudioTrack("ARDAMSa0", this.audioSource);
      localAudioTrack.setEnabled(this.audioEnabled);
      return localAudioTrack;
    } else {
      AppLogger.error("VIDEO", LOG_TAG, "Cannot create audio track peer connection factory is not created");
      return null;
    }
  }

  /**
   * Requires a local sink as well as a factory. The capturer delivers frames into the video source
   * via its capturer observer, using the texture helper's capture thread, and capture starts at
   * the stored size and frame rate before the track is created and shown in the local sink.
   */
  private VideoTrack createVideoTrack(VideoCapturer capturer) {
    if (peerConnectionFactory != null && localSink != null && !hasError) {
      this.surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", this.eglBase.getEglBaseContext());
      if (surfaceTextureHelper == null) {
        AppLogger.error("VIDEO", LOG_TAG, "Failed to create surface texture helper");
      }
      this.videoSource = this.peerConnectionFactory.createVideoSource(capturer.isScreencast());
      capturer.initialize(
              this.surfaceTextureHelper, this.appContext, this.videoSource.getCapturerObserver());
      capturer.startCapture(this.captureWidth, this.captureHeight, this.captureFps);
      this.localVideoTrack = this.peerConnectionFactory.createVideoTrack("ARDAMSv0", this.videoSource);
      localVideoTrack.setEnabled(this.videoEnabled);
      localVideoTrack.addSink(localSink);
      return localVideoTrack;
    } else {
      AppLogger.error("VIDEO", LOG_TAG, "Cannot create video track peer connection factory is not created");
      return null;
    }
  }

  private void createOfferInternal() {
    if (this.peerConnection != null && !hasError) {
      AppLogger.debug("VIDEO", LOG_TAG, "PC Create OFFER");
      this.peerConnection.createOffer(this.sdpHandler, this.sdpConstraints);
    }
  }

  /**
   * Both offer constraints ask to receive audio and video even if no local track of that kind is
   * sent; audio constraints stay empty.
   */
  private void createConstraints() {
    this.audioConstraints = new MediaConstraints();
    this.sdpConstraints = new MediaConstraints();
    this.sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
    this.sdpConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
  }

  /**
   * capturerPaused prevents starting a capturer that is already running; the same stored format is
   * reused.
   */
  private void resumeVideoCapture() {
    if (videoCapturer != null && capturerPaused) {
      AppLogger.debug("VIDEO", LOG_TAG, "Restart video source.");
      videoCapturer.startCapture(captureWidth, captureHeight, captureFps);
      capturerPaused = false;
    }
  }

  /**
   * Guarded so a second pause does not call stopCapture twice.
   */
  private void pauseVideoCapture() {
    if (videoCapturer != null && !capturerPaused) {
      AppLogger.debug("VIDEO", LOG_TAG, "Stop video source.");
      try {
        videoCapturer.stopCapture();
      } catch (InterruptedException e) {
        AppLogger.info("VIDEO", LOG_TAG, "Interrupted during stop video source.");
        Thread.currentThread().interrupt();
      }
      capturerPaused = true;
    }
  }

  private void setLocalAudioEnabled(boolean enabled) {
    this.audioEnabled = enabled;
    if (this.localAudioTrack != null) {
      this.localAudioTrack.setEnabled(this.audioEnabled);
    }
  }

  private void applyRemoteAudioEnabled(boolean enabled) {
    remoteAudioEnabled = enabled;
    if (remoteAudioTrack != null) {
      AppLogger.debug("VIDEO", LOG_TAG,"enable remote audio enable=" + enabled);
      remoteAudioTrack.setEnabled(remoteAudioEnabled);
    }
  }

  /**
   * Applied to both local and remote video; a remote track that throws is logged so the local
   * change still stands.
   */
  private void applyVideoEnabled(boolean enabled) {
    AppLogger.debug("VIDEO", LOG_TAG, "Set video enabled/disabled enabled=" + enabled );
    videoEnabled = enabled;
    if (localVideoTrack != null) {
      localVideoTrack.setEnabled(videoEnabled);
      AppLogger.debug("VIDEO", LOG_TAG, "Set local video enabled/disabled enabled=" + videoEnabled );
    }
    if (remoteVideoTrack != null) {
      try {
        remoteVideoTrack.setEnabled(videoEnabled);
        AppLogger.debug("VIDEO", LOG_TAG, "Set remote video enabled/disabled enabled=" + videoEnabled );
      } catch (RuntimeException e) {
        AppLogger.error("VIDEO", LOG_TAG, "exception trying to enable/disable remote video", e);
      }
    }
  }

  private void doSwitchCamera() {
    if (!(this.videoCapturer instanceof CameraVideoCapturer)) {
      AppLogger.debug("VIDEO", LOG_TAG, "Will not switch camera, video caputurer is not a camera");
    } else if (this.hasError) {
      AppLogger.error("VIDEO", LOG_TAG, "Failed to switch camera already an error.");
    } else {
      AppLogger.debug("VIDEO", LOG_TAG, "Switch camera");
      CameraVideoCapturer cameraVideoCapturer = (CameraVideoCapturer)this.videoCapturer;
      // A null handler means the switch result is not reported back.
      cameraVideoCapturer.switchCamera(null);
    }
  }

  /**
   * Rewrites the remote SDP so VP9 payload types come first on the video media line before it is
   * applied.
   */
  private void applyRemoteDescription(SessionDescription sdp) {
    if (this.peerConnection != null && !hasError) {
      String preferredSdp = preferCodec(sdp.description, "VP9", false);
      AppLogger.debug("VIDEO", LOG_TAG, "Set remote SDP.");
      SessionDescription sdpRemote = new SessionDescription(sdp.type, preferredSdp);
      this.peerConnection.setRemoteDescription(this.sdpHandler, sdpRemote);
    }
  }

  /**
   * Called after the remote description is set, because candidates cannot be added before then;
   * nulling the list makes later calls do nothing.
   */
  private void drainPendingCandidates() {
    if (pendingCandidates != null && peerConnection != null) {
      AppLogger.debug("VIDEO", LOG_TAG, "Add " + pendingCandidates.size() + " remote candidates");
      for (IceCandidate candidate : pendingCandidates) {
        peerConnection.addIceCandidate(candidate);
      }
      pendingCandidates = null;
    }
  }

  /**
   * Scans all senders and keeps the last one whose track kind is "video"; senders without a track
   * are skipped.
   */
  private void findVideoSender() {
    PeerConnection peerConnectionLocal = this.peerConnection;
    if(peerConnectionLocal == null){
      AppLogger.error("VIDEO", LOG_TAG,"Cannot find video sender. No Peer connection.");
      return;
    }
    List<RtpSender> rctpSenders = peerConnectionLocal.getSenders();
    for (RtpSender sender : rctpSenders) {
      MediaStreamTrack senderTrack = sender.track();
      if (senderTrack != null) {
        String trackType = senderTrack.kind();
        if (trackType != null && trackType.equals("video")) {
          AppLogger.debug("VIDEO", LOG_TAG, "Found video sender.");
          this.videoSender = sender;
        }
      }
    }
    if (this.videoSender == null) {
      AppLogger.error("VIDEO", LOG_TAG,"Did not find video sender.");
    }
  }

  /**
   * Called from the stats timer task; the report goes straight to events.onStats on whatever
   * thread WebRTC uses for getStats results.
   */
  final void requestStats() {
    PeerConnection peerConnectionLocal = this.peerConnection;
    if(peerConnectionLocal == null || hasError) {
      return;
    }
    peerConnectionLocal.getStats(events::onStats);
  }

  private class PeerObserver implements PeerConnection.Observer {
    private PeerObserver() {
    }

    public void onAddStream(final MediaStream mediaStream) {
    }

    public void onRemoveStream(final MediaStream mediaStream) {
    }

    /**
     * WebRTC calls these methods on its own thread; posting to the executor keeps listener calls
     * in order with the client's other work.
     */
    public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
      executor.execute(() -> PeerConnectionClient.this.events.onIceCandidatesRemoved(candidates));
    }

    public void onIceCandidate(final IceCandidate candidate) {
      executor.execute(() -> handleIceCandidate(candidate));
    }

    public void onConnectionChange(final PeerConnection.PeerConnectionState newState) {
      if (executor.isShutdown()) {
        AppLogger.warn("VIDEO", LOG_TAG, "Executor is shutdown: Ignoring. PeerConnectionState:" + newState );
      } else {
        executor.execute(() -> PeerObserver.this.handlePeerConnectionState(newState));
      }
    }

    public void onIceConnectionReceivingChange(boolean receiving) {
      AppLogger.debug("VIDEO", LOG_TAG, "IceConnectionReceiving changed to " + receiving);
    }

    public void onSignalingChange(PeerConnection.SignalingState newState) {
      AppLogger.debug("VIDEO", LOG_TAG, "SignalingState: " + newState);
    }

    public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
      executor.execute(() -> PeerObserver.this.handleIceConnectionState(newState));
    }
    
    private void handleIceCandidate(IceCandidate candidate) {
      events.onIceCandidate(candidate);
    }

    private void handleIceConnectionState(PeerConnection.IceConnectionState newState) {
      AppLogger.debug("VIDEO", LOG_TAG, "IceConnectionState: " + newState);
      if (newState == PeerConnection.IceConnectionState.CONNECTED) {
        hasError = false;
        events.onIceConnected();
      } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
        events.onIceDisconnected();
      } else if (newState == PeerConnection.IceConnectionState.FAILED) {
        hasError = true;
        events.onIceFailed();
      }
    }

    /**
     * Runs on the main looper when the timeout expires before gathering reports COMPLETE.
     */
    private void onIceTimerFired() {
      AppLogger.debug("VIDEO", LOG_TAG, "Ice Timer Triggered");
      this.notifyIceComplete();
    }

    private void notifyIceComplete() {
      if (!PeerConnectionClient.this.iceGatheringDone) {
        PeerConnectionClient.this.iceGatheringDone = true;
        AppLogger.debug("VIDEO", LOG_TAG, "Ice Gathering Complete");
        PeerConnectionClient.this.events.onIceComplete();
      }
    }

    private void startIceTimer() {
      if (iceTimer == null) {
        AppLogger.debug("VIDEO", LOG_TAG, "Ice Timer Started");
        // The timeout comes from an integer resource and is used as milliseconds by postDelayed.
        long delay = appContext.getResources().getInteger(R.integer.awsdk_ice_timeout);
        iceTimer = new Handler(Looper.getMainLooper());
        iceTimer.postDelayed(this::onIceTimerFired, delay);
      }
    }

    /**
     * Removes every pending callback of this handler, so a late timeout cannot fire after COMPLETE
     * or close.
     */
    private void stopIceTimer() {
      if (iceTimer != null) {
        AppLogger.debug("VIDEO", LOG_TAG, "Ice Timer Stopping");
        iceTimer.removeCallbacksAndMessages(null);
        iceTimer = null;
      }
    }

    /**
     * Handled directly on the callback thread rather than the executor. Example: GATHERING starts
     * the timer; if COMPLETE arrives first it notifies and stops the timer, otherwise the timer
     * notifies and a later COMPLETE finds iceGatheringDone already true and only stops the timer.
     */
    public void onIceGatheringChange(final PeerConnection.IceGatheringState newState) {
      AppLogger.debug("VIDEO", LOG_TAG, "IceGatheringState: " + newState);
      switch (newState) {
        case NEW:
          AppLogger.debug("VIDEO", LOG_TAG, "Ignoring Ice State");
          break;
        case GATHERING:
          // A new gathering round must be able to notify again.
          PeerConnectionClient.this.iceGatheringDone = false;
          startIceTimer();
          break;
        case COMPLETE:
          notifyIceComplete();
          stopIceTimer();
          break;
        default:
          AppLogger.warn("VIDEO", LOG_TAG, "Unknown IceGatheringState");
      }
    }

    public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
    }

    public void onRenegotiationNeeded() {
    }

    public void onDataChannel(DataChannel channel) {
    }
    
    /**
     * CONNECTED is where remote tracks are looked up, because receivers carry live tracks by then.
     * DISCONNECTED and FAILED drop the track references.
     */
    private void handlePeerConnectionState(PeerConnection.PeerConnectionState newState) {
      AppLogger.debug("VIDEO", LOG_TAG, "PeerConnectionState: " + newState);
      if (newState == PeerConnection.PeerConnectionState.CONNECTING) {
        hasError = false;
      }
      if (newState == PeerConnection.PeerConnectionState.CONNECTED) {
        findRemoteTracks();
        events.onConnected();
      } else if (newState == PeerConnection.PeerConnectionState.DISCONNECTED) {
        remoteAudioTrack = null;
        remoteVideoTrack = null;
        events.onDisconnected();
      } else if (newState == PeerConnection.PeerConnectionState.FAILED) {
        remoteAudioTrack = null;
        remoteVideoTrack = null;
        // A failure is only reported as an error once a remote description has been applied, that
        // is, once negotiation was under way.
        if (peerConnection != null && peerConnection.getRemoteDescription() != null) {
          reportError("DTLS connection failed.");
        }
      }
    }
  }

  /**
   * Builds the connection with the configured ICE servers and Unified Plan. Without trickle,
   * bundling uses MAXCOMPAT; with trickle, gathering continues and all media is bundled. Video is
   * added before audio, both under one stream label, and then the video sender is looked up.
   */
  private void buildPeerConnection() {

    if (this.peerConnectionFactory == null || hasError) {
      AppLogger.error("VIDEO", LOG_TAG,"Peerconnection factory is not created");
      return;
    }
    AppLogger.debug("VIDEO", LOG_TAG,"Create peer connection.");
    List<IceCandidate> remoteIceCandidates = new ArrayList<>();
    // A fresh empty list, so candidates from a previous connection are not replayed.
    this.pendingCandidates = remoteIceCandidates;
    PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(this.rtcConfig.iceServers);
    rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.ENABLED;
    if (!this.rtcConfig.trickleEnabled) {
      rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXCOMPAT;
    } else {
      rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
      rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
    }

    rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
    PeerConnection peerConnectionLocal = this.peerConnectionFactory.createPeerConnection(rtcConfig, this.peerObserver);
    this.peerConnection = peerConnectionLocal;
    if (peerConnectionLocal == null) {
      AppLogger.error("VIDEO", LOG_TAG, "Error creating Peer connection.");
    } else {
      Logging.enableLogToDebugOutput(Logging.Severity.LS_INFO);
      List<String> mediaStreamLabels = Collections.singletonList("ARDAMS");
      if (this.videoCapturer != null) {
        VideoTrack videoTrack = createVideoTrack(videoCapturer);
        if (videoTrack != null) {
          this.peerConnection.addTrack(videoTrack, mediaStreamLabels);
        }
      }

      AudioTrack audioTrack = createAudioTrack();
      if (audioTrack != null) {
        peerConnection.addTrack(audioTrack, mediaStreamLabels);
      }
      findVideoSender();
      AppLogger.debug("VIDEO", LOG_TAG,"Peer connection created.");
    }
  }

  /**
   * Any exception during setup becomes a single reported error instead of stopping the executor
   * task silently.
   */
  private void createPeerConnectionSafe() {
    try {
      createConstraints();
      buildPeerConnection();
    } catch (Exception e) {
      reportError("Failed to create peer connection: " + e.getMessage());
    }
  }

  private class SdpHandler implements SdpObserver {
    private SdpHandler() {
    }

    /**
     * Called by WebRTC after createOffer; the VP9-preferred SDP is kept in localSdp so
     * onSetSuccessInternal can send exactly what was set.
     */
    public void onCreateSuccess(final SessionDescription origSdp) {
      String sdpDescription = origSdp.description;
      sdpDescription = preferCodec(sdpDescription, "VP9", false);
      final SessionDescription sdp = new SessionDescription(origSdp.type, sdpDescription);
      localSdp = sdp;
      executor.execute(() -> SdpHandler.this.setLocalDescription(sdp));
    }

    public void onSetSuccess() {
      executor.execute(this::onSetSuccessInternal);
    }

    public void onCreateFailure(String error) {
      PeerConnectionClient.this.reportError("createSDP error: " + error);
    }

    public void onSetFailure(String error) {
      PeerConnectionClient.this.reportError("setSDP error: " + error);
    }

    private void setLocalDescription(SessionDescription sdp) {
      if (peerConnection != null && !hasError) {
        AppLogger.debug("VIDEO", LOG_TAG,"Set local SDP from " + sdp.type);
        peerConnection.setLocalDescription(sdpHandler, sdp);
      }
    }
      
    private void onSetSuccessInternal() {
      if (peerConnection != null && !hasError) {
        if (peerConnection.getRemoteDescription() == null) {
          // We've just set our local SDP so time to send it.
          AppLogger.debug("VIDEO", LOG_TAG,"Local SDP set succesfully");
          events.onLocalDescription(localSdp);
        } else {
          // We've just set the remote description, so add the pending
          // remote ICE candidates.
          AppLogger.debug("VIDEO", LOG_TAG,"Remote SDP set succesfully");
          drainPendingCandidates();
        }
      }
    }
  }

  /**
   * Only the first error reaches the listener until hasError is cleared again.
   */
  private void notifyError(String errorMessage) {
    if (!hasError) {
      this.events.onPeerConnectionError(errorMessage);
      this.hasError = true;
    }
  }

  /**
   * Moves every payload type whose rtpmap names the codec to the front of the first matching media
   * line; the SDP is returned unchanged if there is no such line, no such payload type or a
   * malformed media line. Example: "m=video 9 UDP/TLS/RTP/SAVPF 96 97 98" with "a=rtpmap:98
   * VP9/90000" becomes "m=video 9 UDP/TLS/RTP/SAVPF 98 96 97".
   */
  private static String preferCodec(String sdpDescription, String codec, boolean isAudio) {
    String[] lines = sdpDescription.split("\r\n");
    int mLineIndex = findMediaLine(isAudio, lines);
    if (mLineIndex == -1) {
      AppLogger.warn("VIDEO", LOG_TAG, "No mediaDescription line, so can't prefer " + codec);
      return sdpDescription;
    }
    List<String> codecPayloadTypes = new ArrayList<>();
    // Matches payload types on every line of the SDP, not only in the chosen media section, and
    // requires at least one "/number" after the codec name.
    String regex = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
    Pattern codecPattern = Pattern.compile(regex);
    for (String line : lines) {
      Matcher codecMatcher = codecPattern.matcher(line);
      if (codecMatcher.matches()) {
        codecPayloadTypes.add(codecMatcher.group(1));
      }
    }
    if (codecPayloadTypes.isEmpty()) {
      AppLogger.warn("VIDEO", LOG_TAG, "No payload types with name " + codec);
      return sdpDescription;
    }

    String newMLine = rewriteMediaLine(codecPayloadTypes, lines[mLineIndex]);
    if (newMLine == null) {
      return sdpDescription;
    }

    AppLogger.debug("VIDEO", LOG_TAG,"Change media description from: " + lines[mLineIndex] + " to " + newMLine);
    lines[mLineIndex] = newMLine;
    // split drops the trailing empty string, so the closing CRLF is put back when joining.
    return joinLines(Arrays.asList(lines), "\r\n", true /* delimiterAtEnd */);
  }

  private static int findMediaLine(boolean isAudio, String[] sdpLines) {
    String mediaLineIndex = isAudio ? "m=audio " : "m=video ";
    for (int i = 0; i < sdpLines.length; ++i) {
      if (sdpLines[i].startsWith(mediaLineIndex)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Returns "" for no items; otherwise items are separated by the delimiter, with one more at the
   * end when asked.
   */
  private static String joinLines(
      Iterable<? extends CharSequence> strings, String delimiter, boolean delimiterAtEnd) {
    Iterator<? extends CharSequence> iter = strings.iterator();
    if (!iter.hasNext()) {
      return "";
    }
    StringBuilder buffer = new StringBuilder(iter.next());
    while (iter.hasNext()) {
      buffer.append(delimiter).append(iter.next());
    }
    if (delimiterAtEnd) {
      buffer.append(delimiter);
    }
    return buffer.toString();
  }

  /**
   * The first three fields (media, port, protocol) stay in place; the preferred types follow in
   * the order found, then the rest in their original order. removeAll drops every copy of a
   * preferred type, so none appears twice. A line with three or fewer fields gives null.
   */
  private static String rewriteMediaLine(List<String> sslPayloadTypes, String mediaLine) {
    List<String> origLineParts =
        Arrays.asList(mediaLine.split(" "));
    if (origLineParts.size() <= 3) {
      AppLogger.error("VIDEO", LOG_TAG,"Wrong SDP media description format: " + mediaLine);
      return null;
    }
    List<String> header = origLineParts.subList(0, 3);
    List<String> unpreferredPayloadTypes = new ArrayList<>(origLineParts.subList(3, origLineParts.size()));
    unpreferredPayloadTypes.removeAll(sslPayloadTypes);
    List<String> newLineParts = new ArrayList<>();
    newLineParts.addAll(header);
    newLineParts.addAll(sslPayloadTypes);
    newLineParts.addAll(unpreferredPayloadTypes);
    return joinLines(newLineParts, " ", false /* delimiterAtEnd */);
  }

  /**
   * Listener for call progress. Most callbacks arrive on the executor thread; onIceComplete can
   * come from the main looper or the WebRTC callback thread, and onStats from the getStats
   * callback.
   */
  interface PeerConnectionEvents {
    void onLocalDescription(SessionDescription sdp);

    void onIceCandidate(IceCandidate candidate);

    void onIceCandidatesRemoved(IceCandidate[] candidates);

    void onIceComplete();

    void onIceConnected();

    void onIceDisconnected();

    void onIceFailed();

    void onConnected();

    void onDisconnected();

    void onStats(RTCStatsReport report);

    void onPeerConnectionError(String errorMessage);

    void onClosed();
  }
}
