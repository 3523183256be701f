package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.api.VisitAPI;
import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.StartVisitCallback;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Sends the API call to poll for visit changes
 */
class VisitPollFunction implements Function<Long, ObservableSource<VisitWrapper>> {
    /**
     * Invoked once per poll tick; the tick value is ignored and each tick sends a fresh request.
     */
    final VisitManagerImpl visitManager;
    final VisitAPI visitApi;
    final String url;
    final StartVisitCallback callback;

    VisitPollFunction(VisitManagerImpl vm, VisitAPI visitApi, String url, StartVisitCallback callback) {
        this.visitManager = vm;
        this.visitApi = visitApi;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public ObservableSource<VisitWrapper> apply(Long aLong) throws Exception {
        AppLogger.debug(VisitManagerImpl.LOG_TAG, "Sending visit poll request");
        // The auth token and endpoint are read on every tick, and chatId is read when the request
        // is built, so changes between ticks are picked up.
        return visitApi.getVisitRx(
                        visitManager.getUserAuth(url),
                        visitManager.getEndpoint(url),
                        visitManager.chatId)
                .onErrorResumeNext(new VisitPollErrorHandler(this));
    }
}
