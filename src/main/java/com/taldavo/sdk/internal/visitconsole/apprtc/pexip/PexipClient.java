/*
 * Runs one client session against a conference server through its REST API and its server-sent
 * event stream. requestToken fetches a token and caches it. subscribe, requestWebRtcCalls,
 * acknowledge and startTokenRefreshPolling all read that cached token and fail or return early
 * without it, so requestToken must succeed first. While polling runs, each successful refresh
 * replaces the cached token, and the event stream's reconnects send the newest one. close shuts
 * the stream, stops polling and releases the token; failed releases go into a static map that
 * every instance shares and are retried when any instance next starts polling.
 */
package com.taldavo.sdk.internal.visitconsole.apprtc.pexip;

import android.os.AsyncTask;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.logging.LogMessageSink;
import com.taldavo.sdk.internal.util.APIUtil;
import com.taldavo.sdk.internal.util.ApiCache;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.util.RetryWithDelay;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipCallDisconnected;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipChatMessage;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipConferenceUpdated;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipDisconnect;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipLayout;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipParticipant;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipParticipantUuid;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipPresenter;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipRefreshTokenWrapper;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipRequestToken;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipRequestTokenRequest;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipResponse;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipToken;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipWebRTCCalls;
import com.taldavo.sdk.internal.visitconsole.apprtc.pexip.entity.PexipWebRTCCallsRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.here.oksse.ServerSentEvent;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The instance is its own ServerSentEvent listener, so the REST calls and the event stream opened
 * in subscribe share one cached token and one event listener.
 */
public class PexipClient implements ServerSentEvent.Listener {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.visitconsole.apprtc.pexip.b";
    // tokens whose release failed, keyed by conference alias; retried on the next polling start
    private static Map<String, String> pendingReleases = new HashMap<>();

    private ApiCache apiFactory;

    private APIUtil apiUtil;

    /**
     * Null whenever no polling is active; stopTokenRefreshPolling resets it after disposing.
     */
    private Disposable tokenRefreshSubscription = null;

    /**
     * Null until requestToken succeeds, then set by saveToken and replaced by each successful
     * refresh, which is why most calls check it first.
     */
    private PexipToken pexipToken;
    private String conferenceAlias;
    private ServerSentEvent serverSentEvent;
    /**
     * Set in subscribe; onMessage calls it for every parsed event.
     */
    private PexipEventListener listener;

    private int pollCount = 0;
    private LogMessageSink remoteLogger;
    private String baseUrl;

    PexipClient(AWSDKImpl sdkImpl, String baseUrl, String conferenceAlias) {
        apiFactory = new ApiCache(sdkImpl);
        this.apiUtil = sdkImpl.getApiUtil();
        this.baseUrl = baseUrl;
        // Makes the base always end in "/", e.g. "host/pexip" becomes "host/pexip/", before it is
        // used for the API proxy and for the events URL.
        if (!this.baseUrl.endsWith("/")) {
            this.baseUrl = this.baseUrl + "/";
        }
        this.conferenceAlias = conferenceAlias;
    }

    private PexipAPI createApi() {
        return (PexipAPI) this.apiFactory.getRxApi(this.baseUrl, PexipAPI.class);
    }

    private void onReleaseTokenSuccess() throws Exception {
        logRemote("PexipClientEvent - Release Token Response - Successful");
    }

    private void releasePendingTokens() {
        AppLogger.debug("VIDEO", LOG_TAG, "release " + pendingReleases.size() + " old tokens ");
        // Swaps in a fresh map before iterating, so failures that onReleaseTokenFailed records
        // during this loop land in the new map rather than the one being iterated, and are retried
        // at the next polling start.
        Map<String, String> oldReleases = pendingReleases;
        pendingReleases = new HashMap<>();

        for (Map.Entry<String, String> entry : oldReleases.entrySet()) {
            // Each release blocks for up to five seconds; a timeout comes back as a
            // RuntimeException, which is logged here before the loop moves on to the next entry.
            try {
                sendReleaseTokenRequest(entry.getKey(), entry.getValue());
            } catch (RuntimeException rte) {
                AppLogger.error("VIDEO", LOG_TAG, "rte during release token", rte);
            }
        }
    }

    /**
     * Lets Rx chains map a response envelope to its result; the unchecked cast relies on the
     * caller's declared T.
     */
    private static <T> io.reactivex.functions.Function<PexipResponse<T>, T> unwrapResponse() {
        return response -> (T) unwrapResult(response);
    }

    private static Object unwrapResult(PexipResponse pr) throws Exception{
        String status = pr.getStatus();
        Object result = pr.getResult();

        // Any status other than "success" (case ignored), or a success without a result, becomes
        // an IllegalStateException that fails the surrounding Single.
        if(!status.equalsIgnoreCase("success") || result == null){
            throw new IllegalStateException("pexip request failed");
        }
        AppLogger.debug("VIDEO", LOG_TAG,"pexip response unwrapped");

        return result;
    }

    private void onRefreshTokenFailed(Throwable throwable) throws Exception {
        logRemote("PexipClientEvent - Refresh Token Response - Failed with message: " + throwable.getMessage());
    }

    private Throwable sendReleaseTokenRequest(String conferenceA, String token){
        logRemote("PexipClientEvent - Release Token Request Sent");
        // The request runs on the io scheduler, but the caller's thread waits up to five seconds.
        // blockingGet returns null on completion and the error otherwise, and by then doOnError
        // has already queued the token for a later retry.
        return this.createApi().releaseToken(token, conferenceA)
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> this.onReleaseTokenFailed(conferenceA, token, throwable))
                .doOnComplete(this::onReleaseTokenSuccess)
                .blockingGet(5,TimeUnit.SECONDS);
    }

    private void logRemote(String message) {
        if (this.remoteLogger != null) {
            this.remoteLogger.log(message);
        }
    }

    /**
     * Returns true only when the release completed within the timeout. It returns false when there
     * is no token, on a server error, or on a timeout or other RuntimeException.
     */
    boolean releaseToken() {
        AppLogger.debug("VIDEO", LOG_TAG, "releaseToken");
        // Polling is stopped first so a refresh cannot replace pexipToken while it is being
        // released.
        this.stopTokenRefreshPolling();
        if(this.pexipToken != null && this.pexipToken.getToken() != null){
            Throwable throwable = null;
            try {
                throwable = sendReleaseTokenRequest(this.conferenceAlias, pexipToken.getToken());
            } catch (RuntimeException rte) {
                AppLogger.error("VIDEO", LOG_TAG, "rte during release token", rte);
            }
            return throwable == null;

        }
        AppLogger.error("VIDEO", LOG_TAG, "releaseToken - failed no token");
        return false;

    }

    void startTokenRefreshPolling(){
        AppLogger.debug("VIDEO", LOG_TAG, "startTokenRefreshPolling");

        // Runs before the null check, so releases left over from any instance are attempted even
        // when this instance has no token yet.
        releasePendingTokens();

        if(pexipToken == null){
            AppLogger.error("VIDEO", LOG_TAG, "pexipToken is null");
            return;
        }

        // One proxy is captured for the whole life of this polling subscription.
        PexipAPI api = this.createApi();

        int expireSecs = pexipToken.getExpires();

        // Polls at a quarter of the token lifetime plus one second. For example, expires 120 gives
        // a first refresh after 31 s and then one every 31 s; a lifetime under 4 s gives 1 s.
        int timeToPollInSecs = (expireSecs / 4) + 1;

        // Disposes any earlier subscription so that repeated starts don't leave two pollers
        // running.
        this.stopTokenRefreshPolling();

        // retry() resubscribes after any refresh error, which restarts the interval. One failed
        // refresh therefore delays the next attempt by a full period instead of ending polling.
        this.tokenRefreshSubscription = Observable.interval(timeToPollInSecs, timeToPollInSecs, TimeUnit.SECONDS, Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .flatMapSingle(aLong -> this.refreshToken(api, aLong))
                .retry()
                .subscribeOn(Schedulers.io())
                .subscribe(this::onRefreshTokenResponse, this::onRefreshTokenFailed);

    }

    /**
     * Does nothing when polling is not running, so close and releaseToken can both call it.
     */
    void stopTokenRefreshPolling(){
        if(this.tokenRefreshSubscription != null && !this.tokenRefreshSubscription.isDisposed()){
            AppLogger.debug("VIDEO", LOG_TAG, "stopTokenRefreshPolling");
            this.tokenRefreshSubscription.dispose();
            this.tokenRefreshSubscription = null;
        }
    }

    public void close(){
        AppLogger.info("VIDEO", LOG_TAG, "close");
        if (serverSentEvent != null) {
            serverSentEvent.close();
        }
        this.releaseToken();
    }

    Completable acknowledge(String participantId, String ackType) {
        AppLogger.debug("VIDEO", LOG_TAG, "ack");

        // Hands back the API's Completable unsubscribed, so nothing is sent until the caller
        // subscribes. Without a token it returns an already failed Completable instead of
        // throwing.
        if(pexipToken != null && this.pexipToken.getToken() != null) {
            logRemote("PexipClientEvent - Acknowledge Request Sent");
            return this.createApi().ack(pexipToken.getToken(), conferenceAlias, participantId, ackType);
        }else {
            AppLogger.error("VIDEO", LOG_TAG,"ack failed no token");
            return Completable.error(new IllegalStateException("no pexip token"));
        }
    }

    Single<PexipRequestToken> requestToken(String remoteParticipantId, String name) {
        AppLogger.debug("VIDEO", LOG_TAG, "requestToken");

        PexipRequestTokenRequest body = new PexipRequestTokenRequest();

        body.setDisplayName(name);
        PexipClient instance = this;

        // Wrapped as a map step so the token is cached as a side effect of the Single's success,
        // before the caller sees it.
        io.reactivex.functions.Function<PexipRequestToken, PexipRequestToken> saveToken = instance::saveToken;

        logRemote("PexipClientEvent - Request Token Request Sent");

        // RetryWithDelay retries only the raw request. Unwrapping comes after it, so a reply whose
        // status is not "success" fails at once without a retry, and only an unwrapped result
        // reaches saveToken.
        return this.createApi().requestToken(remoteParticipantId, conferenceAlias, body)
                .retryWhen(new RetryWithDelay(6, 15, TimeUnit.SECONDS))
                .map(PexipClient.unwrapResponse())
                .map(saveToken);
    }

    Single<PexipWebRTCCalls> requestWebRtcCalls(String sdp, String remoteParticipantId) {
        AppLogger.debug("VIDEO", LOG_TAG, "webRTCCalls");

        if(pexipToken != null && this.pexipToken.getToken() != null) {
            PexipWebRTCCallsRequest pexipWebRTCCallsRequest = new PexipWebRTCCallsRequest();
            pexipWebRTCCallsRequest.setSdp(sdp);
            logRemote("PexipClientEvent - Calls Request Sent");

            // Unlike requestToken, this call has no retry; a failed status surfaces as the
            // IllegalStateException from unwrapResult.
            return this.createApi().calls(pexipToken.getToken(), conferenceAlias, remoteParticipantId, pexipWebRTCCallsRequest)
                            .map(PexipClient.unwrapResponse());

        }else {
            AppLogger.error("VIDEO", LOG_TAG,"webRTCCalls failed no token");
            return Single.error(new IllegalStateException("no pexip token"));
        }
    }

    @Override
    public void onClosed(ServerSentEvent serverSentEvent) {
        AppLogger.debug("VIDEO", LOG_TAG,"onClosed");
    }

    @Override
    public void onComment(ServerSentEvent serverSentEvent, String s) {
        AppLogger.debug("VIDEO", LOG_TAG,"onComment comment=" + s);
    }

    @Override
    public void onMessage(ServerSentEvent serverSentEvent, String id, String type, String event) {
        AppLogger.info("VIDEO", LOG_TAG, "onMessage event=" + type + " message=" + event);
        try {
            // Built fresh for each message. It reads only fields marked with Expose, and lenient
            // mode accepts loosely formed JSON.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            // Event types are matched case-insensitively; a null type throws here and is caught
            // below.
            switch (type.toLowerCase()) {
                case "presentation_start": {PexipPresenter presenter = gson.fromJson(event, PexipPresenter.class);
                    this.listener.onPresenter(presenter);
                    break;
                }
                case "presentation_stop":
                    this.listener.onMediaAvailable();
                    break;
                case "presentation_frame":
                    this.listener.onSessionReset();
                    break;
                case "participant_create": {
                    PexipParticipant participant = gson.fromJson(event, PexipParticipant.class);
                    this.listener.onParticipantCreate(participant);
                    break;
                }
                case "participant_update": {
                    PexipParticipant participant = gson.fromJson(event, PexipParticipant.class);
                    this.listener.onParticipantUpdate(participant);
                    break;
                }
                case "participant_delete": {
                    PexipParticipantUuid uuid = gson.fromJson(event, PexipParticipantUuid.class);
                    this.listener.onParticipantDelete(uuid);
                    break;
                }
                case "participant_sync_begin":
                    this.listener.onParticipantSyncBegin();
                    break;
                case "participant_sync_end":
                    this.listener.onParticipantSyncEnd();
                    break;
                case "conference_update": {
                    PexipConferenceUpdated conferenceUpdated = gson.fromJson(event, PexipConferenceUpdated.class);
                    this.listener.onConferenceUpdate(conferenceUpdated);
                    break;
                }
                case "layout": {
                    PexipLayout layout = gson.fromJson(event, PexipLayout.class);
                    this.listener.onLayout(layout);
                    break;
                }
                case "message_received": {
                    PexipChatMessage pexipChatMessage = gson.fromJson(event, PexipChatMessage.class);
                    this.listener.onMessageReceived(pexipChatMessage);
                    break;
                }
                case "stage": {
                    // The stage payload is parsed into a raw List using the type supplied by
                    // PexipStageListToken.
                    List pexipStages = (List) gson.fromJson(event, new PexipStageListToken(this).getType());
                    this.listener.onStage(pexipStages);
                    break;
                }
                case "call_disconnected": {
                    PexipCallDisconnected callDisconnect = gson.fromJson(event, PexipCallDisconnected.class);
                    this.listener.onCallDisconnected(callDisconnect);
                    break;
                }
                case "disconnect": {
                    PexipDisconnect disconnect = gson.fromJson(event, PexipDisconnect.class);
                    this.listener.onDisconnect(disconnect);
                    break;
                }
                // Unknown types are only logged, so event types not listed here are dropped
                // without reaching the listener.
                default:
                    AppLogger.warn("VIDEO", LOG_TAG, "Unknown event=" + type);
            }
        }catch(RuntimeException rte){
            AppLogger.error("VIDEO", LOG_TAG, "Exception trying to parse sse event message", rte);
        }
    }

    @Override
    public void onOpen(ServerSentEvent serverSentEvent, Response response) {
        AppLogger.debug("VIDEO", LOG_TAG, "onOpen");
    }

    @Override
    public Request onPreRetry(ServerSentEvent serverSentEvent, Request originalRequest) {
        AppLogger.debug("VIDEO", LOG_TAG, "onPreRetry");
        // Rebuilds the request with the current token on each reconnect, so the stream resumes
        // with the latest refreshed token rather than the one used in subscribe.
        return originalRequest.newBuilder().header("token", this.pexipToken.getToken()).build();
    }

    @Override
    public boolean onRetryError(ServerSentEvent serverSentEvent, Throwable throwable, Response response) {
        AppLogger.error("VIDEO", LOG_TAG,"onRetryError", throwable);
        // Both retry hooks answer true for every error and retry time.
        return true;
    }

    @Override
    public boolean onRetryTime(ServerSentEvent serverSentEvent, long retryMills) {
        AppLogger.debug("VIDEO", LOG_TAG, "onRetryTime");
        return true;
    }

    public void setRemoteLogger(LogMessageSink remoteLogger) {
        this.remoteLogger = remoteLogger;
    }

    private PexipRequestToken saveToken(PexipRequestToken token) throws Exception {
        AppLogger.debug("VIDEO", LOG_TAG, "token saved");
        pexipToken = token;
        return token;
    }

    private SingleSource<PexipRefreshTokenWrapper> refreshToken(PexipAPI api, Long aLong) throws Exception {
        logRemote("PexipClientEvent - Refresh Token Request Sent");
        // Reads pexipToken at each tick, so every refresh sends the token returned by the previous
        // refresh.
        return api.refreshToken(pexipToken.getToken(), this.conferenceAlias);
    }

    private void onRefreshTokenResponse(PexipRefreshTokenWrapper refreshTokenWrapper) throws Exception {
        // Only a non-null wrapper with status "success" replaces the cached token; any other reply
        // leaves the current token in place and is only logged.
        if (!(refreshTokenWrapper == null || !refreshTokenWrapper.getStatus().equalsIgnoreCase("success"))) {
            AppLogger.debug("VIDEO", LOG_TAG, "token refreshed");
            logRemote("PexipClientEvent - Refresh Token Response - Successful");
            pexipToken = refreshTokenWrapper.getResult();
        } else {
            logRemote("PexipClientEvent - Refresh Token Response - Failed with message: " + refreshTokenWrapper.getStatus());
        }
    }

    void subscribe(PexipEventListener eventListener) {
        AppLogger.debug("VIDEO", LOG_TAG, "subscribe");
        this.listener = eventListener;

        if(pexipToken != null && pexipToken.getToken() != null) {
            // HttpUrl.parse returns null for a malformed base. That case and a missing token are
            // both reported through onDisconnect instead of being thrown.
            HttpUrl url = HttpUrl.parse(baseUrl);
            if (url == null) {
                eventListener.onDisconnect(new PexipDisconnect("Invalid base url"));
                return;
            }

            // Appends the events path under the conference alias. With base ".../pexip/" and alias
            // "room1", the path ends in "pexip/api/client/v2/conferences/room1/events".
            url = url.newBuilder()
                    .addPathSegments("api/client/v2/conferences")
                    .addPathSegment(this.conferenceAlias)
                    .addPathSegment("events")
                    .build();

            AppLogger.debug("VIDEO", LOG_TAG, "making request to url=" + url.toString());
            Request request = new Request.Builder()
                    .url(url)
                    .header("token", pexipToken.getToken())
                    .build();


            // The handle is kept so close can shut the stream; this instance receives every stream
            // callback.
            serverSentEvent = this.apiUtil.getOkSse().newServerSentEvent(request, this);
        }else {
            eventListener.onDisconnect(new PexipDisconnect("failed no token"));
        }
    }

    private void onReleaseTokenFailed(String conferenceA, String token, Throwable throwable) throws Exception {
        AppLogger.error("VIDEO", LOG_TAG, "failed to release token", throwable);
        logRemote("PexipClientEvent - Release Token Response - Failed with message: " + throwable.getMessage());
        // Runs through doOnError before blockingGet returns, queuing the token under its alias for
        // releasePendingTokens to retry.
        pendingReleases.put(conferenceA, token);
    }
}
