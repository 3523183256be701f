/*
 * Holds one label and value pair read by Gson from the keys "label" and "value", exposed through
 * the ProviderSearchType getters without any conversion.
 */
package com.taldavo.sdk.internal.entity.provider;

import com.taldavo.sdk.entity.provider.ProviderSearchType;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProviderSearchTypeImpl extends AbsSDKEntity implements ProviderSearchType {

    /**
     * Parcelable creator built from this class, used when the object is rebuilt from a Parcel.
     */
    public static final AbsParcelableEntity.Creator<ProviderSearchTypeImpl> CREATOR =
            new AbsParcelableEntity.Creator<>(ProviderSearchTypeImpl.class);

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("value")
    private String value;

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getValue() {
        return value;
    }
}
