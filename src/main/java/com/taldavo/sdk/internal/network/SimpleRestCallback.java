package com.taldavo.sdk.internal.network;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.manager.SDKCallback;

/**
 * A {@link RestCallback} whose errors are plain {@link SDKErrorImpl}s.
 */
public class SimpleRestCallback<T> extends RestCallback<T, SDKErrorImpl> {

    public SimpleRestCallback(final SDKCallback<?, ? extends SDKError> callback) {
        // Only the error type is fixed here. All handling comes from RestCallback.
        super(callback);
    }
}
