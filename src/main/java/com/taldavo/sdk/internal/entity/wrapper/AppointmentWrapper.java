/*
 * Reads one appointment from the "appointment" key of a JSON response into its field, which
 * getEntity returns unchanged; a missing key leaves it null.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.AppointmentImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentWrapper extends LinkedEntityWrapper<AppointmentImpl> {
    @Expose
    @SerializedName("appointment")
    private AppointmentImpl appointment;

    /**
     * @return the appointment
     */
    @Override
    public AppointmentImpl getEntity() {
        return appointment;
    }
}
