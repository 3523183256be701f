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
    * Starts the conference.
    */
   public void startConference() {
      // The shared visit state is updated before the poller is told, so state observers see the
      // conference as started first.
      visitState.startConference();
      delegate.startConference();
   }

   /**
    * Pauses the conference when the player checkpoints it.
    */
   public void pauseConference() {
      delegate.pauseConference();
   }

   /**
    * Resumes the conference when the player un-checkpoints it.
    */
   public void resumeConference() {
      delegate.resumeConference();
   }

   /**
    * Causes the conference to end from the point of view of the user - not the visit itself.
    */
   public void leaveConference() {
      // Polling is disposed before leaving, so no further poll updates arrive after the state
      // records the leave.
      visitState.leaveConference();
      delegate.dispose();
      delegate.leaveConference();
   }

   /**
    * Sends conference to the server for metrics upload.
    *
    * @param playerMetrics The metrics.
    */
   public void sendMetrics(ConferencePlayerMetrics playerMetrics) {
      // Sends the current conference state with the metrics, so calling this after a state change
      // reports the new state.
      delegate.sendMetrics(playerMetrics, visitState.getConferenceState());
   }

   /**
    * Marks the local participant as muted/unmuted on/off.
    *
    * @param audioMuted True if muted. False if not
    */
   public void setAudioMuted(boolean audioMuted) {
      delegate.setAudioMuted(audioMuted);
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
      ((VisitPoller) delegate).inviteGuests(guestInvitees);
   }

   /**
    * Reports the state of the named participant to the server.
    *
    * @param audioMuted True if audio is muted, false if not.
    * @param name       The name of the reporting participant.
    */
   public void updateParticipantState(boolean audioMuted, String name) {
      delegate.updateParticipantState(audioMuted, name);
   }

   /**
    * Begins tearing down of the conference after a user cancel.
    *
    * @param playerMetrics Player metrics for uploading.
    */
   public void endConference(ConferencePlayerMetrics playerMetrics) {
      // Metrics are sent before ending, so they carry the conference state from before the end.
      sendMetrics(playerMetrics);
      delegate.endConference();
   }
}
