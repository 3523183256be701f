/*
 * Holds one suggested remediation read from JSON by Gson, returns its four text fields unchanged
 * through the SDKResponseSuggestion getters, and passes all of them to getHashable.
 */
package com.taldavo.sdk.internal.entity;

import com.taldavo.sdk.entity.SDKResponseSuggestion;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represents a suggested remediation.
 */
public class SDKResponseSuggestionImpl extends AbsHashableEntity implements SDKResponseSuggestion {

    /**
     * Filled from the JSON key value, not from suggestion; the separate suggestion key fills the
     * next field.
     */
    @Expose
    @SerializedName("value")
    private String sdkSuggestion;

    @Expose
    @SerializedName("suggestion")
    private String suggestion;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Override
    public String getSDKSuggestion() {
        return sdkSuggestion;
    }

    @Override
    public String getSuggestion() {
        return suggestion;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    /**
     * The array covers all four fields, so two instances give equal arrays only when every string
     * agrees, nulls included.
     */
    @Override
    protected Object[] getHashable() {
        return new Object[] {sdkSuggestion, title, description, suggestion};
    }

    public static final AbsParcelableEntity.EntityCreator<SDKResponseSuggestionImpl> CREATOR =
        new AbsParcelableEntity.EntityCreator<>(
            SDKResponseSuggestionImpl.class);
}
