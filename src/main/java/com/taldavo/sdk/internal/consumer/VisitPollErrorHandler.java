package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.util.AppLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Handles case where poll request fails
 */
class VisitPollErrorHandler implements Function<Throwable, ObservableSource<? extends VisitWrapper>> {

    /**
     * Kept to reach the poll function's start callback when a poll request fails.
     */
    final VisitPollFunction visitPollFunction;

    VisitPollErrorHandler(VisitPollFunction vpf) {
        this.visitPollFunction = vpf;
    }

    @Override
    public ObservableSource<? extends VisitWrapper> apply(Throwable throwable) throws Exception {
        AppLogger.debug(VisitManagerImpl.LOG_TAG, "visit poll failed, notifying callback. returning empty.");
        // The failure is reported here because the empty stream returned below carries no error
        // downstream.
        visitPollFunction.callback.onPollFailure(throwable);
        return Observable.empty(); // return empty to complete transformations and complete the StartVisit poll request. Callbacks for error have already been dispatched
    }
}
