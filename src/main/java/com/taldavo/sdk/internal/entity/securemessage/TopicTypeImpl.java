/*
 * Topic a message belongs to, read by Gson as a key and a display name and passed between
 * components through the parcel CREATOR. Only the key is handed to the base class as the hashable
 * value.
 */
package com.taldavo.sdk.internal.entity.securemessage;

import com.taldavo.sdk.entity.securemessage.TopicType;
import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Implementation class for {@link TopicType}.
 */
public class TopicTypeImpl extends AbsHashableEntity implements TopicType {

    @Expose
    @SerializedName("key")
    String key;

    @Expose
    @SerializedName("name")
    String name;

    /**
     * Parcelable creator for this class.
     */
    public static final AbsParcelableEntity.Creator<TopicTypeImpl> CREATOR = new AbsParcelableEntity.Creator<>(TopicTypeImpl.class);

    /**
     * Returns the key for this topic
     * @return the key
     */
    public String getKey() {
        return key;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    protected Object[] getHashable() {
        // Two topics with the same key but different names produce equal hashable arrays, so the
        // name plays no part in what the base class derives from this.
        return new Object[] {key};
    }
}
