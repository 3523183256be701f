/*
 * Handles the reply to ending a visit. The visit the server returns is marked with the end reason
 * MEMBER_END and given the cost held by the visit passed in, then delivered to the second
 * callback; unsuccessful responses go to the superclass.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

class VisitEndCallback extends RestCallback<VisitWrapper, SDKErrorImpl> {
    final VisitManagerImpl visitManager;
    final VisitImpl visit;
    final SDKCallback callback;

    VisitEndCallback(VisitManagerImpl visitManager, SDKCallback callback, VisitImpl visit, SDKCallback libraryCallback) {
        super(callback);
        this.visitManager = visitManager;
        this.visit = visit;
        this.callback = libraryCallback;
    }

    @Override
    public void onResponse(Call<VisitWrapper> call, Response<VisitWrapper> response) {
        if (response.isSuccessful()) {
            VisitImpl v = response.body().getEntity();
            v.setEndReason("MEMBER_END");
            // The cost is copied from the local visit onto the returned one, so the caller gets
            // the cost already known before the end request.
            v.setVisitCost(visit.getVisitCost());
            callback.onResponse(v, null);
        } else {
            super.onResponse(call, response);
        }
    }
}
