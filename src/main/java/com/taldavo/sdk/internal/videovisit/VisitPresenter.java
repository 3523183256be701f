/*
 * Drives the member side of a provider video visit. It polls the visit over VisitAPI, reacts to
 * participant changes reported by the video adapter, and sends connection, end, cancel, extend,
 * guest invite and metrics requests. Poll results are observed with VisitChangedObserver, and
 * handlePoll either maps a finished visit's end reason to a result or moves the conference through
 * login, state checks and refresh. onParticipantsChanged decides whether the provider has joined,
 * left or rejoined, and switches the provider timeout, the network timeout, the preview and the
 * console's ended flag together. State is shared between visitState and the view model's console
 * and conference state, and most transitions finish by sending video metrics.
 */
package com.taldavo.sdk.internal.videovisit;

import android.os.Handler;
import android.text.TextUtils;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.visit.Visit;
import com.taldavo.sdk.internal.api.VisitAPI;
import com.taldavo.sdk.internal.console.state.ConferenceState;
import com.taldavo.sdk.internal.console.state.VideoState;
import com.taldavo.sdk.internal.console.state.VisitContainer;
import com.taldavo.sdk.internal.console.state.VisitState;
import com.taldavo.sdk.internal.console.state.report.ProviderStateReport;
import com.taldavo.sdk.internal.consumer.VisitManagerImpl;
import com.taldavo.sdk.internal.entity.AbsIdEntity;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.view.ControlListener;
import com.taldavo.sdk.internal.view.ErrorHandler;
import com.taldavo.sdk.internal.view.Pausable;
import com.taldavo.sdk.internal.view.Refreshable;
import com.taldavo.sdk.internal.view.StateListener;
import com.taldavo.sdk.internal.view.VisitEntityListener;
import com.taldavo.sdk.internal.view.VisitListener;
import com.taldavo.sdk.internal.view.VisitScreen;
import com.taldavo.sdk.internal.visit.callback.CancelVisitCallback;
import com.taldavo.sdk.internal.visit.callback.EndVisitCallback;
import com.taldavo.sdk.internal.visit.callback.ExtendedVisitCallback;
import com.taldavo.sdk.internal.visit.callback.GuestInviteCallback;
import com.taldavo.sdk.internal.visit.callback.IvrInitiateCallback;
import com.taldavo.sdk.internal.visit.callback.VideoMetricsCallback;
import com.taldavo.sdk.internal.visit.callback.VisitConnectionCallback;
import com.taldavo.sdk.internal.visit.result.ProviderVisitResult;

import java.util.Arrays;

/**
 * Presenter for a video visit with a provider: polls the visit, tracks the conference participants
 * and sends the visit actions to the server.
 */
public class VisitPresenter extends BaseVisitPresenter<VisitScreen, VisitState, VisitImpl>
        implements VisitEntityListener, Refreshable, Pausable, StateListener, ControlListener, ErrorHandler, VisitListener {

    /**
     * Tag passed to every log call in this class.
     */
    static final String LOG_TAG = "com.taldavo.sdk.internal.a.e.k";

    /**
     * One instance is kept so that removeCallbacks in stopTimeoutHandlers matches the runnable
     * that startTimeoutHandlers posted with consoleConfig's provider connect timeout.
     */
    private final Runnable timeoutRunnable = new ProviderTimeoutTask(this);

    public VisitPresenter(VisitScreen visitScreen, String engagementId, VisitContainer visitContainer, AWSDK sdk) {
        super(visitScreen, engagementId, sdk);
        // visitState is used as soon as super returns, so it must already be assigned at that
        // point; the container is attached to that state.
        visitState.setVisitContainer(visitContainer);
    }

    @Override
    protected void createConsoleState(String engagementId) {
        // Builds a fresh VisitState from the view, config, locale, maximum video invites and
        // application context. The engagement id is stored as the goodie href, which
        // sendConnected, pollVisitOnce and startPolling later use as the VisitAPI base URL.
        AppLogger.debug("VISIT", LOG_TAG, "createConsoleState");
        visitState = new VisitState(visitView, consoleConfig, getPreferredLocale(), sdk.getConfiguration().getMaxVideoInvites(),
                sdk.getApplicationContext());
        visitState.setGoodieHref(engagementId);
    }

    /**
     * Creates the Handler lazily on first use, posts the provider timeout and marks it as
     * pending; stopTimeoutHandlers only removes the callback while that flag is set.
     */
    private void startTimeoutHandlers() {
        if (null == handler) {
            handler = new Handler();
        }
        handler.postDelayed(timeoutRunnable, consoleConfig.getProviderConnectTimeoutMs());
        visitState.setProviderTimeoutPending(true);
    }

    @Override
    protected void unregisterTimeoutHandlers() {
        // Clears the base class timeouts first, then the provider timeout if it is pending.
        super.unregisterTimeoutHandlers();
        stopTimeoutHandlers();
    }

    private void stopTimeoutHandlers() {
        // The pending flag means repeated calls remove the callback and log only once after each
        // start.
        if (visitState.isProviderTimeoutPending()) {
            handler.removeCallbacks(timeoutRunnable);
            visitState.setProviderTimeoutPending(false);
            AppLogger.debug("VISIT", LOG_TAG, "unregisterTimeoutHandlers - provider");
        }
    }

    @Override
    public void onConferenceStarted() {
        super.onConferenceStarted();
        // While refresh is not supported, the provider is treated as absent: the provider timeout
        // is armed, the console is marked ended and the network timeout starts.
        // onParticipantsChanged undoes all three once more than one participant is present.
        if (!visitState.supportsRefresh()) {
            AppLogger.debug("VISIT", LOG_TAG, "Waiting for provider - set timeoutHandler");
            startTimeoutHandlers();
            viewModel.getConsoleState().setEnded(true);
            startNetworkTimeout();
        }
    }

    @Override
    public void onParticipantsChanged() {
        AppLogger.debug("VIDEO", LOG_TAG, "participantsChanged");
        // Nothing is evaluated once the visit is finished or before the visitor is connected.
        // Before the visit is active, any count above one counts as the provider arriving. After
        // that, the provider id is searched for among the entity ids when both are present;
        // otherwise a count above one stands in. For example, a count of 2 with an empty first id
        // gives holdingIds false and providerInConference true.
        final VideoState videoState = viewModel.getConsoleState();
        if (!visitState.isFinished() && visitState.isVisitorConnected()) {
            final int participantCount = vidyoAdapter.GetParticipantCount();
            AppLogger.debug("VIDEO", LOG_TAG, "Participant Changed count=" + participantCount);
            final String[] entityIds = vidyoAdapter.GetParticipantEntityIds();
            // The short-circuit keeps entityIds[0] from being read when the count is zero.
            final boolean holdingIds = participantCount > 0 && !TextUtils.isEmpty(entityIds[0]);
            AppLogger.debug("VIDEO", LOG_TAG, "Participant Ids=" + Arrays.toString(entityIds));
            if (!visitState.isVisitActive()) {
                AppLogger.debug("VIDEO", LOG_TAG, "Doesn't think provider has connected");
                if (participantCount > 1) {
                    AppLogger.debug("VIDEO", LOG_TAG, "participant count > 1 so provider is probably there");
                    // The connect path stops the provider timeout, reopens the console and cancels
                    // the network timeout before it marks the provider connected and starts the
                    // preview.
                    stopTimeoutHandlers();
                    videoState.setEnded(false);
                    cancelNetworkTimeout(viewModel.isPollingEnabled());
                    visitState.onProviderConnected();
                    videoState.setStatusMessage("");
                    startPreview();
                    AppLogger.debug("VIDEO", LOG_TAG, "Provider joined - Visit is active");
                    updateVideoMetrics();
                }
            } else if (participantCount > 0) {
                AppLogger.debug("VIDEO", LOG_TAG, "Participant count > 0 so i guess i'm there");
                boolean providerInConference = false;
                if (holdingIds && !TextUtils.isEmpty(visitState.getProviderId())) {
                    AppLogger.debug("VIDEO", LOG_TAG, "Participant entityId not empty");
                    // Uses an exact string match against each entity id and stops at the first
                    // match.
                    for (int i = 0, length = entityIds.length; i < length; i++) {
                        if (entityIds[i].equals(visitState.getProviderId())) {
                            AppLogger.debug("VIDEO", LOG_TAG, "Provider in conference=" + visitState.getProviderId());
                            providerInConference = true;
                            break;
                        }
                    }
                } else {
                    providerInConference = participantCount > 1;
                    if (providerInConference) {
                        AppLogger.debug("VIDEO", LOG_TAG, "Provider in conference (more than 2 in conference)");
                    }
                }
                // The two branches depend on opposite values of isManualRefreshAllowed. A
                // departure is acted on only while manual refresh is allowed, and a return only
                // while it is not; the return path calls enableRefresh.
                if (visitState.isManualRefreshAllowed() && !providerInConference) {
                    AppLogger.debug("VIDEO", LOG_TAG, "Provider no longer in conference");
                    // The departure path mirrors onConferenceStarted, re-arming both timeouts and
                    // marking the console ended. It then cancels the visit state and stops the
                    // preview, and sends metrics only if the console is not finished.
                    startTimeoutHandlers();
                    videoState.setEnded(true);
                    startNetworkTimeout();
                    visitState.cancelVisit();
                    stopPreview();
                    if (!videoState.isFinished()) {
                        AppLogger.debug("VIDEO", LOG_TAG, "Provider not in conference");
                        videoState.setStatusMessage("provider disconnected");
                        updateVideoMetrics();
                    }
                } else if (!visitState.isManualRefreshAllowed() && providerInConference) {
                    AppLogger.debug("VIDEO", LOG_TAG, "Provider rejoined conference");
                    stopTimeoutHandlers();
                    videoState.setEnded(false);
                    cancelNetworkTimeout(viewModel.isPollingEnabled());
                    visitState.enableRefresh();
                    videoState.setStatusMessage("");
                    startPreview();
                    if (!videoState.isFinished()) {
                        AppLogger.debug("VIDEO", LOG_TAG, "Visit is active - provider rejoined");
                        videoState.setStatusMessage("");
                        updateVideoMetrics();
                    }
                }
            }
            // The control bar is refreshed after every evaluated change, including one where no
            // branch matched.
            updateControlBar();
        } else {
            AppLogger.debug("VIDEO", LOG_TAG, "bypassing participants changed - visit ending = " + visitState.isFinished()
                    + ". visitorHasConnected = " + visitState.isVisitorConnected());
        }
    }

    @Override
    protected boolean shouldCheckConference() {
        // Blocks the conference check once the console state is finished, and records "member
        // disconnected" as the status message that later metrics report.
        final VideoState videoState = viewModel.getConsoleState();
        if (videoState.isFinished()) {
            AppLogger.debug("VISIT", LOG_TAG, "Join conference while visit finished - setVidyoFailureReason to member disconnected");
            videoState.setStatusMessage("member disconnected");
            return false;
        }
        return true;
    }

    @Override
    public void onConnectionStatusUpdated(VisitImpl visit) {
        AppLogger.debug("VISIT", LOG_TAG, "onVisitConnectionStatusUpdated");
        // Stores the visit returned by the server, marks the state connected, applies the rotation
        // and sends metrics. It then runs the participant evaluation again, because
        // onParticipantsChanged does nothing until the visitor is connected.
        visitState.setGoodie(visit);

        AppLogger.debug("VISIT", LOG_TAG, "Application acknowledged that we are connected.  Conversation should be starting up.");
        visitState.setConnected(true);
        rotateVidyo(visitState.getRotation());
        updateVideoMetrics();
        onParticipantsChanged();
    }

    @Override
    public void onConnectionStatusUpdateFailed() {
        onConferenceError();
    }

    public void cancelVisitDueToFailure() {
        AppLogger.debug("VISIT", LOG_TAG, "cancelVisitDueToFailure");
        final VideoState videoState = viewModel.getConsoleState();
        // The default "member not connected" is set only when the message is empty, so an earlier
        // reason is kept. Metrics are sent before the cancel request, so they carry that message.
        if (TextUtils.isEmpty(videoState.getStatusMessage())) {
            videoState.setStatusMessage("member not connected");
        }
        updateVideoMetrics();
        // Requires the stored visit to have a cancelVisit link.
        final String cancelVisitUrl = visitState.getGoodie().getLink("cancelVisit").getUrl();
        apiFactory.createApi(cancelVisitUrl, VisitAPI.class)
                .cancelVisit(sdk.getUserAuth(cancelVisitUrl),
                        apiUtil.getEndpoint(cancelVisitUrl), true).enqueue(new CancelVisitCallback(this));
    }

    @Override
    public void onInitiateIvrError() {
        AppLogger.debug("VISIT", LOG_TAG, "setInitiateIvrError");
        visitState.showInitiateIvrError();
    }

    public void initiateIvrCallback() {
        AppLogger.debug("VISIT", LOG_TAG, "initiateIvrCallback");
        ((VisitManagerImpl) sdk.getVisitManager()).initiateIVR((Visit) visitState.getGoodie(),
                false, new IvrInitiateCallback(this));
    }

    @Override
    public void sendConnected() {
        AppLogger.debug("VISIT", LOG_TAG, "sendConnected");
        final String baseUrl = visitState.getGoodieHref();
        final VisitAPI visitAPI = apiFactory.createApi(baseUrl, VisitAPI.class);

        // The connection status update is sent only when visitState reports not connected, with
        // the consumer's encrypted id and the string form of Boolean.TRUE. Otherwise the stored
        // visit goes straight to onConnectionStatusUpdated, so both paths end there.
        if (visitState.isNotConnected()) {
            visitAPI.updateVisitConnectionStatus(sdk.getUserAuth(baseUrl),
                    apiUtil.getEndpoint(baseUrl), ((AbsIdEntity) visitState.getGoodie().getConsumer()).getId().getEncryptedId(),
                    Boolean.TRUE.toString(), null).enqueue(new VisitConnectionCallback(this));
        } else {
            onConnectionStatusUpdated(visitState.getGoodie());
        }
    }

    @Override
    public void onPermissionDeniedCleanup() {
        AppLogger.debug("VISIT", LOG_TAG, "onPermissionDeniedCleanup");
        // Asks the server to end the visit first, then reports a poll failure through the visit
        // result.
        requestEndVisit();
        getVisitResult().notifyPollFailed();
    }

    @Override
    public void setVisitFailed() {
        AppLogger.debug("VISIT", LOG_TAG, "setVisitFailed");
        getVisitResult().onProviderFailed();
    }

    @Override
    public void resume() {
        super.resume();
        // Every resume triggers one immediate poll on top of the base resume work.
        pollVisitOnce();
    }

    @Override
    public void pollVisitOnce() {
        // Without network the single poll is skipped and handled as an ended session. With
        // network, the observer is attached to the single-poll stream before refreshVisit sends
        // the request.
        if (networkUtil.isNetworkAvailable(sdk.getApplicationContext())) {
            final String baseUrl = visitState.getGoodieHref();
            final VisitAPI visitAPI = apiFactory.createApi(baseUrl, VisitAPI.class);
            viewModel.startSinglePoll(visitView.getView())
                    .observe(visitView.getView(), new VisitChangedObserver(this));
            viewModel.refreshVisit(sdk, visitAPI, baseUrl);
        } else {
            onSessionEnded();
        }
    }

    @Override
    public void onSessionEnded() {
        AppLogger.error("VISIT", LOG_TAG, "poll error (single)");
        // Marks the session ended in visitState, then takes the conference error path.
        visitState.onSessionEnded();
        onConferenceError();
    }

    @Override
    public void startPolling() {
        final String baseUrl = visitState.getGoodieHref();
        // Unlike the single poll, this uses a retrying API. The interval and retry limit come from
        // consoleConfig, and results go to a new VisitChangedObserver bound to the view.
        final VisitAPI visitAPI = apiFactory.createApiWithRetry(baseUrl, VisitAPI.class);
        final long refreshInterval = consoleConfig.getStatusPollIntervalMs();
        final int limit = consoleConfig.getStatusPollRetriesEndOnly();
        viewModel.startVisitPolling(visitView.getView(), sdk, visitAPI, baseUrl,
                refreshInterval, limit).observe(visitView.getView(), new VisitChangedObserver(this));
    }

    public void handlePoll(VisitImpl visit) {
        // Base entity handling runs first. The network timeout is cancelled only while the console
        // is not ended.
        super.onEntityUpdated(visit);
        AppLogger.debug("VISIT", LOG_TAG, "handlePoll (visit)");
        AppLogger.error("VISIT", LOG_TAG, String.format("disposition = %s", visit.getDisposition()));
        final ConferenceState conference = viewModel.getConference();
        final VideoState videoState = viewModel.getConsoleState();
        cancelNetworkTimeout(!videoState.isEnded());
        if (visit.isFinished()) {
            final String disposition = visit.getEndReason();
            AppLogger.debug("VISIT", LOG_TAG, "Visit is finished. Reason: " + disposition.toString());
            videoState.finish();
            // Poll observers for this view are removed before the end reason is mapped to a single
            // visit result.
            viewModel.removeVisitObservers(visitView.getView());
            // Any reason not listed here falls to onVisitSucceeded.
            switch (disposition) {
                case "PROVIDER_DECLINE":
                case "ASSISTANT_DECLINE":
                    AppLogger.debug("VISIT", LOG_TAG, "provider or assistant declined");
                    getVisitResult().onVideoFailed();
                    break;
                case "ENGAGEMENT_EXPIRED":
                case "PROVIDER_END":
                case "MEMBER_END":
                case "MEMBER_DISCONNECT_POST_THRESHOLD":
                    AppLogger.debug("VISIT", LOG_TAG, "consumer or provider ended, or expired - go to wrap up");
                    // Only the completed outcomes send metrics here, and they do so before the
                    // result is reported.
                    updateVideoMetrics();
                    getVisitResult().onVisitCompleted();
                    break;
                case "MEMBER_CANCEL":
                case "MEMBER_DISCONNECT_PRE_THRESHOLD":
                case "MEMBER_FORCED_DISCONNECT":
                    AppLogger.debug("VISIT", LOG_TAG, "consumer canceled or disconnected");
                    getVisitResult().onVisitTimedOut();
                    break;
                default:
                    AppLogger.debug("VISIT", LOG_TAG, "provider gone (catchall)");
                    getVisitResult().onVisitSucceeded();
                    break;
            }
        } else {
            AppLogger.debug("VISIT", LOG_TAG, "visit is NOT finished");
            // For an unfinished visit, only the first matching case runs: refreshing, reset
            // needed, joined, room lost, provider absent, or first poll.
            if (videoState.isRefreshing()) {
                AppLogger.debug("VISIT", LOG_TAG, "yes, refresh video");
                if (conference.isActive()) {
                    // Each poll during a refresh with an active conference counts as one attempt.
                    // With getVideoRefreshAttempts at 3, the fourth such poll sees a count of 4,
                    // which is above 3, so it resets the count and raises a conference error.
                    videoState.incrementReconnectCount();
                    AppLogger.debug("VISIT", LOG_TAG, "waiting for conference to end on refresh: Refresh attempt "
                            + videoState.getReconnectCount() + " of " + consoleConfig.getVideoRefreshAttempts());
                    if (videoState.getReconnectCount() > consoleConfig.getVideoRefreshAttempts()) {
                        AppLogger.debug("VISIT", LOG_TAG,
                                "handleVisitPoll - exceeded refresh attempts - " + consoleConfig.getVideoRefreshAttempts());
                        videoState.resetReconnectCount();
                        onConferenceError();
                    }
                } else {
                    AppLogger.debug("VISIT", LOG_TAG, "refresh - checking state");
                    checkConferenceState();
                }
            } else if (conference.isResetNeeded()) {
                AppLogger.debug("VISIT", LOG_TAG, "reset - checking state");
                checkConferenceState();
            } else if (conference.isJoined()) {
                AppLogger.debug("VISIT", LOG_TAG, "joined conference but not active, checking state");
                checkConferenceState();
            } else if (!conference.isActive() && videoState.isActive() && visitState.isNotJoined()) {
                AppLogger.warn("VISIT", LOG_TAG, "we did join a room but conference is not currently active");
                videoState.setStatusMessage("member disconnected");
                refresh(false, true);
            } else if (conference.isActive() && visitState.isRefreshDisabled()) {
                AppLogger.debug("VISIT", LOG_TAG, "poll response - provider disconnected");
                visitState.showProviderInfo();
                videoState.setStatusMessage("provider disconnected");
            } else if (viewModel.isActive()) { // first poll
                AppLogger.debug("VISIT", LOG_TAG, "poll response - first poll - login to vidyo");
                viewModel.setActive(false);
                loginToVidyo();
            }
        }
        // Runs for both finished and unfinished visits, with the current dock count, conference
        // activity and refresh ability.
        visitState.applyVisitState(vidyoAdapter.GetDockCount(), conference.isActive(), videoState.canRefresh());
    }

    @Override
    void onVisitTimeout() {
        AppLogger.debug("VISIT", LOG_TAG, "handleTimeout");
        // After the base timeout handling, asks the server to end the visit.
        super.onVisitTimeout();
        requestEndVisit();
    }

    @Override
    public void onInviteGuestError(SDKError error) {
        AppLogger.debug("VISIT", LOG_TAG, "setInviteGuestError - " + error.toString());
        // The message shown joins the suggestion's description and suggestion text with a newline.
        visitState.showInviteGuestError(error.getSDKResponseSuggestion().getDescription() + "\n"
                + error.getSDKResponseSuggestion().getSuggestion());
    }

    @Override
    public void onGuestInvited() {
        AppLogger.debug("VISIT", LOG_TAG, "setGuestInvited");
        visitState.onInviteSent();
    }

    public void attemptToInviteGuest() {
        AppLogger.debug("VISIT", LOG_TAG, "attemptToInviteGuest");
        // Only refreshes the invite state; the invite itself is sent by inviteGuest.
        visitState.refreshInvites();
    }

    @Override
    public void inviteGuest(String emailAddress) {
        ((VisitManagerImpl) sdk.getVisitManager()).inviteGuest(visitState.getGoodie(), emailAddress, new GuestInviteCallback(this));
    }

    @Override
    public void onInviteGuestFailure() {
        AppLogger.debug("VISIT", LOG_TAG, "setInviteGuestFailure");
        visitState.showInviteGuestFailure();
    }

    @Override
    public void setExtensionError() {
        AppLogger.debug("VISIT", LOG_TAG, "setExtensionError");
        // A failed extension only hides the guest invite option.
        visitState.hideInviteGuest();
    }

    @Override
    public void onIvrInitiated() {
        AppLogger.debug("VISIT", LOG_TAG, "setIvrInitiated");
        // A started IVR callback ends this video visit as aborted.
        getVisitResult().onVisitAborted();
    }

    @Override
    public void setEndNearAlertShown(boolean shown) {
        AppLogger.debug("VISIT", LOG_TAG, "setEndNearAlertShown - " + shown);
        visitState.setEndNearAlertShown(shown);
    }

    @Override
    public void setExtensionAlertVisible(boolean visible) {
        AppLogger.debug("VISIT", LOG_TAG, "setExtensionAlertVisible - " + visible);
        visitState.setExtensionAlertVisible(visible);
    }

    @Override
    public void endVisit() {
        AppLogger.debug("VISIT", LOG_TAG, "endNow");
        // The interrupted flag is set before updateVideoMetrics so the metrics report it. The
        // conference is left only if it is active.
        viewModel.setInterrupted(true);
        visitState.endVisit();
        requestEndVisit();
        updateVideoMetrics();
        if (viewModel.getConference().isActive()) {
            vidyoAdapter.LeaveConference();
        }
    }

    public void confirmExtension(boolean accepted) {
        AppLogger.debug("VISIT", LOG_TAG, "confirmExtension");
        AppLogger.debug("VISIT", LOG_TAG, "User has replied " + (accepted ? "Yes" : "No") + " to extension");
        // The reply is sent to the visit's extendVisit link whether it was accepted or declined.
        final String extendLink = visitState.getGoodie().getLink("extendVisit").getUrl();
        apiFactory.createApi(extendLink, VisitAPI.class).extendVisit(sdk.getUserAuth(extendLink),
                apiUtil.getEndpoint(extendLink), accepted).enqueue(new ExtendedVisitCallback(this));
    }

    private void requestEndVisit() {
        AppLogger.debug("VISIT", LOG_TAG, "endVisit");
        // Resets the visit view, then posts endVisit to the goodie's endVisit link, or to the
        // container id when no visit has been stored yet.
        visitState.resetVisitView();
        final String endVisitLink;
        if (visitState.getGoodie() != null) {
            endVisitLink = visitState.getGoodie().getLink("endVisit").getUrl();
        } else {
            endVisitLink = visitState.getVisitContainerId();
        }
        apiFactory.createApi(endVisitLink, VisitAPI.class).endVisit(sdk.getUserAuth(endVisitLink),
                apiUtil.getEndpoint(endVisitLink)).enqueue(new EndVisitCallback(this));
    }

    @Override
    public void updateVideoMetrics() {
        // Does nothing until a visit has been stored, because the URL comes from its
        // videoMetricsMember link. It then sends the connected and active flags, the status
        // message, the manual and auto refresh counts, the fixed "VIDYO_VIDEO" type and the
        // interrupted flag.
        if (visitState.getGoodie() == null) {
            return;
        }
        final VideoState videoState = viewModel.getConsoleState();
        AppLogger.debug("VISIT", LOG_TAG, "updateVideoMetrics");
        AppLogger.debug("VISIT", LOG_TAG, "Sending the updated Video metrics for visit id: "
                + visitState.getGoodie().getId().getEncryptedId() + " vidyo failure reason=" + videoState.getStatusMessage());
        final String videoMetricsUrl = visitState.getGoodie().getLink("videoMetricsMember").getUrl();
        apiFactory.createApi(videoMetricsUrl, VisitAPI.class)
                .sendVideoMetrics(sdk.getUserAuth(videoMetricsUrl), apiUtil.getEndpoint(videoMetricsUrl),
                        visitState.isVisitorConnected(), videoState.isActive(), videoState.getStatusMessage(),
                        videoState.getManualRefreshCount(), videoState.getAutoRefreshCount(), "VIDYO_VIDEO",
                        viewModel.isInterrupted())
                .enqueue(new VideoMetricsCallback());
    }

    @Override
    protected ProviderVisitResult getVisitResult() {
        // Built by ProviderVisitResult.create from the current state on each call.
        return ProviderVisitResult.create(visitState, viewModel, viewModel.getConsoleState());
    }

    @Override
    protected ProviderStateReport getStateBuilder() {
        // Built by ProviderStateReport.create from the visit, conference and console state on each
        // call.
        return ProviderStateReport.create(visitState, viewModel, viewModel.getConference(), viewModel.getConsoleState());
    }
}
