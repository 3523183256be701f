/*
 * Represents a subscriber relationship read from JSON, whose integer warehouseValue drives
 * identity and both predicates. Equality accepts any Relationship implementation with the same
 * value. The hash is the value itself. Neither the name nor the localized name ever affects
 * equality or the hash.
 */
package com.taldavo.sdk.internal.entity.insurance;

import com.taldavo.sdk.entity.insurance.Relationship;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelationshipImpl extends AbsSDKEntity implements Relationship {

    public static final AbsParcelableEntity.Creator<RelationshipImpl> CREATOR = new AbsParcelableEntity.Creator<>(RelationshipImpl.class);

    @SerializedName("displayName")
    @Expose
    private String name;

    @SerializedName("localizedDisplayName")
    @Expose
    private String localizedDisplayName;

    @SerializedName("warehouseValue")
    @Expose
    private int value;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLocalizedDisplayName() {
        return localizedDisplayName;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public boolean isPrimarySubscriber() {
        // Only a value of 1 counts as the primary subscriber.
        return this.value == 1;
    }

    @Override
    public boolean isValidForMinor() {
        // Values 1, 4, 5 and 6 are accepted for a minor; a value of 2, for example, returns false.
        return this.value == 1 || this.value == 4 || this.value == 5 || this.value == 6;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares through the interface, so from this side a RelationshipImpl with value 4 equals
        // any other Relationship type with value 4.
        return (obj != null) && (obj instanceof Relationship) && ((Relationship) obj).getValue() == this.getValue();
    }

    @Override
    public int hashCode() {
        return value;
    }
}
