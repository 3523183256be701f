package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.visit.VisitContextImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.SDKValidatedCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Visit context callback: copies the context into the returned visit and starts its cost polling.
 */
class VisitContextSecondaryCallback extends RestCallback<VisitWrapper, SDKErrorImpl> {
    /**
     * Same flow as the other visit context callback: the context is merged into the returned visit
     * and the cost polling answers the caller.
     */
    final VisitManagerImpl visitManager;
    final VisitContextImpl visitContext;
    final SDKValidatedCallback validatedCallback;

    VisitContextSecondaryCallback(VisitManagerImpl vm, SDKCallback callback, VisitContextImpl context, SDKValidatedCallback vc) {
        super(callback);
        visitManager = vm;
        visitContext = context;
        validatedCallback = vc;
    }

    @Override
    public void onResponse(Call<VisitWrapper> call, Response<VisitWrapper> response) {
        // A successful response never reaches the base callback; only the cost polling
        // reports back, while failures use the base error handling.
        if (response.isSuccessful()) {
            final VisitImpl visit = response.body().getEntity();
            visit.copyFromContext(visitContext);
            visitManager.startVisitCostPolling(visit, validatedCallback);
        } else {
            super.onResponse(call, response);
        }
    }
}
