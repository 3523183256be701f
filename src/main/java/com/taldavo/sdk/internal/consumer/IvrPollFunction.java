/*
 * Turns each tick of an RxJava stream into a fresh visit fetch for IVR polling, built from the
 * visit manager's auth, endpoint and chat id. A failed fetch goes to IvrPollErrorHandler, which
 * tells the callback through onPollFailure and swaps the error for an empty stream, so the error
 * is not passed downstream.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.api.VisitAPI;
import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.IVRCallback;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * An RxJava {@link Function} for sending the IVR request/response.
 */
class IvrPollFunction implements Function<Long, ObservableSource<VisitWrapper>> {
    final VisitManagerImpl visitManager;
    final String visitId;
    final VisitAPI visitApi;
    final IVRCallback callback;

    IvrPollFunction(VisitManagerImpl visitManager, String visitId, VisitAPI visitApi, IVRCallback callback) {
        this.visitManager = visitManager;
        this.visitId = visitId;
        this.visitApi = visitApi;
        this.callback = callback;
    }

    @Override
    public ObservableSource<VisitWrapper> apply(Long aLong) throws Exception {
        AppLogger.debug(VisitManagerImpl.LOG_TAG, "Sending IVR poll request");
        return visitApi.getVisitRx(visitManager.getUserAuth(visitId), visitManager.getEndpoint(visitId),
                visitManager.chatId).onErrorResumeNext(new IvrPollErrorHandler(this));
    }
}
