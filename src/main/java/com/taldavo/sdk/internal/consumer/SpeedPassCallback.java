/*
 * Completes a speed pass request. On success, the returned speed pass is given the on-demand
 * specialty and provider the caller chose and is then delivered through the second callback;
 * unsuccessful responses are left to the superclass.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.entity.practice.OnDemandSpecialty;
import com.taldavo.sdk.entity.provider.ProviderInfo;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.practice.OnDemandSpecialtyImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;
import com.taldavo.sdk.internal.entity.visit.SpeedPassImpl;
import com.taldavo.sdk.internal.entity.wrapper.SpeedPassWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

class SpeedPassCallback extends RestCallback<SpeedPassWrapper, SDKErrorImpl> {
    final VisitManagerImpl visitManager;
    final OnDemandSpecialty onDemandSpecialty;
    final ProviderInfo providerInfo;
    final SDKCallback callback;

    /**
     * The first callback goes to the superclass for error handling; the last one receives the
     * finished speed pass.
     */
    SpeedPassCallback(VisitManagerImpl visitManager, SDKCallback callback, OnDemandSpecialty onDemandSpecialty, ProviderInfo providerInfo,
                      SDKCallback speedPassCreationCallback) {
        super(callback);
        this.visitManager = visitManager;
        this.onDemandSpecialty = onDemandSpecialty;
        this.providerInfo = providerInfo;
        this.callback = speedPassCreationCallback;
    }

    @Override
    public void onResponse(Call<SpeedPassWrapper> call, Response<SpeedPassWrapper> response) {
        if (response.isSuccessful()) {
            SpeedPassImpl speedPass = response.body().getEntity();
            // The casts require the caller to pass the SDK's own implementation types; any other
            // implementation of these interfaces throws ClassCastException here.
            speedPass.setOnDemandSpecialty((OnDemandSpecialtyImpl) onDemandSpecialty);
            speedPass.setSelectedProvider((ProviderImpl) providerInfo);
            this.callback.onResponse(speedPass, null);
        } else {
            super.onResponse(call, response);
        }
    }
}
