/*
 * Hands a REST response carrying several appointments to the manager's handleAppointmentsResponse,
 * then to the inherited RestCallback handling. RestCallback delivers the result to the SDKCallback
 * supplied through the constructor.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.wrapper.AppointmentsWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A {@link RestCallback} that hands an appointments response to the appointment manager
 * before the default handling.
 */

class AppointmentsResponseCallback extends RestCallback<AppointmentsWrapper, SDKErrorImpl> {
    final ConsumerAppointmentManagerImpl appointmentManager;

    AppointmentsResponseCallback(ConsumerAppointmentManagerImpl appointmentManager, SDKCallback callback) {
        super(callback);
        this.appointmentManager = appointmentManager;
    }

    @Override
    public void onResponse(Call<AppointmentsWrapper> call, Response<AppointmentsWrapper> response) {
        // The manager processes the list before super.onResponse reaches the SDKCallback. Failed
        // calls bypass the manager, since onFailure is not overridden.
        appointmentManager.handleAppointmentsResponse(response);
        super.onResponse(call, response);
    }
}
