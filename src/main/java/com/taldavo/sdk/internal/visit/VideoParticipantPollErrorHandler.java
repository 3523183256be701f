/*
 * Recovers from a failed video participant request inside the poll. The failure becomes an empty
 * result, unless the poll is interrupted and the failure limit has been reached; then the error
 * passes on to VideoParticipantErrorConsumer.
 */
package com.taldavo.sdk.internal.visit;

import com.taldavo.sdk.internal.entity.wrapper.VideoParticipantWrapper;
import com.taldavo.sdk.internal.util.AppLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class VideoParticipantPollErrorHandler
        implements Function<Throwable, ObservableSource<? extends VideoParticipantWrapper>> {

    final VideoParticipantPollFunction function;

    VideoParticipantPollErrorHandler(VideoParticipantPollFunction function) {
        this.function = function;
    }

    @Override
    public Observable<? extends VideoParticipantWrapper> apply(Throwable throwable) {
        // log error and emit nothing on exception until the failure limit is reached
        AppLogger.e("VISIT", VisitPoller.LOG_TAG, "poll failure.  sending empty.", throwable);
        if (function.pollState.isInterrupted()) {
            // With maxFailures 2, the first two interrupted failures raise the count from 0 to 2,
            // and the third returns the error and ends the chain.
            if (function.pollState.getFailureCount() == function.maxFailures) {
                AppLogger.d("VISIT", VisitPoller.LOG_TAG, "Polling failed during exit");
                return Observable.error(throwable);
            } else {
                function.pollState.incrementFailureCount();
                AppLogger.d("VISIT", VisitPoller.LOG_TAG, "incremented poll failure");
            }
        }

        // An empty inner source emits nothing, so flatMap keeps the interval running and the next
        // tick tries again.
        return Observable.<VideoParticipantWrapper>empty();
    }
}
