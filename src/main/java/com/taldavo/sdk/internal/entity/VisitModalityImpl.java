/*
 * Holds one visit modality as parsed by Gson, its type name and localized display name, both
 * returned unchanged.
 */
package com.taldavo.sdk.internal.entity;

import com.taldavo.sdk.entity.VisitModality;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitModalityImpl extends AbsParcelableEntity implements VisitModality {

    /**
     * Filled from the JSON key name, yet returned by getModalityType.
     */
    @Expose
    @SerializedName("name")
    private String modalityType;

    /**
     * Null when the JSON has no localizedDisplayName.
     */
    @Expose
    @SerializedName("localizedDisplayName")
    private String localizedDisplayName;

    @Override
    public String getLocalizedDisplayName() {
        return localizedDisplayName;
    }

    @Override
    public String getModalityType() {
        return modalityType;
    }

    public static final AbsParcelableEntity.EntityCreator<VisitModalityImpl> CREATOR =
        new AbsParcelableEntity.EntityCreator<>(
            VisitModalityImpl.class);
}
