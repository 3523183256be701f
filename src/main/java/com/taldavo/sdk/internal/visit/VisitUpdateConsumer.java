/*
 * Runs on the main thread after observeOn and publishes each polled visit's entity to
 * visitLiveData, the object startVisitPolling returns.
 */
package com.taldavo.sdk.internal.visit;

import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.util.AppLogger;

import io.reactivex.functions.Consumer;

// class used to route http poll visit updates to the poller's live data
class VisitUpdateConsumer implements Consumer<VisitWrapper> {
    final VisitPoller poller;

    VisitUpdateConsumer(VisitPoller poller) {
        this.poller = poller;
    }

    @Override
    public void accept(VisitWrapper visitWrapper) {
        // A null wrapper leaves the last published visit in place; only VisitPollErrorConsumer
        // clears it to null.
        if (visitWrapper != null) {
            AppLogger.d("VISIT", VisitPoller.LOG_TAG, "Received update from poll");
            poller.visitLiveData.setValue(visitWrapper.getEntity());
        } else {
            AppLogger.w("VISIT", VisitPoller.LOG_TAG, "poll - visit response null.  network unavailable?");
        }
    }
}
