/*
 * Carries a coded term read from JSON: an id handled by the AbsIdEntity base, plus a display name,
 * a code and a description. It serves both as a general term and as a medication. The class offers
 * no setters, so its fields are filled through the Gson-mapped keys.
 */
package com.taldavo.sdk.internal.entity.health;

import com.taldavo.sdk.entity.health.Medication;
import com.taldavo.sdk.entity.health.Term;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermImpl extends AbsIdEntity implements Term, Medication {

    public static final AbsParcelableEntity.Creator<TermImpl> CREATOR = new AbsParcelableEntity.Creator<>(TermImpl.class);

    @SerializedName("displayName")
    @Expose
    private String displayName;

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("description")
    @Expose
    private String description;

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getName() {
        // Returns the value of the displayName key.
        return displayName;
    }

}
