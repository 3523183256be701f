/*
 * Turns a visit created from a speed pass into a complete visit: the returned visit has the speed
 * pass applied and is then refreshed through the visit manager, which answers the final callback;
 * unsuccessful responses fall to the superclass.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.visit.SpeedPassImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.SDKValidatedCallback;

import retrofit2.Call;
import retrofit2.Response;

class SpeedPassVisitCallback extends RestCallback<VisitWrapper, SDKErrorImpl> {
    final VisitManagerImpl visitManager;
    final SpeedPassImpl speedPass;
    final SDKValidatedCallback callback;

    /**
     * The first callback handles errors through the superclass; the validated one is passed on to
     * refreshVisit.
     */
    SpeedPassVisitCallback(VisitManagerImpl visitManager, SDKCallback callback, SpeedPassImpl speedPass, SDKValidatedCallback visitCallback) {
        super(callback);
        this.visitManager = visitManager;
        this.speedPass = speedPass;
        this.callback = visitCallback;
    }

    @Override
    public void onResponse(Call<VisitWrapper> call, Response<VisitWrapper> response) {
        if (response.isSuccessful()) {
            VisitImpl visit = response.body().getEntity();
            // The speed pass is applied before refreshVisit is called, so the visit handed on
            // already carries it.
            visit.applySpeedPass(speedPass);
            this.visitManager.refreshVisit(visit, this.callback);
        } else {
            super.onResponse(call, response);
        }
    }
}
