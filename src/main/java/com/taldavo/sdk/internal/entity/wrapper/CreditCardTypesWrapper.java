/*
 * Reads the card types array under the "creditCards" key, whose name differs from the class name,
 * and getEntity returns that list, or null when missing.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.billing.CreditCardTypeImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreditCardTypesWrapper extends LinkedEntityWrapper<List<CreditCardTypeImpl>> {
    @Expose
    @SerializedName("creditCards")
    private List<CreditCardTypeImpl> creditCards;

    @Override
    public List<CreditCardTypeImpl> getEntity() {
        return creditCards;
    }
}
