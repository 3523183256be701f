/*
 * Describes one state of a country as parsed from JSON by Gson, with its code, name, owning
 * country and legal-residence flag; getHashable uses the code alone.
 */
package com.taldavo.sdk.internal.entity;

import com.taldavo.sdk.entity.Country;
import com.taldavo.sdk.entity.State;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represents a state of a country, which may be a legal residence.
 */
public class StateImpl extends AbsHashableEntity implements State {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("country")
    private CountryImpl country;

    /**
     * Stays false when the JSON omits legalResidence.
     */
    @Expose
    @SerializedName("legalResidence")
    private boolean legalResidence;

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public Country getCountry() {
        return country;
    }

    /**
     * Only the code is returned, so two states with code "CA" but different names, countries or
     * flags give the same array.
     */
    @Override
    protected Object[] getHashable() {
        return new Object[] {code};
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isLegalResidence() {
        return legalResidence;
    }

    public static final AbsParcelableEntity.EntityCreator<StateImpl> CREATOR =
        new AbsParcelableEntity.EntityCreator<>(StateImpl.class);
}
