package com.taldavo.sdk.internal.visit;

import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.util.AppLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

// emits an empty observable on a poll fail; once the failure limit is reached the error ends the chain/poll
class VisitPollErrorHandler implements Function<Throwable, ObservableSource<VisitWrapper>> {
    /**
     * Turns one failed poll request into an empty result so that the interval keeps running, until
     * too many failures have piled up.
     */
    final VisitPollFunction function;

    VisitPollErrorHandler(VisitPollFunction function) {
        this.function = function;
    }

    @Override
    public ObservableSource<VisitWrapper> apply(Throwable throwable) {
        if (function.pollState.isInterrupted()) {
            // The equality check lets maxFailures + 1 failures through. For example, with
            // maxFailures = 3, failures 1 to 3 are swallowed and the 4th ends the chain.
            if (function.pollState.getFailureCount() == function.maxFailures) {
                AppLogger.d("VISIT", VisitPoller.LOG_TAG, "Polling failed during end");
                return Observable.error(throwable);
            } else {
                function.pollState.incrementFailureCount();
                AppLogger.d("VISIT", VisitPoller.LOG_TAG, "incremented poll failure");
            }
        }
        AppLogger.e("VISIT", VisitPoller.LOG_TAG, "poll failure. returning empty.", throwable);
        // Polling is set to false on every swallowed failure; failures are counted only once the
        // poll is interrupted, so the count is not affected.
        function.pollState.setPolling(false);
        return Observable.<VisitWrapper>empty();
    }
}
