/*
 * Tracks one conference's lifecycle as an int status (INIT, JOINING, JOINED, ACTIVE, LEAVING,
 * FINISHED) together with join and leave attempt counters, checked against limits from
 * ConsoleConfig. Callers move the status with the enter methods and bump the counters themselves.
 * Entering ACTIVE zeroes the join count, and entering LEAVING or FINISHED zeroes the leave count.
 * requestReset raises a flag that stays set until reset() clears it along with the join count.
 */
package com.taldavo.sdk.internal.console.state;

import com.taldavo.sdk.internal.util.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Conference join/leave state, with counts of join and leave attempts.
 */
public class ConferenceState {

    /**
     * The tag comes from the nested annotation's class name.
     */
    private static final String LOG_TAG = ConferenceStatus.class.getName();

    private static final int STATUS_INIT = 0;
    private static final int STATUS_JOINING = 1;
    private static final int STATUS_JOINED = 2;
    private static final int STATUS_ACTIVE = 3;
    private static final int STATUS_LEAVING = 4;
    private static final int STATUS_FINISHED = 5;

    private int maxJoinAttempts;
    private int maxLeaveAttempts;
    private int joinCount = 0;
    private int leaveCount = 0;
    private boolean mNeedsReset = false;
    private int mStatus = STATUS_INIT;

    public ConferenceState(final ConsoleConfig config) {
        maxJoinAttempts = config.getJoinConferenceAttempts();
        maxLeaveAttempts = config.getLeaveConferenceAttempts();
    }

    private void resetJoinCount() {
        joinCount = 0;
    }

    private void resetLeaveCount() {
        leaveCount = 0;
    }

    public void requestReset() {
        mNeedsReset = true;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public int getLeaveCount() {
        return leaveCount;
    }

    public void incrementJoinCount() {
        ++joinCount;
    }

    public void incrementLeaveCount() {
        ++leaveCount;
    }

    public boolean isJoined() {
        return STATUS_JOINED == mStatus;
    }

    public boolean isJoining() {
        return STATUS_JOINING == mStatus;
    }

    public boolean isLeaving() {
        return STATUS_LEAVING == mStatus;
    }

    /**
     * True only when the count is strictly greater than the limit; with a limit of 3, attempts one
     * to three pass and the fourth makes this true.
     */
    public boolean isJoinAttemptsExceeded() {
        Logger.debug("VISIT", LOG_TAG, "joinConferenceCount = " + joinCount + ". configJoinConferenceAttempts = " + maxJoinAttempts);
        return joinCount > maxJoinAttempts;
    }

    /**
     * Same strict comparison as for joins; the error line is logged on every check, not only once
     * the limit is passed.
     */
    public boolean isLeaveAttemptsExceeded() {
        Logger.error("VISIT", LOG_TAG, "areLeaveConferenceAttemptsExceeded");
        Logger.debug("VISIT", LOG_TAG, "vidyoLeaveConferenceCount = " + leaveCount + ". vidyoRetryAttempts = " + maxLeaveAttempts);
        return leaveCount > maxLeaveAttempts;
    }

    public boolean isResetNeeded() {
        return mNeedsReset;
    }

    /**
     * Zeroing the join counter here gives a later rejoin the full number of attempts again.
     */
    public void enterActive() {
        Logger.debug("VISIT", LOG_TAG, "-> ACTIVE");
        mStatus = STATUS_ACTIVE;
        resetJoinCount();
    }

    public void enterFinished() {
        Logger.debug("VISIT", LOG_TAG, "-> FINISHED");
        mStatus = STATUS_FINISHED;
        resetLeaveCount();
    }

    public void enterInit() {
        Logger.debug("VISIT", LOG_TAG, "-> INIT");
        mStatus = STATUS_INIT;
    }

    public void enterJoined() {
        Logger.debug("VISIT", LOG_TAG, "-> JOINED");
        mStatus = STATUS_JOINED;
    }

    public void enterJoining() {
        Logger.debug("VISIT", LOG_TAG, "-> JOINING");
        mStatus = STATUS_JOINING;
    }

    /**
     * The leave counter is zeroed on entering LEAVING, so each leave sequence counts its own
     * attempts.
     */
    public void enterLeaving() {
        Logger.debug("VISIT", LOG_TAG, "-> LEAVING");
        mStatus = STATUS_LEAVING;
        resetLeaveCount();
    }

    public boolean isActive() {
        return STATUS_ACTIVE == mStatus;
    }

    /**
     * Clears the flag and the join counter but leaves the status and the leave counter untouched.
     */
    public void reset() {
        mNeedsReset = false;
        resetJoinCount();
    }

    /**
     * An unexpected status value logs a warning and yields an empty string.
     */
    @Override
    public String toString() {
        switch (mStatus) {
            case STATUS_ACTIVE:
                return "ACTIVE";
            case STATUS_FINISHED:
                return "FINISHED";
            case STATUS_INIT:
                return "INIT";
            case STATUS_JOINED:
                return "JOINED";
            case STATUS_JOINING:
                return "JOINING";
            case STATUS_LEAVING:
                return "LEAVING";
            default:
                Logger.warn("VISIT", LOG_TAG, "ConferenceState.toString() unknown status");
                return "";
        }
    }

    /**
     * Has SOURCE retention, so it has no runtime effect; its class name supplies LOG_TAG.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConferenceStatus {
    }
}
