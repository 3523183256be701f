/*
 * Reports an error from the IVR RxJava stream to the IVRCallback by reusing RestCallback's failure
 * handling.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.IVRCallback;

import io.reactivex.functions.Consumer;

/**
 * An RxJava {@link Consumer} for handling errors in the IVR request/response.
 */
class IvrErrorConsumer implements Consumer<Throwable> {

    final VisitManagerImpl visitManager;
    final IVRCallback callback;

    IvrErrorConsumer(VisitManagerImpl visitManager, IVRCallback callback) {
        super();
        this.visitManager = visitManager;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {
        // A new RestCallback wraps the IVRCallback on each error. No Retrofit Call exists here, so
        // null is passed in its place.
        new RestCallback<>(callback).onFailure(null, throwable);
    }
}
