/*
 * Reads the "practiceList" key, whose name differs from the class name, into the concrete
 * implementation, which getEntity exposes typed as PracticesCategories; a missing key leaves null.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.entity.PracticesCategories;
import com.taldavo.sdk.internal.entity.PracticesCategoriesImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PracticesCategoriesWrapper extends LinkedEntityWrapper<PracticesCategories> {

    @Expose
    @SerializedName("practiceList")
    private PracticesCategoriesImpl practiceList;

    /**
     * @return a {@link PracticesCategoriesImpl} object
     */
    @Override
    public PracticesCategories getEntity() {
        return practiceList;
    }

}
