/*
 * Extracts the legal text from a fetched body and hands only that text to the second callback,
 * leaving responses with no body to the superclass.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.wrapper.LegalTextBodyWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

class LegalTextCallback extends RestCallback<LegalTextBodyWrapper, SDKErrorImpl> {
    final ConsumerManagerImpl consumerManager;
    final SDKCallback callback;

    LegalTextCallback(ConsumerManagerImpl consumerManager, SDKCallback callback, SDKCallback legalTextCallback) {
        super(callback);
        this.consumerManager = consumerManager;
        this.callback = legalTextCallback;
    }

    @Override
    public void onResponse(Call<LegalTextBodyWrapper> call, Response<LegalTextBodyWrapper> response) {
        // Any response with a body takes this path; only a response without one reaches the
        // superclass.
        if (response.body() != null) {
            this.callback.onResponse(response.body().getEntity().getLegalText(), null);
        } else {
            super.onResponse(call, response);
        }
    }
}
