/*
 * Chains a visit request to a refresh. A successful response's visit is passed to the visit
 * manager's refreshVisit along with the second callback, so the caller is answered from there
 * rather than here; other responses go to the superclass.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

class VisitCallback extends RestCallback<VisitWrapper, SDKErrorImpl> {
    final VisitManagerImpl visitManager;
    final SDKCallback callback;

    /**
     * The first callback is for the superclass; the second is forwarded to refreshVisit.
     */
    VisitCallback(VisitManagerImpl visitManager, SDKCallback callback, SDKCallback visitCallback) {
        super(callback);
        this.visitManager = visitManager;
        this.callback = visitCallback;
    }

    @Override
    public void onResponse(Call<VisitWrapper> call, Response<VisitWrapper> response) {
        if (response.isSuccessful()) {
            VisitImpl visit = response.body().getEntity();
            this.visitManager.refreshVisit(visit, this.callback);
        } else {
            super.onResponse(call, response);
        }
    }
}
