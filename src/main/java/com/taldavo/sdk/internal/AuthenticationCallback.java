/*
 * Completes an authentication request: on a successful status the unwrapped AuthenticationImpl
 * goes to the stored callback with no error, and a remote log entry follows; any other status is
 * left to the inherited RestCallback handling.
 */
package com.taldavo.sdk.internal;

import com.taldavo.sdk.internal.entity.AuthenticationImpl;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.wrapper.AuthenticationWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

class AuthenticationCallback extends RestCallback<AuthenticationWrapper, SDKErrorImpl> {
    final AWSDKImpl awsdk;
    final SDKCallback callback;

    AuthenticationCallback(AWSDKImpl awsdk, SDKCallback externalcallback, SDKCallback callback) {
        super(externalcallback);
        this.awsdk = awsdk;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<AuthenticationWrapper> call, Response<AuthenticationWrapper> response) {
        // Unlike ApiKeyValidationCallback, the HTTP status picks the branch here, not the presence
        // of a body.
        if (response.isSuccessful()) {
            AuthenticationImpl authentication = response.body().getEntity();
            AppLogger.d(AWSDKImpl.LOG_TAG, "attempted to authenticate - consumer is fully enrolled? " + !authentication.needsToCompleteEnrollment());
            // The caller is answered before the success is logged remotely.
            callback.onResponse(authentication, null);
            awsdk.remoteLog("authentication succeeded", "member");
        } else {
            super.onResponse(call, response);
        }
    }
}
