/*
 * Reads the "medications" array as a list of term objects, not health items, and getEntity returns
 * that list, or null when absent.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.health.TermImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicationsWrapper extends LinkedEntityWrapper<List<TermImpl>> {
    @Expose
    @SerializedName("medications")
    private List<TermImpl> medications;

    @Override
    public List<TermImpl> getEntity() {
        return medications;
    }
}
