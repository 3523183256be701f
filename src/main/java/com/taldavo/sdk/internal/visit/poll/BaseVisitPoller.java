/*
 * Polls a visit-related entity on a fixed interval with RxJava and republishes what it gets as
 * events on a PublishSubject supplied by the subclass. The constructor resolves the API clients
 * and reads the poll interval and retry limit from Android resources. startPolling ticks
 * immediately and then every interval on the AsyncTask thread pool, maps each tick through the
 * subclass's poll function, and passes the stream to subscribePoll. The resulting Disposable joins
 * the shared CompositeDisposable that dispose() tears down. Every event is built by the subclass's
 * createEvent from the currently stored entity, so storing must precede emitting.
 */
package com.taldavo.sdk.internal.visit.poll;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.taldavo.sdk.R;
import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.api.ConfigurationAPI;
import com.taldavo.sdk.internal.api.VisitAPI;
import com.taldavo.sdk.internal.callback.ResponseCallback;
import com.taldavo.sdk.internal.callback.WrapperCallback;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.logging.LogMessageEntity;
import com.taldavo.sdk.internal.entity.logging.LogMessageParamEntity;
import com.taldavo.sdk.internal.entity.wrapper.LinkedEntityWrapper;
import com.taldavo.sdk.internal.util.APIUtil;
import com.taldavo.sdk.internal.util.ApiCache;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.util.AuthTokenCache;
import com.taldavo.sdk.internal.visit.state.VisitEvent;
import com.taldavo.sdk.internal.visitconsole.visit.VisitPollState;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * Base class for visit pollers.
 */
public abstract class BaseVisitPoller<S extends PublishSubject, W extends LinkedEntityWrapper<V>, V extends AbsIdEntity> {
    /**
     * Converts link URLs into the endpoint form the API methods expect.
     */
    protected final APIUtil apiUtil = new APIUtil();
    /**
     * Holds every poll subscription; once disposed, the library disposes anything added later at
     * once, so startPolling after dispose() yields a dead subscription.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    protected VisitAPI visitApi;
    protected String visitLink;
    protected long pollIntervalMs;
    /**
     * Failure limit that VisitPoller checks after the poll state reports polling stopped.
     */
    protected int pollRetries;

    /**
     * Latest entity received from a poll or set by a caller; null until the first one arrives.
     */
    private V visit;

    private ConfigurationAPI configApi;
    private String logMessageUrl;

    /**
     * Both clients come from one ApiCache: an Rx client keyed by the visit link for polling and a
     * JSON client keyed by the logMessage base link for remote logging.
     */
    public BaseVisitPoller(AWSDKImpl impl, String visitLink) {
        final ApiCache apiCache = new ApiCache(impl);
        this.visitApi = apiCache.getRxApi(visitLink, VisitAPI.class);
        this.visitLink = visitLink;

        logMessageUrl = impl.getBaseLink("logMessage").getUrl();
        configApi = apiCache.getJsonApi(logMessageUrl, ConfigurationAPI.class);

        final Resources resources = impl.getApplicationContext().getResources();
        pollIntervalMs = resources.getInteger(R.integer.awsdk_visit_status_poll_interval_ms);
        pollRetries = resources.getInteger(R.integer.awsdk_visit_status_poll_retries_end_only);
    }

    /**
     * Notifies observers and stores a new visit.
     *
     * @param visit The visit
     * @param code  The event code
     */
    public void updateVisit(V visit, int code) {
        // Stored first because createEvent reads getVisit(), so the emitted event carries the new
        // entity.
        storeVisit(visit);
        // The given code is passed as the event type, with 0 as the event code.
        emitCode(code, 0);
    }

    public void setVisit(V visit) {
        updateVisit(visit, 0);
    }

    /**
     * Stops polling. Any outstanding work will be disposed of.
     */
    public void dispose() {
        logDebug("dispose()");
        disposables.dispose();
    }

    public V getVisit() {
        return visit;
    }

    protected void storeVisit(V visit) {
        this.visit = visit;
    }

    protected String getUserAuth(String string) {
        String authToken = AuthTokenCache.getInstance().getAuthToken(string);
        // Returns null rather than a bare "Bearer " when no token is cached for that URL.
        return !TextUtils.isEmpty(authToken) ? "Bearer " + authToken : null;
    }

    public void logRemote(String message) {
        logDebug("start remote log: \"" + message + "\"");

        final LogMessageEntity logMessageEntity = new LogMessageEntity();
        logMessageEntity.setLevel("INFO");
        String id = getEngagementId();

        // With an id, the message gets a "{0}" placeholder filled by an engagement parameter, e.g.
        // "poll started" becomes "poll started {0}" plus the encrypted id.
        if (!TextUtils.isEmpty(id)) {
            logMessageEntity.setMessage(message + " {0}");

            final LogMessageParamEntity param = new LogMessageParamEntity();
            param.setEncryptedId(id);
            param.setType("engagement");

            logMessageEntity.addParam(param);
        } else {
            logMessageEntity.setMessage(message);
        }

        // Sent asynchronously; the result goes to a void callback with code 9.
        configApi.logMessage(getUserAuth(logMessageUrl), apiUtil.getEndpoint(logMessageUrl), logMessageEntity).enqueue(newVoidCallback(9, "remoteLog()"));
    }

    protected void logDebug(String message) {
        AppLogger.debug("VISIT", getLogTag(), message);
    }

    protected void logWarning(String message) {
        AppLogger.warn("VISIT", getLogTag(), message);
    }

    protected WrapperCallback<W, V> newEntityCallback(int code, String methodName) {
        return new WrapperCallback<>(this, code, methodName);
    }

    protected ResponseCallback<Void> newVoidCallback(int code, String methodName) {
        return new ResponseCallback<>(this, code, methodName);
    }

    /**
     * Id attached as an "engagement" parameter to remote log messages, or null for none.
     */
    protected String getEngagementId() {
        // Defaults to none, so base remote logs carry no parameter; VisitPoller supplies the visit
        // id.
        return null;
    }

    public abstract String getLogTag();

    public S startPolling(VisitPollState pollerState) {
        // Initial delay 0 makes the first poll run at once instead of after one interval.
        Observable<Long> visitPoll =
                Observable.interval(0, pollIntervalMs, TimeUnit.MILLISECONDS,
                        Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR));
        // flatMap starts each tick's request without waiting for the previous one, so slow
        // responses can overlap.
        final Disposable disposable = subscribePoll(visitPoll.flatMap(createPollFunction(pollerState)), pollerState);
        disposables.add(disposable);
        // Because this is a PublishSubject, callers see only events emitted after they subscribe.
        return getSubject();
    }

    protected abstract Disposable subscribePoll(Observable observable, VisitPollState pollerState);

    protected abstract Function createPollFunction(VisitPollState pollerState);

    protected abstract S getSubject();

    public void emitCode(int type, int code) {
        emit(type, code, null);
    }

    protected void emitError(int code, Throwable e) {
        emit(0, code, e);
    }

    public void emit(int type, int code, Throwable e) {
        // onNext runs on whichever thread calls emit; poll results reach here on the main thread
        // via subscribePoll.
        getSubject().onNext(createEvent(type, code, e));
    }

    protected abstract VisitEvent createEvent(int type, int code, Throwable e);

    protected void logError(String message, Throwable e) {
        AppLogger.error("VISIT", getLogTag(), message, e);
    }
}
