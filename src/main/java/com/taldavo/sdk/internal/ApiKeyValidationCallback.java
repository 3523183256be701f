/*
 * Handles the reply to API key validation: a reply with a body puts its link map on the shared
 * AWSDKImpl and then starts the initialization request. A reply without a body goes to the
 * inherited RestCallback handling.
 */
package com.taldavo.sdk.internal;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.wrapper.SDKAuthenticationWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

class ApiKeyValidationCallback extends RestCallback<SDKAuthenticationWrapper, SDKErrorImpl> {
    final AWSDKImpl awsdk;
    final SDKCallback callback;

    /**
     * externalcallback goes to RestCallback for the fallback path, while callback is held for the
     * chained initialization request and is answered only through it.
     */
    ApiKeyValidationCallback(AWSDKImpl awsdk, SDKCallback externalcallback, SDKCallback callback) {
        super(externalcallback);
        this.awsdk = awsdk;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<SDKAuthenticationWrapper> call, Response<SDKAuthenticationWrapper> response) {
        if (response.body() != null) {
            AppLogger.d(AWSDKImpl.LOG_TAG, "api key validated, fetching configuration");
            //set the new rest links
            awsdk.restLinks = response.body().getLinkMap();
            //chain to get the real initialization
            awsdk.getInitialization(callback);
        } else {
            super.onResponse(call, response);
        }
    }
}
