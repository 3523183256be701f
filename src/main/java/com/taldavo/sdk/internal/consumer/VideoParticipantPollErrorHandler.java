/*
 * Replaces a failed video participant request with an empty result, after passing the error to the
 * poll's StartConferenceCallback as onPollFailure.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.internal.entity.wrapper.VideoParticipantWrapper;
import com.taldavo.sdk.internal.util.AppLogger;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

class VideoParticipantPollErrorHandler implements Function<Throwable,
        Observable<? extends VideoParticipantWrapper>> {

    final VideoParticipantPollFunction pollFunction;

    VideoParticipantPollErrorHandler(final VideoParticipantPollFunction pollFunction) {
        this.pollFunction = pollFunction;
    }

    @Override
    public Observable<? extends VideoParticipantWrapper> apply(final Throwable throwable) {
        AppLogger.debug(VisitManagerImpl.LOG_TAG,
                "video participant poll failed, notifying callback. returning empty");
        pollFunction.callback.onPollFailure(throwable);
        // An empty Observable completes without emitting, so a failed request yields no
        // participant and no error downstream.
        return Observable.empty();
    }
}
