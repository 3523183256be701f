/*
 * Turns an error from starting a conference into a failure report, by wrapping the
 * StartConferenceCallback in a RestCallback and passing the error to it.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.manager.StartConferenceCallback;

import io.reactivex.functions.Consumer;

class StartConferenceErrorConsumer implements Consumer<Throwable> {

    final VisitManagerImpl visitManager;
    final StartConferenceCallback callback;

    StartConferenceErrorConsumer(final VisitManagerImpl visitManager,
                                 final StartConferenceCallback callback) {
        this.visitManager = visitManager;
        this.callback = callback;
    }

    @Override
    public void accept(final Throwable throwable) {
        final RestCallback restCallback = new RestCallback<>(callback);
        // The call argument is null because the error comes from an Rx stream, not from a Retrofit
        // call.
        restCallback.onFailure(null, throwable);
    }

}
