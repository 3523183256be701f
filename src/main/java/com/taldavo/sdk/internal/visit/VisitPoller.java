/*
 * Runs two timed polls, one for a visit and one for its video participant, plus a one-off visit
 * status fetch, and exposes each result as live data. Each poll is an interval on the AsyncTask
 * pool, flatMapped into a network request whose failures go to an error handler, then observed on
 * the main thread by an update consumer and an error consumer. Both polls add their subscriptions
 * to one composite, so stopPolling, called from either error consumer, ends both. The live data
 * objects are created once and returned again by every start call.
 */
package com.taldavo.sdk.internal.visit;

import android.os.AsyncTask;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.api.VisitAPI;
import com.taldavo.sdk.internal.entity.wrapper.VideoParticipantWrapper;
import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.util.APIUtil;
import com.taldavo.sdk.internal.util.AppLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class VisitPoller {
    static final String LOG_TAG = "com.taldavo.sdk.internal.a.i.j";

    final VideoParticipantLiveData videoParticipantLiveData = new VideoParticipantLiveData();
    final VisitLiveData visitLiveData = new VisitLiveData();
    /**
     * Written only by VisitStatusCallback, so one-off fetches do not disturb the polled visit in
     * visitLiveData.
     */
    final VisitLiveData visitStatusLiveData = new VisitLiveData();
    final APIUtil apiUtil = new APIUtil();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public VisitPoller() {
        // no-op
    }

    public VisitLiveData getVisitStatusLiveData() {
        return visitStatusLiveData;
    }

    void stopPolling() {
        // The size check means a call made before any poll has started leaves the composite
        // undisposed.
        if (disposables.size() > 0) {
            AppLogger.d("VISIT", LOG_TAG, "stop polling");
            // dispose, unlike clear, leaves the composite disposed, and a subscription that a
            // start call adds afterwards is disposed as soon as it is added.
            disposables.dispose();
        }
    }

    public VisitLiveData startVisitPolling(AWSDKImpl awsdkImpl, PollState pollState, VisitAPI
            visitApi,
            String visitId, long pollInterval, int maxFailures) {
        // start generating poll intervals
        final Disposable disposable = Observable.interval(0, pollInterval, TimeUnit.MILLISECONDS,
                Schedulers.from(
                        AsyncTask.THREAD_POOL_EXECUTOR))
                // this will flatmap every interval with a network request
                .flatMap(createVisitPoll(awsdkImpl, pollState, visitApi, visitId, maxFailures))
                // bring us back to the main thread
                .observeOn(AndroidSchedulers.mainThread())
                // finally, set the state and stop polling if necessary
                .subscribe(new VisitUpdateConsumer(this), new VisitPollErrorConsumer(this, pollState));

        // Returns the shared field, so repeated calls hand out the same instance.
        disposables.add(disposable);
        return visitLiveData;
    }

    public VideoParticipantLiveData startVideoParticipantPolling(AWSDKImpl awsdkImpl,
            PollState pollState,
            VisitAPI visitApi,
            String visitId,
            long pollInterval, int maxFailures) {
        // start generating poll intervals
        final Disposable disposable = Observable.interval(0, pollInterval, TimeUnit.MILLISECONDS,
                Schedulers.from(
                        AsyncTask.THREAD_POOL_EXECUTOR))
                // this will flatmap every interval with a network request
                .flatMap(
                        createVideoParticipantPoll(awsdkImpl, pollState, visitApi, visitId, maxFailures))
                // bring us back to the main thread
                .observeOn(AndroidSchedulers.mainThread())
                // finally, set the state and stop polling if necessary
                .subscribe(new VideoParticipantUpdateConsumer(this), new VideoParticipantErrorConsumer(this));

        disposables.add(disposable);
        return videoParticipantLiveData;
    }

    private Function<Long, ObservableSource<VideoParticipantWrapper>> createVideoParticipantPoll(
            AWSDKImpl awsdkImpl,
            PollState pollState, VisitAPI visitApi,
            String visitId, int maxFailures) {
        return new VideoParticipantPollFunction(this, visitApi, awsdkImpl, visitId, pollState, maxFailures);
    }

    public void fetchVisitStatus(AWSDKImpl awsdkImpl, VisitAPI visitApi, String visitId) {
        // Uses enqueue instead of the Rx chain, so the result goes through VisitStatusCallback
        // into visitStatusLiveData, with no failure counting or composite involved.
        visitApi.getVisit(awsdkImpl.getUserAuth(visitId), apiUtil.getEndpoint(visitId), null).enqueue(new VisitStatusCallback(this));
    }

    private Function<Long, ObservableSource<VisitWrapper>> createVisitPoll(AWSDKImpl awsdkImpl, PollState pollState, VisitAPI visitApi, String visitId, int maxFailures) {
        return new VisitPollFunction(this, visitApi, awsdkImpl, visitId, pollState, maxFailures);
    }
}
