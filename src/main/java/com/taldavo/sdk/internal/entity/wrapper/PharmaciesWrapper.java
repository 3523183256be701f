/*
 * Gson reads the "pharmacies" array into a list of concrete objects, returned unchanged by
 * getEntity; an empty array gives an empty list, and a missing key gives null.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.pharmacy.PharmacyImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parses pharmacies
 */
public class PharmaciesWrapper extends LinkedEntityWrapper<List<PharmacyImpl>> {

    @Expose
    @SerializedName("pharmacies")
    private List<PharmacyImpl> pharmacies;

    /**
     * @return the pharmacies
     */
    @Override
    public List<PharmacyImpl> getEntity() {
        return pharmacies;
    }
}
