/*
 * Follows a visit request that returns no body. On success it starts cost polling for the visit
 * through the visit manager, which takes over answering the second callback; other responses go to
 * the superclass.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

class VisitVoidCallback extends RestCallback<Void, SDKErrorImpl> {
    final VisitManagerImpl visitManager;
    final VisitImpl visit;
    final SDKCallback callback;

    VisitVoidCallback(VisitManagerImpl visitManager, SDKCallback callback, VisitImpl visit, SDKCallback libraryCallback) {
        super(callback);
        this.visitManager = visitManager;
        this.visit = visit;
        this.callback = libraryCallback;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // Only the status is looked at here, since the response type is Void and no body is read.
        if (response.isSuccessful()) {
            this.visitManager.startVisitCostPolling(visit, this.callback);
        } else {
            super.onResponse(call, response);
        }
    }
}
