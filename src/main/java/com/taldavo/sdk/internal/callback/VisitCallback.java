package com.taldavo.sdk.internal.callback;

import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.visit.poll.BaseVisitPoller;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base class for handling failures common to Retrofit callbacks from the visit pollers.
 *
 * @param <T> The type (or wrapper) passed with the callback
 */
public abstract class VisitCallback<T> implements Callback<T> {

   protected BaseVisitPoller delegate;
   protected int mType;
   private String logPrefix;

   /**
    * Constructor
    *
    * @param visitDelegate   - The delegate
    * @param type            - The type of the callback
    * @param logMessagePrefix - The prefix for log messages
    */
   protected VisitCallback(BaseVisitPoller visitDelegate, int type, String logMessagePrefix) {
      this.delegate = visitDelegate;
      this.mType = type;
      this.logPrefix = logMessagePrefix;
   }

   /**
    * The tag comes from the delegate, so the delegate must be set before any logging.
    */
   private String getLogTag() {
      return delegate.getLogTag();
   }

   /**
    * Notifies the delegate with a result code
    *
    * @param resultCode - The code
    */
   protected void notifyResult(int resultCode) {
      // Result codes reach the delegate tagged with this callback's type, so one poller can tell
      // apart the requests it issued.
      delegate.emitCode(mType, resultCode);
   }

   /**
    * Attempts to log the error response body
    *
    * @param response - The response
    */
   protected void logErrorBody(Response<T> response) {
      try {
         //noinspection ConstantConditions
         AppLogger.d("VISIT", getLogTag(), logPrefix + response.errorBody().string());
      } catch (IOException e) {
         // just recognize we failed when trying to read an error body
         AppLogger.d("VISIT", getLogTag(), "error on safeLogResponseError()" + e.getMessage());
      }
   }

   /**
    * Logs successful
    */
   protected void logSuccess() {
      AppLogger.d("VISIT", getLogTag(), logPrefix + " - success");
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void onFailure(Call<T> call, Throwable throwable) {
      AppLogger.e("VISIT", getLogTag(), logPrefix + " - failed (non-poll)", throwable);
      // Transport failures are emitted with code 2, kept apart from server errors (1) and success
      // (0).
      delegate.emit(mType, 2, throwable);
   }


}
