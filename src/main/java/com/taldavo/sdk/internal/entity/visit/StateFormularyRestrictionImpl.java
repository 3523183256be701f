/*
 * Holds two flags read from JSON about a state formulary: whether it is active and whether it is
 * restricted to Otc.
 */
package com.taldavo.sdk.internal.entity.visit;

import com.taldavo.sdk.entity.visit.StateFormularyRestriction;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateFormularyRestrictionImpl extends AbsSDKEntity implements StateFormularyRestriction {

    /**
     * Creator for Parcelables
     */
    public static final AbsParcelableEntity.Creator<StateFormularyRestrictionImpl> CREATOR = new AbsParcelableEntity.Creator<>(StateFormularyRestrictionImpl.class);
    /**
     * The JSON keys carry an "is" prefix that the field names drop. A key absent from the JSON
     * leaves its flag at the default of false.
     */
    @SerializedName("isRestrictedToOtc")
    @Expose
    private boolean restrictedToOtc;
    @SerializedName("isStateFormularyActive")
    @Expose
    private boolean stateFormularyActive;

    @Override
    public boolean isRestrictedToOtc() {
        return restrictedToOtc;
    }

    @Override
    public boolean isStateFormularyActive() {
        return stateFormularyActive;
    }

}
