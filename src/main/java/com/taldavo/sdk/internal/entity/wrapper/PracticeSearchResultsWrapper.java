/*
 * Reads the "practiceSearchResults" array into a list of practice info objects that getEntity
 * returns; an empty result array gives an empty list, and a missing key gives null.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.practice.PracticeInfoImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parses the practice search results.
 */
public class PracticeSearchResultsWrapper extends LinkedEntityWrapper<List<PracticeInfoImpl>> {

    @Expose
    @SerializedName("practiceSearchResults")
    private List<PracticeInfoImpl> practiceSearchResults;

    @Override
    public List<PracticeInfoImpl> getEntity() {
        return practiceSearchResults;
    }
}
