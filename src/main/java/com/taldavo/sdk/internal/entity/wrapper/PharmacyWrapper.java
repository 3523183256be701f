/*
 * Reads the singular "pharmacy" key into the concrete class Gson can instantiate, while getEntity
 * returns it typed as Pharmacy, or null when absent.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.entity.pharmacy.Pharmacy;
import com.taldavo.sdk.internal.entity.pharmacy.PharmacyImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Parses a pharmacy.
 */
public class PharmacyWrapper extends LinkedEntityWrapper<Pharmacy> {

    @Expose
    @SerializedName("pharmacy")
    private PharmacyImpl pharmacy;

    /**
     * @return a {@link PharmacyImpl}
     */
    @Override
    public Pharmacy getEntity() {
        return pharmacy;
    }
}
