/*
 * Binds a video participant's visit to a VideoParticipantPoller: the base class's connect builds
 * the poller through createDelegate on its first call and starts polling, after which
 * sendConnected reports the connection through that poller.
 */
package com.taldavo.sdk.internal.viewmodel;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.taldavo.sdk.internal.visit.poll.VideoParticipantPoller;
import com.taldavo.sdk.internal.visitconsole.visit.VisitContainer;

public class ParticipantViewModel extends VisitViewModel<VideoParticipantPoller, VideoParticipantImpl> {

   /**
    * Factory for ViewModel
    *
    * @return The ViewModel instance
    */
   public static ParticipantViewModel newInstance() {
      return new ParticipantViewModel();
   }

   /**
    * Tells the server the video participant is connected.
    */
   public void sendConnected() {
      // Requires connect to have run first, because delegate stays null until then.
      delegate.sendConnected();
   }

   @Override
   public VideoParticipantPoller createDelegate(AWSDKImpl sdkImpl, VisitContainer visitContainer, String visitId) {
      return new VideoParticipantPoller(sdkImpl, visitId, sdkImpl.getAnonymousAuth());
   }
}
