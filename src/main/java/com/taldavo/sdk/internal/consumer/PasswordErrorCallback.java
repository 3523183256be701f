/*
 * Relays the consumer lookup that follows authentication to the callback held by
 * AuthenticationCallback2. A consumer is passed through, a missing consumer turns the error into a
 * password error, and failures are forwarded unchanged.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.SDKPasswordErrorImpl;
import com.taldavo.sdk.manager.SDKCallback;

class PasswordErrorCallback implements SDKCallback<Consumer, SDKError> {
    final AuthenticationCallback2 authenticationCallback;

    PasswordErrorCallback(AuthenticationCallback2 authenticationCallback) {
        this.authenticationCallback = authenticationCallback;
    }

    @Override
    public void onResponse(Consumer consumer, SDKError error) {
        // A non-null consumer counts as success and the error is dropped. Otherwise the error must
        // be an SDKErrorImpl, since it is cast before conversion.
        if (consumer != null)
            authenticationCallback.callback.onResponse(consumer, null);
        else
            authenticationCallback.callback.onResponse(null, SDKPasswordErrorImpl.fromError((SDKErrorImpl) error));
    }

    @Override
    public void onFailure(Throwable t) {
        authenticationCallback.callback.onFailure(t);
    }
}
