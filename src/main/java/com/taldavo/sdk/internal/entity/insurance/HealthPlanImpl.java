/*
 * Describes a health plan read from JSON: its name, a suffix flag, a feed-controlled flag, a
 * qualifier and nested payer details. The id and links are handled by the AbsIdEntity base.
 * getPayerInfo returns the nested PayerInfoImpl through its interface type. Whether a card image
 * exists is not a stored field; it is worked out from the base class's links.
 */
package com.taldavo.sdk.internal.entity.insurance;

import com.taldavo.sdk.entity.insurance.HealthPlan;
import com.taldavo.sdk.entity.insurance.PayerInfo;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HealthPlanImpl extends AbsIdEntity implements HealthPlan {

    public static final AbsParcelableEntity.Creator<HealthPlanImpl> CREATOR = new AbsParcelableEntity.Creator<>(HealthPlanImpl.class);

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("usesSuffix")
    @Expose
    private boolean usesSuffix;

    @SerializedName("feedControlled")
    @Expose
    private boolean feedControlled;

    @SerializedName("qualifier")
    @Expose
    private String qualifier;

    @SerializedName("payerInfo")
    @Expose
    private PayerInfoImpl payerInfo;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isUsesSuffix() {
        return usesSuffix;
    }

    @Override
    public boolean isFeedControlled() {
        return feedControlled;
    }

    @Override
    public PayerInfo getPayerInfo() {
        return payerInfo;
    }

    @Override
    public String getQualifier() {
        return qualifier;
    }

    @Override
    public boolean hasCardImage() {
        // True when the base class has a link named cardImage; no image data is fetched here.
        return getLink("cardImage") != null;
    }

}
