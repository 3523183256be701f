/*
 * Wraps an appointment to update and an initiator override phone number, each with a getter and a
 * setter.
 */
package com.taldavo.sdk.entity.consumer;

import com.taldavo.sdk.entity.SDKEntity;
import com.taldavo.sdk.entity.visit.Appointment;

/**
 * Public view of an appointment update request.
 */
public interface AppointmentUpdateRequest extends SDKEntity {
    Appointment getAppointment();
    String getInitiatorOverridePhoneNumber();
    void setAppointment(Appointment appointment);
    void setInitiatorOverridePhoneNumber(String initiatorOverridePhoneNumber);
}
