/*
 * Holds one provider returned by an availability search together with the appointment times
 * offered for them, filled by Gson from the JSON keys named in the annotations. Time slots are
 * kept as the raw strings received and become Date objects only when requested.
 */
package com.taldavo.sdk.internal.entity.provider;

import com.taldavo.sdk.entity.provider.AvailableProvider;
import com.taldavo.sdk.entity.provider.ProviderInfo;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.util.Validator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * <b>INTERNAL USE ONLY.</b><br> Entity that represents an AvailableProvider used to schedule an appointment.
 */
public class AvailableProviderImpl extends AbsSDKEntity implements AvailableProvider {

    public static final AbsParcelableEntity.Creator<AvailableProviderImpl> CREATOR =
            new AbsParcelableEntity.Creator<>(AvailableProviderImpl.class);

    @Expose
    @SerializedName("providerSearchResult")
    private ProviderInfoImpl providerInfo;

    @Expose
    @SerializedName("availableAppointmentTimeSlots")
    private List<String> availableTimeSlots;

    @Override
    public List<Date> getAvailableAppointmentTimeSlots() {
        // A fresh list is built on every call, so changes to the returned list leave the stored
        // strings alone; availableTimeSlots must be non-null or the loop throws
        // NullPointerException.
        List<Date> list = new ArrayList<>();
        for (String s : availableTimeSlots) {
            list.add(Validator.parseISODateTime(s));
        }
        return list;
    }

    @Override
    public ProviderInfo getProviderInfo() {
        return providerInfo;
    }
}
