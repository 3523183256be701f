/*
 * Holds one platform type from JSON as a name and a localized display name, each returned
 * unchanged through the PlatformType getters.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.consumer.PlatformType;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implements {@link com.taldavo.sdk.entity.consumer.PlatformType}
 *
 */
public class PlatformTypeImpl extends AbsSDKEntity implements PlatformType {

    /**
     * Held apart from name. getLocalizedDisplayName and getName each return their own parsed
     * value, and neither is derived from the other.
     */
    @Expose
    @SerializedName(value = "localizedDisplayName")
    private String localizedDisplayName;

    @Expose
    @SerializedName(value = "name")
    private String name;

    @Override
    public String getLocalizedDisplayName() {
        return localizedDisplayName;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Hidden creator for parcelable construction
     */
    public static final AbsParcelableEntity.Creator<PlatformTypeImpl> CREATOR = new AbsParcelableEntity.Creator<>(PlatformTypeImpl.class);
}
