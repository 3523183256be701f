/*
 * Drives one video visit by turning Android lifecycle calls, Vidyo callbacks and media-control
 * actions into calls on the Vidyo adapter and into transitions of the view model's console (login)
 * state and conference state. checkConferenceState is the hub: login success, login failure and
 * join failure all call it, and it picks reset, error, login, waiting or joining from those two
 * states and their retry counts. Visit and network timeouts are posted on one Handler and tracked
 * through flags on visitState. The constructor builds consoleConfig and visitState, and onCreate
 * must run before most other methods because it creates the view model, the media manager and the
 * Vidyo callback handler.
 */
package com.taldavo.sdk.internal.videovisit;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Surface;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.internal.console.state.BaseConsoleState;
import com.taldavo.sdk.internal.console.state.ConferenceState;
import com.taldavo.sdk.internal.console.state.ConsoleConfig;
import com.taldavo.sdk.internal.console.state.VideoState;
import com.taldavo.sdk.internal.console.state.report.ConsoleStateReport;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.util.ApiCache;
import com.taldavo.sdk.internal.util.APIUtil;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.util.DeviceInfo;
import com.taldavo.sdk.internal.util.DeviceUtils;
import com.taldavo.sdk.internal.broadcast.NetworkChangeReceiver;
import com.taldavo.sdk.internal.visit.handler.VisitHandler;
import com.taldavo.sdk.internal.visit.handler.VisitHandlerCallback;
import com.taldavo.sdk.internal.media.MediaManager;
import com.taldavo.sdk.internal.visit.result.VisitResultBase;
import com.taldavo.sdk.internal.view.ActionListener;
import com.taldavo.sdk.internal.view.EntityListener;
import com.taldavo.sdk.internal.view.LayoutListener;
import com.taldavo.sdk.internal.view.Marker;
import com.taldavo.sdk.internal.view.ScreenView;
import com.taldavo.sdk.internal.visit.VisitViewModel;
import com.taldavo.sdk.internal.vidyo.VidyoAdapter;
import com.taldavo.sdk.internal.vidyo.VidyoCallbacks;
import com.vidyo.LmiDeviceManager.LmiVideoCapturer;

import java.util.Locale;
import java.util.Timer;

/**
 * Base presenter for a video visit: bridges the visit screen, the Vidyo adapter, media controls
 * and the visit/console/conference state machines. Subclasses supply the console state, the state
 * report, the visit result and whether conference checks run.
 */
public abstract class BaseVisitPresenter<C extends ScreenView, S extends BaseConsoleState<C, G>, G extends AbsIdEntity> extends BaseVisitLifecycle implements EntityListener<G>,
        LayoutListener, ActionListener, Marker, VisitHandlerCallback<G>, MediaManager.MediaListener {

    /**
     * Passed as the second argument of every AppLogger call in this class.
     */
    static final String LOG_TAG = "com.taldavo.sdk.internal.a.e.g";

    /**
     * Screen that receives media and mute updates; its getView() also scopes the VisitViewModel
     * fetched in onCreate.
     */
    protected C visitView;
    protected ApiCache apiFactory;
    /**
     * Created lazily by startVisitTimeout on the calling thread's Looper; the network-timeout
     * methods use it without creating it, so they rely on a visit timeout having been started
     * first.
     */
    protected Handler handler;

    protected APIUtil apiUtil = new APIUtil();
    /**
     * Used for the Wi-Fi check, the network-availability check and copying CA certificates for
     * setupVideo.
     */
    protected DeviceUtils networkUtil = new DeviceUtils();
    /**
     * Null until onCreate; holds the console state (VideoState) and conference state
     * (ConferenceState) that checkConferenceState reads and advances.
     */
    protected VisitViewModel viewModel;

    /**
     * Built by the subclass in createConsoleState during construction; holds the visit data, the
     * entity, rotation and the background, mute-requested and network-timeout-pending flags.
     */
    protected S visitState;
    protected VidyoAdapter vidyoAdapter = new VidyoAdapter();
    /**
     * Created in the constructor from the application context and the configured maximum of video
     * invites; supplies timeouts, colours, gain control, pixel density and portrait forcing.
     */
    protected ConsoleConfig consoleConfig;

    /**
     * Registered with VidyoCallbacks in onCreate so Vidyo events come back to this presenter
     * through its VisitHandlerCallback methods.
     */
    @Nullable
    private Handler vidyoCallbackHandler;

    /**
     * Replaced by a new timer on each onPause and cancelled on onResume; a cancelled
     * java.util.Timer cannot schedule again, so each pause needs a fresh one.
     */
    private ReconnectTimer reconnectTimer;
    /**
     * MediaManager created in onCreate with this presenter as its listener; holds the camera, mute
     * and preview state that is reapplied whenever the conference starts or rejoins.
     */
    private MediaManager visitVideoControls;
    private NetworkChangeReceiver connectivityReceiver;
    private TelephonyManager telephonyManager;

    /**
     * Tri-state flag read only in onConferenceEnded: when it holds TRUE, the next conference end
     * rejoins through a forced proxy once and resets it to false.
     */
    private Boolean forceProxyConnection = null;

    /**
     * Registered for signal-strength updates in onCreate, then unregistered and set to null in
     * onStop.
     */
    @Nullable
    private PhoneStateListener phoneStateListener = new SignalStrengthListener(this);

    /**
     * Set when the conference is joined and cleared when it ends without a proxy retry.
     */
    private boolean conferenceJoined = false;

    /**
     * Kept as one final instance because Handler.removeCallbacks matches by Runnable identity;
     * posting a new object each time would leave cancelVisitTimeout unable to remove it.
     */
    private final Runnable visitTimeoutTask = new VisitorTimeoutTask(this);

    /**
     * Same single-instance reason as visitTimeoutTask, for startNetworkTimeout and
     * cancelNetworkTimeout.
     */
    private final Runnable networkTimeoutTask = new NetworkTimeoutTask(this);

    /**
     * Alive means the console in visitState reports ready; the log text does not match the method
     * name.
     */
    @Override
    public boolean isAlive() {
        AppLogger.d("VISIT", LOG_TAG, "canHandleIt");
        return visitState.isConsoleReady();
    }

    /**
     * Timer that runs one PendingVisitTask after the visit limit once the app is paused, unless
     * onResume cancels it first.
     */
    class ReconnectTimer extends Timer {

        /**
         * Outer presenter held on the timer; PendingVisitTask is constructed with the timer
         * itself.
         */
        final BaseVisitPresenter presenter = BaseVisitPresenter.this;

        public void scheduleTask(final long timeout) {
            // Timer.schedule throws on a negative delay, so any negative limit such as -1
            // schedules nothing, while 0 runs the task at once.
            if (timeout > -1) {
                schedule(new PendingVisitTask(this), timeout);
            }
        }

        /**
         * super.cancel stops the timer thread and drops scheduled tasks; purge then removes the
         * cancelled tasks from the queue.
         */
        @Override
        public void cancel() {
            super.cancel();
            purge();
        }
    }

    /**
     * Must be called with an SDK whose configuration is available, since the invite limit is read
     * here before the subclass builds its state.
     */
    BaseVisitPresenter(C visitView, String mediaId, AWSDK awsdk) {
        super(awsdk);
        this.visitView = visitView;
        // createConsoleState runs last, after consoleConfig exists, because subclasses build
        // visitState there and store the id in it.
        consoleConfig = new ConsoleConfig(sdk.getApplicationContext(), awsdk.getConfiguration().getMaxVideoInvites());

        createConsoleState(mediaId);
    }

    /**
     * Null before the first onPause, hence the check.
     */
    private void cancelReconnectTimer() {
        if (reconnectTimer != null) {
            reconnectTimer.cancel();
        }
    }

    protected abstract void createConsoleState(String mediaId);

    /**
     * Reports the lost video through the subclass's visit result rather than retrying.
     */
    final void onNetworkTimeout() {
        AppLogger.d("VISIT", LOG_TAG, "network connection (server and/or vidyo) timed out");
        getVisitResult().notifyVideoDisconnected();
    }

    /**
     * Passes true so the network timeout is removed whenever visitState allows it for that
     * argument.
     */
    protected void unregisterTimeoutHandlers() {
        AppLogger.d("VISIT", LOG_TAG, "unregisterTimeoutHandlers");
        cancelVisitTimeout();
        cancelNetworkTimeout(true);
    }

    /**
     * Registered on the application context rather than the activity, and undone only by
     * unregisterReceivers from onDestroy.
     */
    private void registerReceivers() {
        AppLogger.d("VISIT", LOG_TAG, "registerReceivers");
        connectivityReceiver = new NetworkChangeReceiver(this);
        sdk.getApplicationContext().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Posts the visitor-connect timeout and marks it with the mute-requested flag, which
     * cancelVisitTimeout and onConferenceError read as "visit timeout pending".
     */
    private void startVisitTimeout() {

        if (handler == null) {
            // new Handler() binds to the current thread's Looper, so the first call must come from
            // a thread that has one.
            handler = new Handler();
        }
        handler.postDelayed(visitTimeoutTask, consoleConfig.getVisitorConnectTimeoutMs());
        visitState.setMuteRequested(true);
    }

    /**
     * Rejoining is only considered while the app is in the foreground and the conference is
     * active.
     */
    private boolean canRejoinConference() {
        return (!visitState.isAppInBackground() && viewModel.getConference().isActive());
    }

    /**
     * Uses the visit limit as the delay, so a limit of -1 creates a timer that never fires.
     */
    private void scheduleReconnect() {
        reconnectTimer = new ReconnectTimer();
        reconnectTimer.scheduleTask(visitState.getVisitLimit());
    }

    private void unregisterReceivers() {
        AppLogger.d("VISIT", LOG_TAG, "unregisterReceivers");
        unregisterReceiverSafely(connectivityReceiver);
    }

    /**
     * The flag guards removeCallbacks: it is only set after startVisitTimeout has created handler,
     * and clearing it lets a later conference error post a new timeout.
     */
    private void cancelVisitTimeout() {
        if (visitState.isMuteRequested()) {
            handler.removeCallbacks(visitTimeoutTask);
            visitState.setMuteRequested(false);
            AppLogger.d("VISIT", LOG_TAG, "unregisterTimeoutHandlers - visitor");
        }
    }

    private void setLimitedBandwidth(final boolean limitedBandwidth) {
        AppLogger.d("VIDEO", LOG_TAG, "setLimitedBandwidth - " + limitedBandwidth);
        vidyoAdapter.SetLimitedBandwidth(limitedBandwidth);
    }

    @Override
    public void onStart() {
        // ignored
    }

    /**
     * Polling always starts; the Vidyo engine settings are only applied when the console is not
     * yet active, so a second call while logged in changes nothing but polling.
     */
    public void startVisit() {
        AppLogger.d("VISIT", LOG_TAG, "startVisit");
        startPolling();
        if (!viewModel.getConsoleState().isActive()) {
            AppLogger.d("VISIT", LOG_TAG, "startVisit - need to login to vidyo");

            determineBandwidth();

            vidyoAdapter.HideToolBar(true);
            vidyoAdapter.SetSelfViewLoopbackPolicy(1);

            vidyoAdapter.EnableAudioAGC(consoleConfig.isAutomaticGainControlEnabled());

            // Alpha is dropped: a colour of 0xFF336699 becomes red 51, green 102, blue 153.
            if (consoleConfig.isVidyoBackgroundColorEnabled()) {
                final int color = consoleConfig.getVidyoBackgroundColor();
                AppLogger.d("VIDEO", LOG_TAG, "vidyo background color override set to : " + color);
                vidyoAdapter.SetBackgroundColor(Color.red(color), Color.green(color), Color.blue(color));
            }
        } else {
            AppLogger.d("VISIT", LOG_TAG, "startVisit - thinks we're already logged in to vidyo");
        }
    }

    /**
     * Only acts from the init state, moving to joining before calling Login so repeated calls just
     * log; onLoginSucceeded accepts success only while joining.
     */
    public void loginToVidyo() {
        final VideoState consoleState = viewModel.getConsoleState();
        if (consoleState.isInit()) {
            consoleState.joining();
            AppLogger.d("VIDEO", LOG_TAG, "Requesting login to Vidyo");
            vidyoAdapter.Login(visitState.getGuestName(), visitState.getVisitId(), visitState.getConsoleTitle());
            consoleState.setStatusMessage("login");
        } else {
            AppLogger.d("VIDEO", LOG_TAG, "Waiting for login to Vidyo to complete");
        }
    }

    /**
     * Any network-interface change is handled as a conference error, which requests a reset and
     * starts the timeouts.
     */
    public void onNetworkInterfaceChanged() {
        AppLogger.d("VISIT", LOG_TAG, "networkInterfaceChanged");
        onConferenceError();
    }

    /**
     * Counts a console retry even on success, then marks the conference joined;
     * checkConferenceState waits in that state for the conference to become active.
     */
    @Override
    public void onJoinedConference() {
        conferenceJoined = true;
        AppLogger.d("VIDEO", LOG_TAG, "joinedVidyoConference");

        viewModel.getConsoleState().incrementRetryCount();
        viewModel.getConference().enterJoined();

        // Assumes the entity has been set through onEntityUpdated, since its encrypted id is read
        // without a null check.
        sdk.remoteLog("joined video conference", visitState.getGoodie().getId().getEncryptedId(), "engagement");
    }

    @Override
    public void onRenderRelease() {
        vidyoAdapter.RenderRelease();
    }

    void startNetworkTimeout() {

        // Only posts the network timeout while the visit is paused; setNetworkTimeoutPending then
        // marks it as pending for cancelNetworkTimeout.
        if (visitState.canStartNetworkTimeout()) {
            AppLogger.d("VISIT", LOG_TAG, "registering network connection timeout handler");
            // Relies on handler having been created by startVisitTimeout.
            handler.postDelayed(networkTimeoutTask, visitState.getNetworkTimeoutMs());
            visitState.setNetworkTimeoutPending(true);
        }
    }

    /**
     * The view is not told about initialised media while the app is in the background.
     */
    @Override
    public void onInitialized() {
        if (!visitState.isAppInBackground()) {
            visitView.onMediaInitialized(visitVideoControls.getAudioStreamType());
        }
    }

    void startPreview() {
        visitVideoControls.setInVisit(true);
    }

    void stopPreview() {
        visitVideoControls.setInVisit(false);
    }

    /**
     * Lets checkConferenceState decide from the state restartLogin leaves, which may log in again
     * or raise a conference error once attempts are exceeded.
     */
    @Override
    public void onLoginFailed() {
        AppLogger.d("VIDEO", LOG_TAG, "Vidyo login failed");
        viewModel.getConsoleState().restartLogin();
        checkConferenceState();
    }

    @Override
    public void onConnectivityLost() {
        AppLogger.d("VISIT", LOG_TAG, "onConnectivityChange");
        onNetworkInterfaceChanged();
    }

    /**
     * Camera settings are captured before the toggle so the media manager holds the values from
     * before the switch.
     */
    public void toggleCamera() {
        AppLogger.d("VIDEO", LOG_TAG, "vidyoToggleCamera");
        visitVideoControls.captureDeviceSettings();
        vidyoAdapter.ToggleCamera();
    }

    /**
     * Streams, participant limits and media start first; the saved camera device and mute state
     * are then reapplied, and only after that does the visit state move to active.
     */
    @Override
    public void onConferenceStarted() {

        AppLogger.d("VISIT", LOG_TAG, "conference started");

        vidyoAdapter.EnableAllVideoStreams();
        vidyoAdapter.SetParticipantLimits(3);
        vidyoAdapter.StartConferenceMedia();
        vidyoAdapter.SetAllowLetterBoxVideoScaling(false);

        AppLogger.d("VIDEO", LOG_TAG,
                "Setting Camera to: " + visitVideoControls.getVolume() + " and isMuted: " + visitVideoControls.isCameraMuted());

        // The media manager's getVolume value selects the camera device, as in setVolume.
        vidyoAdapter.SetCameraDevice(visitVideoControls.getVolume());
        vidyoAdapter.MuteCamera(visitVideoControls.isCameraMuted());
        // Preview mode follows the camera mute the same way as in setCameraMuted.
        vidyoAdapter.SetPreviewMode(visitVideoControls.isCameraMuted() ? 0 : 2);
        vidyoAdapter.SetPixelDensity(consoleConfig.getPixelDensity());

        // Video is now connected, so the pending visitor-connect timeout is removed before the
        // state changes.
        cancelVisitTimeout();
        visitState.onResume();

        viewModel.getConference().enterActive();
        viewModel.getConsoleState().onActive();

        // A visitor who had already connected is resumed; otherwise the connection is reported.
        if (visitState.isVisitorConnected()) {
            resume();
        } else {
            sendConnected();
        }

        AppLogger.d("AUDIO", LOG_TAG, "Conference started check.");
        AppLogger.v("AUDIO", LOG_TAG, visitVideoControls.getStateDescription());
        sdk.remoteLog("video conference started", visitState.getGoodie().getId().getEncryptedId(), "engagement");
    }

    public void toggleMicrophone() {
        AppLogger.d("VIDEO", LOG_TAG, "vidyoToggleMicrophone");
        vidyoAdapter.ToggleMicrophone();
    }

    /**
     * Active video updates the current media; inactive video re-initialises the media manager.
     */
    public void setVideoActive(final boolean active) {
        if (active) {
            visitVideoControls.updateMedia();
        } else {
            visitVideoControls.initialize();
        }
    }

    public void toggleParticipantDock() {
        AppLogger.d("VIDEO", LOG_TAG, "vidyoToggleParticipantDock");
        vidyoAdapter.ToggleParticipantDock();
    }

    /**
     * The argument is passed through to visitState.isInviteAllowed, which decides whether the
     * pending timeout is removed and its flag cleared.
     */
    void cancelNetworkTimeout(final boolean inviteAllowed) {
        if (visitState.isInviteAllowed(inviteAllowed)) {
            handler.removeCallbacks(networkTimeoutTask);
            visitState.setNetworkTimeoutPending(false);
        }
    }

    public void toggleSpeaker() {
        AppLogger.d("VIDEO", LOG_TAG, "vidyoToggleSpeaker");
        vidyoAdapter.ToggleSpeaker();
    }

    /**
     * A forced logout also finishes the conference, unlike onLoggedOut, which only returns the
     * console to init.
     */
    @Override
    public void onForcedLogout() {
        AppLogger.d("VIDEO", LOG_TAG, "Vidyo forced Logout");
        viewModel.getConsoleState().onForcedLogout();
        viewModel.getConference().enterFinished();
    }

    /**
     * Returning to init means the next checkConferenceState takes its login branch again.
     */
    @Override
    public void onLoggedOut() {
        AppLogger.d("VIDEO", LOG_TAG, "Vidyo logged out.");
        viewModel.getConsoleState().init();
    }

    /**
     * Only the camera device, mute and preview mode are reapplied; no state transition happens on
     * a rejoin after retry.
     */
    @Override
    public void onJoinedConferenceAfterRetry() {

        AppLogger.d("VIDEO", LOG_TAG, "joinedVidyoConferenceAfterRetry");

        AppLogger.d("VIDEO", LOG_TAG,
                "Setting current camera: " + visitVideoControls.getVolume() + " Setting is camera muted: " + visitVideoControls.isCameraMuted());
        vidyoAdapter.SetCameraDevice(visitVideoControls.getVolume());
        vidyoAdapter.MuteCamera(visitVideoControls.isCameraMuted());

        vidyoAdapter.SetPreviewMode(visitVideoControls.isCameraMuted() ? 0 : 2);

        sdk.remoteLog("joined video after disconnect", visitState.getGoodie().getId().getEncryptedId(), "engagement");
    }

    @Override
    public void onRender() {
        vidyoAdapter.Render();
    }

    /**
     * Counts a retry, returns the conference to init, then re-checks, which either retries or
     * raises a conference error.
     */
    @Override
    public void onJoinConferenceFailed() {

        AppLogger.d("VIDEO", LOG_TAG, "joinVidyoConferenceError");

        final VideoState consoleState = viewModel.getConsoleState();
        // The session is ended in visitState before the retry is counted.
        visitState.onSessionEnded();
        consoleState.incrementRetryCount();
        viewModel.getConference().enterInit();

        // The status message and resume are skipped once the console has finished, but the state
        // check still runs.
        if (!consoleState.isFinished()) {
            consoleState.setStatusMessage("join");
            resume();
        }

        checkConferenceState();
    }

    /**
     * The listener is nulled in finally, so it is dropped whether or not unregistering succeeded.
     */
    @Override
    public void onStop() {
        try {
            AppLogger.d("VISIT", LOG_TAG, "onStop");
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        } catch (final Exception ex) {
            AppLogger.w("VIDEO", LOG_TAG, "could not unregister from TelephonyManager");
        } finally {
            phoneStateListener = null;
        }
    }

    public void clear() {
        visitState.clearConsoleState();
        visitVideoControls.clearMediaState();
    }

    /**
     * Preview is switched off on every call, even when a refresh is already running; otherwise the
     * refresh restarts the visit timeout and leaves an active conference.
     */
    public void refresh(boolean silent, boolean visitRunning) {

        final VideoState consoleState = viewModel.getConsoleState();
        visitVideoControls.setInVisit(false);

        if (consoleState.isRefreshing()) {
            AppLogger.d("VIDEO", LOG_TAG, "requested refresh, but already refreshing");
        } else {
            AppLogger.d("VIDEO", LOG_TAG, "Refresh requested");
            // For example, release calls refresh(true, true), which records a silent refresh and
            // passes false to startRefresh.
            visitState.setRefreshing(silent);
            consoleState.startRefresh(!visitRunning);
            startVisitTimeout();
            resume();

            if (viewModel.getConference().isActive()) {
                AppLogger.d("VIDEO", LOG_TAG, "conference active, leaving");
                leaveConference();
            }
        }
    }

    public void setPaused(boolean appInBackground) {
        visitState.setAppInBackground(appInBackground);
    }

    Locale getPreferredLocale() {
        return sdk.getPreferredLocale();
    }

    public String[] getRequiredPermissions() {
        AppLogger.d("VISIT", LOG_TAG, "getRequiredPermissions");
        return sdk.getRequiredPermissions();
    }

    /**
     * A muted camera sets preview mode 0 and an unmuted one mode 2.
     */
    @Override
    public void setCameraMuted(final boolean mute) {
        vidyoAdapter.MuteCamera(mute);
        vidyoAdapter.SetPreviewMode(mute ? 0 : 2);
    }

    /**
     * The media manager switches first so the view is told about a camera already in use.
     */
    @Override
    public void setCameraFacing(int status) {
        visitVideoControls.switchCamera(status);
        visitView.onCameraSwitched(status);
    }

    @Override
    public void setMicMuted(final boolean mute) {
        vidyoAdapter.MuteMicrophone(mute);
    }

    @Override
    public void setSpeakerMuted(final boolean mute) {
        vidyoAdapter.MuteSpeaker(mute);
    }

    /**
     * Any connection other than Wi-Fi counts as limited, so a cellular-only device sets limited
     * bandwidth to true.
     */
    @Override
    public void determineBandwidth() {
        AppLogger.d("VISIT", LOG_TAG, "determineBandwidth");

        final boolean limitedBandwidth = !networkUtil.isWifiConnected(sdk.getApplicationContext());
        AppLogger.d("VISIT", LOG_TAG, "determine bandwidth - setting limitedBandwidth to " + limitedBandwidth);
        setLimitedBandwidth(limitedBandwidth);
    }

    /**
     * Success is only accepted while joining; moving to joined lets checkConferenceState reach its
     * join branch.
     */
    @Override
    public void onLoginSucceeded() {

        final VideoState consoleState = viewModel.getConsoleState();
        if (consoleState.isJoining()) {
            AppLogger.d("VIDEO", LOG_TAG, "Vidyo login success");
            consoleState.onJoined();
            checkConferenceState();
        } else {
            AppLogger.d("VIDEO", LOG_TAG, "received unexpected login success from vidyo");
        }
    }

    @Override
    public void onResize(int width, int height) {
        vidyoAdapter.Resize(width, height);
    }

    @Override
    public void onTouchEvent(int action, int pointerId, int x, int y) {
        vidyoAdapter.TouchEvent(action, pointerId, x, y);
    }

    /**
     * The ratio is not clamped here: with a maximum of 100, 0.5 gives 50, 0.999 truncates to 99
     * and 1.5 gives 150.
     */
    @Override
    public void setVolumeLevel(float ratio) {
        // scale the ratio to the adapter's maximum volume level
        int volume = (int) (vidyoAdapter.getMaxVolumeLevel() * ratio);
        vidyoAdapter.SetSpeakerVolume(volume);
    }

    /**
     * The media manager is updated before the view, which also receives whether the preview is
     * active.
     */
    @Override
    public void onMicMuteChanged(boolean isMuted) {

        AppLogger.d("AUDIO", LOG_TAG, "Mic Updated. isMuted = " + isMuted);
        visitVideoControls.updateMicMute(isMuted);
        visitView.setMicMuted(isPreviewActive(), isMuted);
    }

    @Override
    public void onSpeakerMuteChanged(boolean isMuted) {
        AppLogger.d("AUDIO", LOG_TAG, "Speaker Updated. isMuted = " + isMuted);
        visitVideoControls.updateSpeakerMute(isMuted);
        visitView.setSpeakerMuted(isPreviewActive(), isMuted);
    }

    @Override
    public void onCameraMuteChanged(boolean isMuted) {
        visitVideoControls.setCameraMuted(isMuted);
        visitView.setCameraMuted(isMuted);
    }

    /**
     * The field is copied to a local so the check and the reset act on one value.
     */
    @Override
    public void onConferenceEnded() {

        final Boolean forceProxyConnection = this.forceProxyConnection;
        AppLogger.d("VIDEO", LOG_TAG, "Conference Ended Called");

        // The flag is reset before rejoining so the proxy retry happens once; the next end of
        // conference then takes the finishing branch.
        if ((forceProxyConnection != null) && (forceProxyConnection.booleanValue() == true)) {
            AppLogger.d("VIDEO", LOG_TAG, "Forcing Proxy Connection.");
            this.forceProxyConnection = false;
            vidyoAdapter.SetForceProxyConfiguration(true);
            joinVidyoConference();
        } else {
            vidyoAdapter.SetForceProxyConfiguration(false);
            conferenceJoined = false;
            AppLogger.d("VIDEO", LOG_TAG, "Conference Ended");
            // The refresh argument is the inverse of the console's forced-refresh flag.
            visitState.maybeRefresh(!viewModel.getConsoleState().isForcedRefresh());
            viewModel.getConference().enterFinished();
            sdk.remoteLog("video conference ended", visitState.getGoodie().getId().getEncryptedId(), "engagement");
        }
    }

    /**
     * The value is sent to the adapter as a camera device, the same use as getVolume elsewhere.
     */
    @Override
    public void setVolume(int volume) {
        AppLogger.d("VIDEO", LOG_TAG, "Setting current camera: " + volume);
        vidyoAdapter.SetCameraDevice(volume);
    }

    /**
     * Order matters: the media manager needs visitState's media id from the constructor, the view
     * model needs this presenter and consoleConfig, and receivers are registered last once
     * everything they may call exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppLogger.d("VISIT", LOG_TAG, "onCreate");

        apiFactory = new ApiCache(sdk);

        telephonyManager = (TelephonyManager) sdk.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

        vidyoCallbackHandler = new VisitHandler<>(this);
        VidyoCallbacks.setHandler(vidyoCallbackHandler);

        visitVideoControls = new MediaManager(sdk.getApplicationContext(), visitState.getMediaId(), this);

        viewModel = ViewModelProviders.of(visitView.getView()).get(VisitViewModel.class);
        viewModel.initialize(this, consoleConfig);

        final String sdkVersion = new DeviceInfo(sdk.getApplicationContext()).getAppVersion();
        final String ndkVideoClient = vidyoAdapter.GetNdkVideoClientVersion();

        // A mismatch between the app version and the video client version is only logged as a
        // warning.
        if (!sdkVersion.equals(ndkVideoClient)) {
            AppLogger.w("VIDEO", LOG_TAG,
                    "ndkVideoClient version (" + ndkVideoClient + ") does not match awsdk version (" + sdkVersion + ")");
        }

        registerReceivers();
    }

    /**
     * When false, checkConferenceState returns before logging or changing any state.
     */
    protected abstract boolean shouldCheckConference();

    /**
     * Receivers and media are released before the console is finished and the timeouts removed.
     */
    @Override
    public void onDestroy() {
        AppLogger.d("VISIT", LOG_TAG, "onDestroy");
        unregisterReceivers();
        visitVideoControls.cleanUp(sdk.getApplicationContext());
        vidyoAdapter.uninitializeVideo();
        viewModel.getConsoleState().finish();
        unregisterTimeoutHandlers();
    }

    /**
     * Video is paused and streams disabled, then a reconnect task is scheduled to fire after the
     * visit limit unless onResume cancels it.
     */
    @Override
    public void onPause() {
        AppLogger.d("VISIT", LOG_TAG, "onPause");
        visitVideoControls.setInBackground();
        LmiVideoCapturer.onActivityPause();
        vidyoAdapter.DisableAllVideoStreams();
        scheduleReconnect();
    }

    /**
     * Restores the presenter's base state first, then the visit state's own values.
     */
    @Override
    public void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        visitState.onRestoreInstanceState(state);
    }

    /**
     * Returning to the foreground cancels the pending reconnect task.
     */
    @Override
    public void onResume() {
        AppLogger.d("VISIT", LOG_TAG, "onResume");
        visitVideoControls.setInForeground();
        visitState.setAppInBackground(false);
        cancelReconnectTimer();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        visitState.onSaveInstanceState(outState);
    }

    /**
     * Re-enables streams and the capturer, then an active conference is silently refreshed and a
     * joined but not active one is joined again; in other states nothing more happens.
     */
    @Override
    public void release() {
        AppLogger.d("VISIT", LOG_TAG, "onResumePermissionsOk");

        vidyoAdapter.EnableAllVideoStreams();
        LmiVideoCapturer.onActivityResume();

        if (viewModel.getConference().isActive()) {
            AppLogger.d("VISIT", LOG_TAG, "refreshing video from background mode");
            refresh(true, true);
        } else if (viewModel.getConference().isJoined()) {
            AppLogger.d("VISIT", LOG_TAG, "toJoining vidyo conference from background mode");
            joinVidyoConference();
        }
    }

    /**
     * Used here only to build the state text that is logged.
     */
    abstract ConsoleStateReport<S> getStateBuilder();

    /**
     * The branches are tried in priority order: reset, exceeded retries, login, waiting for
     * active, joining, else waiting to log in.
     */
    public void checkConferenceState() {

        AppLogger.d("VISIT", LOG_TAG, "checkConferenceState");

        final ConferenceState conference = viewModel.getConference();
        final VideoState consoleState = viewModel.getConsoleState();

        if (!shouldCheckConference()) {
            AppLogger.d("VISIT", LOG_TAG, "bypassing conference state check");
            return;
        }
        AppLogger.d("VISIT", LOG_TAG, getStateBuilder().build().toString());

        if (conference.isResetNeeded()) {
            AppLogger.d("VISIT", LOG_TAG, "Reset Conference");
            // An active conference is left first; console and conference are only reset once the
            // conference is no longer active.
            if (conference.isActive()) {
                leaveConference();
            } else {
                if (consoleState.isActive()) {
                    AppLogger.d("VIDEO", LOG_TAG, "Logging out of vidyo");
                    vidyoAdapter.Logout();
                }
                consoleState.reset();
                conference.reset();
            }
        } else if (consoleState.areAttemptsExceeded() || conference.isJoinAttemptsExceeded()) {
            AppLogger.d("VISIT", LOG_TAG, "checkConferenceState - exceeded a retry threshold - conference error");

            // The visit state is applied before the error so the error sees the final state.
            visitState.applyVisitState();
            onConferenceError();
        } else if (consoleState.isInit()) {
            AppLogger.e("VIDEO", LOG_TAG, "visitor not logged in - loginToVidyo");
            loginToVidyo();
        } else if (conference.isJoined()) {
            AppLogger.d("VISIT", LOG_TAG, "waiting for conference active, incrementing join conference count");
            conference.incrementJoinCount();
        } else if (consoleState.isJoined()) {
            AppLogger.d("VIDEO", LOG_TAG, "Joining vidyo conference");
            // Preview is switched off before joining the conference.
            visitVideoControls.setInVisit(false);
            joinVidyoConference();
        } else {
            AppLogger.d("VIDEO", LOG_TAG, "Waiting to login");
        }
    }

    public void setRotation(int rotation) {
        AppLogger.d("VISIT", LOG_TAG, "setCurrentRotation - " + rotation);
        visitState.setRotation(rotation);
    }

    /**
     * Requests a conference reset, starts the visit timeout only when none is pending, marks the
     * console ended and starts the network timeout; the disconnect is only remote-logged while a
     * network is available.
     */
    public void onConferenceError() {

        AppLogger.d("VIDEO", LOG_TAG, "conference error");

        final VideoState consoleState = viewModel.getConsoleState();
        viewModel.getConference().requestReset();

        if (!consoleState.isFinished()) {
            AppLogger.d("VISIT", LOG_TAG, "Conference error - setVidyoFailureReason to member disconnected");
            consoleState.setStatusMessage("member disconnected");
        }

        // Skipping this when the flag is set avoids posting a second visit timeout on repeated
        // errors.
        if (!visitState.isMuteRequested()) {
            startVisitTimeout();
            visitState.updateIvrCallback();
        }
        consoleState.setEnded(true);
        startNetworkTimeout();
        if (networkUtil.isNetworkAvailable(sdk.getApplicationContext())) {
            if (visitState != null && visitState.getGoodie() != null) {
                sdk.remoteLog("video visit disconnected", visitState.getGoodie().getId().getEncryptedId(), "engagement");
            } else {
                sdk.remoteLog("video visit disconnected", "engagement");
            }
        }
    }

    @Override
    public void setVolumeControlStream(int streamType) {
        visitView.setVolumeControlStream(streamType);
    }

    /**
     * The adapter is only rotated when the rotation differs from the stored one.
     */
    public void onRotationChanged(int rotation) {
        if (rotation != visitState.getRotation()) {
            rotateVidyo(rotation);
        }
    }

    /**
     * The entity is stored first because the remote logs read its id from visitState.
     */
    public void onEntityUpdated(final G goodie) {
        visitState.setGoodie(goodie);
        if (canRejoinConference()) {
            visitVideoControls.checkAudioFocus();
        }
        visitVideoControls.notifyVolumeRatio();
        AppLogger.d("VISIT", LOG_TAG, getStateBuilder().build().toString());
    }

    /**
     * Only the dock count is recorded in visitState.
     */
    @Override
    public void updateControlBar() {
        AppLogger.d("VISIT", LOG_TAG, "updateControlBar");
        visitState.setDockCount(vidyoAdapter.GetDockCount());
    }

    public void onFatalVisitError() {
        AppLogger.d("VISIT", LOG_TAG, "fatal event during an active visit - were permission denied ?");
        getVisitResult().notifyAppServerDisconnected();
    }

    void onVisitTimeout() {
        AppLogger.w("VISIT", LOG_TAG, "timed out - handling.");
        getVisitResult().notifyInvalidState();
    }

    /**
     * Surface rotations map to adapter orientations 0, 3, 1 and 2; for example Surface.ROTATION_90
     * sets orientation 3, and any other value is stored but leaves the adapter unchanged.
     */
    public void rotateVidyo(int rotationConditions) {

        AppLogger.d("VIDEO", LOG_TAG, "rotateVidyo - rotation = " + rotationConditions);
        visitState.setRotation(rotationConditions);
        switch (rotationConditions) {

            case Surface.ROTATION_0:
                AppLogger.d("VIDEO", LOG_TAG, "Set orientation to up");
                vidyoAdapter.SetOrientation(0);
                break;

            case Surface.ROTATION_90:
                AppLogger.d("VIDEO", LOG_TAG, "Set orientation to right");
                vidyoAdapter.SetOrientation(3);
                break;

            case Surface.ROTATION_180:
                AppLogger.d("VIDEO", LOG_TAG, "Set orientation to down");
                vidyoAdapter.SetOrientation(1);
                break;

            case Surface.ROTATION_270:
                AppLogger.d("VIDEO", LOG_TAG, "Set orientation to left");
                vidyoAdapter.SetOrientation(2);
                break;
        }
    }

    public abstract void onPermissionDeniedCleanup();

    public abstract void endVisit();

    /**
     * Starts polling the visit or participant once the visit begins.
     */
    public abstract void startPolling();

    /**
     * Tells the server the visitor's video connected.
     */
    public abstract void sendConnected();

    /**
     * Re-checks the visit after the video dropped or was refreshed; nothing to do for a guest.
     */
    public void resume() {
    }

    public boolean isForcePortrait() {
        AppLogger.d("VISIT", LOG_TAG, "isForcePortrait");
        return consoleConfig.isForcePortrait();
    }

    /**
     * Preview counts as active only when the media manager's status is 2.
     */
    public boolean isPreviewActive() {
        return 2 == visitVideoControls.getStatus();
    }

    /**
     * The visit timeout is posted before the visit starts.
     */
    public void initConsole() {
        AppLogger.d("VISIT", LOG_TAG, "initConsole");

        startVisitTimeout();
        visitState.startVisit();
    }

    /**
     * The conference enters joining before the adapter call, so a second call made before a result
     * arrives only logs.
     */
    public void joinVidyoConference() {

        final String mediaUrl = visitState.getMediaUrl();

        if (!viewModel.getConference().isJoining()) {
            AppLogger.d("VIDEO", LOG_TAG, "joinVidyoConference() - toJoining vidyo conference - eid = " + mediaUrl);
            viewModel.getConference().enterJoining();
            vidyoAdapter.PortalServiceJoinConference(mediaUrl, true, true, true);

            final VideoState consoleState = viewModel.getConsoleState();
            if (!consoleState.isFinished()) {
                consoleState.setStatusMessage("join");
            }
        } else {
            AppLogger.d("VIDEO", LOG_TAG, "Already attempting to join vidyo conference with eid: " + mediaUrl);
        }
    }

    /**
     * A null response starts the network timeout instead of failing at once.
     */
    @Override
    public void onRetry() {
        AppLogger.d("VIDEO", LOG_TAG, "networkConnectionTimeout: null response. Is the network available ?");
        startNetworkTimeout();
    }

    abstract VisitResultBase<S> getVisitResult();

    /**
     * Past the leave-attempt limit the conference is marked finished without calling the adapter;
     * a repeat call while leaving only counts an attempt.
     */
    public void leaveConference() {

        AppLogger.d("VIDEO", LOG_TAG, "leaveConference");
        final ConferenceState conference = viewModel.getConference();

        if (conference.isLeaveAttemptsExceeded()) {
            AppLogger.d("VIDEO", LOG_TAG, "leaveConference - exceeded a retry threshhold - setting conferenceActive = false");
            conference.enterFinished();
        } else if (!conference.isLeaving()) {
            AppLogger.d("VIDEO", LOG_TAG, "leaveConference - leaving conference");
            conference.enterLeaving();
            vidyoAdapter.LeaveConference();
        } else {
            AppLogger.d("VIDEO", LOG_TAG, "leaveConference - attempted to leave while already leaving");
            conference.incrementLeaveCount();
        }
    }

    /**
     * Context.unregisterReceiver throws for a receiver that is not registered, so that case is
     * caught and logged.
     */
    private void unregisterReceiverSafely(@Nullable BroadcastReceiver receiver) {

        if (receiver != null) {
            try {
                sdk.getApplicationContext().unregisterReceiver(receiver);
                AppLogger.d("VISIT", LOG_TAG, "Unregistered " + receiver.getClass().getSimpleName());
            } catch (final Exception ex) {
                AppLogger.d("VISIT", LOG_TAG, "\"" + receiver.getClass().getSimpleName() + "\" not registered - could not be be unregistered");
            }
        }
    }

    /**
     * Helper method to setup the Vidyo engine to allow connection to the Vidyo server.
     *
     * @param activity The {@link Activity} context that is initializing video
     */
    public void setupVideo(Activity activity) {
        AppLogger.d("VIDEO", LOG_TAG, "setupVideo");

        // Certificates are copied to a file whose path is given to the engine; if initialisation
        // fails, the status becomes init and a conference error follows.
        final String tempCertsFilePath = networkUtil.copyCaCertificates(sdk.getApplicationContext());

        if (!vidyoAdapter.initializeVideo(tempCertsFilePath, activity)) {
            AppLogger.e("VIDEO", LOG_TAG, "failed to initializeVideo. set vidyoFailureReason to init");
            viewModel.getConsoleState().setStatusMessage("init");
            onConferenceError();
        }
    }
}
