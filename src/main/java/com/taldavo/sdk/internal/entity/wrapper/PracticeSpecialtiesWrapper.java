/*
 * Reads the "specialties" key, shorter than the class name, into a list of specialty objects;
 * getEntity returns it, empty for an empty array and null if absent.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.practice.OnDemandSpecialtyImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parses the practice specialties.
 */
public class PracticeSpecialtiesWrapper extends LinkedEntityWrapper<List<OnDemandSpecialtyImpl>> {
    @Expose
    @SerializedName("specialties")
    private List<OnDemandSpecialtyImpl> specialties;

    @Override
    public List<OnDemandSpecialtyImpl> getEntity() {
        return specialties;
    }
}
