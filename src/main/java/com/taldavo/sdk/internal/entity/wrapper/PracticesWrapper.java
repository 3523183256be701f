/*
 * Parses the "practices" array into a list of concrete practice objects returned by getEntity, or
 * null when the response lacks the key.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.practice.PracticeImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PracticesWrapper extends LinkedEntityWrapper<List<PracticeImpl>> {
    @Expose
    @SerializedName("practices")
    private List<PracticeImpl> practices;

    @Override
    public List<PracticeImpl> getEntity() {
        return practices;
    }
}
