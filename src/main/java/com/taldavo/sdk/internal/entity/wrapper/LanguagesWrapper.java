/*
 * Parses the "languages" array into a list that getEntity returns; an empty array yields an empty
 * list and a missing key yields null.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.LanguageImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanguagesWrapper extends LinkedEntityWrapper<List<LanguageImpl>> {

    @Expose
    @SerializedName("languages")
    private List<LanguageImpl> languages;

    @Override
    public List<LanguageImpl> getEntity() {
        return languages;
    }
}
