/*
 * Update request that pairs an appointment with an optional override phone number. Only the phone
 * number carries Gson annotations; the appointment is held as its concrete implementation.
 */
package com.taldavo.sdk.internal.entity.consumer;

import com.taldavo.sdk.entity.consumer.AppointmentUpdateRequest;
import com.taldavo.sdk.entity.visit.Appointment;
import com.taldavo.sdk.internal.entity.AbsParcelableEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.visit.AppointmentImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentUpdateRequestImpl extends AbsSDKEntity implements AppointmentUpdateRequest {

    public static final AbsParcelableEntity.Creator<AppointmentUpdateRequestImpl> CREATOR = new AbsParcelableEntity.Creator<>(AppointmentUpdateRequestImpl.class);
    @Expose
    @SerializedName("initiatorOverridePhoneNumber")
    private String initiatorOverridePhoneNumber;
    private AppointmentImpl appointment;

    @Override
    public Appointment getAppointment() {
        return appointment;
    }

    @Override
    public String getInitiatorOverridePhoneNumber() {
        return initiatorOverridePhoneNumber;
    }

    @Override
    public void setAppointment(Appointment appointment) {
        // Casts to the concrete class, so any other Appointment implementation throws
        // ClassCastException; null passes through.
        this.appointment = (AppointmentImpl) appointment;
    }

    @Override
    public void setInitiatorOverridePhoneNumber(String initiatorOverridePhoneNumber) {
        this.initiatorOverridePhoneNumber = initiatorOverridePhoneNumber;
    }
}
