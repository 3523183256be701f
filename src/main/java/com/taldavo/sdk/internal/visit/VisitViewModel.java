/*
 * Holds the state of visit polling for a screen and, as an AndroidViewModel, outlives
 * configuration changes. initialize must run first: it stores the callback used when polling is
 * switched off and builds the conference and video state from the console config. Each start
 * method resets the failure count, starts the poller and observes its LiveData with observers that
 * are given this model. The model is also passed to the poller as its PollState, which carries the
 * failure count, the polling flag and the interrupted flag. The poller is stopped when the model
 * is cleared.
 */
package com.taldavo.sdk.internal.visit;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import com.taldavo.sdk.internal.AWSDKImpl;
import com.taldavo.sdk.internal.api.VisitAPI;
import com.taldavo.sdk.internal.console.state.ConferenceState;
import com.taldavo.sdk.internal.console.state.ConsoleConfig;
import com.taldavo.sdk.internal.console.state.VideoState;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.internal.visit.handler.VisitHandlerCallback;

@SuppressWarnings("ALL")
public class VisitViewModel extends AndroidViewModel implements PollState {
    private static final String LOG_TAG = "com.taldavo.sdk.internal.a.i.q";

    /**
     * One poller serves visit polling, video-participant polling and the single poll.
     */
    private final VisitPoller poller = new VisitPoller();
    final VisitLiveData visitLiveData = new VisitLiveData();
    // LiveData for participant/visitor user video states
    final VideoParticipantLiveData videoParticipantLiveData = new VideoParticipantLiveData();
    /**
     * Returned by startSinglePoll and kept apart from visitLiveData.
     */
    final VisitLiveData singlePollLiveData = new VisitLiveData();

    private boolean pollingEnabled = true;
    /**
     * Both polling modes share this count, and each start method resets it, so starting one mode
     * also clears the other's count.
     */
    private int pollFailureCount = 0;
    /**
     * Set only in initialize; calling setPolling(false) before that throws NullPointerException.
     */
    VisitHandlerCallback pollController;
    private boolean active = true;
    private boolean interrupted = false;
    /**
     * Used here only in the debug message; each start method overwrites it with its own
     * maxFailures.
     */
    private int maxPollFailures = 0;

    private ConferenceState conferenceState;
    private VideoState consoleState;

    public VisitViewModel(final Application application) {
        super(application);
    }

    public void setActive(final boolean active) {
        this.active = active;
    }

    public void setInterrupted(final boolean b) {
        this.interrupted = b;
    }

    @Override
    public int getFailureCount() {
        return pollFailureCount;
    }

    @Override
    public void incrementFailureCount() {
        pollFailureCount++;
        // With maxFailures 3, the third failure logs "3 of 3".
        AppLogger.debug("VISIT", LOG_TAG, "incremented poll failure count to " + pollFailureCount + " of " + maxPollFailures);
    }

    public ConferenceState getConference() {
        return this.conferenceState;
    }

    @Override
    public void setPolling(final boolean b) {
        this.pollingEnabled = b;
        // Every call that turns polling off calls onRetry, even if polling was already off;
        // turning polling on has no other effect.
        if (!this.pollingEnabled) {
            this.pollController.onRetry();
        }
    }

    public boolean isPollingEnabled() {
        return this.pollingEnabled;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops the poller so that it does not keep running after the model is cleared.
        poller.stopPolling();
    }

    public VideoState getConsoleState() {
        return consoleState;
    }

    public boolean isActive() {
        return this.active;
    }

    public void resetPollFailureCount() {
        this.pollFailureCount = 0;
    }

    public void initialize(final VisitHandlerCallback pollerController, final ConsoleConfig consoleConfig) {
        this.pollController = pollerController;
        // Each call to initialize replaces both states with new ones built from the given config.
        this.conferenceState = new ConferenceState(consoleConfig);
        this.consoleState = new VideoState(consoleConfig);
    }

    public VisitLiveData startVisitPolling(final LifecycleOwner owner, final AWSDKImpl sdk, final VisitAPI api, final String visitId, final long pollingInterval, final int maxFailures) {
        AppLogger.debug("VISIT", LOG_TAG, "start() visitViewModel - interval = " + pollingInterval);
        this.maxPollFailures = maxFailures;
        // The count is reset before polling starts, so failures left over from an earlier run do
        // not count toward the new limit.
        this.resetPollFailureCount();
        // The poller's LiveData is observed for as long as the owner's lifecycle allows, and
        // visitLiveData is handed back to the caller.
        poller.startVisitPolling(sdk, this, api, visitId, pollingInterval, maxFailures).observe(owner, new VisitObserver(this));
        return this.visitLiveData;
    }

    @Override
    public boolean isInterrupted() {
        return this.interrupted;
    }

    public VideoParticipantLiveData startVideoParticipantPolling(final LifecycleOwner owner, final AWSDKImpl sdk, final VisitAPI api, final String visitId,
                                                                 final long pollingInterval, final int maxFailures) {
        AppLogger.debug("VISIT", LOG_TAG, "videoparticipant visitViewModel starting - interval = " + pollingInterval);
        this.maxPollFailures = maxFailures;
        this.resetPollFailureCount();
        // Observes the participant LiveData the same way visit polling does, with an observer that
        // is given this model.
        poller.startVideoParticipantPolling(sdk, this, api, visitId, pollingInterval, maxFailures)
                .observe(owner, new VideoParticipantObserver(this));
        return this.videoParticipantLiveData;
    }

    public void removeVisitObservers(final LifecycleOwner owner) {
        // Removes only the owner's observers on visitLiveData; observers on the poller's LiveData
        // and on videoParticipantLiveData stay.
        this.visitLiveData.removeObservers(owner);
    }

    public void refreshVisit(final AWSDKImpl sdk, final VisitAPI api, final String visitId) {
        // Fetches the status once and leaves the failure count and observers alone.
        poller.fetchVisitStatus(sdk, api, visitId);
    }

    public VisitLiveData startSinglePoll(final LifecycleOwner owner) {
        AppLogger.debug("VISIT", LOG_TAG, "singlePoll");
        // The observer is given the owner as well as this model, and the caller receives
        // singlePollLiveData.
        poller.getVisitStatusLiveData().observe(owner, new VisitOwnerObserver(this, owner));
        return this.singlePollLiveData;
    }
}
