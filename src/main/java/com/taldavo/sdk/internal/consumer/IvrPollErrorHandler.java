package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.util.AppLogger;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * An RxJava {@link Function} for error-handling the IVR request/response.
 */
class IvrPollErrorHandler implements Function<Throwable, Observable<? extends VisitWrapper>> {
    /**
     * Held only to reach the IVR callback of the poll that failed.
     */
    final IvrPollFunction pollFunction;

    IvrPollErrorHandler(IvrPollFunction pollFunction) {
        this.pollFunction = pollFunction;
    }

    /**
     * Returning an empty observable ends this poll's inner stream without an error, so the error
     * never reaches the outer subscriber and polling can continue with the next tick.
     */
    @Override
    public Observable<? extends VisitWrapper> apply(Throwable t) {
        AppLogger.debug(VisitManagerImpl.LOG_TAG, "IVR poll failed, notifying callback." +
                "returning empty.");
        // Notify the callback that a failure occurred.
        pollFunction.callback.onPollFailure(t);
        // Resume with an empty observable instead of the error.
        return Observable.empty();
    }
}
