/*
 * Carries the estimated price of a visit as read by Gson: the base cost and the extension cost,
 * each as a number and a ready-made display string, plus the currency code and whether deferred
 * billing is supported. The getters return fields as stored, and getHashable supplies the values
 * handed to the base class.
 */
package com.taldavo.sdk.internal.entity.provider;

import com.taldavo.sdk.entity.provider.EstimatedVisitCost;
import com.taldavo.sdk.internal.entity.AbsHashableEntity;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * <b>INTERNAL USE ONLY.</b><br> Represents an estimated cost
 */
public class EstimatedVisitCostImpl extends AbsHashableEntity implements EstimatedVisitCost {

    public static final AbsParcelableEntity.Creator<EstimatedVisitCostImpl> CREATOR =
            new AbsParcelableEntity.Creator<>(EstimatedVisitCostImpl.class);

    @Expose
    @SerializedName("cost")
    private double cost;

    @Expose
    @SerializedName("formattedCost")
    private String formattedCost;

    @Expose
    @SerializedName("extensionCost")
    private double extensionCost;

    @Expose
    @SerializedName("formattedExtensionCost")
    private String formattedExtensionCost;

    @Expose
    @SerializedName("currencyCode")
    private String currencyCode;

    /**
     * Read from the JSON key of the same name; a missing key leaves it false.
     */
    @Expose
    @SerializedName("deferredBillingSupported")
    private boolean deferredBillingSupported;

    @Override
    public double getCost() {
        return cost;
    }

    @Override
    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public double getExtensionCost() {
        return extensionCost;
    }

    @Override
    public String getFormattedCost() {
        return formattedCost;
    }

    @Override
    public String getFormattedExtensionCost() {
        return formattedExtensionCost;
    }

    @Override
    protected Object[] getHashable() {
        // The doubles are autoboxed to Double here; deferredBillingSupported is not included, so
        // two costs that differ only in that flag give equal arrays.
        return new Object[] {
                cost,
                formattedCost,
                extensionCost,
                formattedExtensionCost,
                currencyCode
        };
    }

    @Override
    public boolean isDeferredBillingSupported() {
        return deferredBillingSupported;
    }
}
