/*
 * Fills in a visit context fetched from the server with details the client already holds, before
 * the base RestCallback delivers it. These are the visit consumer, the callback number, a coupon
 * code from the appointment, the provider name, the multiple-participant setting from the SDK
 * configuration, and whether an on-demand specialty was given.
 */
package com.taldavo.sdk.internal.consumer;

import androidx.annotation.NonNull;

import com.taldavo.sdk.entity.practice.OnDemandSpecialty;
import com.taldavo.sdk.entity.provider.ProviderInfo;
import com.taldavo.sdk.entity.visit.Appointment;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.visit.VisitConsumer;
import com.taldavo.sdk.internal.entity.visit.VisitContextImpl;
import com.taldavo.sdk.internal.entity.wrapper.VisitContextWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

class VisitContextResponseCallback extends RestCallback<VisitContextWrapper, SDKErrorImpl> {

    final VisitManagerImpl visitManager;
    final VisitConsumer consumer;
    final String callbackNumber;
    final Appointment appointment;
    final ProviderInfo account;
    final OnDemandSpecialty specialty;


    VisitContextResponseCallback(final VisitManagerImpl visitManager, final SDKCallback callback, final VisitConsumer consumer,
                                 final String callbackNumber, final Appointment appointment,
                                 final ProviderInfo account, final OnDemandSpecialty specialty) {
        super(callback);
        this.visitManager = visitManager;
        this.consumer = consumer;
        this.callbackNumber = callbackNumber;
        this.appointment = appointment;
        this.account = account;
        this.specialty = specialty;
    }

    @Override
    public void onResponse(@NonNull final Call<VisitContextWrapper> call, @NonNull final Response<VisitContextWrapper> response) {
        // Only a successful response is changed. super.onResponse runs in both cases, and on
        // success only after the context has been filled in.
        if (response.isSuccessful()) {
            final VisitContextImpl visitContext = response.body().getEntity();
            visitContext.setVisitConsumer(consumer);
            visitContext.setCallbackNumber(callbackNumber);
            // The appointment and the provider info are optional. When either is null, the
            // matching coupon code or provider name keeps the value parsed from the server.
            if (appointment != null) {
                visitContext.setProposedCouponCode(appointment.getCost().getProposedCouponCode());
            }
            if (account != null) {
                visitContext.setProviderName(account.getFullName());
            }
            visitContext.setMultipleParticipantsEnabled(visitManager.getSdkImpl().getConfiguration().isMultipleVideoParticipantsEnabled());
            // True exactly when a specialty object was passed, whatever its contents.
            visitContext.setHasOnDemandSpecialty(specialty != null);
        }
        super.onResponse(call, response);
    }
}
