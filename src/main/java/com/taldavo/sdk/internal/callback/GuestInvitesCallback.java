/*
 * Passes a successful guest-invites reply's unwrapped entity to the visit poller's emitEvent under
 * this callback's type; an unsuccessful reply instead emits code 1 and logs its error body, and
 * transport failures fall to the inherited onFailure, which emits code 2.
 */
package com.taldavo.sdk.internal.callback;

import com.taldavo.sdk.internal.entity.wrapper.GuestInvitesWrapper;
import com.taldavo.sdk.internal.visit.poll.VisitPoller;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Retrofit callback for {@link retrofit2.Call Calls} wrapping GuestInvites
 */
public class GuestInvitesCallback extends VisitCallback<GuestInvitesWrapper> {
   public GuestInvitesCallback(VisitPoller visitDelegate, int type, String logMessagePrefix) {
      super(visitDelegate, type, logMessagePrefix);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void onResponse(Call<GuestInvitesWrapper> call, Response<GuestInvitesWrapper> response) {
      if (response.isSuccessful()) {
         logSuccess();
         // The constructor only accepts a VisitPoller, so this cast of the inherited delegate
         // holds.
         VisitPoller visitDelegate = (VisitPoller) this.delegate;
         //noinspection ConstantConditions
         visitDelegate.emitEvent(response.body().getEntity(), mType);
      } else {
         notifyResult(1);
         logErrorBody(response);
      }
   }

}
