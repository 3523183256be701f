/*
 * Delivers the legal text from a response body to the stored callback with no error; a response
 * without a body is passed to the inherited RestCallback handling.
 */
package com.taldavo.sdk.internal;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.wrapper.LegalTextBodyWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

class LegalTextCallback extends RestCallback<LegalTextBodyWrapper, SDKErrorImpl> {
    final AWSDKImpl awsdk;
    final SDKCallback callback;

    LegalTextCallback(AWSDKImpl awsdk, SDKCallback externalcallback, SDKCallback callback) {
        super(externalcallback);
        this.awsdk = awsdk;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<LegalTextBodyWrapper> call, Response<LegalTextBodyWrapper> response) {
        // As with API key validation, a present body, not the status, picks the branch.
        if (response.body() != null) {
            callback.onResponse(response.body().getEntity().getLegalText(), null);
        } else {
            super.onResponse(call, response);
        }
    }
}
