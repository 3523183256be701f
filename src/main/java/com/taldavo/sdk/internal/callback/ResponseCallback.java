package com.taldavo.sdk.internal.callback;

import com.taldavo.sdk.internal.visit.poll.BaseVisitPoller;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Retrofit Callback that only reports success or error
 *
 * @param <T> Class to get from response
 */
public class ResponseCallback<T> extends VisitCallback<T> {

   public ResponseCallback(BaseVisitPoller visitDelegate, int type, String logMessagePrefix) {
      super(visitDelegate, type, logMessagePrefix);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void onResponse(Call<T> call, Response<T> response) {
      // 0 = success, 1 = error
      int resultCode = 0;
      if (response.isSuccessful()) {
         logSuccess();
      } else {
         resultCode = 1;
         logErrorBody(response);
      }
      // Exactly one code is emitted per response, whether it succeeded or not.
      notifyResult(resultCode);
   }

}
