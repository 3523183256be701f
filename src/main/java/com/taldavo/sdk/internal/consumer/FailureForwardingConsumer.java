/*
 * Turns an RxJava error into the SDK's usual failure reporting by passing each Throwable to a new
 * RestCallback's onFailure for the wrapped callback.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.SDKCallback;

import io.reactivex.functions.Consumer;

class FailureForwardingConsumer implements Consumer<Throwable> {
    final VisitManagerImpl visitManager;
    final SDKCallback callback;

    FailureForwardingConsumer(VisitManagerImpl visitManager, SDKCallback callback) {
        this.visitManager = visitManager;
        this.callback = callback;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        final RestCallback<VisitWrapper, SDKErrorImpl> restCallback = new RestCallback<>(callback);
        // A null Call is passed because the error comes from an Rx stream, with no Retrofit call
        // at hand.
        restCallback.onFailure(null, throwable);
    }
}
