/*
 * Holds the flags and failure counter for one visit polling loop. Polling starts enabled with no
 * failures. Stop and abort are one-way latches that nothing here clears, and failures accumulate
 * until resetPollFailureCount is called.
 */
package com.taldavo.sdk.internal.visitconsole.visit;

import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.logging.AWSDKLogger;

public class VisitPollState {
    private static final String LOG_TAG = "com.taldavo.sdk.internal.visitconsole.visit.a";
    private boolean pollingEnabled;
    private int pollFailureCount;
    private boolean pollStopped;
    private boolean pollAborted;

    {
        pollingEnabled = true;
        pollFailureCount = 0;
        pollStopped = false;
        pollAborted = false;
    }

    public boolean isPollingEnabled() {
        return pollingEnabled;
    }

    public boolean isPollStopped() {
        return pollStopped;
    }

    public void stopPolling() {
        this.pollStopped = true;
    }

    public void abortPolling() {
        this.pollAborted = true;
    }

    /**
     * Only increments and logs. maxPollRetries appears only in the message, so the caller compares
     * against the limit; for example, a third failure with a limit of 5 logs "3 of 5".
     */
    public void recordPollFailure(int maxPollRetries) {
        pollFailureCount += 1;
        AppLogger.d(AWSDKLogger.LOG_CATEGORY_VISIT, LOG_TAG, "incremented poll failure count to " + pollFailureCount + " of " + maxPollRetries);
    }

    public int getPollFailureCount() {
        return pollFailureCount;
    }

    public boolean isPollAborted() {
        return pollAborted;
    }

    public void setPollingEnabled(boolean pollingEnabled) {
        this.pollingEnabled = pollingEnabled;
    }

    public void resetPollFailureCount() {
        this.pollFailureCount = 0;
    }
}
