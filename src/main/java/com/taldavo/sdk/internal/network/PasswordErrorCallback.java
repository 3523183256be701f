package com.taldavo.sdk.internal.network;

import com.taldavo.sdk.entity.SDKPasswordError;
import com.taldavo.sdk.internal.entity.SDKPasswordErrorImpl;
import com.taldavo.sdk.manager.SDKCallback;

/**
 * A {@link RestCallback} that handles the password error entity.
 */
public class PasswordErrorCallback<T> extends RestCallback<T, SDKPasswordErrorImpl> {

    /**
     * Creates an instance of this class with the provided {@link SDKCallback}
     * @param callback the client's callback for the async request
     */
    public PasswordErrorCallback(final SDKCallback<?, ? extends SDKPasswordError> callback) {
        // Only the callback's error type is constrained; the result type is left open.
        super(callback);
    }

    @Override
    protected Class getErrorClass() {
        // This override makes parseErrorBody bind error JSON to the password error type. It must
        // stay consistent with createError so that E casts succeed.
        return SDKPasswordErrorImpl.class;
    }

    @Override
    protected SDKPasswordErrorImpl createError() {
        return new SDKPasswordErrorImpl();
    }
}
