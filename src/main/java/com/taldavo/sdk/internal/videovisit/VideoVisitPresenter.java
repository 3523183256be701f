/*
 * Runs the visitor side of a video visit. It checks the adapter's participant list to see whether
 * both visitor and provider are in the conference, and it tells the server the visitor is
 * connected. It also polls the server for conference status, and each poll response goes to
 * handlePollResponse. That method ends the visit on "Ended" or "Cancelled". Otherwise it updates
 * the time remaining and then checks conference state, refreshes the control bar, or logs in to
 * the adapter on the first poll. visitState, viewModel, vidyoAdapter and the API helpers are
 * inherited from BaseVisitPresenter.
 */
package com.taldavo.sdk.internal.videovisit;

import android.text.TextUtils;

import com.taldavo.sdk.AWSDK;
import com.taldavo.sdk.internal.console.state.ConferenceState;
import com.taldavo.sdk.internal.console.state.report.VisitorStateReport;
import com.taldavo.sdk.internal.console.state.VideoParticipantState;
import com.taldavo.sdk.internal.entity.visit.VideoParticipantImpl;
import com.taldavo.sdk.internal.util.Logger;
import com.taldavo.sdk.internal.view.ExtendedView;
import com.taldavo.sdk.internal.view.VideoParticipantEntityListener;
import com.taldavo.sdk.internal.view.VideoParticipantListener;
import com.taldavo.sdk.internal.visit.callback.VideoParticipantCallback;
import com.taldavo.sdk.internal.visit.result.BasicVisitResult;
import com.taldavo.sdk.internal.api.VisitAPI;

/**
 * Presenter for a video visit.
 */
public class VideoVisitPresenter extends
    BaseVisitPresenter<ExtendedView, VideoParticipantState, VideoParticipantImpl>
    implements VideoParticipantEntityListener, VideoParticipantListener {

    private static final String LOG_TAG = "com.taldavo.sdk.internal.a.e.m";

    public VideoVisitPresenter(final ExtendedView visitView, final String engagementId, final AWSDK awsdk) {
        super(visitView, engagementId, awsdk);
    }

    @Override
    public void onPermissionDeniedCleanup() {
        // disconnect anything connected to vidyo. Force off vidyo.
        vidyoAdapter.Logout();
        // The adapter logs out before failure is reported through a freshly built result.
        getVisitResult().onFailed();
    }

    @Override
    public void onParticipantsChanged() {
        // While the visitor has asked to end or the conference is inactive, connected state and
        // preview are left exactly as they were.
        if (viewModel.isInterrupted() || !viewModel.getConference().isActive()) {
            Logger.d("VIDEO",
                LOG_TAG,
                "bypassing participants changed - visitor requested end = " + viewModel.isInterrupted()
                    + ". conferenceActive = " + viewModel.getConference().isActive());
            return;
        }

        int participantCount = vidyoAdapter.GetParticipantCount();
        Logger.d("VIDEO", LOG_TAG, "Participant Changed count=" + participantCount);

        boolean inConference = false;
        // The count and the id array come from two separate adapter calls, and element 0 is read
        // only when the count is positive.
        String[] participants = vidyoAdapter.GetParticipantEntityIds();
        if (participantCount > 0) {
            // a named first participant means the conference has participants
            inConference = !TextUtils.isEmpty(participants[0]);
        }
        // A null or empty id, or no named first participant, sets the matching flag to true, so an
        // unknown id never blocks the decision. For example, a count of 3 with an empty first id
        // gives inConference false, both flags true, and the visitor is connected. A count of 0
        // also sets both flags true but fails the count check.
        String visitorVpid = visitState.getParticipantId();
        String providerVpid = visitState.getProviderEntityId();
        boolean visitorInConf = false;
        boolean providerInConf = false;
        if (inConference && !TextUtils.isEmpty(visitorVpid)) {
            // Linear search that stops at the first id equal to the visitor's.
            for (String vpid : participants) {
                if (vpid.equals(visitorVpid)) {
                    visitorInConf = true;
                    break;
                }
            }
            if (visitorInConf) {
                Logger.d("VIDEO", LOG_TAG, "Consumer in conference. entityId=" + visitorVpid);
            } else {
                Logger.d("VIDEO", LOG_TAG, "Consumer not in conference. entityId=" + visitorVpid);
            }
        } else {
            Logger.d("VIDEO", LOG_TAG, "Consumer entity id unknown - assume in conference");
            visitorInConf = true;
        }
        if (inConference && !TextUtils.isEmpty(providerVpid)) {
            for (String vpid : participants) {
                if (vpid.equals(providerVpid)) {
                    providerInConf = true;
                    break;
                }
            }
            if (providerInConf) {
                Logger.d("VIDEO", LOG_TAG, "Provider in conference. entityId=" + providerVpid);
            } else {
                Logger.d("VIDEO", LOG_TAG, "Provider not in conference. entityId=" + providerVpid);
            }
        } else {
            Logger.d("VIDEO", LOG_TAG, "Provider entity id unknown - assume in conference");
            providerInConf = true;
        }

        // at least three participants, including both the consumer and the provider
        if (participantCount >= 3 && visitorInConf && providerInConf) {
            // The visitor is marked connected only if not already; the preview starts either
            // way.
            if (!visitState.isVisitorConnected()) {
                Logger.d("VIDEO", LOG_TAG, "visitor (participant) connected");
                visitState.setConnected(true);
            }
            startPreview();
        } else if (visitState.isVisitorConnected()) {
            // Disconnecting happens only after a prior connect. For example, a count of 2 with
            // both ids present sets connected false and stops the preview when the visitor was
            // connected, and changes nothing when not.
            Logger.d("VIDEO", LOG_TAG, "participant count < 3 or no consumer or no provider");
            visitState.setConnected(false);
            stopPreview();
        }
        // Runs on every participant change that passed the early return, whether or not connection
        // state changed.
        updateControlBar();
    }

    @Override
    public void sendConnected() {
        Logger.d("VISIT", LOG_TAG, "sendConnected");
        String goodieHref = visitState.getGoodieHref();
        // The goodie href both selects the API base and supplies the endpoint path. It was stored
        // in createConsoleState from the engagement id.
        VisitAPI api = apiFactory.createApi(goodieHref, VisitAPI.class);
        // Sends the string "true" as the connection status with anonymous auth. The answer arrives
        // asynchronously in a VideoParticipantCallback that holds this presenter.
        api.updateVideoParticipantConnectionStatus(sdk.getAnonymousAuth(),
            apiUtil.getEndpoint(goodieHref),
            Boolean.TRUE.toString()).enqueue(new VideoParticipantCallback(this));
    }

    @Override
    public void startPolling() {
        // Polling interval and failure limit both come from the console config; the interval is a
        // long and the limit an int, as the config returns them.
        long pollingIntervalMillis = consoleConfig.getStatusPollIntervalMs();
        int maxFailures = consoleConfig.getStatusPollRetriesEndOnly();
        String goodieHref = visitState.getGoodieHref();
        // Polling uses a separate API instance from createPollingApi, not the createApi instance
        // used by sendConnected.
        VisitAPI api = apiFactory.createPollingApi(goodieHref, VisitAPI.class);
        // The returned stream is observed with the view as owner, and each result goes to a
        // VideoParticipantObserver holding this presenter.
        viewModel.startVideoParticipantPolling(visitView.getView(),
            sdk,
            api,
            goodieHref,
            pollingIntervalMillis,
            maxFailures)
            .observe(visitView.getView(), new VideoParticipantObserver(this));
    }

    @Override
    public void onConnectionStatusUpdated(final VideoParticipantImpl videoParticipant) {
        Logger.d("VISIT", LOG_TAG, "onVideoParticipantStatusUpdated");
        // Success sets connected true; onConnectionStatusUpdateFailed sets it back to false.
        visitState.setConnected(true);
    }

    public void handlePollResponse(final VideoParticipantImpl entity) {
        // The base class sees the entity before any status checks here. Status is matched by exact
        // string, so a null or unexpected status falls through to the else branch.
        super.onEntityUpdated(entity);
        Logger.d("VISIT", LOG_TAG, "handling video participant poll response");
        ConferenceState conference = viewModel.getConference();
        if ("Ended".equals(entity.getConferenceStatus())) {
            Logger.d("VISIT", LOG_TAG, "poll response - status = ended");
            vidyoAdapter.Logout();
            getVisitResult().onCompleted();
        } else if ("Cancelled".equals(entity.getConferenceStatus())) {
            Logger.d("VISIT", LOG_TAG, "poll response - status = cancelled");
            vidyoAdapter.Logout();
            getVisitResult().onTimedOut();
        } else {
            Logger.d("VISIT", LOG_TAG, "poll response - not ended or cancelled, so handling");
            // The timer is shown only when isHidePatientTimer is false.
            visitState.setTimeRemaining(entity.getRemainingMins().intValue(), !entity.isHidePatientTimer());
            // The order matters: a pending reset wins, then an active conference only refreshes
            // the bar. Next, the first poll while viewModel is active logs in, and any later
            // inactive poll rejoins through checkConferenceState.
            if (conference.isResetNeeded()) {
                Logger.d("VISIT", LOG_TAG, "poll response - reset - checking state");
                checkConferenceState();
            } else if (conference.isActive()) {
                Logger.d("VISIT", LOG_TAG, "poll response - conf active");
                updateControlBar();
            } else if (viewModel.isActive()) {
                Logger.d("VISIT", LOG_TAG, "poll response - first poll - login to vidyo");
                // Clearing the flag before login means a later poll, with the conference still
                // inactive, calls checkConferenceState instead of logging in again.
                viewModel.setActive(false);
                loginToVidyo();
            } else {
                Logger.d("VISIT", LOG_TAG, "poll response - conf not active - calling join");
                checkConferenceState();
            }
        }
    }

    @Override
    public void updateVideoMetrics() {
    }

    @Override
    public void onSessionEnded() {
        // Console view is reset first, then failure is reported.
        visitState.resetConsoleView();
        getVisitResult().onFailed();
    }

    @Override
    public void onConnectionStatusUpdateFailed() {
        Logger.d("VISIT", LOG_TAG, "onVideoParticipantStatusError");
        visitState.setConnected(false);
    }

    @Override
    protected void createConsoleState(String engagementId) {
        Logger.d("VISIT", LOG_TAG, "createConsoleState");
        // The state is built from the view, console config, preferred locale and application
        // context. The engagement id then becomes the goodie href that sendConnected and
        // startPolling read.
        visitState = new VideoParticipantState(visitView, consoleConfig, getPreferredLocale(), sdk.getApplicationContext());
        visitState.setGoodieHref(engagementId);
    }

    @Override
    public void endVisit() {
        Logger.d("VISIT", LOG_TAG, "endNow");
        // Interrupted is set first, so any later onParticipantsChanged call returns early.
        viewModel.setInterrupted(true);
        vidyoAdapter.Logout();
        getVisitResult().onFailed();
    }

    @Override
    protected BasicVisitResult getVisitResult() {
        // A new result is built on each call from the current visit state, view model and console
        // state.
        return BasicVisitResult.create(visitState, viewModel, viewModel.getConsoleState());
    }

    @Override
    protected VisitorStateReport getStateBuilder() {
        // Built fresh on each call, like getVisitResult, and also including the current conference
        // state.
        return VisitorStateReport.create(visitState,
            viewModel,
            viewModel.getConference(),
            viewModel.getConsoleState());
    }

    @Override
    protected boolean shouldCheckConference() {
        // Returns true unconditionally for this presenter.
        return true;
    }
}
