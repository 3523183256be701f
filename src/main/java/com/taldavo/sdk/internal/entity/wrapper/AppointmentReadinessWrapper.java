/*
 * Gson fills the single field from the "appointmentReadiness" key of a JSON response, and
 * getEntity returns that object, or null when the response lacks the key.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.consumer.AppointmentReadinessImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentReadinessWrapper extends LinkedEntityWrapper<AppointmentReadinessImpl> {
    @Expose
    @SerializedName("appointmentReadiness")
    private AppointmentReadinessImpl appointmentReadiness;

    @Override
    public AppointmentReadinessImpl getEntity() {
        return appointmentReadiness;
    }
}
