/*
 * Chains a payment lookup into starting a visit. Once a payment method arrives, the stored visit,
 * address and intent go to the visit manager's internal start. Otherwise the lookup's error, or
 * its failure, goes straight to the start-visit callback.
 */
package com.taldavo.sdk.internal.consumer;

import android.content.Intent;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.billing.PaymentMethod;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.StartVisitCallback;

/**
 * Starts the visit once a payment method has been received.
 */
class PaymentMethodCallback implements SDKCallback<PaymentMethod, SDKError> {
    final VisitManagerImpl visitManager;
    final VisitImpl visit;
    final Address address;
    final Intent intent;
    final StartVisitCallback callback;

    PaymentMethodCallback(
            VisitManagerImpl vm,
            VisitImpl visit,
            Address address,
            Intent intent,
            StartVisitCallback scb) {
        this.visitManager = vm;
        this.visit = visit;
        this.address = address;
        this.intent = intent;
        this.callback = scb;
    }

    @Override
    public void onResponse(PaymentMethod paymentMethod, SDKError error) {
        // The visit starts only when a payment method is in hand. With a null method the caller
        // receives the lookup's error and no visit is started.
        if (paymentMethod != null)
            visitManager.startVisitInternal(visit, paymentMethod, address, intent, callback);
        else
            callback.onResponse(null, error);
    }

    @Override
    public void onFailure(Throwable t) {
        callback.onFailure(t);
    }
}
