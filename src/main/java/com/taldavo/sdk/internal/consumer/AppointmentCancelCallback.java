/*
 * Passes a single-appointment REST response to the manager's handleCancelResponse first, then to
 * the inherited RestCallback handling. RestCallback holds the caller's SDKCallback, which the
 * constructor hands to super.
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

class AppointmentCancelCallback extends RestCallback<AppointmentWrapper, SDKErrorImpl> {
    final ConsumerAppointmentManagerImpl appointmentManager;

    AppointmentCancelCallback(ConsumerAppointmentManagerImpl appointmentManager, SDKCallback callback) {
        super(callback);
        this.appointmentManager = appointmentManager;
    }

    @Override
    public void onResponse(Call<AppointmentWrapper> call, Response<AppointmentWrapper> response) {
        // The manager runs before super.onResponse, so it always sees the response before the
        // SDKCallback does. Failures bypass the manager, because onFailure is inherited unchanged.
        appointmentManager.handleCancelResponse(response);
        super.onResponse(call, response);
    }
}
