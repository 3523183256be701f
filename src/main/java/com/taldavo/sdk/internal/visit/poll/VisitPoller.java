/*
 * Polls the visit resource, mirrors each received visit into a VisitContainer, and publishes
 * VisitExtraEvent instances. It also sends one-off visit actions (end, cancel, extend, guest
 * invites, IVR callback, metrics, connection status). Each action reads a named link from the
 * stored visit, adds the cached bearer token, and enqueues the request with a callback carrying a
 * distinct code. The link-based actions call getVisit() directly, so a visit must be stored first
 * by a poll or setVisit. How poll failures are handled depends on the shared VisitPollState: some
 * are dropped and polling continues, and once the retry limit is reached one ends polling with an
 * error event.
 */
package com.taldavo.sdk.internal.visit.poll;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.callback.GuestInvitesCallback;
import com.taldavo.sdk.internal.callback.ResponseCallback;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.internal.visit.state.VisitExtraEvent;
import com.taldavo.sdk.internal.visitconsole.player.ConferencePlayerMetrics;
import com.taldavo.sdk.internal.visitconsole.visit.VisitContainer;
import com.taldavo.sdk.internal.visitconsole.visit.VisitPollState;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Poller that polls for a visit.
 */
public class VisitPoller extends BaseVisitPoller<PublishSubject<VisitExtraEvent>, VisitWrapper, VisitImpl> {
    private static final String LOG_TAG = VisitPoller.class.getName();
    private final PublishSubject<VisitExtraEvent> subject = PublishSubject.create();
    /**
     * Receives every visit stored by this poller.
     */
    private VisitContainer container;

    public VisitPoller(AWSDKImpl impl, VisitContainer container, String visitLink) {
        super(impl, visitLink);
        this.container = container;
    }

    @Override
    public String getLogTag() {
        return LOG_TAG;
    }

    public void endVisit() {
        logDebug("endVisit() - starting");
        String endUrl = getVisit().getLink("endVisit").getUrl();
        // The end reason is set on the local visit before the request is sent, whatever its
        // outcome.
        getVisit().setEndReason("MEMBER_END");
        visitApi.endVisit(getUserAuth(endUrl), apiUtil.getEndpoint(endUrl)).enqueue(newVoidCallback(1, "endVisit()"));
    }

    public void getGuestInvites() {
        logDebug("getGuestInvites() - starting");
        String url = getVisit().getLink("existingInvites").getUrl();
        // Uses a dedicated GuestInvitesCallback with code 11 to handle the invite list response.
        visitApi.getGuestInvites(getUserAuth(url), apiUtil.getEndpoint(url)).enqueue(new GuestInvitesCallback(this, 11, "getGuestInvites()"));
    }

    public void initiateIvr() {
        logDebug("initiateIvr() - starting");
        String string = getVisit().getLink("callback").getUrl();
        visitApi.initiateIVRInternal(getUserAuth(string), apiUtil.getEndpoint(string), false, false).enqueue(newVoidCallback(8, "initiateIvr()"));
    }

    public void cancelVisitDueToFailure() {
        logDebug("cancelVisitDueToFailure() - starting");
        String cancelUrl = getVisit().getLink("cancelVisit").getUrl();
        // Cancel is sent with its flag set to true, and the void callback uses code 5.
        visitApi.cancelVisit(getUserAuth(cancelUrl), apiUtil.getEndpoint(cancelUrl), true).enqueue(newVoidCallback(5, "cancelVisitDueToFailure()"));
    }

    public void wrapUp() {
        logDebug("wrapUp()");
        // One-off fetch of the visit outside the poll loop; the entity callback with code 10
        // handles the result.
        visitApi.getVisit(getUserAuth(visitLink), apiUtil.getEndpoint(visitLink), null).enqueue(newEntityCallback(10, "wrapUp()"));
    }

    @Override
    protected Disposable subscribePoll(final Observable observable, VisitPollState pollerState) {
        // Same pattern as the participant poller: results and errors are handled on the main
        // thread.
        return observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<VisitWrapper>) visitWrapper -> onVisitUpdate(visitWrapper),
                        (Consumer<Throwable>) throwable -> onPollError(pollerState, throwable));
    }

    @Override
    protected String getEngagementId() {
        // Returns null until a visit is stored, so early remote logs carry no engagement
        // parameter.
        return getVisit() != null ? getVisit().getId().getEncryptedId() : null;
    }

    @Override
    public PublishSubject<VisitExtraEvent> getSubject() {
        return subject;
    }

    @Override
    protected void storeVisit(final VisitImpl visit) {
        super.storeVisit(visit);
        // Runs after the base store, so the container sees the same visit that getVisit() now
        // returns.
        container.applyTo(visit);
    }

    public void confirmExtension(boolean accept) {
        logDebug("confirmExtension(): " + (accept ? "Yes" : "No") + " - staring");
        String url = getVisit().getLink("extendVisit").getUrl();
        // The accept flag goes straight to the server; the void callback uses code 4.
        visitApi.extendVisit(getUserAuth(url), apiUtil.getEndpoint(url), accept).enqueue(newVoidCallback(4, "confirmExtension()"));
    }

    @Override
    protected VisitExtraEvent createEvent(int type, int code, Throwable e) {
        return new VisitExtraEvent(getVisit(), type, code, e);
    }

    private void onVisitUpdate(VisitWrapper visitWrapper) throws Exception {
        if (null != visitWrapper) {
            logDebug("received update from poll");
            // setVisit stores the visit, updates the container, and emits an event with type 0.
            setVisit(visitWrapper.getEntity());
        } else {
            logWarning("poll - visit response null. Network unavailable?");
        }
    }

    private void onPollError(VisitPollState pollerState, Throwable throwable) throws Exception {
        // Logs whether the poll state reports polling stopped, then emits error type 0 code 1 and
        // stops all polling.
        logError("Visit poll failed - consumer ended = " + pollerState.isPollStopped(), throwable);
        emitError(1, throwable);
        dispose();
    }

    private ObservableSource handlePollFailure(VisitPollState pollerState, Throwable throwable) throws Exception {
        // Counting starts only after polling is reported stopped; before that a failed request is
        // simply dropped.
        if (pollerState.isPollStopped()) {
            // With pollRetries 3, once getPollFailureCount() returns 3 the next failure is
            // rethrown, reaching onPollError and disposing the poller.
            if (pollerState.getPollFailureCount() == pollRetries) {
                logDebug("polling failed during end");
                return Observable.error(throwable);
            }

            pollerState.recordPollFailure(pollRetries);
            logDebug("incremented poll failure");
        }

        logError("poll failure - returning empty", throwable);
        // Reached on every failure that is not rethrown, whether counted or not.
        pollerState.setPollingEnabled(false);
        return Observable.empty();
    }

    @Override
    protected Function createPollFunction(final VisitPollState pollerState) {
        return new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                // Rebuilt on each tick; it captures pollerState so failures read the current
                // count.
                final Function failureFunction = new Function() {
                    @Override
                    public ObservableSource apply(Object o) throws Exception {
                        return handlePollFailure(pollerState, (Throwable) o);
                    }
                };
                return pollVisit(failureFunction, o);
            }
        };
    }

    private Object pollVisit(Function failureFunction, Object o) throws Exception {
        logDebug("sending visit poll request");
        // Each tick sends a fresh visit request with the current cached token, and its errors go
        // to handlePollFailure.
        return visitApi.getVisitRx(getUserAuth(visitLink), apiUtil.getEndpoint(visitLink), null).onErrorResumeNext(failureFunction);
    }

    public void inviteGuests(List<String> emails) {
        logDebug("inviteGuests() - starting");
        String invitesUrl = getVisit().getLink("inviteGuests").getUrl();
        visitApi.inviteVideoGuests(getUserAuth(invitesUrl), apiUtil.getEndpoint(invitesUrl),
                emails).enqueue(new ResponseCallback<>(this, 7, "inviteGuests()"));
    }

    public void sendMetrics(final ConferencePlayerMetrics conferencePlayerMetrics, boolean dryRun) {
        // Dereferences getVisit() while building the log line, so a visit must already be stored.
        logDebug("sendMetrics() for visit ID: " + getVisit().getId().getEncryptedId() + " - starting");
        String metricsUrl = getVisit().getLink("videoMetricsMember").getUrl();
        // Sends each metrics field as its own argument together with the dryRun flag; the void
        // callback uses code 3.
        visitApi.sendVideoMetrics(getUserAuth(metricsUrl), apiUtil.getEndpoint(metricsUrl),
                conferencePlayerMetrics.isUserConnected(), conferencePlayerMetrics.isConferenceActive(), conferencePlayerMetrics.getFailureReason(),
                conferencePlayerMetrics.getManualRefreshCount(), conferencePlayerMetrics.getAutoRefreshCount(), conferencePlayerMetrics.getVideoPlatform(), dryRun)
                .enqueue(newVoidCallback(3, "sendMetrics()"));
    }

    public void sendConnected(boolean connected, String type) {
        logDebug("sendConnected() - starting");
        // The consumer is cast to AbsIdEntity to read its encrypted id; the request goes to the
        // visit link itself, not a link on the visit.
        String id = ((AbsIdEntity) getVisit().getConsumer()).getId().getEncryptedId();
        visitApi.updateVisitConnectionStatus(getUserAuth(visitLink), apiUtil.getEndpoint(visitLink), id, Boolean.toString(connected), type).
                enqueue(newEntityCallback(2, "sendConnected()"));
    }

    /**
     * Unlike emit, this attaches an extra payload to the event; the code is 0 and there is no
     * error.
     */
    public void emitEvent(Object extra, int type) {
        VisitExtraEvent event = createEvent(type, 0, null);
        event.setExtra(extra);
        getSubject().onNext(event);
    }
}
