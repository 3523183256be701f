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
class VisitContextCallback extends RestCallback<VisitWrapper, SDKErrorImpl> {

    /**
     * Context and validated callback are kept so a successful visit response can be finished here,
     * not in the base callback.
     */
    final VisitManagerImpl visitManager;
    final VisitContextImpl visitContext;
    final SDKValidatedCallback validatedCallback;

    VisitContextCallback(VisitManagerImpl vm, SDKCallback callback, VisitContextImpl context, SDKValidatedCallback vc) {
        super(callback);
        visitManager = vm;
        visitContext = context;
        validatedCallback = vc;
    }

    @Override
    public void onResponse(Call<VisitWrapper> call, Response<VisitWrapper> response) {
        // On success the base callback is bypassed, so the caller hears only through the cost
        // polling; errors go to the base handling.
        if (response.isSuccessful()) {
            VisitImpl visit = response.body().getEntity();
            // The context is copied in before the polling so the answered visit carries the
            // caller's context.
            visit.copyFromContext(visitContext);
            visitManager.startVisitCostPolling(visit, validatedCallback);
        } else
            super.onResponse(call, response);
    }
}
