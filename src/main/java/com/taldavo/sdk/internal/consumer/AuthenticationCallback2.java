/*
 * Handles the server's reply to an authentication request. On success it unwraps the
 * authentication entity and asks the consumer manager to load the consumer, and a
 * PasswordErrorCallback relays that lookup's result to the caller's callback. On failure the base
 * REST handling reports the error through the error callback.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.AuthenticationImpl;
import com.taldavo.sdk.internal.entity.wrapper.AuthenticationWrapper;
import com.taldavo.sdk.internal.network.SimpleRestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.SDKCallback;

import retrofit2.Call;
import retrofit2.Response;

class AuthenticationCallback2 extends SimpleRestCallback<AuthenticationWrapper> {
    final ConsumerManagerImpl consumerManager;
    final SDKCallback callback;

    AuthenticationCallback2(
            ConsumerManagerImpl cm,
            SDKCallback ecb,
            SDKCallback callback) {
        // Two callbacks are kept: ecb goes to the base class for HTTP errors, while callback
        // receives the final consumer or password error from PasswordErrorCallback.
        super(ecb);
        consumerManager = cm;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<AuthenticationWrapper> call, Response<AuthenticationWrapper> response) {
        if (response.isSuccessful()) {
            final AuthenticationImpl authImpl = response.body().getEntity();
            AppLogger.debug(ConsumerManagerImpl.LOG_TAG, "attempted to authenticate - consumer is fully enrolled? " + !authImpl.needsToCompleteEnrollment());
            consumerManager.getConsumer(authImpl, new PasswordErrorCallback(this));
        } else
            super.onResponse(call, response);
    }
}
