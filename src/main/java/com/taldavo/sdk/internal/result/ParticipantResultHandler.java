package com.taldavo.sdk.internal.result;

import android.os.Bundle;

import com.taldavo.sdk.internal.visit.viewmodel2.VideoViewModel;

/**
 * Translates visit "condition" flags into result codes returned to the Client App.
 */
public class ParticipantResultHandler extends VisitResultHandler<VideoViewModel> {

   private static final String LOG_TAG = "com.taldavo.sdk.internal.e.l.c";

   /**
    * Constructor.
    *
    * @param videoViewModel - The ViewModel
    */
   private ParticipantResultHandler(VideoViewModel videoViewModel) {
      super(videoViewModel);
   }

   /**
    * Factory for ParticipantResultHandler
    *
    * @param videoViewModel The participant view model that will call back.
    * @return The result handler.
    */
   public static ParticipantResultHandler newInstance(VideoViewModel videoViewModel) {
      return new ParticipantResultHandler(videoViewModel);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected String getLogTag() {
      return LOG_TAG;
   }

   /**
    * Reports that the participant started.
    */
   public void reportParticipantStarted() {
      // Participant codes use the 2000 range, kept apart from the conference codes; the shared
      // reports still use the 1000 range.
      setResultCode(2000);
   }

   /**
    * Video Participant has no result bundle.
    *
    * @return An empty Bundle.
    */
   @Override
   protected Bundle createResultBundle() {
      // Only the result code and the status flags reach the client, since the subclass adds no
      // entries.
      return new Bundle();
   }

   public void reportParticipantCancelled() {
      // Ignored if a code was already set, though a bundle is still published.
      setResultCode(2001);
   }

   public void reportParticipantEnded() {
      setResultCode(2002);
   }
}
