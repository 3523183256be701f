package com.taldavo.sdk.internal.result;

import android.os.Bundle;

import com.taldavo.sdk.internal.visit.viewmodel2.VisitViewModel2;

import java.util.Map;

/**
 * Translates visit "condition" flags into result codes returned to the Client App.
 */
public class ConferenceResultHandler extends VisitResultHandler<VisitViewModel2> {

   private static final String LOG_TAG = "com.taldavo.sdk.internal.e.l.b";

   // visit state
   private boolean providerConnected;

   /**
    * Constructor.
    *
    * @param visitViewModel -   The ViewModel
    */
   private ConferenceResultHandler(VisitViewModel2 visitViewModel) {
      super(visitViewModel);
      // Captured only once, at construction, like the superclass flags.
      providerConnected = presenter.getPlayerMetrics().hasRequiredParticipantsConnected();
   }

   /**
    * ConferenceResultHandler factory
    *
    * @param visitViewModel - The conference view model that is calling methods.
    * @return A ConferenceResultHandler
    */
   public static ConferenceResultHandler newInstance(VisitViewModel2 visitViewModel) {
      return new ConferenceResultHandler(visitViewModel);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected String getLogTag() {
      return LOG_TAG;
   }

   /**
    * Reports that the conference started.
    */
   public void reportConferenceStarted() {
      // Because the first code wins, this start code sticks, and later end or failure reports for
      // this handler do not change it.
      setResultCode(1001);
   }

   /**
    * Reports that the conference ended.
    */
   public void reportConferenceEnded() {
      setResultCode(1009);
   }

   /**
    * Puts the visit into the bundle returned to the client app.
    *
    * @return A Bundle.
    */
   @Override
   protected Bundle createResultBundle() {
      Bundle result = new Bundle();
      // The visit is read at publish time, so each report carries the current visit.
      result.putParcelable("awsdkVisit", presenter.getVisit());
      return result;
   }

   /**
    * Called when the video transport disconnects or cannot connect.
    */
   public void reportConnectionFailed() {
      setResultCode(1005);
   }

   /**
    * Reports that the visit ended.
    */
   public void reportVisitEnded() {
      setResultCode(1004);
   }

   /**
    * Reports a successful visit.
    */
   public void reportSuccess() {
      setResultCode(1000);
   }

   /**
    * Adds the provider-connected flag to the flags of the superclass.
    */
   @Override
   protected Map<String, Boolean> getFlags() {
      Map<String, Boolean> returnList = super.getFlags();
      // Subclass flags are added to the superclass map, so together they give three flags in the
      // bundle.
      returnList.put("statusProviderConnected", providerConnected);
      return returnList;
   }

   /**
    * Reports that the visit was cancelled.
    */
   public void reportCancelled() {
      setResultCode(1003);
   }

   /**
    * Provider leaves/ends the visit after the visit has started.
    */
   public void reportProviderLeft() {
      // Gives 1007 when the end of the visit was confirmed, otherwise the same code as
      // reportVisitEnded (1004).
      setResultCode(presenter.isEndVisitConfirmed() ? 1007 : 1004);
   }
}
