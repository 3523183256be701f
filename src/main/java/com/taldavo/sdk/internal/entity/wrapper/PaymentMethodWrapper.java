/*
 * Gson reads the "payment" key into the concrete class, and getEntity exposes it typed as
 * PaymentMethod, or null if the response lacks the key.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.entity.billing.PaymentMethod;
import com.taldavo.sdk.internal.entity.billing.PaymentMethodImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethodWrapper extends LinkedEntityWrapper<PaymentMethod> {

    @Expose
    @SerializedName("payment")
    private PaymentMethodImpl payment;

    @Override
    public PaymentMethod getEntity() {
        return payment;
    }
}
