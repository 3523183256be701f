/*
 * Relays the result or failure of a Void-typed SDK call to a wrapped callback, dropping both when
 * that callback is null; neither method uses the stored AWSDKImpl.
 */
package com.taldavo.sdk.internal;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.manager.SDKCallback;

class CallbackForwarder
        implements SDKCallback<Void, SDKError> {
    final AWSDKImpl awsdk;
    final SDKCallback callback;

    CallbackForwarder(AWSDKImpl awsdk, SDKCallback callback) {
        this.awsdk = awsdk;
        this.callback = callback;

    }

    @Override
    public void onResponse(Void response, SDKError error) {
        if (callback != null) {
            callback.onResponse(response, error);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (callback != null) {
            callback.onFailure(t);
        }
    }
}
