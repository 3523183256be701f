/*
 * Sends any Throwable raised in a reactive chain down the same error path as a failed network
 * call, by passing it to the onFailure of a new RestCallback with a null call.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.StartVisitCallback;

import io.reactivex.functions.Consumer;

/**
 * An error handler that funnels anything into the network-based error handling.
 */
class StartVisitErrorHandler implements Consumer<Throwable> {

    final VisitManagerImpl manager;
    final StartVisitCallback callback;

    StartVisitErrorHandler(final VisitManagerImpl manager, final StartVisitCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(final Throwable error) {
        // A new handler is created for each error, and it reports to the StartVisitCallback.
        final RestCallback<?, SDKErrorImpl> errorHandler = new RestCallback<>(callback);
        errorHandler.onFailure(null, error);
    }
}
