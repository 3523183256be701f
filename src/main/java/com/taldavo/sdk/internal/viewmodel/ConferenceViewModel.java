package com.taldavo.sdk.internal.viewmodel;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.visit.poll.VisitPoller;
import com.taldavo.sdk.internal.visitconsole.player.ConferencePlayerMetrics;
import com.taldavo.sdk.internal.visitconsole.visit.VisitContainer;

import java.util.List;

public class ConferenceViewModel extends VisitViewModel<VisitPoller, VisitImpl> {

   /**
    * Constructor.
    */
   private ConferenceViewModel() {
   }

   /**
    * Returns a new ViewModel instance
    *
    * @return A new ViewModel
    */
   public static ConferenceViewModel newInstance() {
      return new ConferenceViewModel();
   }

   /**
    * Ends the visit on the consumer's request.
    */
   public void startConference() {
      // The shared visit state records the end request before the poller sends it.
      visitState.stopPolling();
      delegate.endVisit();
   }

   /**
    * Fetches the guests already invited to the visit.
    */
   public void pauseConference() {
      delegate.getGuestInvites();
   }

   /**
    * Asks the server to call the consumer back (IVR).
    */
   public void resumeConference() {
      delegate.initiateIvr();
   }

   /**
    * Leaves the ended visit and fetches its wrap-up.
    */
   public void leaveConference() {
      // Polling is disposed before the wrap-up, so no further poll updates arrive after the state
      // records the leave.
      visitState.abortPolling();
      delegate.dispose();
      delegate.wrapUp();
   }

   /**
    * Sends conference to the server for metrics upload.
    *
    * @param playerMetrics The metrics.
    */
   public void sendMetrics(ConferencePlayerMetrics playerMetrics) {
      // Sends the current conference state with the metrics, so calling this after a state change
      // reports the new state.
      delegate.sendMetrics(playerMetrics, visitState.isPollStopped());
   }

   /**
    * Answers the provider's offer to extend the visit.
    *
    * @param audioMuted True to accept the extension
    */
   public void setAudioMuted(boolean audioMuted) {
      delegate.confirmExtension(audioMuted);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public VisitPoller createDelegate(AWSDKImpl sdkImpl, VisitContainer visitContainer, String visitId) {
      // The container and visit ID given to the first connect() are bound into the poller for its
      // lifetime.
      return new VisitPoller(sdkImpl, visitContainer, visitId);
   }

   /**
    * Sends invitations to a group of guests.
    *
    * @param guestInvitees List of guests to be invited
    */
   public void inviteParticipants(List<String> guestInvitees) {
      delegate.inviteGuests(guestInvitees);
   }

   /**
    * Reports the consumer's video connection to the server.
    *
    * @param audioMuted True if connected, false if not.
    * @param name       The conference vendor id of the consumer.
    */
   public void updateParticipantState(boolean audioMuted, String name) {
      delegate.sendConnected(audioMuted, name);
   }

   /**
    * Cancels the visit after a user cancel, before the video connected.
    *
    * @param playerMetrics Player metrics for uploading.
    */
   public void endConference(ConferencePlayerMetrics playerMetrics) {
      // Metrics are sent before ending, so they carry the conference state from before the end.
      sendMetrics(playerMetrics);
      delegate.cancelVisitDueToFailure();
   }
}
