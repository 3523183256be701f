/*
 * After a successful cost request, stores the returned VisitCost on the visit and then signals
 * success with null values, so the caller reads the cost from the visit. Unsuccessful replies go
 * to the base RestCallback error handling.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.entity.visit.Visit;
import com.taldavo.sdk.entity.visit.VisitCost;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.entity.wrapper.VisitCostWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Stores the visit cost on the visit and returns success to the caller.
 */
class VisitCostCallback extends RestCallback<VisitCostWrapper, SDKErrorImpl> {

    final VisitManagerImpl manager;
    /**
     * Must be a VisitImpl, because the cost is stored by casting the visit to that class.
     */
    final Visit visit;
    final SDKCallback successCallback;

    VisitCostCallback(final VisitManagerImpl manager, final SDKCallback callback, final Visit visit, final SDKCallback successCallback) {
        super(callback);
        this.manager = manager;
        this.visit = visit;
        this.successCallback = successCallback;
    }

    @Override
    public void onResponse(final Call<VisitCostWrapper> call, final Response<VisitCostWrapper> response) {
        if (response.isSuccessful()) {
            // have to make sure that we save off the VisitCost on the visit
            final VisitCost visitCost = response.body().getEntity();
            ((VisitImpl) visit).setVisitCost(visitCost);
            // Success is signalled only after the cost is set, so the visit already holds it when
            // the caller is told.
            successCallback.onResponse(null, null);
        } else {
            super.onResponse(call, response);
        }
    }
}
