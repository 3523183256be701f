/*
 * Read-only view of a saved payment method parsed by Gson, extending AbsIdEntity, with every
 * getter returning its field unchanged.
 */
package com.taldavo.sdk.internal.entity.billing;

import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.billing.PaymentMethod;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AddressImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethodImpl extends AbsIdEntity implements PaymentMethod {

    @Expose
    @SerializedName("type")
    String type;

    /**
     * Unlike CreatePaymentRequestImpl, no one-month offset is applied here; the value is returned
     * as read.
     */
    @Expose
    @SerializedName("expirationMonth")
    private int expirationMonth;

    @Expose
    @SerializedName("expirationYear")
    private int expirationYear;

    @Expose
    @SerializedName("billingName")
    private String billingName;

    /**
     * Kept as a String, so leading zeros, as in 0042, survive.
     */
    @Expose
    @SerializedName("lastDigits")
    private String lastDigits;

    /**
     * Concrete AddressImpl so Gson can build it; getBillingAddress returns it as Address, or null
     * if absent.
     */
    @Expose
    @SerializedName("billingAddress")
    private AddressImpl billingAddress;

    /**
     * Taken from the JSON flag; it is not computed from expirationMonth and expirationYear.
     */
    @Expose
    @SerializedName("expired")
    private boolean expired;

    @Override
    public Address getBillingAddress() {
        return billingAddress;
    }

    @Override
    public String getBillingName() {
        return billingName;
    }

    @Override
    public int getExpirationMonth() {
        return expirationMonth;
    }

    @Override
    public int getExpirationYear() {
        return expirationYear;
    }

    @Override
    public String getLastDigits() {
        return lastDigits;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public boolean isExpired() {
        return expired;
    }

    public static final AbsParcelableEntity.EntityCreator<PaymentMethodImpl> CREATOR =
        new AbsParcelableEntity.EntityCreator<>(
            PaymentMethodImpl.class);
}
