/*
 * Shared bookkeeping for a poll: a polling flag, an interruption flag and a failure counter.
 */
package com.taldavo.sdk.internal.visit;

public interface PollState {
    void setPolling(boolean polling);

    int getFailureCount();

    boolean isInterrupted();

    void incrementFailureCount();
}
