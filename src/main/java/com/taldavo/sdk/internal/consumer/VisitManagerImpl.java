/*
 * Drives the visit lifecycle against the server's visit API. It builds visits from a visit context
 * or a speed pass, and starts them, fetching a payment method first when one is needed. It also
 * handles transfers, matchmaking, IVR calls, chat, coupons, ratings, feedback and summary reports.
 * Most public methods follow one pattern: read a link from the entity, get a user token for it,
 * run Validator checks, then enqueue a request whose callback object usually receives this
 * manager. Five RxJava interval loops poll visit status, cost, matchmaking, IVR and guest
 * participation on the AsyncTask pool and deliver results on the main thread. Each loop is held in
 * a Disposable field that its cancel method disposes and nulls, and startVisit refuses to run
 * while the visit status loop is live.
 */
package com.taldavo.sdk.internal.consumer;

import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.R;
import com.taldavo.sdk.entity.Address;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.SDKLaunchParams;
import com.taldavo.sdk.entity.SDKLocalDate;
import com.taldavo.sdk.entity.billing.PaymentMethod;
import com.taldavo.sdk.entity.consumer.Consumer;
import com.taldavo.sdk.entity.consumer.VisitSearchRequest;
import com.taldavo.sdk.entity.legal.LegalText;
import com.taldavo.sdk.entity.practice.OnDemandSpecialty;
import com.taldavo.sdk.entity.practice.Practice;
import com.taldavo.sdk.entity.provider.Provider;
import com.taldavo.sdk.entity.provider.ProviderInfo;
import com.taldavo.sdk.entity.provider.ProviderType;
import com.taldavo.sdk.entity.visit.Appointment;
import com.taldavo.sdk.entity.visit.ChatReport;
import com.taldavo.sdk.entity.visit.ConsumerFeedbackQuestion;
import com.taldavo.sdk.entity.visit.SpeedPass;
import com.taldavo.sdk.entity.visit.Visit;
import com.taldavo.sdk.entity.visit.VisitContext;
import com.taldavo.sdk.entity.visit.VisitCost;
import com.taldavo.sdk.entity.visit.VisitSummary;
import com.taldavo.sdk.entity.visit.VisitTransfer;
import com.taldavo.sdk.exception.VisitAlreadyStartedException;
import com.taldavo.sdk.internal.api.VisitAPI;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.AbsSDKEntity;
import com.taldavo.sdk.internal.entity.SDKErrorImpl;
import com.taldavo.sdk.internal.entity.SDKLaunchParamsImpl;
import com.taldavo.sdk.internal.entity.consumer.ConsumerImpl;
import com.taldavo.sdk.internal.entity.consumer.VisitSearchRequestImpl;
import com.taldavo.sdk.internal.entity.legal.LegalTextImpl;
import com.taldavo.sdk.internal.entity.matchmaker.MatchmakerRequest;
import com.taldavo.sdk.internal.entity.matchmaker.MatchmakingStatus;
import com.taldavo.sdk.internal.entity.practice.PracticeImpl;
import com.taldavo.sdk.internal.entity.provider.ProviderImpl;
import com.taldavo.sdk.internal.entity.visit.ConsumerFeedbackQuestionImpl;
import com.taldavo.sdk.internal.entity.visit.SpeedPassImpl;
import com.taldavo.sdk.internal.entity.visit.VideoInvitation;
import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.taldavo.sdk.internal.entity.visit.VisitConsumer;
import com.taldavo.sdk.internal.entity.visit.VisitContextImpl;
import com.taldavo.sdk.internal.entity.visit.VisitCostImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.entity.visit.VisitRequest;
import com.taldavo.sdk.internal.entity.visit.VisitTransferImpl;
import com.taldavo.sdk.internal.network.RestCallback;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.util.DeviceInfo;
import com.taldavo.sdk.internal.util.Validator;
import com.taldavo.sdk.manager.IVRCallback;
import com.taldavo.sdk.manager.MatchmakerCallback;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.SDKValidatedCallback;
import com.taldavo.sdk.manager.StartConferenceCallback;
import com.taldavo.sdk.manager.StartVisitCallback;
import com.taldavo.sdk.manager.VisitManager;
import com.taldavo.sdk.manager.VisitTransferCallback;
import com.taldavo.sdk.util.DispositionUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Default implementation of {@link VisitManager}. Governs the processes of building, starting, and managing visits
 */
public class VisitManagerImpl extends AbstractSdkOperation implements VisitManager {

    /**
     * Tagged with the interface's class name, so log lines from this implementation appear under
     * the VisitManager name.
     */
    static final String LOG_TAG = VisitManager.class.getName();
    
    Intent visitIntent;
    StartVisitCallback startVisitCallback;
    boolean guestModeActive;
    /**
     * Nulled by the constructor and by cancelVisitPolling. startVisitStatusPolling declares a
     * local of the same name, so that method never writes this field.
     */
    String visitUrl;
    /**
     * Reset to null together with the other per-visit fields whenever a live visit status
     * subscription is cancelled.
     */
    Integer visitPollingId;
    /**
     * Cleared by cancelVisitPolling, so it never outlives the visit status loop it belongs to.
     */
    ProviderImpl assignedProvider;
    /**
     * Starts false and is set back to false only when cancelVisitPolling finds a live subscription
     * to dispose.
     */
    boolean visitPollingActive;
    //subscription polling the visit cost endpoint
    private Disposable visitCostDisposable;
    /**
     * A non-null, undisposed value means a visit is being tracked. startVisit checks exactly this
     * condition to refuse a second start, and startVisitStatusPolling is the only method here that
     * assigns it.
     */
    private Disposable visitStatusDisposable;
    /**
     * Must be non-null before addChatMessage passes ChatInitiatedRule. It is also sent as the chat
     * id in that request, and cancelVisitPolling clears it.
     */
    Long chatId;
    String lastDisposition;
    Integer lastPatientsAheadOfYou;
    //we need to track the last IVR status we drove the UI with
    private String lastIvrStatus;
    /**
     * Handle for the IVR status loop started by monitorIVRStatus. cancelIvrPolling disposes and
     * nulls it, and clears lastIvrStatus at the same time.
     */
    private Disposable ivrDisposable;
    /**
     * Statuses under which shouldContinueMatchmaking treats a new provider alone as a reportable
     * change, even when the status string has not changed.
     */
    private static final String[] matchmakingWaitingStatuses = {
            "AWAITING_CONTACT_PERMISSION",
            "CONTACTING_PROVIDER",
            "PROVIDER_ACCEPTED",
            "PROVIDER_LIST_EXHAUSTED"
    };
    /**
     * Last matchmaking status compared by shouldContinueMatchmaking. Null makes any incoming
     * status count as different.
     */
    String matchmakingStatus;
    /**
     * Provider compared against the incoming status's provider when the status is one of the
     * waiting statuses.
     */
    Provider matchmakingProvider;
    /**
     * Handle for the guest participant loop started by startGuestPolling. It is cleared by
     * cancelGuestPolling.
     */
    private Disposable guestPollingDisposable;
    /**
     * Handle for the matchmaker loop. startMatchmakerPolling disposes any previous value before
     * replacing it.
     */
    private Disposable matchmakerDisposable;

    /**
     * Creates a visit manager
     *
     * @param sdk the sdk impl
     */
    public VisitManagerImpl(@NonNull final AWSDK sdk) {
        // The superclass supplies the apiFactory, apiUtil, getUserAuth, resolveEndpoint and
        // getSdkImpl members used throughout this class.
        super(sdk);
        // Every polling handle starts null, so each cancel method is a harmless no-op until its
        // loop has been started.
        visitCostDisposable = null;
        visitStatusDisposable = null;
        visitUrl = null;
        matchmakingStatus = null;
        matchmakingProvider = null;
        guestPollingDisposable = null;
        assignedProvider = null;
        chatId = null;
        ivrDisposable = null;
        visitPollingActive = false;
        matchmakerDisposable = null;
    }

    /**
     * cancels the ivr polling subscription, if necessary.
     */
    private void cancelIvrPolling() {
        // The guard makes repeated calls no-ops. Clearing lastIvrStatus lets notifyIvrUpdate
        // report the first status of a later monitoring session, even if it equals the last status
        // seen before.
        if (ivrDisposable != null && !ivrDisposable.isDisposed()) {
            ivrDisposable.dispose();
            ivrDisposable = null;
            lastIvrStatus = null;
            AppLogger.debug(LOG_TAG, "canceled IVR polling");
        }
    }

    /**
     * Disposes the matchmaker loop if it is live. It leaves matchmakingStatus and
     * matchmakingProvider untouched, so a later shouldContinueMatchmaking still compares against
     * the last values stored there.
     */
    final void cancelMatchmakerPolling() {
        if (matchmakerDisposable != null && !matchmakerDisposable.isDisposed()) {
            matchmakerDisposable.dispose();
            matchmakerDisposable = null;
            AppLogger.debug(LOG_TAG, "matchmaker polling canceled");
        }
    }

    /**
     * Used by both abandonGuestConference and abandonCurrentVisit. No server request is made; only
     * the local loop stops.
     */
    final void cancelGuestPolling() {
        if (guestPollingDisposable != null && !guestPollingDisposable.isDisposed()) {
            guestPollingDisposable.dispose();
            guestPollingDisposable = null;
            AppLogger.debug(LOG_TAG, "video participant polling canceled");
        }
    }

    /**
     * cancels the visit cost polling subscription, if necessary
     */
    private void cancelVisitCostPolling() {
        if (visitCostDisposable != null && !visitCostDisposable.isDisposed()) {
            visitCostDisposable.dispose();
            visitCostDisposable = null;
            AppLogger.debug(LOG_TAG, "canceled visit cost polling");
        }
    }

    /**
     * cancels the visit polling subscription, if necessary
     */
    final void cancelVisitPolling() {
        AppLogger.debug(LOG_TAG, "Canceling visit polling...");
        // All per-visit fields are reset inside the guard, so they are cleared only when a live
        // subscription existed. A second call leaves them as they are.
        if (visitStatusDisposable != null && !visitStatusDisposable.isDisposed()) {
            visitStatusDisposable.dispose();
            visitStatusDisposable = null;
            assignedProvider = null;
            visitPollingId = null;
            visitUrl = null;
            chatId = null;
            visitPollingActive = false;
            AppLogger.debug(LOG_TAG, "canceled visit polling");
        }
    }

    /**
     * looks at the current ivr status and cancels polling, if necessary
     *
     * @param ivrStatus ivr status to assess
     */
    final void handleIvrStatus(@NonNull final String ivrStatus) {

        // Only these three statuses end IVR monitoring: a connected call, or a failure on either
        // side. For example, "IVR_MEMBER_FAILED" disposes the loop, while any other status keeps
        // it polling.
        if ("IVR_CONNECTED".equals(ivrStatus)
                || "IVR_MEMBER_FAILED".equals(ivrStatus)
                || "IVR_PROVIDER_FAILED".equals(ivrStatus)) {
            cancelIvrPolling();
        }
    }

    @Override
    public void abandonCurrentVisit() {
        // Stops the matchmaker, guest, cost and visit status loops without contacting the server.
        // IVR monitoring is left running; it stops through cancelIVR, handleIvrStatus or a new
        // monitorIVRStatus call.
        AppLogger.warn(LOG_TAG, "abandoning current visit");
        cancelMatchmakerPolling();
        cancelGuestPolling();
        cancelVisitCostPolling();
        cancelVisitPolling();
    }

    @Override
    public void abandonGuestConference() {
        cancelGuestPolling();
    }

    @Override
    public void acceptDeclineAndTransfer(@NonNull final Visit visit, @NonNull final VisitTransferCallback callback) {
        AppLogger.debug(LOG_TAG, "Accepting Decline and Transfer");
        // Type 10 sends acceptTransfer down the local path, which builds a new visit for the
        // manual-transfer provider instead of calling the server's accept-suggestion endpoint.
        acceptTransfer(visit, callback, 10);
    }

    @Override
    public void acceptFindFirstAvailableTransferVisitSuggestion(@NonNull final Visit visit,
                                                                @NonNull final SDKCallback<Void, SDKError> callback) {
        final VisitImpl visitImpl = (VisitImpl) visit;
        // Posts to the visit's acceptAskMeTransferVisitSuggestion link with the visit's encrypted
        // id. The caller only learns success or failure, because the result type is Void.
        final String url = visitImpl.getLink("acceptAskMeTransferVisitSuggestion").getUrl();
        final String authToken = getUserAuth(url);
        Validator.validate(new Validator.TokenCheck(authToken), new Validator.LinkCheck((AbsSDKEntity) visit, "acceptAskMeTransferVisitSuggestion"));
        apiFactory.getApi(url, VisitAPI.class).acceptFindFirstAvailableTransferVisitSuggestion(authToken, resolveEndpoint(url),
                visitImpl.getId().getEncryptedId())
                .enqueue(new RestCallback<>(callback));
    }

    @Override
    public void acceptPostVisitTransfer(@NonNull final Visit visit, @NonNull final VisitTransferCallback callback) {
        AppLogger.debug(LOG_TAG, "Accepting Post Visit Transfer");
        // prepareTransfers must run first: acceptTransfer's TransferableRule with type 10 reads
        // getDeclineAndTransfer, which stays unset until the manual-transfer provider has been
        // copied into a VisitTransferImpl.
        prepareTransfers((VisitImpl) visit);
        acceptTransfer(visit, callback, 10);
    }

    @Override
    public void acceptSuggestedTransfer(@NonNull final Visit visit, @NonNull final VisitTransferCallback callback) {
        AppLogger.debug(LOG_TAG, "Accepting Suggested Transfer");
        // Type 20 makes acceptTransfer call the server's acceptTransferVisitSuggestion endpoint
        // and hand the answer to SuggestedTransferResponseCallback.
        acceptTransfer(visit, callback, 20);
    }

    @Override
    public void addChatMessage(@NonNull final Visit visit, @NonNull final String message,
                               @NonNull final SDKCallback<ChatReport, SDKError> callback) {

        AppLogger.debug(LOG_TAG, "addChatMessage started");
        final String url = ((VisitImpl) visit).getLink("addChatMessage").getUrl();

        final String authToken = getUserAuth(url);
        // ChatInitiatedRule fails while chatId is null, which is the case before a chat id has
        // been recorded and again after cancelVisitPolling clears it.
        Validator.validate(new Validator.TokenCheck(authToken),
                new Validator.LinkCheck((AbsSDKEntity) visit, "addChatMessage"),
                new ChatInitiatedRule(chatId));

        apiFactory.getApi(url, VisitAPI.class).addChatMessage(authToken, resolveEndpoint(url), message, chatId).enqueue(
                new RestCallback<>(callback));
    }

    @Override
    public void applyCouponCode(@NonNull final Visit visit, @NonNull final String coupon,
                                @NonNull final SDKCallback<Void, SDKError> callback) {

        AppLogger.debug(LOG_TAG, "applyCouponCode starting");

        final String costUrl = ((VisitImpl) visit).getLink("cost").getUrl();
        final String authToken = getUserAuth(costUrl);
        // Both coupon rules need a visit cost to be present. NoCouponRule fails if that cost
        // already carries a non-empty coupon code, and CouponApplicableRule fails unless the cost
        // reports canApplyCouponCode.
        Validator.validate(new Validator.TokenCheck(authToken),
                new Validator.LinkCheck((AbsSDKEntity) visit, "cost"),
                new NoCouponRule(visit),
                new CouponApplicableRule(visit));

        // The coupon is posted to the cost link, and VisitCostCallback receives the visit so the
        // new cost can be applied to it.
        apiFactory.getApi(costUrl, VisitAPI.class).applyCouponCode(authToken, resolveEndpoint(costUrl), coupon).enqueue(
                new VisitCostCallback(this, callback, visit, callback));
    }

    @Override
    public void buildVisit(@NonNull final VisitContext context, @NonNull final SDKValidatedCallback<Visit, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "buildVisit starting");
        // A context with an appointment is sent through updateVisit, otherwise through
        // createVisit. Both validate the context first and report field errors through
        // onValidationFailure without making a network call.
        if (context.hasAppointment()) {
            AppLogger.debug(LOG_TAG, "buildVisit - has appointment - updating");
            updateVisit(context, callback);
        } else {
            AppLogger.debug(LOG_TAG, "buildVisit - no appointment - creating");
            createVisit(context, callback);
        }
    }

    @Override
    public void cancelIVR(@NonNull final Visit visit, @NonNull final SDKCallback<Void, SDKError> callback) {

        AppLogger.debug(LOG_TAG, "cancelIVR started");
        final String url = ((VisitImpl) visit).getLink("cancelCallback").getUrl();
        final String authToken = getUserAuth(url);
        Validator.validate(new Validator.TokenCheck(authToken), new Validator.LinkCheck((AbsSDKEntity) visit, "cancelCallback"));

        // Local IVR polling stops before the server request is sent, so no further onUpdate calls
        // arrive even if the cancel request itself fails.
        cancelIvrPolling();

        apiFactory.getApi(url, VisitAPI.class).cancelIVR(authToken, resolveEndpoint(url)).enqueue(new RestCallback<>(callback));
    }

    @Override
    public void cancelMatchmaking(@NonNull final Visit visit, @NonNull final SDKCallback<Void, SDKError> callback) {
        final VisitImpl visitImpl = (VisitImpl) visit;
        // The matchmaker link lives on the visit's consumer, not on the visit. The check fails
        // with the "visit.onDemandSpecialty" name when the visit has no on-demand specialty id.
        Validator.validate(new Validator.LinkCheck(visitImpl.getVisitConsumer(), "matchmaker"),
                new Validator.NamedBooleanCheck("visit.onDemandSpecialty",
                        !TextUtils.isEmpty(visitImpl.getOnDemandSpecialtyId())));
        cancelMatchmakingRequest(visitImpl.getVisitConsumer().getLink("matchmaker").getUrl(), callback);
    }

    @Override
    public void cancelVisit(@NonNull final Visit visit, @NonNull final SDKCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "cancelVisit starting");

        final String url = ((VisitImpl) visit).getLink("cancelVisit").getUrl();
        final String authToken = getUserAuth(url);

        Validator.validate(new Validator.TokenCheck(authToken), new Validator.LinkCheck((AbsSDKEntity) visit, "cancelVisit"));

        // Only the server request is made here. None of the local polling loops is cancelled by
        // this method, and CancelRequestCallback handles the result.
        apiFactory.getApi(url, VisitAPI.class).cancelVisit(authToken, resolveEndpoint(url), false).enqueue(
                new CancelRequestCallback(this, callback, callback));
    }

    @Override
    public void declineFindFirstAvailableSuggestion(@NonNull final Visit visit, boolean isEndOfVisitFlow,
                                                    @NonNull final SDKCallback<Void, SDKError> callback) {

        AppLogger.debug(LOG_TAG, "DeclineFindFirstAvailableSuggestion started.");
        // Passes only when the visit's suggested transfer type is "ASK_ME_TRANSFER"; after that it
        // shares declineTransferSuggestion with declineTransfer.
        Validator.validate(new FindFirstSuggestionRule(visit));
        declineTransferSuggestion(visit, isEndOfVisitFlow, callback);
    }

    @Override
    public void declineTransfer(@NonNull final Visit visit, boolean isEndOfVisitFlow, @NonNull final SDKCallback<Void, SDKError> callback) {

        AppLogger.debug(LOG_TAG, "DeclineTransfer started.");
        // Both rules test that getSuggestedTransfer is non-null, because TransferableRule with
        // type 20 reads the same field. They differ only in their failure messages.
        Validator.validate(new TransferableRule(visit, 20), new SuggestedTransferRule(visit));
        declineTransferSuggestion(visit, isEndOfVisitFlow, callback);
    }

    @Override
    public void endVisit(@NonNull final Visit visit, @NonNull final SDKCallback<Visit, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "endVisit() - starting");
        final VisitImpl visitImpl = (VisitImpl) visit;
        final String url = visitImpl.getLink("endVisit").getUrl();
        final String authToken = getUserAuth(url);

        Validator.validate(new Validator.TokenCheck(authToken));
        // Only the token is checked before reading the endVisit link. The endpoint comes from
        // apiUtil.getEndpoint rather than resolveEndpoint, and VisitVoidCallback receives the
        // visit so it can answer with a Visit.
        apiFactory.getApi(url, VisitAPI.class).endVisit(authToken, apiUtil.getEndpoint(url))
                .enqueue(new VisitVoidCallback(this, callback, visitImpl, callback));
    }

    @Override
    public void findActiveVisit(@NonNull final Consumer consumer, @NonNull final SDKCallback<Visit, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "findActiveVisit starting");

        // The active-visit link is read from the consumer entity, and VisitCallback turns the
        // response into the Visit handed to the caller.
        final String url = ((AbsSDKEntity) consumer).getLink("activeVisit").getUrl();
        final String authToken = getUserAuth(url);

        Validator.validate(new Validator.TokenCheck(authToken));

        apiFactory.getApi(url, VisitAPI.class)
                .findActiveVisit(authToken, resolveEndpoint(url)).enqueue(new VisitCallback(this, callback, callback));
    }

    @Override
    public void generateIntentForInProgressVisit(@NonNull final Visit visit, @NonNull final Intent launchingIntent,
                                                 @NonNull final SDKCallback<Intent, SDKError> callback) {

        AppLogger.debug(LOG_TAG, "generateIntentForInProgressVisit starting");
        // The intent is built before the in-progress check runs. The answer is delivered
        // synchronously on the calling thread, with no network request.
        Intent visitIntent = getSdkImpl().makeConsumerVideoVisitIntent((VisitImpl) visit, launchingIntent);
        Validator.validate(new Validator.VisitInProgressCheck(visit));

        callback.onResponse(visitIntent, null);
    }

    @Override
    public void getSpeedPassEligibleEngagement(@NonNull final Consumer consumer,
                                               @Nullable final OnDemandSpecialty engagementType, @Nullable final ProviderInfo provider,
                                               @NonNull final SDKCallback<SpeedPass, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getSpeedPassEligibleEngagement started");
        final String url = ((AbsSDKEntity) consumer).getLink("speedPassEligibility").getUrl();
        final String authToken = getUserAuth(url);
        Validator.validate(new Validator.TokenCheck(authToken));
        // Uses the polling API variant and passes the raw link url instead of a resolved endpoint.
        // A null engagement type or provider is sent as a null id, and SpeedPassCallback keeps
        // both values for building the result.
        apiFactory.getPollingApi(url, VisitAPI.class).getSpeedPassEligibleEngagement(authToken, url, engagementType != null ?
                ((AbsIdEntity) engagementType).getId().getEncryptedId() : null,
                provider != null ? ((AbsIdEntity) provider).getId().getEncryptedId() : null)
                .enqueue(new SpeedPassCallback(this, callback, engagementType, provider, callback));
    }

    @Override
    public void getVisitContext(@NonNull final Consumer consumer, @NonNull final ProviderInfo provider,
                                @NonNull final SDKCallback<VisitContext, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "getVisitContext (ProviderInfo) starting");
        // One of three getVisitContext overloads; each fills exactly one of provider, specialty or
        // appointment and leaves the other two null.
        fetchVisitContext(consumer, provider, null, null, callback);
    }

    @Override
    public void getVisitSummary(@NonNull final Visit visit, @NonNull final SDKCallback<VisitSummary, SDKError> callback) {

        AppLogger.debug(LOG_TAG, "getVisitSummary starting");
        final String url = ((VisitImpl) visit).getLink("wrapUp").getUrl();
        final String authToken = getUserAuth(url);

        Validator.validate(new Validator.TokenCheck(authToken), new Validator.LinkCheck((AbsSDKEntity) visit, "wrapUp"));
        // Reads the visit's wrapUp link; the endpoint again comes from apiUtil.getEndpoint.
        apiFactory.getApi(url, VisitAPI.class).getVisitSummary(authToken, apiUtil.getEndpoint(url)).enqueue(
                new RestCallback<>(callback));
    }

    @Override
    public void initiateIVRRequestCall(@NonNull final Consumer consumer, @NonNull final ProviderInfo provider,
                                       @NonNull final String visitId, @NonNull final SDKCallback<Void, SDKError> callback) {

        AppLogger.debug(LOG_TAG, "initiateIVRRequestCall started");
        // Uses the sdk's base ivrRequestCall link, not a visit link. The request carries the
        // consumer and provider encrypted ids plus the caller's visitId as given.
        final String url = getSdkImpl().getBaseLink("ivrRequestCall").getUrl();
        final String authToken = getUserAuth(url);

        Validator.validate(new Validator.TokenCheck(authToken));

        final String consumerId = ((AbsIdEntity) consumer).getId().getEncryptedId();
        final String providerId = ((AbsIdEntity) provider).getId().getEncryptedId();

        apiFactory.getApi(url, VisitAPI.class).initiateIVRRequestCall(authToken, resolveEndpoint(url), consumerId, providerId,
                visitId).enqueue(new RestCallback<>(callback));
    }

    @Override
    public void monitorIVRStatus(@NonNull final Visit visit, @NonNull final IVRCallback callback) {

        AppLogger.debug(LOG_TAG, "startIVRPolling starting");
        // Polls the visit's own href, and the token is fetched once for that url before the loop
        // starts.
        final String url = ((VisitImpl) visit).getHref();
        final String authToken = getUserAuth(url);
        Validator.validate(new Validator.TokenCheck(authToken));

        final Resources resources = getSdkImpl().getApplicationContext().getResources();
        // Shares its interval resource with visit status polling, so both loops tick at the same
        // rate.
        final int requestIntervalMs = resources.getInteger(R.integer.awsdk_visit_status_poll_interval_ms);

        final VisitAPI api = apiFactory.getPollingApi(url, VisitAPI.class);

        // Disposing any previous loop first keeps at most one IVR subscription. interval(0, ...)
        // makes the first poll fire immediately instead of after one full interval.
        cancelIvrPolling();
        ivrDisposable = Observable.interval(0, requestIntervalMs, TimeUnit.MILLISECONDS, Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .flatMap(new IvrPollFunction(this, url, api, callback)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IvrVisitConsumer(this, visit, callback), new IvrErrorConsumer(this, callback));
    }

    @Override
    public VisitSearchRequest newVisitSearchRequest() {
        return new VisitSearchRequestImpl();
    }

    @Override
    public void retryIVRCallback(@NonNull final Visit visit, @NonNull final SDKCallback<Void, SDKError> callback) {
        // Marks the call as a retry, so IvrRetryRule inside initiateIVR rejects it unless the
        // consumer has already started IVR on this visit.
        initiateIVR(visit, true, callback);
    }

    @Override
    public void searchVisits(@NonNull final Consumer consumer, @NonNull final VisitSearchRequest request,
                             @NonNull final SDKCallback<List<Visit>, SDKError> callback) {

        AppLogger.debug(LOG_TAG, "searchVisits starting");
        final String url = ((AbsSDKEntity) consumer).getLink("visitSearch").getUrl();
        final String authToken = getUserAuth(url);

        final SDKLocalDate fromDate = request.getStartDate();
        final SDKLocalDate toDate = request.getEndDate();
        final String sourceId = request.getSourceId();
        final Set<String> dispositions = request.getDispositions();
        final Integer pageSize = request.getPageSize();

        // DateRangeCheck receives the raw dates; either may be null, in which case that bound is
        // sent as null.
        Validator.validate(new Validator.TokenCheck(authToken), new Validator.DateRangeCheck(fromDate, toDate));

        // Dates are formatted as ISO date-times in the device's default time zone, so the same
        // local date can produce different instants on devices in different zones.
        final String start = fromDate == null ? null : Validator.formatISODateTime(fromDate.toDate(), TimeZone.getDefault());
        final String end = toDate == null ? null : Validator.formatISODateTime(toDate.toDate(), TimeZone.getDefault());

        // A null page size falls back to 10. The dispositions set and source id are passed as
        // given.
        apiFactory.getApi(url, VisitAPI.class).searchVisits(authToken, resolveEndpoint(url), start, end, sourceId,
                pageSize == null ? 10 : pageSize, dispositions).enqueue(new RestCallback<>(callback));
    }


    @Override
    public void sendRatings(@NonNull final Visit visit, @Nullable final Integer providerRating, @Nullable final Integer visitRating,
                            @NonNull final SDKCallback<Void, SDKError> callback) {

        AppLogger.debug(LOG_TAG, "sendRatings starting");
        // A null rating becomes 0 before validation, so 0 is what the server receives for an
        // unrated item. Both values must then lie between 0 and 5 inclusive.
        final Integer ratingToSend = providerRating == null ? 0 : providerRating;
        final Integer visitRatingToSend = visitRating == null ? 0 : visitRating;

        final String url = ((VisitImpl) visit).getLink("ratings").getUrl();
        final String authToken = getUserAuth(url);

        // For example, providerRating null and visitRating 6 become 0 and 6; the provider rule
        // passes and the visit rule fails with "visitRating of 6 is not between 0 and 5".
        Validator.validate(new Validator.TokenCheck(authToken),
                new Validator.LinkCheck((AbsSDKEntity) visit, "ratings"),
                new RatingRangeRule("providerRating", ratingToSend),
                new RatingRangeRule("visitRating", visitRatingToSend));

        apiFactory.getApi(url, VisitAPI.class).applyConsumerRatings(authToken, resolveEndpoint(url), ratingToSend,
                visitRatingToSend)
                .enqueue(new RestCallback<>(callback));
    }

    @Override
    public void sendVisitFeedback(@NonNull final Visit visit, @NonNull final ConsumerFeedbackQuestion feedback,
                                  @NonNull final SDKValidatedCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "sendVisitFeedback starting");
        final String answerUrl = ((VisitImpl) visit).getLink("feedback").getUrl();

        final String authToken = getUserAuth(answerUrl);
        Validator.validate(new Validator.TokenCheck(authToken), new Validator.LinkCheck((AbsSDKEntity) visit, "feedback"));

        // Token and link checks run first through Validator.validate. Errors in the question
        // itself are tracked and reported through onValidationFailure, and no request is sent.
        final Map<String, String> errors = new HashMap<>();
        Validator.validateConsumerFeedbackQuestion(feedback, errors);
        if (!errors.isEmpty()) {
            trackValidationErrors("sendVisitFeedback", errors);
            callback.onValidationFailure(errors);
            return;
        }

        final VisitAPI visitAPI = apiFactory.getApi(answerUrl, VisitAPI.class);
        final ConsumerFeedbackQuestionImpl feedbackImpl = (ConsumerFeedbackQuestionImpl) feedback;
        // Only the question text and the chosen answer are sent, both read from the impl type.
        visitAPI.sendVisitFeedback(authToken, resolveEndpoint(answerUrl), feedbackImpl.getQuestionText(), feedbackImpl.getQuestionAnswer())
                .enqueue(new RestCallback<>(callback));
    }

    @Override
    public void sendVisitSummaryReport(@NonNull final Visit visit, @NonNull final Set<String> to, boolean emailMe,
                                       @NonNull final SDKValidatedCallback<Void, SDKError> callback) {
        // This overload sends an empty cc set and otherwise behaves the same as the full overload.
        sendVisitSummaryReport(visit, to, new HashSet<String>(), emailMe, callback);
    }

    @Override
    public void setupWaitingRoomAlerts(@NonNull final Visit visit, @NonNull final String phone,
                                       boolean isSMSAlertsEnabled, boolean isEmailAlertsEnabled,
                                       @NonNull final SDKValidatedCallback<Void, SDKError> callback) {

        AppLogger.debug(LOG_TAG, "setupAlerts starting");
        //check for a validation error on the phone number
        final Map<String, String> errors = new HashMap<>();
        // The phone is checked before any link or token work, and these errors go to the callback
        // without passing through trackValidationErrors. An empty phone yields {"phone":
        // "FIELD_REQUIRED"}.
        if (TextUtils.isEmpty(phone)) {
            errors.put("phone", "FIELD_REQUIRED");
        }
        if (!errors.isEmpty()) {
            callback.onValidationFailure(errors);
            return;
        }
        final String url = ((VisitImpl) visit).getLink("alerts").getUrl();

        final String authToken = getUserAuth(url);

        Validator.validate(new Validator.TokenCheck(authToken), new Validator.LinkCheck((AbsSDKEntity) visit, "alerts"));

        // Both alert flags and the phone go to the server together, so turning both flags off
        // still sends the phone number.
        apiFactory.getApi(url, VisitAPI.class).setupWaitingRoomAlerts(authToken, resolveEndpoint(url),
                isSMSAlertsEnabled, isEmailAlertsEnabled, phone)
                .enqueue(new RestCallback<>(callback));
    }

    @Override
    public void startGuestConference(@NonNull final SDKLaunchParams launchParams, @NonNull final String firstName,
                                     @NonNull final String lastName, @NonNull final Intent launchingIntent,
                                     @NonNull final StartConferenceCallback callback) {

        AppLogger.debug(LOG_TAG, "startGuestConference started");
        // The launch params must carry the VIDEO_INVITATION feature, and the invite id inside them
        // identifies the conference to join.
        Validator.validate(new InvitationRule(launchParams));
        final String baseUrl = getSdkImpl().getBaseLink("videoParticipant").getUrl();
        final VisitAPI api = apiFactory.getApi(baseUrl, VisitAPI.class);
        final String conferenceParams = ((SDKLaunchParamsImpl) launchParams).getVideoInviteId();
        // Uses anonymous auth instead of a user token. VideoParticipantResponseCallback receives
        // the launching intent so it can go on from the participant response.
        api.createVideoParticipant(getAnonymousAuth(), resolveEndpoint(baseUrl), conferenceParams, firstName, lastName)
                .enqueue(
                        new VideoParticipantResponseCallback(this, callback, launchingIntent, callback));
    }

    @Override
    public void startMatchmaking(@NonNull final VisitContext visitContext, @NonNull final MatchmakerCallback callback) {
        final VisitContextImpl impl = (VisitContextImpl) visitContext;
        // Only the specialty id is set. The pair's null first element tells requestMatchmaking and
        // applyMatchedProvider to work on the context.
        final MatchmakerRequest request = new MatchmakerRequest();
        request.setSpecialtyId(impl.getOnDemandSpecialtyId());
        requestMatchmaking(new Pair<VisitImpl, VisitContextImpl>(null, impl), impl.getVisitConsumer(), request, callback);

    }

    @Override
    public void startVisit(@NonNull final Visit visit, @Nullable final Address location, @NonNull final Intent launchingIntent,
                           @NonNull final StartVisitCallback callback) {

        AppLogger.debug(LOG_TAG, "startVisit starting");

        // A live visit status loop means a visit is already being tracked, so the callback's
        // onFailure receives VisitAlreadyStartedException and nothing else happens.
        if (visitStatusDisposable != null && !visitStatusDisposable.isDisposed()) {
            //we have an active visit.  we don't support starting a new visit with one currently running
            AppLogger.error(LOG_TAG, "startVisit failed.  a visit subscription already exists");
            callback.onFailure(new VisitAlreadyStartedException());
            return;
        }
        final VisitImpl visitImpl = (VisitImpl) visit;
        // Three paths: an in-progress disposition goes straight to status polling without a start
        // request; a visit that needs payment fetches the payment method, whose callback then runs
        // startVisitInternal; otherwise startVisitInternal runs at once with a null payment
        // method.
        if (DispositionUtil.isInProgress(visit.getDisposition())) {
            //disposition indicates a call is in progress
            //there is no reason to call startvisit, just start polling the visit status
            AppLogger.debug(LOG_TAG, "startVisit already started, starting polling");
            startVisitStatusPolling(visitImpl, launchingIntent, callback);
        } else if (visitImpl.requiresPaymentMethod()) {
            //we need the payment method. we'll grab it then kick off the actual start visit call
            AppLogger.debug(LOG_TAG, "we need the payment method, fetching");
            getSdkImpl().getConsumerPaymentManager().getPaymentMethod(visit, new PaymentMethodCallback(this, visitImpl, location, launchingIntent,
                    callback));
        } else {
            //no payment method needed.  call startVisitInternal with null
            AppLogger.debug(LOG_TAG, "we don't need the payment method.  ignoring CVV code, if it was provided");
            startVisitInternal(visitImpl, null, location, launchingIntent, callback);
        }
    }

    @Override
    public void validateConsumerFeedbackQuestion(@NonNull final ConsumerFeedbackQuestion question,
                                                 @NonNull final Map<String, String> errors) {
        // Delegates unchanged so callers can check a question before calling sendVisitFeedback,
        // which runs the same validation.
        Validator.validateConsumerFeedbackQuestion(question, errors);
    }

    @Override
    public void validateVisitContext(@NonNull final VisitContext visitContext, @NonNull final Map<String, String> errors) {
        final VisitContextImpl visitContextImpl = (VisitContextImpl) visitContext;
        // Errors are added to the caller's map, which may already hold entries;
        // trackValidationErrors reports the whole map, including those earlier entries.
        final VisitRequest request = visitContextImpl.toVisitRequest();

        //if we have a triage id, we need to have some triage answers
        if (!TextUtils.isEmpty(request.getTriageIntakeId()) && request.getTriageIntakeAnswerList() == null) {
            errors.put("visitContext.triageIntakeAnswerList", "FIELD_REQUIRED");
        }

        if (request.getModality() == null) {
            errors.put("visitContext.modality", "FIELD_REQUIRED");
        }

        //if we need to accept legal texts, then we need to make sure they're all accepted
        validateLegalTexts(visitContextImpl.getLegalTexts(), errors, "visitContext.legalTexts");

        // Called by createVisit and updateVisit as well as by callers, so tracking happens on each
        // of those paths.
        trackValidationErrors("validateVisitContext", errors);
    }

    /**
     * Populates the transfer objects on VisitImpl - these are used to determine whether transfers are available
     *
     * @param visit visit with eligible transfer info
     */
    final void prepareTransfers(@NonNull final VisitImpl visit) {
        // Each transfer object is set only when its provider exists. An absent provider leaves any
        // earlier value on the visit unchanged rather than clearing it.
        if (visit.getProviderForManualTransfer() != null) {
            AppLogger.debug(LOG_TAG, "Building decline and transfer");

            final VisitTransferImpl declineTransfer = new VisitTransferImpl();
            declineTransfer.setProvider(visit.getProviderForManualTransfer());
            // The quick flag is copied from the visit's own eligibility field for that provider.
            declineTransfer.setQuick(visit.isProviderForManualTransferEligibleForQuickTransfer());
            visit.setDeclineAndTransfer(declineTransfer);
        }

        if (visit.getSuggestedProviderForTransfer() != null) {
            AppLogger.debug(LOG_TAG, "Building suggested transfer");

            final VisitTransferImpl providerSuggestion = new VisitTransferImpl();
            providerSuggestion.setProvider(visit.getSuggestedProviderForTransfer());
            providerSuggestion.setQuick(visit.isSuggestedProviderEligibleForQuickTransfer());
            visit.setSuggestedTransfer(providerSuggestion);
        }
    }

    @Override
    public void sendVisitSummaryReport(@NonNull final Visit visit, @NonNull final Set<String> to,
                                       @NonNull final Set<String> cc, boolean emailMe,
                                       @NonNull final SDKValidatedCallback<Void, SDKError> callback) {

        AppLogger.debug(LOG_TAG, "sendVisitSummaryReport starting");
        final String url = ((VisitImpl) visit).getLink("sendReport").getUrl();

        final String authToken = getUserAuth(url);
        Validator.validate(new Validator.TokenCheck(authToken), new Validator.LinkCheck((AbsSDKEntity) visit, "sendReport"));

        final Map<String, String> errors = new HashMap<>();
        // Only the to addresses are checked; cc addresses are sent without validation. Each bad
        // address gets its own key, so "abc" produces "email_abc" with "FIELD_INVALID_FORMAT".
        for (final String email : to) {
            if (!Validator.isEmail(email)) {
                errors.put("email_" + email, "FIELD_INVALID_FORMAT");
            }
        }

        // Any invalid address stops the whole send, so no report goes to the valid addresses
        // either.
        if (!errors.isEmpty()) {
            trackValidationErrors("sendVisitSummaryReport", errors);
            callback.onValidationFailure(errors);
            return;
        }

        apiFactory.getApi(url, VisitAPI.class).sendVisitSummaryReport(authToken, resolveEndpoint(url), to, cc, emailMe)
                .enqueue(new RestCallback<>(callback));
    }

    /**
     * cancels the matchmaking request, if necessary
     *
     * @param matchmakerUrl url for the matchmaker
     * @param callback      optional callback
     */
    private void cancelMatchmakingRequest(@NonNull final String matchmakerUrl,
                                          @NonNull final SDKCallback<Void, SDKError> callback) {

        AppLogger.debug(LOG_TAG, "cancelMatchmaking started");
        final String authToken = getUserAuth(matchmakerUrl);

        Validator.validate(new Validator.TokenCheck(authToken));
        // Local polling stops before the server call, so no more matchmaking updates reach the
        // caller whether or not the cancel request succeeds.
        cancelMatchmakerPolling();
        apiFactory.getApi(matchmakerUrl, VisitAPI.class)
                .cancelMatchmaking(authToken, resolveEndpoint(matchmakerUrl)).enqueue(new RestCallback<>(callback));
    }

    @Override
    public void getVisitContext(@NonNull final Consumer consumer,
                                @NonNull final OnDemandSpecialty engagementType, @NonNull final SDKCallback<VisitContext, SDKError> callback) {

        AppLogger.debug(LOG_TAG, "getVisitContext (OnDemandSpecialty) starting");
        // Specialty-only overload; the provider and appointment arguments are null.
        fetchVisitContext(consumer, null, engagementType, null, callback);
    }

    /**
     * Updates the visit of an existing appointment.
     *
     * @param visitContext the context for building the visit
     * @param callback what happens on success / failure
     */
    private void updateVisit(@NonNull final VisitContext visitContext, @NonNull final SDKValidatedCallback<Visit, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "updateVisit starting");

        final String url = getSdkImpl().getBaseLink("buildVisit").getUrl();
        final String authToken = getUserAuth(url);

        Validator.validate(new Validator.TokenCheck(authToken));
        final Map<String, String> errors = new HashMap<>();
        // The context is validated before any request; any error returns through
        // onValidationFailure and skips the network call.
        validateVisitContext(visitContext, errors);

        if (!errors.isEmpty()) {
            callback.onValidationFailure(errors);
            return;
        }

        final VisitAPI api = apiFactory.getApi(url, VisitAPI.class);
        final VisitContextImpl visitContextImpl = (VisitContextImpl) visitContext;
        final VisitRequest request = visitContextImpl.toVisitRequest();

        // Carries the sdk-wide ignore-propagation setting into the request, just as createVisit
        // and the speed pass build do.
        request.setIgnorePropagation(getSdkImpl().getIgnorePropagation());

        // Sends the request to the buildVisit base link's update call.
        // VisitContextSecondaryCallback is used here, while createVisit uses VisitContextCallback.
        api.updateVisit(authToken, resolveEndpoint(url), request).enqueue(new VisitContextSecondaryCallback(this, callback, visitContextImpl, callback));
    }

    @Override
    public void getVisitContext(@NonNull final Appointment appointment, @NonNull final SDKCallback<VisitContext, SDKError> callback) {

        AppLogger.debug(LOG_TAG, "getVisitContext (Appointment) starting");
        // The consumer comes from the appointment, so the caller does not pass one.
        fetchVisitContext(appointment.getConsumer(), null, null, appointment, callback);
    }

    @Override
    public void startMatchmaking(@NonNull final Visit visit, @NonNull final MatchmakerCallback callback) {
        final VisitImpl impl = (VisitImpl) visit;
        final MatchmakerRequest request = new MatchmakerRequest();
        request.setSpecialtyId(impl.getOnDemandSpecialtyId());
        // Pair with the visit first and a null context, so the start time and matched provider are
        // written to the visit.
        requestMatchmaking(new Pair<VisitImpl, VisitContextImpl>(impl, null), impl.getVisitConsumer(), request, callback);
    }

    @Override
    public void buildVisit(@NonNull final SpeedPass speedPass, @NonNull final SDKValidatedCallback<Visit, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "buildVisit with SpeedPass starting");

        final String url = getSdkImpl().getBaseLink("buildVisit").getUrl();
        final String authToken = getUserAuth(url);

        Validator.validate(new Validator.TokenCheck(authToken));
        final Map<String, String> errors = new HashMap<>();
        // The only rule is that the speed pass carries a previous engagement id; a missing one
        // yields the "speedPass" key.
        validateSpeedPass(speedPass, errors);

        if (!errors.isEmpty()) {
            callback.onValidationFailure(errors);
            return;
        }

        final VisitAPI api = apiFactory.getApi(url, VisitAPI.class);
        final SpeedPassImpl speedPassImpl = (SpeedPassImpl) speedPass;
        final VisitRequest request = speedPassImpl.toVisitRequest();

        request.setIgnorePropagation(getSdkImpl().getIgnorePropagation());

        // A speed pass always creates a new visit; there is no update path like the one
        // buildVisit(VisitContext) has for appointments.
        api.createVisit(authToken, resolveEndpoint(url), request).enqueue(new SpeedPassVisitCallback(this, callback, speedPassImpl, callback));
    }

    @Override
    public void cancelMatchmaking(@NonNull final VisitContext visitContext, @NonNull final SDKCallback<Void, SDKError> callback) {
        final VisitContextImpl visitContextImpl = (VisitContextImpl) visitContext;
        // Same checks as the Visit overload, but errors are reported under
        // "visitContext.onDemandSpecialty".
        Validator.validate(new Validator.LinkCheck(visitContextImpl.getVisitConsumer(), "matchmaker"),
                new Validator.NamedBooleanCheck("visitContext.onDemandSpecialty",
                        !TextUtils.isEmpty(visitContextImpl.getOnDemandSpecialtyId())));
        cancelMatchmakingRequest(visitContextImpl.getVisitConsumer().getLink("matchmaker").getUrl(), callback);
    }

    @Override
    public void startMatchmaking(@NonNull final VisitContext visitContext, @Nullable final Practice practice,
                                 @Nullable final Set<ProviderType> providerTypes, @NonNull final MatchmakerCallback callback) {

        final VisitContextImpl impl = (VisitContextImpl) visitContext;
        final MatchmakerRequest request = new MatchmakerRequest();

        // Practice is optional and sent as its encrypted id. providerTypes is passed as given, so
        // null stays null in the request.
        if (practice != null) {
            request.setPracticeId(((PracticeImpl) practice).getId().getEncryptedId());
        }

        request.setProviderTypes(providerTypes);
        request.setSpecialtyId(impl.getOnDemandSpecialtyId());
        requestMatchmaking(new Pair<VisitImpl, VisitContextImpl>(null, impl), impl.getVisitConsumer(), request, callback);
    }

    @Override
    public void startMatchmaking(@NonNull final Visit visit, @Nullable final Practice practice,
                                 @Nullable final Set<ProviderType> providerTypes, @NonNull final MatchmakerCallback callback) {

        final VisitImpl impl = (VisitImpl) visit;
        final MatchmakerRequest request = new MatchmakerRequest();

        if (practice != null) {
            request.setPracticeId(((PracticeImpl) practice).getId().getEncryptedId());
        }

        request.setProviderTypes(providerTypes);
        request.setSpecialtyId(impl.getOnDemandSpecialtyId());
        requestMatchmaking(new Pair<VisitImpl, VisitContextImpl>(impl, null), impl.getVisitConsumer(), request, callback);
    }

    /**
     * Builds and executes a visit context transactions in order to retrieve transfer details for the {@code visit}
     *
     * @param visit        the visit to fetch.
     * @param callback     what happens on success/failure
     * @param transferType the transfer type (20 for a suggested transfer, 10 for decline and transfer)
     */
    private void retrieveTransferVisit(@NonNull final Visit visit, @NonNull final VisitTransferCallback callback, int transferType) {
        AppLogger.debug(LOG_TAG, "Retrieving transfer visit context");

        // Type 20 reads the suggested transfer; any other value reads the decline-and-transfer
        // object. TransferableRule in acceptTransfer has already checked that the chosen object is
        // non-null.
        final VisitTransfer visitTransfer = transferType == 20 ? visit.getSuggestedTransfer() : visit.getDeclineAndTransfer();

        final VisitImpl visitImpl = (VisitImpl) visit;
        final VisitConsumer visitConsumer = visitImpl.getVisitConsumer();

        // The new context is fetched for the transfer's provider, using the visit's consumer and
        // callback number and no specialty or appointment. QuickTransferContextCallback holds the
        // original visit and transfer to finish the acceptance.
        fetchVisitContextFromServer(visitConsumer.getId().getEncryptedId(), visitImpl.getCallbackNumber(), visitConsumer, visitTransfer.getProvider(),
                null,
                null, new QuickTransferContextCallback(this, visit, visitTransfer, callback));
    }

    /**
     * Common implementation for the getVisitContext() overloads.
     *
     * @param consumer       who's the consumer.
     * @param engagementType what visit type is being used. optional.
     * @param provider       provider information. optional.
     * @param appointment    appointment involved. optional.
     * @param callback       what happens on success/failure
     */
    private void fetchVisitContext(@NonNull final Consumer consumer,
                                   @Nullable final ProviderInfo provider, @Nullable final OnDemandSpecialty engagementType,
                                   @Nullable final Appointment appointment, @NonNull final SDKCallback<VisitContext, SDKError> callback) {

        final ConsumerImpl consumerImpl = (ConsumerImpl) consumer;

        // The consumer's phone becomes the callback number, and the consumer is wrapped in a new
        // VisitConsumer so this path matches the transfer path, which already holds one.
        fetchVisitContextFromServer(consumerImpl.getId().getEncryptedId(), consumer.getPhone(), new VisitConsumer(consumerImpl), provider,
                engagementType, appointment, callback);
    }

    /**
     * Builds and executes a visit context transactions in order to retrieve information about a visit for a variety of different situations.
     *
     * @param consumerId      consumer id
     * @param callbackNumber  callback number
     * @param consumer        consumer
     * @param provider        desired provider
     * @param engagementType  on demand engagement
     * @param appointment     desired appointment
     * @param originalCallback what happens on success / failure
     */
    private void fetchVisitContextFromServer(@NonNull final String consumerId,
                                             @NonNull final String callbackNumber, @NonNull final VisitConsumer consumer,
                                             @Nullable final ProviderInfo provider, @Nullable final OnDemandSpecialty engagementType,
                                             @Nullable final Appointment appointment, @NonNull final SDKCallback<VisitContext, SDKError> originalCallback) {

        AppLogger.debug(LOG_TAG, "getVisitContext (internal) starting");

        final String url = getSdkImpl().getBaseLink("visitConfiguration").getUrl();
        final String authToken = getUserAuth(url);

        Validator.validate(new Validator.TokenCheck(authToken));

        // Each optional entity is sent as its encrypted id or null. The callback keeps the
        // consumer, callback number and the three optional inputs so the returned context can be
        // built around them.
        apiFactory.getApi(url, VisitAPI.class).getVisitContext(authToken, resolveEndpoint(url), consumerId,
                provider != null ? ((AbsIdEntity) provider).getId().getEncryptedId() : null,
                engagementType != null ? ((AbsIdEntity) engagementType).getId().getEncryptedId() : null,
                appointment != null ? ((AbsIdEntity) appointment).getId().getEncryptedId() : null,
                getSdkImpl().getIgnorePropagation())
                .enqueue(new VisitContextResponseCallback(this, originalCallback, consumer, callbackNumber, appointment, provider, engagementType));
    }

    /**
     * Implementation of decline transfer and decline find first available suggestion.
     *
     * @param visit             within this visit
     * @param isEndOfVisitFlow  is this happening loading under the context of an end of visit workflow?
     * @param callback          notes success / failure
     */
    private void declineTransferSuggestion(@NonNull final Visit visit, boolean isEndOfVisitFlow, @NonNull final SDKCallback<Void, SDKError> callback) {
        final String url = ((VisitImpl) visit).getLink("declineTransferVisitSuggestion").getUrl();
        final String authToken = getUserAuth(url);

        Validator.validate(new Validator.TokenCheck(authToken),
                new Validator.LinkCheck((AbsSDKEntity) visit, "declineTransferVisitSuggestion"));

        final VisitAPI visitAPI = apiFactory.getApi(url, VisitAPI.class);
        // The flag tells the server whether the decline happens inside the end-of-visit flow; the
        // result is Void.
        visitAPI.declineTransferVisitSuggestion(authToken, resolveEndpoint(url), isEndOfVisitFlow).enqueue(new RestCallback<>(callback));
    }

    /**
     * Fetches the latest state of a visit
     *
     * @param visit    the visit to refresh
     * @param callback what happens on success / failure
     */
    void refreshVisit(@NonNull final VisitImpl visit, @NonNull final SDKCallback<Visit, SDKError> callback) {

        final String upToDateVisitUrl = visit.getHref();
        final VisitAPI visitAPI = apiFactory.getApi(upToDateVisitUrl, VisitAPI.class);
        // The token is not passed through TokenCheck here, and null is sent as the third argument.
        // VisitEndCallback receives the stale visit alongside the response.
        visitAPI.getVisit(getUserAuth(upToDateVisitUrl), apiUtil.getEndpoint(upToDateVisitUrl), null)
                .enqueue(new VisitEndCallback(this, callback, visit, callback));
    }

    /**
     * ensures we have what we need to post the visit with the speed pass
     *
     * @param speedPass what to validate
     * @param errors    put errors in here
     */
    private void validateSpeedPass(@NonNull final SpeedPass speedPass, @NonNull final Map<String, String> errors) {
        final SpeedPassImpl speedPassImpl = (SpeedPassImpl) speedPass;
        final VisitRequest request = speedPassImpl.toVisitRequest();
        // Requires a previous engagement id on the request built from the speed pass; a missing or
        // empty id adds the "speedPass" key.
        if (TextUtils.isEmpty(request.getPreviousEngagementIdForSpeedPass())) {
            errors.put("speedPass", "FIELD_REQUIRED");
        }

        trackValidationErrors("validateSpeedPass", errors);
    }

    /**
     * check to see if we have all of the accepted legal texts
     *
     * @param legalTexts all of the available texts
     * @param errors     place errors in here
     * @param errorKey   key to use if building an error string message
     */
    private void validateLegalTexts(@NonNull final List<LegalText> legalTexts, @NonNull final Map<String, String> errors,
                                    @NonNull final String errorKey) {
        // Adds one error per legal text that is required but not accepted, keyed by title.
        // Example: an unaccepted required text titled "Terms" gives
        // "visitContext.legalTexts.Terms". Two texts with the same title share one key.
        for (final LegalText legalText : legalTexts) {
            final LegalTextImpl legalTextImpl = (LegalTextImpl) legalText;
            if (legalTextImpl.isRequired() && !legalTextImpl.isAccepted()) {
                errors.put(errorKey + "." + legalTextImpl.getTitle(), "FIELD_REQUIRED");
            }
        }
    }

    /**
     * Creates and preps the visit for launching.
     *
     * @param visitContext the context for building the visit
     * @param callback what happens on success / failure
     */
    private void createVisit(@NonNull final VisitContext visitContext, @NonNull final SDKValidatedCallback<Visit, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "createVisit starting");

        final String url = getSdkImpl().getBaseLink("buildVisit").getUrl();
        final String authToken = getUserAuth(url);

        Validator.validate(new Validator.TokenCheck(authToken));
        final Map<String, String> errors = new HashMap<>();
        // validateVisitContext fills the map; any entry aborts before the request is built.
        validateVisitContext(visitContext, errors);

        if (!errors.isEmpty()) {
            callback.onValidationFailure(errors);
            return;
        }

        final VisitAPI api = apiFactory.getApi(url, VisitAPI.class);
        final VisitContextImpl visitContextImpl = (VisitContextImpl) visitContext;
        final VisitRequest request = visitContextImpl.toVisitRequest();

        request.setIgnorePropagation(getSdkImpl().getIgnorePropagation());

        // Posts to the same buildVisit base link as the speed pass build, with
        // VisitContextCallback handling the result.
        api.createVisit(authToken, resolveEndpoint(url), request).enqueue(new VisitContextCallback(this, callback, visitContextImpl, callback));
    }

    /**
     * starts the polling loop for the cost result
     *
     * @param visit    visit to monitor
     * @param callback what happens on success / failure
     */
    void startVisitCostPolling(@NonNull final VisitImpl visit, @NonNull final SDKCallback<Visit, SDKError> callback) {

        //poll the cost endpoint on an interval until the calculation finishes or fails
        final int costPollInterval = getSdkImpl().getApplicationContext().getResources().getInteger(R.integer.awsdk_visit_cost_poll_interval_ms);
        // The retry count is read as an int resource and widened to long for Observable.retry.
        final long costPollRetries = getSdkImpl().getApplicationContext().getResources().getInteger(R.integer.awsdk_visit_cost_poll_retries);

        AppLogger.debug(LOG_TAG, "startVisitCostPolling starting - interval = " + costPollInterval + ". retries = " + costPollRetries);

        // Disposing first keeps a single cost loop per manager, so two visits cannot be
        // cost-polled at once.
        cancelVisitCostPolling();
        final String url = visit.getLink("cost").getUrl();

        final VisitAPI api = apiFactory.getPollingApi(url, VisitAPI.class);
        // interval(0, ...) fires the first request immediately. Each tick fetches a fresh token,
        // and retry(n) re-runs that tick's request up to n extra times on error before the error
        // reaches the error consumer.
        visitCostDisposable = Observable.interval(0, costPollInterval, TimeUnit.MILLISECONDS, Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .flatMap(aLong -> {
                    final String authToken = getUserAuth(url);
                    return api.getVisitCost(authToken, resolveEndpoint(url)).retry(costPollRetries);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(visitCostWrapper -> {
                    // A null wrapper, entity or status is ignored and the loop keeps ticking, as
                    // it does for any status other than FINISHED or FAILED.
                    if (visitCostWrapper != null) {
                        final VisitCostImpl impl = (VisitCostImpl) visitCostWrapper.getEntity();
                        if (impl != null && impl.getCostCalculationStatus() != null) {
                            switch (impl.getCostCalculationStatus()) {
                                // On success the loop is disposed before the callback runs, so
                                // later ticks cannot call back a second time with the same result.
                                case "FINISHED":
                                    AppLogger.debug(LOG_TAG, "visit cost calc finished");
                                    cancelVisitCostPolling();
                                    visit.setVisitCost(impl);
                                    callback.onResponse(visit, null);
                                    break;
                                // A failed calculation becomes an SDKErrorImpl with reason
                                // "COST_CALCULATION_FAILED", so the caller sees a normal error
                                // rather than an exception.
                                case "FAILED":
                                    AppLogger.debug(LOG_TAG, "visit cost calc failed - check app server");
                                    cancelVisitCostPolling();
                                    final SDKErrorImpl sdkError = new SDKErrorImpl();
                                    sdkError.setSDKErrorReason("COST_CALCULATION_FAILED");
                                    callback.onResponse(null, sdkError);
                                    break;
                                default:
                                    AppLogger.debug(LOG_TAG, "visit cost calc still running");
                            }
                        }
                    }
                }, new FailureForwardingConsumer(this, callback));
    }

    /**
     * triggers the acceptance process of the associated transfer
     *
     * @param visit        visit to start/join
     * @param callback     notification system on success / failure
     * @param transferType the transfer type (20 for a suggested transfer, 10 for decline and transfer)
     */
    void acceptTransfer(@NonNull final Visit visit, @NonNull final VisitTransferCallback callback, final int transferType) {
        AppLogger.debug(LOG_TAG, "AcceptTransfer started");

        // Visit polling is cancelled before validation, so the current visit's chatId, assigned
        // provider and polling id are cleared even if the transfer checks then fail.
        cancelVisitPolling();

        final VisitImpl visitImpl = (VisitImpl) visit;
        final String url = visitImpl.getLink("acceptTransferVisitSuggestion").getUrl();
        final String authToken = getUserAuth(url);

        // TransferableRule checks the transfer object matching transferType; for type 10 this is
        // the decline-and-transfer object that prepareTransfers builds.
        Validator.validate(new Validator.TokenCheck(authToken),
                new Validator.LinkCheck((AbsSDKEntity) visit, "acceptTransferVisitSuggestion"),
                new TransferableRule(visit, transferType));

        // Only type 20 asks the server to accept a suggestion; every other value builds a new
        // visit for the manual-transfer provider through retrieveTransferVisit.
        if (transferType == 20) {
            final VisitAPI api = apiFactory.getApi(url, VisitAPI.class);
            AppLogger.debug(LOG_TAG, "Accepting suggested transfer");
            api.acceptTransferVisitSuggestion(authToken, resolveEndpoint(url)).enqueue(new SuggestedTransferResponseCallback(this,
                    callback, visit, callback, transferType));
        } else {
            AppLogger.debug(LOG_TAG, "Starting decline and transfer process");
            retrieveTransferVisit(visit, callback, transferType);
        }
    }

    /**
     * Retrieve transfer visit
     *
     * @param visitContext transfer visit context
     * @param callback     what happens on success / failure
     */
    void fetchTransferVisit(@NonNull final VisitContext visitContext, @NonNull final VisitTransferCallback callback) {
        AppLogger.debug(LOG_TAG, "Retrieving transfer visit");
        // Reuses buildVisit, so the transfer context is validated and created or updated like any
        // other context before VisitTransferValidatedCallback continues the transfer.
        buildVisit(visitContext, new VisitTransferValidatedCallback(this, visitContext, callback));
    }

    /**
     * Apply the original coupon code to retrieved visit context
     *
     * @param newVisitContext transfer visit context
     * @param oldVisit        original visit
     * @param callback        what happens on success / failure
     */
    void reapplyCouponCode(@NonNull final VisitContext newVisitContext, @NonNull final Visit oldVisit,
                                   @NonNull final VisitTransferCallback callback) {

        AppLogger.debug(LOG_TAG, "Cost changed, applying coupon code from previous visit - " + newVisitContext.getProposedCouponCode());
        // The code comes from the new context, but it is applied through the old visit's cost
        // link, so NoCouponRule and CouponApplicableRule are checked against the old visit's cost.
        applyCouponCode(oldVisit, newVisitContext.getProposedCouponCode(), new CouponApplyCallback(this, callback, newVisitContext, oldVisit));
    }

    /**
     * Handles the actual start once any required payment method is known
     *
     * @param visit         visit to start / join
     * @param paymentMethod the payment method - may be null if none is required
     * @param location      location of the consumer, optional
     * @param launchingIntent the intent to launch
     * @param callback      what happens on success / failure
     */
    void startVisitInternal(@NonNull final VisitImpl visit, @Nullable final PaymentMethod paymentMethod,
                                    @Nullable final Address location, @NonNull final Intent launchingIntent,
                                    @NonNull final StartVisitCallback callback) {

        AppLogger.debug(LOG_TAG, "startVisitInternal starting");

        final String url = visit.getLink("startVisit").getUrl();
        final String authToken = getUserAuth(url);
        // Token and link checks come first, before the field errors collected below.
        Validator.validate(new Validator.TokenCheck(authToken), new Validator.LinkCheck(visit, "startVisit"));

        final Map<String, String> errors = new HashMap<>();

        //if a location was provided, validate it
        if (location != null) {
            // The address is checked only when one is given, using the configuration's
            // required-address and multi-country flags. Its errors are keyed under
            // "visit.location".
            Validator.validateAddress(getSdkImpl().getConfiguration().isConsumerAddressRequired(), false,
                    location, getSdkImpl().getConfiguration().isMultiCountry(), errors, "visit.location");
        }

        // Guards the startVisit path where payment is required, but the payment method callback
        // delivered null.
        if (visit.requiresPaymentMethod() && paymentMethod == null) {
            errors.put("visitPaymentMethod", "MISSING_PREREQ");
        }

        final Set<String> inviteEmails = visit.getGuestInvitationEmails();

        // The invite count is limited only when multiple video participants are enabled. For
        // example, with a maximum of 3, four emails add "inviteEmails"; with the feature off, any
        // number passes.
        if (getSdkImpl().getConfiguration().isMultipleVideoParticipantsEnabled()
                && inviteEmails != null
                && inviteEmails.size() > getSdkImpl().getConfiguration().getMaxVideoInvites()) {
            errors.put("inviteEmails", "FIELD_INVALID_VALUE");
        }

        // All collected errors are reported together, so the caller sees an address, payment and
        // invite problem in a single onValidationFailure call.
        if (!errors.isEmpty()) {
            trackValidationErrors("startVisitInternal", errors);
            callback.onValidationFailure(errors);
            return;
        }

        final VisitAPI api = apiFactory.getApi(url, VisitAPI.class);

        final DeviceInfo deviceInfo = new DeviceInfo(getSdkImpl().getApplicationContext());

        final Date searchStartDate = visit.getFirstAvailableSearchStartTime();
        // Each search bound is formatted in the device's default time zone only when matchmaking
        // recorded it; otherwise null is sent.
        final String searchStart = searchStartDate == null ? null : Validator.formatISODateTime(searchStartDate, TimeZone.getDefault());
        final Date searchEndDate = visit.getFirstAvailableSearchEndTime();
        final String searchEnd = searchEndDate == null ? null : Validator.formatISODateTime(searchEndDate, TimeZone.getDefault());
        // && binds tighter than ||, so this is true for a first-available visit with a transfer in
        // progress, or for any visit whose suggested transfer type is "ASK_ME_TRANSFER".
        final boolean transferred =
                visit.isFirstAvailableVisit() && visit.isTransferInProgress() || "ASK_ME_TRANSFER".equals(
                        visit.getSuggestedTransferType());

        // Each location field is sent separately and is null when no location was given. The
        // assigned provider's encrypted id is read from the visit, and StartVisitResponseCallback
        // receives the launching intent for what follows the start.
        api.startVisit(authToken, resolveEndpoint(url), ((AbsIdEntity) visit.getConsumer()).getId().getEncryptedId(), visit.getId().getEncryptedId(),
                location != null ? location.getAddress1() : null,
                location != null ? location.getAddress2() : null,
                location != null ? location.getCity() : null,
                location != null ? location.getState().getCode() : null,
                location != null ? location.getZipCode() : null,
                deviceInfo.getDeviceModel(),
                deviceInfo.getAndroidVersion(),
                deviceInfo.getConnectionType(),
                deviceInfo.getNetworkType(),
                transferred, inviteEmails, ((AbsIdEntity) visit.getAssignedProvider()).getId().getEncryptedId(),
                searchStart, searchEnd, visit.getVisitType(), "PEXIP")
                .enqueue(new StartVisitResponseCallback(this, callback, visit, launchingIntent, callback));
    }

    /**
     * begins polling the visit href to determine call status
     *
     * @param visit    visit to monitor
     * @param launchingIntent the intent to launch
     * @param callback what happens on success / failure
     */
    void startVisitStatusPolling(@NonNull final VisitImpl visit, @NonNull final Intent launchingIntent,
                                         @NonNull final StartVisitCallback callback) {

        final int requestIntervalMs = getSdkImpl().getApplicationContext().getResources().getInteger(R.integer.awsdk_visit_status_poll_interval_ms);
        AppLogger.debug(LOG_TAG, "startVisitStatusPolling starting - interval = " + requestIntervalMs);

        // The cost is captured once, before polling starts, and handed to the poll consumer with
        // the visit.
        final VisitCost cost = visit.getVisitCost();
        final String visitUrl = visit.getHref();
        final VisitAPI visitAPI = apiFactory.getPollingApi(visitUrl, VisitAPI.class);

        // This assignment is what startVisit's guard tests. The first poll fires immediately, and
        // the consumer and error handler run on the main thread.
        visitStatusDisposable = Observable.interval(0, requestIntervalMs, TimeUnit.MILLISECONDS, Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .flatMap(new VisitPollFunction(this, visitAPI, visitUrl, callback)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VisitPollConsumer(this, visit, cost, callback, launchingIntent), new StartVisitErrorHandler(this, callback));
    }

    /**
     * Makes the call to start matchmaking
     *
     * @param bundle          wraps a visit and a visit context
     * @param visitConsumer   the consumer holding the matchmaker link
     * @param matchmakerRequest the matchmaker parameters
     * @param callback        what happens on success / failure
     */
    private void requestMatchmaking(@NonNull final Pair<VisitImpl, VisitContextImpl> bundle, @NonNull final VisitConsumer visitConsumer,
                                    @NonNull final MatchmakerRequest matchmakerRequest, @NonNull final MatchmakerCallback callback) {

        final VisitImpl visit = bundle.first;
        final VisitContextImpl visitContext = bundle.second;
        final String paramName;
        // Stamps the search start time on whichever side of the pair is set; the visit takes
        // precedence if both are. With neither set, the check below reports under an empty name.
        if (visit != null) {
            paramName = "visit.onDemandSpecialty";
            visit.setFirstAvailableSearchStartTime(new Date());
        } else if (visitContext != null) {
            paramName = "visitContext.onDemandSpecialty";
            visitContext.setFirstAvailableSearchStartTime(new Date());
        } else {
            paramName = "";
        }

        final String url = visitConsumer.getLink("matchmaker").getUrl();
        final String authToken = getUserAuth(url);
        // The specialty id is required on the request, and a failure is reported under the visit
        // or context name chosen above.
        Validator.validate(new Validator.TokenCheck(authToken),
                new Validator.LinkCheck(visitConsumer, "matchmaker"),
                new Validator.NamedBooleanCheck(paramName,
                        !TextUtils.isEmpty(matchmakerRequest.getSpecialtyId())));

        final VisitAPI visitAPI = apiFactory.getApi(url, VisitAPI.class);
        // MatchmakingStatusCallback receives the url and request so that polling can later
        // continue with the same parameters.
        visitAPI.startMatchmaking(authToken, resolveEndpoint(url), matchmakerRequest).enqueue(
                new MatchmakingStatusCallback(this, callback, bundle, callback, url, matchmakerRequest));
    }

    /**
     * starts the polling loop for the matchmaker result
     *
     * @param bundle          wraps a visit and a visit context
     * @param matchmakerUrl   url for the matchmaker
     * @param matchmakerRequest the matchmaker parameters
     * @param callback        what happens on success / failure
     */
    void startMatchmakerPolling(@NonNull final Pair<VisitImpl, VisitContextImpl> bundle, @NonNull final String matchmakerUrl,
                                        @NonNull final MatchmakerRequest matchmakerRequest, @NonNull final MatchmakerCallback callback) {

        //get the intervals and retries
        final int requestIntervalMs = getSdkImpl().getApplicationContext().getResources().getInteger(R.integer.awsdk_matchmaker_poll_interval_ms);
        final long retryCount = getSdkImpl().getApplicationContext().getResources().getInteger(R.integer.awsdk_matchmaker_poll_retries);
        AppLogger.debug(LOG_TAG, "startMatchmakerPolling starting - interval = " + requestIntervalMs + ". retries = " + retryCount);

        final VisitAPI api = apiFactory.getPollingApi(matchmakerUrl, VisitAPI.class);
        // Each tick retries the matchmaker call up to retryCount times inside
        // MatchmakerPollFunction. A previous subscription is disposed before this field is
        // overwritten.
        cancelMatchmakerPolling();
        // The first matchmaker poll fires immediately; status updates and errors are handled on
        // the main thread.
        matchmakerDisposable = Observable.interval(0, requestIntervalMs, TimeUnit.MILLISECONDS, Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .flatMap(new MatchmakerPollFunction(this, api, matchmakerUrl, matchmakerRequest, retryCount))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MatchmakerPollConsumer(this, bundle, callback), new MatchmakerErrorConsumer(this, callback));
    }

    /**
     * Applies {@code provider} to the visit referred to by {@code pair}
     *
     * @param pair            wraps a visit and a visit context
     * @param provider        provider to apply
     * @param isTransferredVisit are we the visit of a transfer?
     */
    void applyMatchedProvider(@NonNull final Pair<VisitImpl, VisitContextImpl> pair, @NonNull final Provider provider,
                                      boolean isTransferredVisit) {

        final VisitImpl visit = pair.first;
        final VisitContextImpl visitContext = pair.second;
        // The context is checked first, the reverse of requestMatchmaking. A context stores only
        // the provider's encrypted id, while a visit stores the full ProviderImpl, and both get
        // the search end time and transfer flag.
        if (visitContext != null) {
            visitContext.setProviderId(((AbsIdEntity) provider).getId().getEncryptedId());
            visitContext.setFirstAvailableSearchEndTime(new Date());
            visitContext.setTransferInProgress(isTransferredVisit);
        } else if (visit != null) {
            visit.setAssignedProvider((ProviderImpl) provider);
            visit.setFirstAvailableSearchEndTime(new Date());
            visit.setTransferInProgress(isTransferredVisit);
        }
    }

    /**
     * Considers the current status and provider against the current provider
     *
     * @param incomingStatus the latest status to examine
     * @return true if the status changed, or a waiting status arrived with a different provider
     */
    boolean shouldContinueMatchmaking(@NonNull final MatchmakingStatus incomingStatus) {

        // Reads the stored fields but does not update them. Example: stored "CONTACTING_PROVIDER"
        // with provider A and incoming "CONTACTING_PROVIDER" with provider B gives false || (true
        // && true) = true; the same status with a null provider gives false.
        final boolean statusDifferent = matchmakingStatus == null || !matchmakingStatus.equals(incomingStatus.getStatus());
        final boolean isInWaitList = Arrays.asList(matchmakingWaitingStatuses).contains(incomingStatus.getStatus());
        final boolean providerDifferent = incomingStatus.getProvider() != null
                && !incomingStatus.getProvider().equals(matchmakingProvider);

        // A provider change outside the waiting statuses is not reported unless the status string
        // itself changed.
        return statusDifferent || (isInWaitList && providerDifferent);
    }

    /**
     * starts the polling loop for the visit status result
     *
     * @param participant   object wrapping the visit
     * @param launchingIntent the intent to launch
     * @param callback      what happens on success / failure
     */
    void startGuestPolling(@NonNull final VideoParticipantImpl participant, @NonNull final Intent launchingIntent,
                                   @NonNull final StartConferenceCallback callback) {

        // Uses the visit status interval resource for the guest loop.
        final int requestIntervalMs = getSdkImpl().getApplicationContext().getResources().getInteger(R.integer.awsdk_visit_status_poll_interval_ms);
        AppLogger.debug(LOG_TAG, "startGuestConference starting - interval = " + requestIntervalMs);

        final String visitUrl = participant.getHref();
        final VisitAPI visitAPI = apiFactory.getPollingApi(visitUrl, VisitAPI.class);

        // The loop polls the participant's href. The first poll is immediate, and the poll
        // consumer receives the launching intent to start the conference.
        guestPollingDisposable = Observable.interval(0, requestIntervalMs, TimeUnit.MILLISECONDS,
                Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .flatMap(new VideoParticipantPollFunction(this, visitAPI, visitUrl, callback)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoParticipantPollConsumer(this, launchingIntent, callback), new StartConferenceErrorConsumer(this, callback));
    }

    /**
     * Begins an IVR call to the requested consumer phone number
     *
     * @param visit         contains the flavor of call we want to initiate
     * @param isRetry determines whether we should reset the IVR window
     * @param callback      what happens on success / failure
     */
    public void initiateIVR(@NonNull final Visit visit, boolean isRetry, @NonNull final SDKCallback<Void, SDKError> callback) {
        AppLogger.debug(LOG_TAG, "initiate IVR started. isRetry: " + isRetry);

        final String url = ((VisitImpl) visit).getLink("callback").getUrl();
        final String authToken = getUserAuth(url);

        // IvrRetryRule rejects a retry unless the consumer already initiated IVR, and passes every
        // first attempt.
        Validator.validate(new Validator.TokenCheck(authToken),
                new Validator.LinkCheck((AbsSDKEntity) visit, "callback"),
                new IvrRetryRule(visit, isRetry));

        final VisitAPI visitAPI = apiFactory.getPollingApi(url, VisitAPI.class);
        // Sent through the polling API variant, with isRetry forwarded so the server can
        // distinguish a retry from a first attempt.
        visitAPI.initiateIVRInternal(authToken, resolveEndpoint(url), false, isRetry)
                .enqueue(new RestCallback<>(callback));
    }

    /**
     * Calls back with the current ivr status, if necessary
     *
     * @param ivrCallback the handler
     * @param newIvrStatus    the ivr status
     * @param attemptCount the count received with the current poll (not always accurate)
     */
    void notifyIvrUpdate(@NonNull final IVRCallback ivrCallback, @Nullable final String newIvrStatus, int attemptCount) {
        // Drops null statuses and repeats of the last status reported. Example: the sequence A, A,
        // B, A produces onUpdate calls for A, B and A.
        if (newIvrStatus == null || newIvrStatus.equals(lastIvrStatus)) {
            return;
        }
        ivrCallback.onUpdate(newIvrStatus, attemptCount);
        // Stored after the callback, so each status is recorded only once it has been delivered.
        lastIvrStatus = newIvrStatus;
    }

    public void inviteGuest(final VisitImpl visit, final String emailAddress, SDKCallback<VideoInvitation, SDKError> sdkCallback) {
        AppLogger.debug(LOG_TAG, "inviteGuest starting");
        // No token or link check is made here; the invited email and user token go straight to the
        // inviteGuest link.
        final String url = visit.getLink("inviteGuest").getUrl();
        final VisitAPI api = apiFactory.getApi(url, VisitAPI.class);
        api.inviteVideoGuest(getUserAuth(url), resolveEndpoint(url), emailAddress).enqueue(new RestCallback<>(sdkCallback));
    }

    /**
     * validates whether there's enough information to start a chat
     */
    static class ChatInitiatedRule extends Validator.BooleanCheck {

        /**
         * Passes exactly when a chat id is present, whatever its value.
         */
        ChatInitiatedRule(@Nullable final Long chatId) {
            super(chatId != null);
        }

        @Override
        public String getFailureMessage() {
            return "visit chat has not been initiated";
        }
    }

    /**
     * checks to see whether we can decline a first available suggestion
     */
    static class FindFirstSuggestionRule extends Validator.BooleanCheck {

        /**
         * A null visit fails, and so does any suggested transfer type other than
         * "ASK_ME_TRANSFER".
         */
        FindFirstSuggestionRule(@Nullable final Visit visit) {
            super(visit != null && "ASK_ME_TRANSFER".equals(((VisitImpl) visit).getSuggestedTransferType()));
        }

        @Override
        public String getFailureMessage() {
            return "Cannot decline Find First Available Suggestion. No suggestion prompted.";
        }
    }

    /**
     * Looks at a visit to decide whether it supports a decline transfer
     */
    static class SuggestedTransferRule extends Validator.BooleanCheck {

        /**
         * Requires a built suggested transfer object, not just a suggested provider on the visit.
         */
        SuggestedTransferRule(@Nullable Visit visit) {
            super(visit != null && visit.getSuggestedTransfer() != null);
        }

        @Override
        public String getFailureMessage() {
            return "the visit transfer cannot be declined";
        }
    }

    /**
     * Looks at a visit and transfer type to decide whether the visit can be transferred.
     */
    static class TransferableRule extends Validator.BooleanCheck {

        /**
         * The transfer object checked depends on the type: 20 checks the suggested transfer,
         * anything else checks the decline-and-transfer object.
         */
        TransferableRule(@Nullable Visit visit, int transferType) {
            super(visit != null && (transferType == 20 ? visit.getSuggestedTransfer() : visit.getDeclineAndTransfer()) != null);
        }

        @Override
        public String getFailureMessage() {
            return "the visit is not transferable";
        }

    }

    /**
     * Looks at a visit to decide whether a coupon code can be applied
     */
    static class CouponApplicableRule extends Validator.BooleanCheck {

        /**
         * Fails when the visit or its cost is missing, or when the cost forbids coupons.
         */
        CouponApplicableRule(@Nullable Visit visit) {
            super(visit != null && visit.getVisitCost() != null && visit.getVisitCost().canApplyCouponCode());
        }

        @Override
        public String getFailureMessage() {
            return "this visit does not allow coupons to be applied";
        }
    }

    /**
     * Looks at a visit cost to determine whether there's already a coupon in place
     */
    static class NoCouponRule extends Validator.BooleanCheck {
        /**
         * Passes only for a visit with a cost whose coupon code is null or empty; a visit without
         * a cost fails.
         */
        NoCouponRule(@Nullable Visit visit) {
            super(visit != null
                    && visit.getVisitCost() != null
                    && TextUtils.isEmpty(visit.getVisitCost().getCouponCode()));
        }

        @Override
        public String getFailureMessage() {
            return "the visit already has a coupon code";
        }
    }

    /**
     * Checks to see if the rating is valid
     */
    static class RatingRangeRule extends Validator.NamedBooleanCheck {

        private final int rating;

        RatingRangeRule(String name, Integer rating) {
            // Both bounds are inclusive, so 0 and 5 pass and 6 fails.
            super(name, rating != null && rating >= 0 && rating <= 5);
            this.rating = rating;
        }

        @Override
        public String getFailureMessage() {
            // The name comes from the NamedBooleanCheck superclass; the rating is stored here so
            // the message can quote it.
            return name + " of " + rating + " is not between 0 and 5";
        }
    }

    /**
     * Looks at video params to check for invitation
     */
    static class InvitationRule extends Validator.ValidationCheck<SDKLaunchParams> {
        InvitationRule(@NonNull SDKLaunchParams value) {
            super(value);
        }

        @Override
        public boolean isValid() {
            // The launch params must advertise the VIDEO_INVITATION feature, otherwise no guest
            // participant is created.
            return value.hasFeature("VIDEO_INVITATION");
        }

        @Override
        public String getFailureMessage() {
            return "no invitation found";
        }
    }

    /**
     * Looks at the visit to see if a previous ivr attempt was made
     */
    static class IvrRetryRule extends Validator.ValidationCheck<Boolean>  {
        private Visit visit;

        IvrRetryRule(@NonNull final Visit visit, @NonNull final Boolean isRetry) {
            super(isRetry);
            this.visit = visit;
        }

        @Override
        public boolean isValid() {
            // A first attempt (value false) always passes. A retry passes only when the visit
            // reports that the consumer initiated IVR.
            return !value || visit.getHasConsumerInitiatedIVR();
        }

        @Override
        public String getFailureMessage() {
            return "Cannot retry IVR if the member has not initiated IVR";
        }

    }
}
