/*
 * Receives the outcome of a remote log request and only writes it to the local debug log; neither
 * method calls back the callback given to the constructor.
 */
package com.taldavo.sdk.internal;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

class RemoteLogCallback extends RestCallback<Void, SDKErrorImpl> {
    final AWSDKImpl awsdk;

    RemoteLogCallback(AWSDKImpl awsdk, SDKCallback externalcallback) {
        super(externalcallback);
        this.awsdk = awsdk;
    }

    /**
     * Overrides the inherited failure handling, so a network failure is only logged locally.
     */
    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        AppLogger.d(AWSDKImpl.LOG_TAG, "remote log message failed to send");
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            AppLogger.d(AWSDKImpl.LOG_TAG, "remote log message sent");
        } else {
            AppLogger.d(AWSDKImpl.LOG_TAG, "remote log message failed to send");
        }
    }
}
