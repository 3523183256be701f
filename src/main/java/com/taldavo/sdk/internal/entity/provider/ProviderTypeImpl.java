/*
 * Describes a provider specialty read by Gson, keeping its resource key and a display name.
 */
package com.taldavo.sdk.internal.entity.provider;

import com.taldavo.sdk.entity.provider.ProviderType;
import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProviderTypeImpl extends AbsHashableEntity implements ProviderType {

    public static final AbsParcelableEntity.Creator<ProviderTypeImpl> CREATOR = new AbsParcelableEntity.Creator<>(ProviderTypeImpl.class);

    @Expose
    @SerializedName("resourceKey")
    private String resourceKey;

    /**
     * The display name arrives under the JSON key "value", not "name".
     */
    @Expose
    @SerializedName("value")
    private String name;

    public String getResourceKey() {
        return resourceKey;
    }

    @Override
    protected Object[] getHashable() {
        // Only resourceKey is supplied, so two specialties with the same key but different names
        // give equal arrays.
        return new Object[] { resourceKey };
    }

    @Override
    public String getName() {
        return name;
    }
}
