/*
 * Sends a single-appointment REST response to the manager's handleCancelResponse, then on to the
 * inherited RestCallback handling. That handling uses the SDKCallback passed through the
 * constructor.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.wrapper.AppointmentWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A {@link RestCallback} that hands a single appointment response to the appointment manager
 * before the default handling.
 */

class AppointmentCreateCallback extends RestCallback<AppointmentWrapper, SDKErrorImpl> {
    final ConsumerAppointmentManagerImpl appointmentManager;

    AppointmentCreateCallback(ConsumerAppointmentManagerImpl appointmentManager, SDKCallback callback) {
        super(callback);
        this.appointmentManager = appointmentManager;
    }

    @Override
    public void onResponse(Call<AppointmentWrapper> call, Response<AppointmentWrapper> response) {
        // Called ahead of super.onResponse, so the manager's handleCancelResponse works on the
        // response first. Network failures go only to the inherited onFailure and never reach the
        // manager.
        appointmentManager.handleCancelResponse(response);
        super.onResponse(call, response);
    }
}
