/*
 * Runs a provider video visit for a consumer, with optional guest invites, paid-extension and
 * low-time alerts, and IVR callback. initTimerState creates the ConferenceViewModel repository,
 * and initControls subscribes to it. onDataChanged then routes each VisitExtraEvent by type to a
 * handler, which logs failures, updates LiveData or panel state, and reports outcomes through a
 * new ConferenceResultHandler. Player callbacks push metrics and connected status back through the
 * repository, while timeout and permission callbacks end the visit or show dropped panels.
 * Finished visits go to finishWithReason, whose choice depends on the cancelRequested and
 * permissionsDenied flags set earlier by UI callbacks.
 */
package com.taldavo.sdk.internal.visit.viewmodel2;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.console.view.VideoInvites;
import com.taldavo.sdk.internal.entity.visit.ConferenceParticipant;
import com.taldavo.sdk.internal.entity.visit.GuestInvite;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.result.ConferenceResultHandler;
import com.taldavo.sdk.internal.console.state2.ProviderConsoleState;
import com.taldavo.sdk.internal.device.monitor.TimeoutManager;
import com.taldavo.sdk.internal.visit.state.VisitExtraEvent;
import com.taldavo.sdk.internal.visit.state.VisitSummary2;
import com.taldavo.sdk.internal.viewmodel.ConferenceViewModel;
import com.taldavo.sdk.internal.visit.viewmodel.ExtensionLiveData;
import com.taldavo.sdk.internal.visit.viewmodel.SingleLiveEvent;
import com.taldavo.sdk.internal.visitconsole.player.ConferencePlayerMetrics;
import com.taldavo.sdk.internal.visitconsole.visit.VisitContainer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.RendererCommon;

public class VisitViewModel2 extends VisitViewModel<ConferenceViewModel, VisitImpl> {

  private static final String LOG_TAG = "com.taldavo.sdk.internal.e.p.c";

  /**
   * Set when guest invites arrive and cleared to null after sendGuestInvites, so observers can
   * tell a fresh list from a consumed one.
   */
  private MutableLiveData<VideoInvites> guestInvitesData = new MutableLiveData<>();
  /**
   * A SingleLiveEvent that carries the raw status of each invite-guests response, success or not.
   */
  private MutableLiveData<Integer> statusData = new SingleLiveEvent<>();
  private ExtensionLiveData extensionAlert = new ExtensionLiveData();
  /**
   * Stays null when multiple video participants are disabled in the configuration.
   */
  private VideoInvites guestInvites;
  /**
   * Changed only through setLowTimeAlertShown. While true, isLowTimeRemaining returns false, so
   * the low-time alert is not raised again.
   */
  private boolean lowTimeAlertShown = false;
  private boolean providerTimedOut = false;
  private boolean permissionsDenied = false;
  /**
   * Read from a boolean resource in initNetworking. It decides whether a user timeout offers the
   * IVR call-me path.
   */
  private boolean ivrCallbackEnabled;
  /**
   * Set from the cancel dialog. finishWithReason reads it to choose reportCanceled over
   * reportConferenceStarted for normal end reasons.
   */
  private final ObservableBoolean cancelRequested = new ObservableBoolean(false);

  public VisitViewModel2(Application application, AWSDKImpl awsdkImpl, VisitContainer container, String visitId) {
    super(application, awsdkImpl, container, visitId);
  }

  @Override
  protected void initTimerState(AWSDKImpl awsdkImpl) {
    super.initTimerState(awsdkImpl);
    visitRepository = ConferenceViewModel.newInstance();
    // With the feature on, the invite holder is sized by getMaxVideoInvites. With it off, the
    // media controller is disabled instead.
    if (awsdkImpl.getConfiguration().isMultipleVideoParticipantsEnabled()) {
      guestInvites = new VideoInvites(awsdkImpl.getConfiguration().getMaxVideoInvites());
    } else {
      mediaController.setEnabled(false);
    }
  }

  @Override
  protected void initControls(AWSDKImpl awsdkImpl, VisitContainer container, String visitId) {
    super.initControls(awsdkImpl, container, visitId);

    final Consumer<VisitExtraEvent> onData = this::onDataChangedRaw;
    final Disposable dataListener = visitRepository.connect(awsdkImpl, container, visitId).subscribe(onData);
    disposables.add(dataListener);

    // The container's visit key selects the video scaling, and only "MOBILE" changes it.
    applyVideoScaling(container.getVisitKey());
  }

  @Override
  protected String getLogTag() {
    return LOG_TAG;
  }

  @Override
  protected int getTextResourceId() {
    return R.string.awsdk_button_bar_end;
  }

  @Override
  protected String getProviderName() {
    final VisitImpl visit = visitRepository.getVisit();
    // Once a visit is loaded, the assigned provider's full name is used. Before that, the
    // providerName field is returned.
    return visit != null ? visit.getAssignedProvider().getFullName() : providerName;
  }

  protected String getSpecialtyName() {
    final VisitImpl visit = visitRepository.getVisit();
    // Empty until the repository holds a visit.
    return visit != null ? visit.getAssignedProvider().getSpecialty().getName() : "";
  }

  @Override
  protected ConferenceResultHandler getVisitController() {
    return ConferenceResultHandler.newInstance(this);
  }

  @Override
  protected ProviderConsoleState getVisitBuilder() {
    return ProviderConsoleState.create(this);
  }

  @Override
  public void onUserConferenceTimeout() {
    logWarning("on user conference timeout");
    // Switches to audio only and clears conferenceLost. The refresh and call-me flow is offered
    // only if the user ever connected; otherwise the unable-to-connect panel is shown.
    audioOnly = true;
    conferenceLost.set(false);
    if (playerMetrics.hasUserEverConnected()) {
      handleUserConferenceTimeout();
    } else {
      visitControlPanel.showUnableToConnect();
    }
  }

  @Override
  public void onBackgroundTimeout() {
    logWarning("on background time out - handling.");
    sendRemoteLog("background time out - ending visit");
    endVisit();
  }

  @Override
  public void onPermissionsDenied() {
    // Set before endVisit so that a later member-cancel or member-disconnect end reason is
    // reported as a session timeout.
    permissionsDenied = true;
    sendRemoteLog("permissions denied - ending visit");
    endVisit();
  }

  @Override
  public void onProviderTimeout() {
    logWarning("on provider conference timeout");
    providerTimedOut = true;
    // Clears the reconnect request made in onConferenceRequiredParticipantLeft. The
    // provider-dropped panel appears only if required participants ever connected, and the
    // no-provider panel appears otherwise.
    reconnectRequested.set(false);
    if (playerMetrics.hasRequiredParticipantsEverConnected()) {
      visitControlPanel.showProviderDropped(getProviderName());
    } else {
      visitControlPanel.showNoProvider(getProviderName());
    }
  }

  @Override
  protected void initNetworking(Context context) {
    super.initNetworking(context);
    timeoutMonitor = new TimeoutManager(context, true);
    timeoutMonitor.bind(this);
    // Read once here, so later resource changes do not affect handleUserConferenceTimeout.
    ivrCallbackEnabled = context.getResources().getBoolean(R.bool.awsdk_enable_ivr_callback);
  }

  @Override
  public void onConferenceAllRequiredParticipantsJoined(ConferencePlayerMetrics conferenceMetrics) {
    super.onConferenceAllRequiredParticipantsJoined(conferenceMetrics);
    // Metrics are sent on each player transition (joined, all required joined, required left,
    // disconnected, started), so the server sees each state change.
    sendMetrics();
    resetVisitControls();
    resetConferenceFlags();
  }

  @Override
  public void onConferenceRequiredParticipantLeft(ConferencePlayerMetrics conferenceMetrics) {
    super.onConferenceRequiredParticipantLeft(conferenceMetrics);
    // The reconnecting panel is shown asynchronously, and reconnectRequested stays true until
    // onProviderTimeout clears it.
    runAsync(this::notifyProviderGone);
    sendMetrics();
    reconnectRequested.set(true);
  }

  @Override
  public void onConferenceDisconnected(ConferencePlayerMetrics conferenceMetrics) {
    super.onConferenceDisconnected(conferenceMetrics);
    sendMetrics();
  }

  @Override
  public void onJoinedConference(String uniqueTeleconferenceId, ConferencePlayerMetrics conferenceMetrics) {
    super.onJoinedConference(uniqueTeleconferenceId, conferenceMetrics);
    sendMetrics();
  }

  @Override
  public void onConferenceStarted(String uniqueTeleconferenceId, ConferencePlayerMetrics conferenceMetrics) {
    super.onConferenceStarted(uniqueTeleconferenceId, conferenceMetrics);
    // Reports connected with the teleconference id before metrics, and then refreshes controls and
    // the speaker label.
    sendConnectedStatus(true, uniqueTeleconferenceId);
    sendMetrics();
    resetVisitControls();
    mediaStatus.updateSpeaker(getProviderName(), getSpecialtyName());
    VisitImpl visit = visitRepository.getVisit();
    if (visit != null) {
      timerState.setVisible(!visit.isHidePatientTimer());
    }
  }

  @Override
  public void onConferenceSpeakerChanged(String speakerId, String name) {
    super.onConferenceSpeakerChanged(speakerId, name);
    if (speakerId != null) {
      final VisitImpl visit = visitRepository.getVisit();
      if (visit != null) {
        final ConferenceParticipant conferenceParticipant =
            visit.getConference() != null ? visit.getConference().getProviderParticipant() : null;
        final String providerId = conferenceParticipant != null ? conferenceParticipant.getVendorId() : null;
        // Unlike VideoViewModel, this does not overwrite providerName. A provider speaker is
        // labelled through getProviderName and getSpecialtyName.
        if (speakerId.equals(providerId)) {
          mediaStatus.updateSpeaker(getProviderName(), getSpecialtyName());
        } else {
          mediaStatus.updateSpeaker(name, null);
        }
      }
    }
  }

  private void onWrapUpResponse(VisitExtraEvent response) {
    // On success, the end reason from the returned visit drives finishWithReason. On failure, the
    // provider-left outcome is reported.
    if (isResponseSuccessful(response, "wrap up error")) {
      logDebug("wrap up ok");
      finishWithReason(response.getVisit().getEndReason());
    } else {
      getVisitController().reportProviderLeft();
    }
  }

  private void endVisit() {
    visitRepository.startConference();
  }

  private void inviteGuests() {
    visitRepository.pauseConference();
  }

  private void sendConnectedStatus(boolean isConnected, String teleconferenceId) {
    // Sends the connected flag and teleconference id through the repository's
    // updateParticipantState.
    logDebug("send connected: " + isConnected + ", vendorId: " + teleconferenceId);
    visitRepository.updateParticipantState(isConnected, teleconferenceId);
  }

  private void sendMetrics() {
    logDebug("send metrics");
    visitRepository.sendMetrics(playerMetrics);
  }

  private void onConfirmExtensionResponse(VisitExtraEvent response) {
    if (isResponseSuccessful(response, "confirm extension error")) {
      logDebug("confirm extension ok");
      extensionAlert.confirmExtension();
    } else {
      visitActionControl.setStateFour();
    }
  }

  private void onGuestInvitesResponse(VisitExtraEvent response) {
    if (isResponseSuccessful(response, "get guest invites error")) {
      logDebug("get guest invites ok");
      final List<String> invites = new ArrayList<>();
      // The extra is cast without a check to a list of GuestInvite. Only invites whose inviter is
      // the member are kept, by email. For example, three invites with two sent by the member
      // publish two addresses.
      for (GuestInvite invite : (List<GuestInvite>) response.getExtra()) {
        if (invite.isInviterMember()) {
          invites.add(invite.getEmail());
        }
      }
      guestInvites.setVideoInvitees(invites);
      guestInvitesData.setValue(guestInvites);
    } else {
      visitActionControl.setStateEight();
    }
  }

  private void onCancelVisitResponse(VisitExtraEvent response) {
    if (isResponseSuccessful(response, "cancel visit error")) {
      // The "set visit failed" log and the visit-ended report run whether or not the cancel
      // succeeded.
      logDebug("cancel visit ok");
    }
    logDebug("set visit failed");
    getVisitController().reportVisitEnded();
  }

  private void onIvrInitiatedResponse(VisitExtraEvent response) {
    if (isResponseSuccessful(response, "IVR initiated error")) {
      logDebug("IVR initiated ok");
      getVisitController().reportConferenceEnded();
    } else {
      // On failure, the call-me button that onNoOpClick disabled is enabled again.
      visitControlPanel.setCallMeEnabled(true);
      visitActionControl.setStateSix();
    }
  }

  private void onInviteGuestsResponse(VisitExtraEvent response) {
    if (isResponseSuccessful(response, "invite guests error")) {
      logDebug("invite guests ok");
    }
    // The status is published even on failure, so observers can react to an error code.
    statusData.setValue(response.getStatus());
  }

  private void onSendMetricsResponse(VisitExtraEvent response) {
    if (isResponseSuccessful(response, "send metrics error")) {
      logDebug("send metrics ok");
    }
  }

  private void onSendConnectedResponse(VisitExtraEvent response) {
    if (isResponseSuccessful(response, "send connected error")) {
      logDebug("send connected ok");
    }
  }

  private void onEndVisitResponse(VisitExtraEvent response) {
    if (isResponseSuccessful(response, "end visit error")) {
      logDebug("end visit ok");
      completeEndVisit();
    } else {
      getVisitController().reportProviderLeft();
    }
  }

  @Override
  public void onNoOpClick(View view) {
    logDebug("onCallMeBackTapped");
    // Call-me stays disabled until onIvrInitiatedResponse handles the outcome.
    visitControlPanel.setCallMeEnabled(false);
    visitRepository.resumeConference();
  }

  @Override
  public void onNoOpTap(View view) {
    logDebug("onInviteGuestTapped");
    inviteGuests();
  }

  public void onCancelDialogResult(boolean didClickEnd) {
    logInfo(didClickEnd ? "clicked 'end' from cancel visit dialog - canceling" : "clicked 'cancel' from cancel visit dialog - not canceling");
    visitControlPanel.setCancelEnabled(!didClickEnd);
    cancelRequested.set(didClickEnd);
    // If the required participants and the user have both ever connected, the cancel is treated as
    // an end-visit choice. Otherwise end-visit is enabled or disabled and, on "end", metrics are
    // sent and endConference is called with the current metrics.
    if (playerMetrics.hasRequiredParticipantsEverConnected() && playerMetrics.hasUserEverConnected()) {
      onEndVisitDialogResult(didClickEnd);
    } else {
      endVisitControl.setEnabled(!didClickEnd);
      if (didClickEnd) {
        sendMetrics();
        visitRepository.endConference(playerMetrics);
      }
    }
  }

  @Override
  public void onEndVisitDialogResult(boolean didClickEnd) {
    super.onEndVisitDialogResult(didClickEnd);
    // user clicked 'end' from end visit dialog - send end visit request
    if (didClickEnd) {
      logDebug("user ended visit");
      // Order matters: the ending panel is shown, endVisit runs, the conference is marked inactive
      // in both state and metrics, and only then are metrics sent, so they show it as inactive.
      runAsync(this::sendEndVisitRequest);
      endVisit();
      conferenceState.setActive(false);
      playerMetrics.setConferenceActive(false);
      sendMetrics();
    } else {
      logDebug("visit not ended");
    }
  }

  public void confirmCancelVisit(boolean shouldMuteAudio) {
    // Hides the extension alert and passes the mute choice to the repository.
    extensionAlert.setExtensionVisible(false);
    visitRepository.setAudioMuted(shouldMuteAudio);
  }

  private void onDataChangedRaw(Object data) throws Exception {
    onDataChanged((VisitExtraEvent)data);
  }
  private void onDataChanged(VisitExtraEvent response) {
    super.onRemoteLogResponse(response);
    // Each type code goes to one handler. Unknown types are logged as warnings instead of being
    // silently ignored.
    switch (response.getType()) {
    case 3:
      onSendMetricsResponse(response);
      break;
    case 1:
      onEndVisitResponse(response);
      break;
    case 10:
      onWrapUpResponse(response);
      break;
    case 4:
      onConfirmExtensionResponse(response);
      break;
    case 0:
      onVisitUpdated(response.getVisit());
      break;
    case 5:
      onCancelVisitResponse(response);
      break;
    case 2:
      onSendConnectedResponse(response);
      break;
    case 7:
      onInviteGuestsResponse(response);
      break;
    case 11:
      onGuestInvitesResponse(response);
      break;
    case 8:
      onIvrInitiatedResponse(response);
      break;
    default:
      logWarning("onDataChanged - unknown request type");
    }
  }

  private void onVisitUpdated(VisitImpl visit) {
    // A finished visit is closed with its end reason. Otherwise the provider vendor id (or
    // "unknownProviderId" when missing) is stored and the countdown restarts, and the time alerts
    // are checked on every unfinished update.
    if (visit.isFinished()) {
      conferenceState.setActive(false);
      finishWithReason(visit.getEndReason());
    } else {
      final String providerId;
      final ConferenceParticipant conferenceParticipant =
          visit.getConference() != null ? visit.getConference().getProviderParticipant() : null;
      if (conferenceParticipant != null) {
        final String id = conferenceParticipant.getVendorId();
        providerId = id != null ? id : "unknownProviderId";
        conferenceState.setProviderVendorId(providerId);
        startCountdown(visit.getTimeRemainingMilliseconds());
      } else {
        logDebug("conference provider participant not set");
      }
      showTimeAlerts();
    }
  }

  private void handleUserConferenceTimeout() {
    visitControlPanel.setRefreshEnabled(true);
    // IVR enables call-me and shows the IVR dropped panel. Otherwise only the dropped panel is
    // shown, both asynchronously.
    if (ivrCallbackEnabled) {
      visitControlPanel.setCallMeEnabled(true);
      this.runAsync(this::startIvrCallback);
    } else {
      this.runAsync(this::startVideoVisit);
    }
  }

  private void startVideoVisit() throws Exception {
    visitControlPanel.showConsumerStillDropped();
  }

  private void startIvrCallback() throws Exception {
    visitControlPanel.showConsumerStillDroppedIvr();
  }

  private void notifyProviderGone() throws Exception {
    visitControlPanel.showReconnecting(getProviderName());
  }

  private void sendEndVisitRequest() throws Exception {
    visitControlPanel.showEnding();
  }

  private void completeEndVisit() {
    visitRepository.leaveConference();
  }

  private boolean isResponseSuccessful(VisitExtraEvent response, String message) {
    if (response.getStatus() == 0) {
      return true;
    }
    logError(message, response.getThrowable());
    return false;
  }

  private void finishWithReason(String reason) {
    sendRemoteLog("Finish Visit Called. EndReason: " + reason);
    // Member or provider end and expiry go to wrap-up, declines fail the connection, and member
    // cancel or disconnect is reported as cancelled or as a session timeout. Any other reason
    // reports success.
    switch (reason) {
    case "MEMBER_END":
    case "MEMBER_DISCONNECT_POST_THRESHOLD":
    case "ENGAGEMENT_EXPIRED":
    case "PROVIDER_END":
      logDebug("consumer or provider ended or expired - go to wrap up");
      sendMetrics();
      // cancelRequested is true only if the user picked "end" in the cancel dialog.
      if (cancelRequested.get()) {
        getVisitController().reportCanceled();
      } else {
        getVisitController().reportConferenceStarted();
      }
      break;
    case "PROVIDER_DECLINE":
    case "ASSISTANT_DECLINE":
      logDebug("provider or assistant declined");
      getVisitController().reportConnectionFailed();
      break;
    case "MEMBER_CANCEL":
    case "MEMBER_DISCONNECT_PRE_THRESHOLD":
    case "MEMBER_FORCED_DISCONNECT":
      logDebug("consumer canceled or disconnected");
      if (permissionsDenied) {
        getVisitController().reportSessionTimeout();
      } else {
        getVisitController().reportCancelled();
      }
      break;
    default:
      logDebug("provider gone (catch-all)");
      getVisitController().reportSuccess();
      break;
    }
  }

  private boolean canOfferPaidExtension() {
    // The alert is offered only while it is not already visible and the visit offers a paid
    // extension.
    return !extensionAlert.isExtensionVisible() && getVisit().isPaidExtensionOffered();
  }

  private boolean isLowTimeRemaining() {
    // True when getTimeRemaining is at most 1, the alert has not been shown, and the visit is not
    // finished. For example, 1 with the flag false and the visit unfinished gives true, and 2
    // gives false.
    return getVisit().getTimeRemaining() <= 1 && !lowTimeAlertShown && !getVisit().isFinished();
  }

  private void showTimeAlerts() {
    // The extension alert takes priority, so the low-time state is set only when no extension is
    // offered.
    if (canOfferPaidExtension()) {
      logDebug("paid extension is offered, show alert");
      final VisitSummary2 summary = new VisitSummary2(getVisit());
      extensionAlert.setValue(summary);
    } else if (isLowTimeRemaining()) {
      logDebug("less than 1 minute remaining, show alert");
      visitActionControl.setStateFive();
    }
  }

  private void applyVideoScaling(String platform) {
    // Any platform other than "MOBILE" keeps the conference state's default scaling.
    if ("MOBILE".equals(platform)) {
      conferenceState.setVideoScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
    }
  }

  public static class VisitViewModelFactory implements ViewModelProvider.Factory {

    private Application application;
    private String visitId;
    private AWSDKImpl awsdkImpl;
    private VisitContainer container;

    public VisitViewModelFactory(Application application, AWSDKImpl awsdkImpl, VisitContainer container, String visitId) {
      this.application = application;
      this.awsdkImpl = awsdkImpl;
      this.container = container;
      this.visitId = visitId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public VisitViewModel2 create(Class modelClass) {
      return new VisitViewModel2(application, awsdkImpl, container, visitId);
    }

  }

  public void setExtensionAlertActive(boolean active) {
    extensionAlert.setExtensionVisible(active);
  }

  public void sendGuestInvites(List<String> guests) {
    visitRepository.inviteParticipants(guests);
    // Clears the published invites after sending, so a stale list is not delivered again.
    guestInvitesData.setValue(null);
  }

  public boolean isExtensionAlertShown() {
    // Returns the extension's confirmed state, which confirmExtension sets after a successful
    // extension response, not whether the alert is visible.
    return extensionAlert.isExtensionConfirmed();
  }

  public boolean isLowTimeAlertShown() {
    return lowTimeAlertShown;
  }

  public boolean isProviderTimedOut() {
    return providerTimedOut;
  }

  public void setLowTimeAlertShown(boolean alertShow) {
    lowTimeAlertShown = alertShow;
  }

  public LiveData<VisitSummary2> getExtensionAlertLiveData() {
    return extensionAlert;
  }

  public VideoInvites getGuestInvites() {
    return guestInvites;
  }

  public LiveData<VideoInvites> getGuestInvitesData() {
    return guestInvitesData;
  }

  public LiveData<Integer> getStatusData() {
    return statusData;
  }
}
