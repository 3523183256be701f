/*
 * Runs the video conference screen for a participant who joins by visit id, passing a null
 * VisitContainer to the superclass. initTimerState creates the ParticipantViewModel repository,
 * and initControls subscribes to it, so initTimerState has to run first. Repository events go
 * through onDataChangedRaw to handleEventResponse, which updates conferenceState participant ids
 * and can start the countdown. Conference player callbacks refresh the speaker label, timer
 * visibility and controls. The end-visit dialog result marks the conference inactive and reports
 * through a new ParticipantResultHandler, and VideoViewModelFactory builds instances for
 * ViewModelProvider.
 */
package com.taldavo.sdk.internal.visit.viewmodel2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.device.monitor.TimeoutManager;
import com.taldavo.sdk.internal.entity.visit.ConferenceParticipant;
import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.taldavo.sdk.internal.console.state2.GuestConsoleState;
import com.taldavo.sdk.internal.result.ParticipantResultHandler;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.visit.state.VideoParticipantEvent;
import com.taldavo.sdk.internal.viewmodel.ParticipantViewModel;
import com.taldavo.sdk.internal.visitconsole.player.ConferencePlayerMetrics;
import com.taldavo.sdk.internal.visitconsole.visit.VisitContainer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class VideoViewModel extends VisitViewModel<ParticipantViewModel, VideoParticipantImpl> {

  private static final String LOG_TAG = "com.taldavo.sdk.internal.e.p.d";

  public VideoViewModel(Application application, AWSDKImpl awsdkImpl, String visitId) {
    // The container argument is null here, unlike in VisitViewModel2, which forwards the caller's
    // container.
    super(application, awsdkImpl, null, visitId);
    // The media controller is disabled for the whole life of this view model, and nothing in this
    // class turns it back on.
    mediaController.setEnabled(false);
  }

  @Override
  protected void initTimerState(AWSDKImpl awsdkImpl) {
    super.initTimerState(awsdkImpl);
    // Runs after super so that visitRepository is set before initControls calls connect on it.
    visitRepository = ParticipantViewModel.newInstance();
  }

  @Override
  protected void initControls(AWSDKImpl awsdkImpl, VisitContainer container, String visitId) {
    super.initControls(awsdkImpl, container, visitId);

    final Consumer<VideoParticipantEvent> onData = this::onDataChangedRaw;
    // The subscription joins disposables with the base class subscriptions. Each event is cast and
    // handled in onDataChangedRaw.
    final Disposable dataListener = visitRepository.connect(awsdkImpl, container, visitId).subscribe(onData);
    disposables.add(dataListener);
  }

  @Override
  protected String getLogTag() {
    return LOG_TAG;
  }

  /**
   * Always empty, so a provider speaker gets an empty specialty and any other speaker gets null.
   */
  protected String getSpecialtyName() {
    return "";
  }

  @Override
  protected int getTextResourceId() {
    return R.string.awsdk_video_conference_leave;
  }

  @Override
  protected ParticipantResultHandler getVisitController() {
    // Builds a new handler on every call, so no handler state carries over between reports.
    return ParticipantResultHandler.newInstance(this);
  }

  @Override
  protected GuestConsoleState getVisitBuilder() {
    return GuestConsoleState.create(this);
  }

  @Override
  protected void initNetworking(Context context) {
    super.initNetworking(context);
    // The second argument is false here and true in VisitViewModel2. The manager then binds this
    // view model for its timeout callbacks.
    timeoutMonitor = new TimeoutManager(context, false);
    timeoutMonitor.bind(this);
  }

  @Override
  public void onConferenceAllRequiredParticipantsJoined(ConferencePlayerMetrics conferenceMetrics) {
    super.onConferenceAllRequiredParticipantsJoined(conferenceMetrics);
    resetVisitControls();
  }

  @Override
  public void onJoinedConference(String uniqueTeleconferenceId, ConferencePlayerMetrics conferenceMetrics) {
    super.onJoinedConference(uniqueTeleconferenceId, conferenceMetrics);
  }

  @Override
  public void onConferenceStarted(String uniqueTeleconferenceId, ConferencePlayerMetrics conferenceMetrics) {
    super.onConferenceStarted(uniqueTeleconferenceId, conferenceMetrics);
    // Reports connected before controls are reset. The timer is shown unless the loaded visit asks
    // to hide it, and it is left unchanged while no visit has been polled yet.
    sendConnected();
    resetVisitControls();
    mediaStatus.updateSpeaker(getProviderName(), getSpecialtyName());
    final VideoParticipantImpl visit = visitRepository.getVisit();
    if (visit != null) {
      timerState.setVisible(!visit.isHidePatientTimer());
    }
  }

  @Override
  public void onConferenceSpeakerChanged(String speakerId, String name) {
    super.onConferenceSpeakerChanged(speakerId, name);
    if (speakerId != null) {
      final VideoParticipantImpl visit = visitRepository.getVisit();
      if (visit != null) {
        final ConferenceParticipant conferenceParticipant =
            visit.getConference() != null ? visit.getConference().getProviderParticipant() : null;
        final String providerId = conferenceParticipant != null ? conferenceParticipant.getVendorId() : null;
        // providerName takes the new name for any non-null speaker, even one who is not the
        // provider. For example, if speaker "p1" matches the provider vendor id "p1", the
        // specialty is ""; otherwise the specialty is null.
        providerName = name;
        if (speakerId.equals(providerId)) {
          mediaStatus.updateSpeaker(name, getSpecialtyName());
        } else {
          mediaStatus.updateSpeaker(name, null);
        }
      }
    }
  }

  @Override
  public void onEndVisitDialogResult(boolean didClickEnd) {
    super.onEndVisitDialogResult(didClickEnd);
    if (didClickEnd) {
      logDebug("user ended visit");
      // The ending UI is shown asynchronously, the conference is marked inactive, and then the
      // ended outcome is reported on a new handler.
      runAsync(this::sendEndVisitRequest);
      conferenceState.setActive(false);
      getVisitController().reportParticipantEnded();
    } else {
      logDebug("visit not ended");
    }
  }

  /**
   * The subscriber is typed as VideoParticipantEvent, so this cast matches what the repository
   * emits.
   */
  private void onDataChangedRaw(Object data) throws Exception {
    handleEventResponse((VideoParticipantEvent) data);
  }

  private void handleEventResponse(VideoParticipantEvent response) {
    // Every event goes to the base remote-log handling before it is dispatched by type.
    super.onRemoteLogResponse(response);
    // Type 2 goes to the connected-response check and type 0 to poll handling. Other types are
    // ignored without logging.
    switch (response.getType()) {
    case 2:
      onSendConnectedResponse(response);
      break;
    case 0:
      onPollResponse(response.getVisit());
      break;
    default:
      break;
    }
  }

  private void onSendConnectedResponse(VideoParticipantEvent response) {
    if (isResponseSuccessful(response, "send connected error")) {
      logDebug("send connected ok");
    }
  }

  private void onPollResponse(final VideoParticipantImpl visit) {
    // The comparison is made on the literal, so a null status falls through to the participant-id
    // branch.
    if ("Ended".equals(visit.getConferenceStatus())) {
      AppLogger.d("VISIT", LOG_TAG, "poll response - status = ended");
      conferenceState.setActive(false);
      getVisitController().reportParticipantStarted();
    } else if ("Cancelled".equals(visit.getConferenceStatus())) {
      AppLogger.d("VISIT", LOG_TAG, "poll response - status = cancelled");
      conferenceState.setActive(false);
      getVisitController().reportParticipantCancelled();
    } else {
      final String consumerId;
      final String providerId;
      // If there is no conference, or a participant or vendor id is missing, the provider id
      // becomes "unknownProviderId" and the consumer id stays null.
      final ConferenceParticipant conferenceParticipantProvider =
          visit.getConference() != null ? visit.getConference().getProviderParticipant() : null;
      final ConferenceParticipant conferenceParticipantMember =
          visit.getConference() != null ? visit.getConference().getMemberParticipant() : null;
      if (conferenceParticipantProvider != null) {
        final String id = conferenceParticipantProvider.getVendorId();
        providerId = id != null ? id : "unknownProviderId";
      } else {
        providerId = "unknownProviderId";
      }
      if (conferenceParticipantMember != null) {
        final String id = conferenceParticipantMember.getVendorId();
        consumerId = id != null ? id : null;
      } else {
        consumerId = null;
      }
      conferenceState.setParticipantIds(providerId, consumerId);
      // The countdown starts only when both ids are real. For example, provider "p1" with member
      // null sets ("p1", null) but starts no timer.
      if (!"unknownProviderId".equals(providerId) && consumerId != null) {
        startCountdown(visit.getTimeRemainingMilliseconds());
      }
    }
  }

  private void sendEndVisitRequest() throws Exception {
    visitControlPanel.showEnding();
  }

  /**
   * Status 0 counts as success. Any other status logs the given message together with the event's
   * throwable.
   */
  private boolean isResponseSuccessful(VideoParticipantEvent response, String message) {
    if (response.getStatus() == 0) {
      return true;
    }
    logError(message, response.getThrowable());
    return false;
  }

  /**
   * Protected so that subclasses can replace how the connected signal is sent. It delegates to the
   * repository.
   */
  protected void sendConnected() {
    logDebug("send connected");
    visitRepository.sendConnected();
  }

  public static class VideoViewModelFactory implements ViewModelProvider.Factory {

    private Application application;
    private String visitId;
    private AWSDKImpl awsdkImpl;

    public VideoViewModelFactory(Application application, AWSDKImpl awsdkImpl, String visitId) {
      this.application = application;
      this.awsdkImpl = awsdkImpl;
      this.visitId = visitId;
    }

    /**
     * The cast is unchecked because the factory ignores modelClass and always returns a
     * VideoViewModel.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
      return (T) new VideoViewModel(application, awsdkImpl, visitId);
    }
  }
}
