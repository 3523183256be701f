/*
 * Serves any visit poller for replies that wrap a linked entity: a successful reply hands the
 * unwrapped entity to the poller's updateVisit under this callback's type, and an unsuccessful one
 * emits a result code and logs the error body.
 */
package com.taldavo.sdk.internal.callback;

import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.wrapper.LinkedEntityWrapper;
import com.taldavo.sdk.internal.visit.poll.BaseVisitPoller;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Retrofit Callback for a wrapped entity
 *
 * @param <W>      - The Wrapper class
 * @param <V>      - The entity class
 */
public class WrapperCallback<W extends LinkedEntityWrapper<V>, V extends AbsIdEntity> extends VisitCallback<W> {

   public WrapperCallback(BaseVisitPoller visitDelegate, int type, String logMessagePrefix) {
      super(visitDelegate, type, logMessagePrefix);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void onResponse(Call<W> call, Response<W> response) {
      if (response.isSuccessful()) {
         logSuccess();
         this.delegate.updateVisit(response.body().getEntity(), mType);
      } else {
         // Code 1 is the error value, matching ResponseCallback, where 0 means success.
         notifyResult(1);
         logErrorBody(response);
      }
   }
}
