/*
 * Polls a single video participant by id at the visit link's endpoint and stores each response as
 * the poller's entity, which emits an event on this poller's subject. A failed request is logged
 * and replaced by an empty result, so that tick is skipped and the interval continues. Any error
 * that still reaches the subscriber emits an error event (type 0, code 1) and disposes all
 * polling. sendConnected reports a connected status for the same participant.
 */
package com.taldavo.sdk.internal.visit.poll;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.taldavo.sdk.internal.entity.wrapper.VideoParticipantWrapper;
import com.taldavo.sdk.internal.visit.state.VideoParticipantEvent;
import com.taldavo.sdk.internal.visitconsole.visit.VisitPollState;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

/**
 * Poller that polls for a video participant.
 */
public class VideoParticipantPoller extends BaseVisitPoller<PublishSubject<VideoParticipantEvent>, VideoParticipantWrapper, VideoParticipantImpl> {

    private static final String LOG_TAG = VideoParticipantPoller.class.getName();
    private final PublishSubject<VideoParticipantEvent> subject = PublishSubject.create();
    /**
     * Identifies the participant for both polling and sendConnected; fixed at construction.
     */
    private String participantId;

    public VideoParticipantPoller(AWSDKImpl impl, String visitLink, String participantId) {
        super(impl, visitLink);
        this.participantId = participantId;
    }

    private void onPollError(Throwable throwable) throws Exception {
        logError("video participant poll failed", throwable);
        // Emitted before dispose() so subscribers learn of the failure; the subject itself is not
        // completed.
        emitError(1, throwable);
        dispose();
    }

    /**
     * Unlike VisitPoller there is no retry limit: every failure is swallowed and polling never
     * stops on its own.
     */
    private ObservableSource handlePollFailure(Throwable throwable) throws Exception {
        if (throwable == null) {
            logWarning("poll failure. sending empty.");
        } else {
            logError("poll failure. throwable: ", throwable);
        }

        // An empty source ends that tick with no item, so onParticipantUpdate is not called for
        // it.
        return Observable.empty();
    }

    @Override
    public String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Sends a video-connected call to the server.
     */
    public void sendConnected() {
        logDebug("sendConnected() - starting");
        visitApi.updateVideoParticipantConnectionStatus(participantId, apiUtil.getEndpoint(visitLink), Boolean.TRUE.toString())
                .enqueue(newEntityCallback(2, "sendConnected()"));
    }

    @Override
    protected Disposable subscribePoll(final Observable observable, VisitPollState pollerState) {
        // Switches to the main thread so stored state and subject events are touched there rather
        // than on the pool thread.
        return observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<VideoParticipantWrapper>) participantWrapper -> onParticipantUpdate(participantWrapper),
                        (Consumer<Throwable>) throwable -> onPollError(throwable));
    }

    @Override
    public PublishSubject<VideoParticipantEvent> getSubject() {
        return subject;
    }

    @Override
    protected VideoParticipantEvent createEvent(int type, int code, Throwable e) {
        // Uses the stored participant, which may still be null before the first successful poll.
        return new VideoParticipantEvent(getVisit(), type, code, e);
    }

    private void onParticipantUpdate(VideoParticipantWrapper participantWrapper) throws Exception {
        if (participantWrapper != null) {
            logDebug("received updated video participant from poll");
            setVisit(participantWrapper.getEntity());
        } else {
            logWarning("poll - video participant null. network unavailable ?");
        }
    }

    @Override
    public Function createPollFunction(VisitPollState pollerState) {
        // Built once and shared by every tick, since it needs no per-tick state.
        final Function pollFailure = new Function() {
            @Override
            public ObservableSource apply(Object o) throws Exception {
                return handlePollFailure((Throwable) o);
            }
        };

        return new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                return pollParticipant(pollFailure, o);
            }
        };
    }

    private Object pollParticipant(Function failureFunction, Object o) throws Exception {
        // Errors from the request become handlePollFailure's result instead of terminating the
        // interval stream.
        return visitApi.getVideoParticipant(participantId, apiUtil.getEndpoint(visitLink))
                .onErrorResumeNext(failureFunction);
    }
}
