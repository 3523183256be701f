package com.taldavo.sdk.internal.result;

import android.os.Bundle;

import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.visit.viewmodel2.VisitViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for translating visit "condition" flags into result codes returned to the Client App.
 *
 * @param <VM> The ViewModel type
 */
public abstract class VisitResultHandler<VM extends VisitViewModel> {

   protected VM presenter;
   // -1 means no result has been set yet
   private int mResultCode = -1;

   // visit state
   private boolean appServerDisconnected;
   private boolean videoDisconnected;

   /**
    * Constructor. Must be called in subclass.
    *
    * @param viewModel The ViewModel
    */
   protected VisitResultHandler(VM viewModel) {
      presenter = viewModel;
      // Both flags are captured once at construction and not refreshed, so they describe the
      // moment this handler was created.
      appServerDisconnected = presenter.getNetworkDisconnected().get();
      videoDisconnected = !presenter.getPlayerMetrics().isConferenceActive();
   }

   /**
    * Returns the log tag for logging.
    *
    * @return the log tag
    */
   protected abstract String getLogTag();


   /**
    * Returns the agreed upon response bundle with any additional details specific to the subclass.
    *
    * @return Bundle
    */
   protected abstract Bundle createResultBundle();

   /**
    * Called when app server lost contact with the client app
    */
   public void reportAppServerLost() {
      setResultCode(1010);
   }

   // ** Common Result Methods **//

   /**
    * Called to report a failure of the video system
    */
   public void reportVideoFailed() {
      setResultCode(1008);
   }

   /**
    * Called to report a timeout of the video system.
    */
   public void reportSessionTimeout() {
      setResultCode(1006);
   }

   /**
    * Called to report an explicit cancel of the video system
    */
   public void reportCanceled() {
      setResultCode(1002);
   }

   /**
    * Builds the result bundle from the subclass bundle, the result code and the flags,
    * then logs the end of the conference and publishes the bundle through the ViewModel.
    */
   protected void finish() {
      AppLogger.d("VISIT", getLogTag(), "setResultCode - code = " + mResultCode);
      Bundle visitResultBundle = createResultBundle();
      // Written after the subclass bundle is built, so a subclass key of this name is overwritten.
      visitResultBundle.putInt("awsdkVisitResultCode", mResultCode);
      // add flags
      final Map<String, Boolean> flags = getFlags();
      //noinspection ConstantConditions
      for (Map.Entry<String, Boolean> entry : flags.entrySet()) {
         visitResultBundle.putBoolean(entry.getKey(), entry.getValue());
         AppLogger.d("VISIT", getLogTag(), "setResultBundle - adding flag - " + entry.getKey() + "=" + entry.getValue());
      }
      // The remote log is written before publishing, on every finish.
      presenter.sendRemoteLog("video conference ended");
      presenter.publishBundle(visitResultBundle);
   }

   /**
    * Returns the flags for elements known to the superclass
    *
    * @return Visit state flags to be combined with those in the subclass.
    */
   protected Map<String, Boolean> getFlags() {
      // A new map is built on each call, so subclasses may add entries without affecting later
      // calls.
      Map<String, Boolean> flagList = new HashMap<>();
      flagList.put("statusAppServerDisconnected", appServerDisconnected);
      flagList.put("statusVideoDisconnected", videoDisconnected);
      return flagList;
   }

   /**
    * Utility method to set the result code, only if one hasn't been set yet.
    *
    * @param result The result code
    */
   protected void setResultCode(int result) {
      AppLogger.i("VISIT", getLogTag(), "Setting result code: " + result);
      // For example, reportCanceled() followed by reportVideoFailed() keeps 1002, though finish()
      // runs and publishes again on both calls.
      mResultCode = (mResultCode != -1) ? mResultCode : result;
      AppLogger.v("VISIT", getLogTag(), "Result code set to: " + mResultCode);
      // Every report publishes a bundle, so repeat reports produce repeat publications carrying
      // the same first code.
      finish();
   }
}
