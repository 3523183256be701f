/*
 * Holds the shared UI state of a video visit screen as LiveData and observable flags, and updates
 * it from three sources: conference player callbacks, device callbacks for connectivity, audio and
 * timeouts, and tap handlers bound from the layout. The constructor builds every LiveData, seeds
 * the controls, registers the connectivity monitor and audio helper, and then shows the connecting
 * screen. onCleared releases the repository, the subscriptions and the device helpers. Conference
 * activation waits on two independent signals, a type-0 visit event and granted permission, which
 * meet in checkConferenceActive. Subclasses supply the result handler, state report, text resource
 * and log tag, and the visitRepository field is read for the visit, its poll state, remote logging
 * and disposal.
 */
package com.taldavo.sdk.internal.visit.viewmodel2;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.util.LogUtil;
import com.taldavo.sdk.internal.device.call.CallSettings;
import com.taldavo.sdk.internal.device.call.ConferenceStatus;
import com.taldavo.sdk.internal.result.VisitResultHandler;
import com.taldavo.sdk.internal.visit.state.CallTimer;
import com.taldavo.sdk.internal.visit.state.VisitEvent;
import com.taldavo.sdk.internal.device.monitor.AudioHelper;
import com.taldavo.sdk.internal.device.monitor.ConnectivityMonitor;
import com.taldavo.sdk.internal.device.monitor.TimeoutManager;
import com.taldavo.sdk.internal.console.state2.ConsoleStateReport;
import com.taldavo.sdk.internal.console.view.LevelViewState;
import com.taldavo.sdk.internal.console.view.SimpleViewState;
import com.taldavo.sdk.internal.console.view.ToggleableState;
import com.taldavo.sdk.internal.console.view.ValueViewState;
import com.taldavo.sdk.internal.console.view.VisibilityState;
import com.taldavo.sdk.internal.visit.viewmodel.AudioToggleLiveData;
import com.taldavo.sdk.internal.visit.viewmodel.BundleLiveData;
import com.taldavo.sdk.internal.visit.viewmodel.VideoSettingsLiveData;
import com.taldavo.sdk.internal.visit.viewmodel.ConnectingScreenLiveData;
import com.taldavo.sdk.internal.visit.viewmodel.MediaStateLiveData;
import com.taldavo.sdk.internal.visit.viewmodel.ParticipantInfoLiveData;
import com.taldavo.sdk.internal.visit.viewmodel.ResourceLiveData;
import com.taldavo.sdk.internal.visit.viewmodel.SingleIntEvent;
import com.taldavo.sdk.internal.visit.viewmodel.TextResourceLiveData;
import com.taldavo.sdk.internal.visit.viewmodel.TimerLiveData;
import com.taldavo.sdk.internal.visit.viewmodel.VisitStateLiveData;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.visitconsole.player.ConferenceError;
import com.taldavo.sdk.internal.visitconsole.player.ConferenceEvents;
import com.taldavo.sdk.internal.visitconsole.player.ConferencePlayerMetrics;
import com.taldavo.sdk.internal.visitconsole.visit.VisitContainer;
import com.taldavo.sdk.internal.visitconsole.visit.VisitPollState;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

/**
 * Shared base class for video visit view models.
 */
public abstract class VisitViewModel<VR extends com.taldavo.sdk.internal.viewmodel.VisitViewModel<?, V>, V extends AbsIdEntity> extends AndroidViewModel
        implements ConferenceEvents,
        ConnectivityMonitor.ConnectivityCallback,
        AudioHelper.AudioStateListener,
        TimeoutManager.TimeoutListener {

    /**
     * Registered in initNetworking with this view model as its callback, so connectivity changes
     * arrive in onConnected and onDisconnected; onCleared unregisters it.
     */
    protected ConnectivityMonitor networkReceiver;
    /**
     * onCleared calls cancel() on it without a null check, so it must be assigned before the view
     * model is cleared.
     */
    protected TimeoutManager timeoutMonitor;
    /**
     * Created and started in initNetworking with this view model as its listener; the microphone
     * and speaker tap handlers push mute values into it, and onCleared stops it.
     */
    protected AudioHelper mediaController;

    /**
     * Read by getVisit, getVisitSession and sendRemoteLog and disposed in onCleared, none of which
     * check for null, so it must be set before any of them run.
     */
    protected VR visitRepository;

    protected ParticipantInfoLiveData mediaStatus;
    protected MediaStateLiveData bottomSheet;

    /**
     * Exposed as getCameraSwitchState; tap handlers, refreshVideo and resetVisitControls each
     * publish a different state on it for the view to act on.
     */
    protected SingleIntEvent visitActionControl;
    protected BundleLiveData bundleData;

    // toggles
    protected TextResourceLiveData endVisitControl;
    protected ConnectingScreenLiveData visitControlPanel;
    protected VisitStateLiveData reconnectControl;

    // video controls
    protected AudioToggleLiveData cameraToggle;
    protected ResourceLiveData cameraOptions;

    // audio controls
    protected AudioToggleLiveData microphoneToggle;
    protected AudioToggleLiveData visitStatus;
    protected AudioToggleLiveData conferenceToggle;
    protected AudioToggleLiveData speakerToggle;

    /**
     * Final and created in the constructor before initTimerState runs, so overrides of
     * initTimerState can always write to it.
     */
    protected final TimerLiveData timerState;
    /**
     * At most one countdown is live at a time, because startCountdown cancels the previous timer
     * before replacing it.
     */
    private CountDownTimer countdownTimer;

    protected final CompositeDisposable disposables = new CompositeDisposable();

    // observables
    protected ObservableBoolean controlsVisible = new ObservableBoolean(true);

    // network status
    private ObservableBoolean networkDisconnected = new ObservableBoolean(false);

    // flags
    protected ObservableBoolean conferenceLost = new ObservableBoolean(false);           // set when the video conference disconnected unexpectedly
    /**
     * Set by refreshVideo and cleared together with conferenceLost by resetConferenceFlags when a
     * conference starts.
     */
    protected ObservableBoolean reconnectRequested = new ObservableBoolean(false);
    protected boolean audioOnly = false;
    protected String providerName;

    // flags
    private boolean endVisitConfirmed = false;
    /**
     * hasPolled and permissionGranted are the two gates of checkConferenceActive; each is set by
     * its own callback and nothing in this class clears them.
     */
    protected boolean hasPolled = false;
    protected boolean permissionGranted = false;

    // state
    protected VideoSettingsLiveData conferenceState;                 // holds the state of the conference
    /**
     * Replaced wholesale by each conference callback that supplies metrics, so it holds the most
     * recent player report; refreshVideo reads hasUserEverConnected from it.
     */
    protected ConferencePlayerMetrics playerMetrics = new ConferencePlayerMetrics();       // stats for the conference player

    @SuppressWarnings("squid:S3516")    // disabling sonarlint warning
    public VisitViewModel(final Application application, final AWSDKImpl sdk, final VisitContainer details, final String visitId) {
        super(application);

        conferenceState = new VideoSettingsLiveData();

        this.mediaStatus = new ParticipantInfoLiveData();
        this.bottomSheet = new MediaStateLiveData();

        this.visitActionControl = new SingleIntEvent();
        this.bundleData = new BundleLiveData();

        this.visitControlPanel = new ConnectingScreenLiveData();
        this.endVisitControl = new TextResourceLiveData();
        this.reconnectControl = new VisitStateLiveData();

        this.cameraToggle = new AudioToggleLiveData();
        this.cameraOptions = new ResourceLiveData();

        this.microphoneToggle = new AudioToggleLiveData();
        this.visitStatus = new AudioToggleLiveData();
        this.conferenceToggle = new AudioToggleLiveData();
        this.speakerToggle = new AudioToggleLiveData();

        // timerState must exist before initTimerState, and the other LiveData before initControls,
        // because both write into them.
        this.timerState = new TimerLiveData();

        initTimerState(sdk);

        // initControls and getTextResourceId run from this constructor, before any subclass field
        // initializers, so overrides must not rely on subclass fields.
        initControls(sdk, details, visitId);

        // initialize the connectivity monitor and the audio helper
        initNetworking(application.getApplicationContext());

        // resolve the provider name
        this.providerName = details != null
                ? details.getAssignedProviderName()
                : sdk.getApplicationContext().getString(R.string.awsdk_visit_provider_name);

        // show the connecting screen
        runAsync(this::connectVisit);
    }

    /**
     * Shows the connecting screen for the provider.
     *
     * @throws Exception on error.
     */
    @SuppressWarnings("squid:S00112")        // disabling sonarlint warning
    private void connectVisit() throws Exception {
        // Passes false as the third argument, while refreshVideo passes whether the user ever
        // connected; the networkDisconnected ObservableBoolean itself is handed over, not its
        // current value.
        visitControlPanel.startConnecting(getProviderName(), networkDisconnected, false);
    }

    @SuppressWarnings("squid:S00112")        // disabling sonarlint warning
    private void rejoinVisit() throws Exception {
        // Runs through runAsync from onConferenceDisconnected, so the reconnect control and bottom
        // sheet are hidden along with it.
        visitControlPanel.showConsumerDropped();
    }

    /**
     * Shows the connecting screen again and requests a video refresh.
     */
    private void refreshVideo() {
        // Same call as connectVisit, but it tells the connecting screen whether playerMetrics
        // records an earlier connection. The refresh button and conference toggle stay disabled
        // until onConferenceStarted re-enables them, and the disabled toggle also keeps
        // onConferenceDisconnected from treating the drop as unexpected.
        visitControlPanel.startConnecting(getProviderName(), networkDisconnected, playerMetrics.hasUserEverConnected());
        reconnectRequested.set(true);
        visitControlPanel.setRefreshEnabled(false);
        conferenceToggle.setEnabled(false);
        visitActionControl.setStateTwo();
    }

    /**
     * Marks the conference active once the visit has been polled and permission has been granted.
     */
    private void checkConferenceActive() {
        // The two flags can arrive in either order: if onPermissionGranted comes first, hasPolled
        // is still false and nothing happens, and the later type-0 event then finds both true and
        // activates. Repeated calls after that just set active to true again.
        logDebug("check set conference active - has polled: " + hasPolled + ", permission granted: " + permissionGranted);
        if (this.hasPolled && this.permissionGranted) {
            this.conferenceState.setActive(true);
        }
    }

    /**
     * Called on conference start so a new conference begins with neither the lost flag nor the
     * reconnect flag set.
     */
    protected void resetConferenceFlags() {
        this.conferenceLost.set(false);
        this.reconnectRequested.set(false);
    }

    /**
     * Initializes the view toggles.
     */
    protected void initControls(final AWSDKImpl sdk, final VisitContainer details, final String visitId) {
        // conference state
        CallSettings settings = new CallSettings();
        // Replaces the whole settings value, so any earlier conference settings are discarded
        // here.
        this.conferenceState.setValue(settings);

        // end visit control
        this.endVisitControl.setVisibleState(true);
        this.endVisitControl.setTextResource(getTextResourceId());

        // the expanded overlay
        this.bottomSheet.setLevel(4);

        // video controls
        this.cameraToggle.setEnabledState(true, true);
        this.microphoneToggle.setEnabledState(true, true);
        // The switch-camera option starts enabled; onConferenceStarted may hide it later on
        // single-camera devices.
        this.cameraOptions.setEnabledState(true, false);

        // audio controls
        this.visitStatus.setEnabledState(true, false);
        this.conferenceToggle.setEnabledState(true, false);
        this.speakerToggle.setEnabledState(true, true);
    }

    /**
     * Called from initControls during construction, before subclass fields are initialized.
     */
    protected abstract int getTextResourceId();

    protected void onRemoteLogResponse(final VisitEvent visitEvent) {
        // Only two event types are handled; every other type is ignored.
        switch (visitEvent.getType()) {
            // Treated as the reply to a remote log send: status 0 is logged as success, and any
            // other status is logged with the event's throwable.
            case 9:
                if (visitEvent.getStatus() == 0) {
                    logDebug("remote log ok");
                } else {
                    logError("remote log error", visitEvent.getThrowable());
                }
                break;
            // Records that the visit has been polled, tries to activate the conference, and logs
            // the subclass's built state report.
            case 0:
                this.hasPolled = true;
                checkConferenceActive();
                ConsoleStateReport builder = getVisitBuilder();
                logDebug(builder.build().toString());
                break;
            default:
                // do nothing
                break;
        }
    }

    public ObservableBoolean getControlsVisible() {
        return controlsVisible;
    }

    public void setControlsVisible(final boolean visible) {
        controlsVisible.set(visible);
    }

    public ObservableBoolean getNetworkDisconnected() {
        return this.networkDisconnected;
    }

    public ObservableBoolean getReconnectRequested() {
        return this.reconnectRequested;
    }

    public ObservableBoolean getConferenceLost() {
        return this.conferenceLost;
    }

    public void onEndVisitDialogResult(final boolean ending) {
        if (ending) {
            logInfo("clicked 'end' from endvisit dialog - ending");
        } else {
            logInfo("clicked 'cancel' from endvisit dialog - not ending");
        }
        // The control stays enabled only when the user cancelled. endVisitConfirmed becomes true
        // on either answer, so it records that the dialog was answered, not that the visit is
        // ending.
        endVisitControl.setEnabled(!ending);
        endVisitConfirmed = true;
    }

    protected abstract VisitResultHandler getVisitController();

    protected abstract ConsoleStateReport getVisitBuilder();

    protected String getProviderName() {
        return this.providerName;
    }

    public V getVisit() {
        return visitRepository.getVisit();
    }

    public VisitPollState getVisitSession() {
        return visitRepository.getVisitState();
    }

    public ConferencePlayerMetrics getPlayerMetrics() {
        return playerMetrics;
    }

    public LiveData<Integer> getCameraSwitchState() {
        return visitActionControl;
    }

    public LiveData<ToggleableState> getBottomSheetState() {
        return bottomSheet;
    }

    public LiveData<ConferenceStatus> getMediaStatus() {
        return this.mediaStatus;
    }

    public LiveData<SimpleViewState> getVisitStatus() {
        return this.visitStatus;
    }

    public LiveData<SimpleViewState> getCameraToggle() {
        return this.cameraToggle;
    }

    public LiveData<SimpleViewState> getMicrophoneToggle() {
        return this.microphoneToggle;
    }

    public LiveData<SimpleViewState> getSpeakerToggle() {
        return this.speakerToggle;
    }

    public LiveData<SimpleViewState> getConferenceToggle() {
        return this.conferenceToggle;
    }

    public LiveData<VisibilityState> getReconnectState() {
        return this.reconnectControl;
    }

    public LiveData<LevelViewState> getEndVisitState() {
        return this.endVisitControl;
    }

    public LiveData<ValueViewState> getCameraOptions() {
        return this.cameraOptions;
    }

    public LiveData<CallSettings> getConferenceState() {
        return this.conferenceState;
    }

    public ConnectingScreenLiveData getVisitControlPanel() {
        return this.visitControlPanel;
    }

    public boolean isEndVisitConfirmed() {
        return endVisitConfirmed;
    }

    protected boolean hasSingleCamera() {
        // Counts camera ids. If the service is missing or the list throws, the count stays 0 and
        // the result is false, so the switch option stays visible. Example: a phone with front and
        // back cameras returns two ids, giving false.
        CameraManager manager = ((CameraManager) getApplication().getSystemService(Context.CAMERA_SERVICE));
        int numberOfCameras = 0;
        if (manager != null) {
            try {
                numberOfCameras = manager.getCameraIdList().length;
                logDebug("Number of cameras=" + numberOfCameras);
            } catch (CameraAccessException e) {
                logError("Unable to access camera list", e);
            }
        }
        return numberOfCameras == 1;
    }

    public boolean isAudioOnly() {
        return audioOnly;
    }

    public LiveData<CallTimer> getTimerState() {
        return this.timerState;
    }

    public LiveData<Bundle> getBundleData() {
        return bundleData;
    }

    @Override
    public void onJoinedConference(final String playerId, final ConferencePlayerMetrics metrics) {
        logInfo("on joined conference");
        // Each conference callback stores the metrics it receives in place of the previous object,
        // and its remote log is only sent while the network is up.
        this.playerMetrics = metrics;
        sendRemoteLog("video conference joined");
    }

    @Override
    public void onConferenceStarted(final String playerId, final ConferencePlayerMetrics metrics) {
        logInfo("on conference started");
        // Clears the lost and reconnect flags before re-enabling the controls that refreshVideo
        // disabled.
        resetConferenceFlags();
        this.playerMetrics = metrics;

        // enable the view toggles
        this.conferenceToggle.setEnabled(true);
        this.visitControlPanel.setRefreshEnabled(true);

        // if this is a device with only one camera, then hide the switch camera option
        if (hasSingleCamera()) {
            this.cameraOptions.setVisibleState(false);
        }

        sendRemoteLog("video conference started");
    }

    @Override
    public void onConferenceDisconnected(final ConferencePlayerMetrics metrics) {
        logInfo("on conference disconnected");
        this.playerMetrics = metrics;
        sendRemoteLog("video conference disconnected");

        // while the conference toggle is still enabled, handle the lost connection
        if (conferenceToggle.isEnabled()) {
            // The enabled conference toggle separates an unexpected drop from a user refresh:
            // refreshVideo disables it, so a disconnect during a refresh neither shows the dropped
            // screen nor sets conferenceLost.
            runAsync(this::rejoinVisit);
            this.conferenceLost.set(true);
        }
    }

    @Override
    public void onConferenceError(final ConferenceError error) {
        // Errors are only logged, locally and remotely; no view state changes.
        logWarning(error.getErrorMessage());
        sendRemoteLog("video conference error: \"" + error.getErrorMessage() + '\"');
    }

    @Override
    public void onUserConferenceTimeout() {
    }

    @Override
    public void onConferenceRequiredParticipantLeft(final ConferencePlayerMetrics metrics) {
        logInfo("on required participants left conference");
        this.playerMetrics = metrics;
        sendRemoteLog("video conference participants disconnected");
    }

    @Override
    public void onConferenceAllRequiredParticipantsJoined(final ConferencePlayerMetrics metrics) {
        logInfo("on conference required participants joined");
        this.playerMetrics = metrics;
        sendRemoteLog("video conference participants reconnected");
    }

    @Override
    public void onConferenceSpeakerChanged(final String playerId, final String participantId) {
        logInfo("on conference speaker changed");
    }

    @Override
    public void onProviderTimeout() {
    }

    /**
     * The user denied the camera or microphone; subclasses end their visit.
     */
    public void onPermissionsDenied() {
    }

    @Override
    public void onCleared() {
        // Teardown order: stop the repository subscriptions, deactivate the conference, dispose
        // local subscriptions, then release the network monitor, audio helper and timeout manager.
        super.onCleared();

        // end the visit repository subscriptions
        this.visitRepository.dispose();

        this.conferenceState.setActive(false);

        // dispose the subscriptions
        this.disposables.dispose();

        // stop listening for network connectivity and stop the audio helper
        this.networkReceiver.unregister(getApplication().getApplicationContext());
        this.mediaController.stop(getApplication().getApplicationContext());
        this.timeoutMonitor.cancel();
    }

    public void publishBundle(final Bundle bundle) {
        bundleData.setValue(bundle);
    }

    protected void initTimerState(final AWSDKImpl sdk) {
        // The default timer state is built with false; subclasses can override this. It runs
        // before initControls.
        this.timerState.setValue(new CallTimer(false));
    }

    protected void initNetworking(final Context context) {
        // Both helpers get this view model as their callback, so connectivity and audio changes
        // land in onConnected, onDisconnected and the mute setters.
        this.networkReceiver = new ConnectivityMonitor(this);
        this.networkReceiver.register(context);

        this.mediaController = new AudioHelper(this, false, false);
        this.mediaController.start();
    }

    @Override
    public void onConnected() {
        logDebug("handle network connected");
        // Keeps the old value so the reconnect log is sent only on a change from disconnected. It
        // is sent after the flag is cleared, because sendRemoteLog drops messages while
        // disconnected.
        boolean wasDisconnected = this.networkDisconnected.get();
        this.networkDisconnected.set(false);
        if (wasDisconnected) {
            sendRemoteLog("network reconnected during video conference");
        }
    }

    @Override
    public void onDisconnected() {
        logDebug("handle network disconnected");
        // While this is set, sendRemoteLog skips the repository and only logs a warning.
        this.networkDisconnected.set(true);
    }

    @SuppressWarnings("unused")
    public void onNoOpTap(final View view) {
    }

    /* UI Items */

    @SuppressWarnings("unused")
    public void onDrawerToggleTapped(final View view) {
        logDebug("onDrawerToggleTapped, reverse the state of the bottom sheet");
        this.bottomSheet.toggleFlag();
    }

    @SuppressWarnings("unused")
    public void onReloadTappedHelper() {
        // Both helpers pass the outcome straight to the subclass's result handler without changing
        // any view state first.
        getVisitController().reportSessionTimeout();
    }

    @SuppressWarnings("unused")
    public void onVideoTappedHelper() {
        getVisitController().reportAppServerLost();
    }

    @SuppressWarnings("unused")
    public void onNoOpClick(final View view) {

    }

    @SuppressWarnings("WeakerAccess")       // accessed by binding
    public void onVisitCancelOrEndTapped(final View view) {
        logDebug("onVisitCancelOrEndTapped");

        // disable the end visit control
        disableEndVisit();

        // The end and cancel controls are disabled before the cancel-or-end action state is
        // published for the view.
        this.visitActionControl.setStateSeven();
    }

    @SuppressWarnings("unused")
    public void onEndVisitTapped(final View view) {
        logDebug("onEndVisitTapped");

        // disable the end visit control
        disableEndVisit();

        // Same sequence as onVisitCancelOrEndTapped, but it publishes a different action state.
        this.visitActionControl.setStateThree();
    }

    @SuppressWarnings("unused")
    public void onReloadButtonTapped(final View view) {
        logDebug("onReloadButtonTapped");
        refreshVideo();
    }

    @SuppressWarnings("unused")
    public void onRefreshVideoTapped(final View view) {
        logDebug("onRefreshVideoTapped");
        refreshVideo();
    }

    @SuppressWarnings("unused")
    public void onCameraControlTapped(final View view) {
        logDebug("onCameraControlTapped");
        // The toggle stays disabled until onConferenceCameraMuted reports the new camera state and
        // sets the toggle again.
        this.cameraToggle.setEnabled(false);
        this.conferenceState.toggleCamera();
    }

    @SuppressWarnings("unused")
    public void onSwitchCameraTapped(final View view) {
        logDebug("onSwitchCameraTapped");
        this.visitActionControl.switchCamera();
    }

    @SuppressWarnings("unused")
    public void onMicrophoneControlTapped(final View view) {
        logDebug("onMicrophoneControlTapped");
        // Disabled here until onConferenceMicrophoneMuted or setMicrophoneMuted sets the toggle
        // again. The audio helper gets a value read from conferenceState after the toggle.
        this.microphoneToggle.setEnabled(false);
        this.conferenceState.toggleMicrophone();
        this.mediaController.setMicrophoneMute(this.conferenceState.getValue().isAudioEnabled());
    }

    @SuppressWarnings("unused")
    public void onSpeakerControlTapped(final View view) {
        logDebug("onSpeakerControlTapped");
        // Disabled here until onConferenceAudioMuted or setAudioMuted sets the toggle again; the
        // audio helper gets a value read from conferenceState after the toggle.
        this.speakerToggle.setEnabled(false);
        this.conferenceState.toggleAudio();
        this.mediaController.setMuted(this.conferenceState.getValue().isVideoEnabled());
    }

    @SuppressWarnings("unused")
    public void onVideoDoubleTapped() {
        logDebug("onVideoDoubleTapped");
        this.conferenceState.toggleVideoScalingType();
    }

    protected void resetVisitControls() {
        // Hides the connecting screen and shows the reconnect control and bottom sheet, which
        // runAsync hides.
        this.visitControlPanel.hideConnecting();
        this.reconnectControl.setVisibleState(true);
        this.bottomSheet.setVisibleState(true);
        this.visitActionControl.setStateNine();
    }

    public void setBottomSheetState(final int state) {
        this.bottomSheet.setLevel(state);
    }

    private void disableEndVisit() {
        this.endVisitControl.setEnabled(false);
        this.visitControlPanel.setCancelEnabled(false);
    }

    /**
     * Runs the given action through a Completable and hides the reconnect control and the bottom sheet.
     *
     * @param job the job to run
     */
    protected void runAsync(final Action job) {
        // With no scheduler, the Completable runs the action on the calling thread during
        // subscribe, so the job finishes before the two controls are hidden. Because no error
        // callback is given, an exception from the job goes to RxJava's global error handler.
        Completable.fromAction(job).subscribe();
        this.reconnectControl.setVisibleState(false);
        this.bottomSheet.setVisibleState(false);
    }

    public void onPermissionGranted() {
        // Counterpart of the poll flag set in onRemoteLogResponse; whichever of the two arrives
        // second activates the conference.
        this.permissionGranted = true;
        checkConferenceActive();
    }

    protected void logVerbose(final String message) {
        // Each log helper uses the fixed "VISIT" category with the subclass's tag, so all visit
        // logs share one category.
        LogUtil.v("VISIT", getLogTag(), message);
    }

    protected void logDebug(final String message) {
        LogUtil.d("VISIT", getLogTag(), message);
    }

    protected void logInfo(final String message) {
        LogUtil.i("VISIT", getLogTag(), message);
    }

    protected void logWarning(final String message) {
        LogUtil.w("VISIT", getLogTag(), message);
    }

    protected void logError(final String message, final Throwable t) {
        LogUtil.e("VISIT", getLogTag(), message, t);
    }

    @Override
    public void onConferenceMicrophoneMuted(final boolean isMute) {
        logInfo("on conference microphone " + (isMute ? "muted" : "unmuted"));
        // The conference reports a mute change: the microphone toggle is set again with the
        // inverse of the flag, and the flag is mirrored into conferenceState.
        this.microphoneToggle.setEnabledState(true, !isMute);
        this.conferenceState.setMicrophoneMuted(isMute);
    }

    @Override
    public void setMicrophoneMuted(final boolean isMute) {
        logDebug("on microphone mute, is muted: " + isMute);
        // Audio-helper path. It matches the conference callback above but uses the post variant of
        // the toggle setter.
        this.microphoneToggle.postEnabledState(true, !isMute);
        this.conferenceState.setMicrophoneMuted(isMute);
    }

    @Override
    public void onConferenceCameraMuted(final boolean isMute) {
        logInfo("on conference camera " + (isMute ? "muted" : "unmuted"));
        this.cameraToggle.setEnabledState(true, !isMute);
        this.conferenceState.setCameraMuted(isMute);
        // Both arguments for the switch-camera option are !isMute, so muting the camera sets both
        // false, and unmuting sets both true.
        this.cameraOptions.postEnabledState(!isMute, !isMute);
    }

    @Override
    public void onConferenceAudioMuted(final boolean isMute) {
        logInfo("on conference audio " + (isMute ? "muted" : "unmuted"));
        this.speakerToggle.setEnabledState(true, !isMute);
        this.conferenceState.setAudioMuted(isMute);
    }

    @Override
    public void setAudioMuted(final boolean isMute) {
        logDebug("on audio mute, is muted: " + isMute);
        this.speakerToggle.postEnabledState(true, !isMute);
        this.conferenceState.setAudioMuted(isMute);
    }

    @Override
    public void onConferenceCameraSwitched(final int selection, final String deviceName) {
        // switch the camera toggle
        logInfo("on conference camera switched: " + selection);
        // Stores the selected camera index as the options resource and the device name in the
        // conference settings.
        this.cameraOptions.setResource(selection);
        this.conferenceState.setCameraDeviceName(deviceName);
    }

    @Override
    public void onBackgroundTimeout() {
        logWarning("on background time out - handling.");
        // A background timeout reports the visit as canceled, whereas a network timeout below
        // reports a video failure.
        getVisitController().reportCanceled();
    }

    @Override
    public void onNetworkTimeout() {
        logWarning("on network connection time out - handling.");
        getVisitController().reportVideoFailed();
    }

    @Override
    public void onBandwidthChanged(final boolean isLimited) {
        logDebug("is limited bandwidth: " + isLimited);
    }

    protected abstract String getLogTag();

    public void sendRemoteLog(final String message) {

        // While the network is marked disconnected, remote logs are dropped with a local warning;
        // nothing queues them for later.
        if (!this.networkDisconnected.get()) {
            visitRepository.sendRemoteLog(message);
        } else {
            logWarning("network unavailable, could not send remote log \"" + message + '\"');
        }
    }

    /**
     * The tick interval comes from CallTimer.ONE_SECOND, so the displayed time changes
     * once per interval.
     */
    private CountDownTimer createCountdownTimer(final long totalTimeInMillis) {
        // Each tick writes the remaining milliseconds into timerState, and onFinish hides the
        // timer.
        return new VisitCountdownTimer(this, totalTimeInMillis, CallTimer.ONE_SECOND);
    }

    protected void startCountdown(final long initialDuration) {
        // Sets the full duration first so the display is right before the first tick. Any earlier
        // countdown is then cancelled so that two timers never write timerState at once.
        this.timerState.setTime(initialDuration);

        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        countdownTimer = createCountdownTimer(initialDuration);
        countdownTimer.start();
    }

}
