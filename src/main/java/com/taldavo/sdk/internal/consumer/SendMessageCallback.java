/*
 * Reports a successful send to the validated callback with a null result and a null error, and the
 * returned ID is not passed on. A failed response goes to the base RestCallback error handling
 * with the plain callback.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.wrapper.IdWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.SDKValidatedCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Returns success to the caller when the message has been sent.
 */
class SendMessageCallback extends RestCallback<IdWrapper, SDKErrorImpl> {

    final SecureMessageManagerImpl manager;
    /**
     * Gets only the success signal; errors go through the callback passed to super.
     */
    final SDKValidatedCallback validatedCallback;

    SendMessageCallback(SecureMessageManagerImpl manager, SDKCallback callback, SDKValidatedCallback validatedCallback) {
        // Call to superclass with the non-validated callback
        super(callback);
        this.manager = manager;
        this.validatedCallback = validatedCallback;
    }

    @Override
    public void onResponse(final Call<IdWrapper> call, final Response<IdWrapper> response) {
        if (response.isSuccessful()) {
            // just return success
            validatedCallback.onResponse(null, null);
        } else {
            super.onResponse(call, response);
        }
    }
}
