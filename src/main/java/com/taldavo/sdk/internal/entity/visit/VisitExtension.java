/*
 * Holds a visit extension's cost and time as read from JSON, with read-only getters for each.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitExtension extends AbsSDKEntity {

    public static final AbsParcelableEntity.Creator<VisitExtension> CREATOR = new AbsParcelableEntity.Creator<>(VisitExtension.class);

    @Expose
    @SerializedName("extensionCost")
    private double extensionCost;

    @Expose
    @SerializedName("extensionTime")
    private int extensionTime;

    public VisitExtension() {
        super();
    }

    public double getExtensionCost() {
        return extensionCost;
    }

    public int getExtensionTime() {
        return extensionTime;
    }
}
