/*
 * Parses the "appointments" array of a JSON response into a list that getEntity returns; an absent
 * key yields null rather than an empty list.
 */
package com.taldavo.sdk.internal.entity.wrapper;

import com.taldavo.sdk.internal.entity.visit.AppointmentImpl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentsWrapper extends LinkedEntityWrapper<List<AppointmentImpl>> {

    @Expose
    @SerializedName("appointments")
    private List<AppointmentImpl> appointments;

    @Override
    public List<AppointmentImpl> getEntity() {
        return appointments;
    }
}
