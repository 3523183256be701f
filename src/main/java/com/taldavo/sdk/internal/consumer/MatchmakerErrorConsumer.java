/*
 * Handles errors from matchmaker polling. It always stops polling first, then reports an HTTP 410
 * as onRequestGone and sends every other error through a RestCallback wrapping the same
 * MatchmakerCallback.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.MatchmakerCallback;

import io.reactivex.functions.Consumer;

import retrofit2.HttpException;

class MatchmakerErrorConsumer implements Consumer<Throwable> {

    final VisitManagerImpl visitManager;
    final MatchmakerCallback callback;

    MatchmakerErrorConsumer(final VisitManagerImpl visitManager, final MatchmakerCallback callback) {
        this.visitManager = visitManager;
        this.callback = callback;
    }

    @Override
    public void accept(final Throwable throwable) {
        visitManager.cancelMatchmakerPolling();
        // 410 is the only status singled out. Any other HttpException, or a non-HTTP error, takes
        // the generic failure path.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 410) {
            AppLogger.debug(VisitManagerImpl.LOG_TAG, "matchmaker request GONE from server");
            callback.onRequestGone();
        } else {
            final RestCallback restCallback = new RestCallback<>(callback);
            restCallback.onFailure(null, throwable);
        }
    }

}
