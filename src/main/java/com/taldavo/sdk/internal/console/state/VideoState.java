/*
 * Tracks one visit's video conference connection as an integer status that moves through INIT,
 * JOINING, JOINED, ACTIVE and FINISHED. It also keeps counters for logins, reconnects, retries,
 * and automatic and manual refreshes. The transition methods (init, joining, onJoined, onActive,
 * finish, onForcedLogout) set the status and reset the counters tied to that step. startRefresh
 * and reset send the status back to INIT and mark a refresh in progress; onActive, or an empty
 * status message, clears that mark. areAttemptsExceeded compares the retry and login counters with
 * limits read from the config at construction.
 */
package com.taldavo.sdk.internal.console.state;

import com.taldavo.sdk.internal.util.AppLogger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Class for maintaining state of Vidyo connection
 */
public class VideoState {
    private static final String LOG_TAG = VideoStatus.class.getName();


    /**
     * Various states to represent the state of VC for a single visit
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoStatus {
    }

    // 0 = INIT, 1 = JOINING, 2 = JOINED, 3 = ACTIVE, 4 = FINISHED
    private int mStatus = 0;
    /**
     * An empty message means there is nothing to show; setting it to empty also ends the
     * refreshing flag.
     */
    private String statusMessage = "";

    // Set to true when VC is refreshing
    private boolean mRefreshing = false;

    /**
     * Counts restartLogin calls since the last join; onJoined and reset set it back to zero.
     */
    private int loginCount = 0;
    private int reconnectCount = 0;
    private int retryCount = 0;
    /**
     * Set by onActive and consumed by the next logAutoRefresh, so an automatic refresh is counted
     * at most once each time the conference becomes active.
     */
    private boolean autoRefreshPending = false;
    private int mAutoRefreshCount = 0;
    private int mManualRefreshCount = 0;
    private boolean forcedRefresh = false;
    private boolean ended = false;
    /**
     * Both limits are copied from the config once, in the constructor.
     */
    private int maxRetryAttempts;
    private int maxLoginAttempts;

    public VideoState(ConsoleConfig config) {
        this.maxRetryAttempts = config.getVidyoRetryAttempts();
        this.maxLoginAttempts = config.getVidyoLoginAttempts();
    }

    private void logAutoRefresh() {
        // For example, onActive followed by reset twice counts 1, because the second call finds
        // the flag already cleared. The log line still runs on every call.
        if (autoRefreshPending) {
            mAutoRefreshCount++;
            autoRefreshPending = false;
        }
        AppLogger.d("VISIT", LOG_TAG, "Automatic refreshing Video - count=" + mAutoRefreshCount);
    }

    private void incrementLoginCount() {
        loginCount++;
    }

    private void resetLoginCount() {
        loginCount = 0;
    }

    private void resetRetryCount() {
        retryCount = 0;
    }

    private void incrementManualRefreshCount() {
        mManualRefreshCount++;
        AppLogger.d("VISIT", LOG_TAG, "Manual refreshing Video - count=" + mManualRefreshCount);
    }

    private void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    private void setForcedRefresh(boolean forcedRefresh) {
        this.forcedRefresh = forcedRefresh;
    }

    public void onForcedLogout() {
        // Only logs when the logout arrives outside ACTIVE; the status becomes FINISHED in every
        // case.
        if (!isActive()) {
            AppLogger.e("VISIT", LOG_TAG, "got vidyo forced logout before joined room");
        }
        mStatus = 4;
    }

    public boolean isAutoRefreshPending() {
        return autoRefreshPending;
    }

    public int getLoginCount() {
        return loginCount;
    }

    public int getReconnectCount() {
        return reconnectCount;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void incrementReconnectCount() {
        this.reconnectCount++;
    }

    public void incrementRetryCount() {
        this.retryCount++;
    }

    public boolean isEnded() {
        return ended;
    }

    public boolean isInit() {
        return mStatus == 0;
    }

    public boolean isForcedRefresh() {
        return forcedRefresh;
    }

    /**
     * Returns to INIT and counts one more login attempt, which areAttemptsExceeded checks against
     * the login limit.
     */
    public void restartLogin() {
        init();
        incrementLoginCount();
    }

    public void onJoined() {
        AppLogger.d("VISIT", LOG_TAG, "-> JOINED");
        mStatus = 2;
        // A successful join clears the login counter, so only logins since the last join count
        // toward the limit.
        resetLoginCount();
    }

    public void resetReconnectCount() {
        reconnectCount = 0;
    }

    /**
     * A forced refresh adds to the manual counter on every call. A non-forced one adds to the
     * automatic counter only if onActive armed it since the last count. The retry and reconnect
     * counters both start over, and the status returns to INIT.
     */
    public void startRefresh(boolean forced) {
        setForcedRefresh(forced);
        setRefreshing(true);
        resetRetryCount();
        resetReconnectCount();
        if (forced) {
            incrementManualRefreshCount();
        } else {
            logAutoRefresh();
        }
        init();
    }

    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    public boolean isJoined() {
        return 2 == mStatus;
    }

    public boolean isJoining() {
        return 1 == mStatus;
    }

    public void finish() {
        AppLogger.d("VISIT", LOG_TAG, "-> FINISHED");
        // Only logs when the conference ends outside ACTIVE; the status still becomes FINISHED.
        if (!isActive()) {
            AppLogger.e("VISIT", LOG_TAG, "got conference ended before joined room");
        }
        mStatus = 4;
    }

    public int getAutoRefreshCount() {
        return mAutoRefreshCount;
    }

    public int getManualRefreshCount() {
        return mManualRefreshCount;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void init() {
        AppLogger.d("VISIT", LOG_TAG, "-> INIT");
        mStatus = 0;
    }

    public boolean isActive() {
        return 3 == mStatus;
    }

    public boolean isFinished() {
        return 4 == mStatus;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void joining() {
        AppLogger.d("VISIT", LOG_TAG, "-> JOINING");
        mStatus = 1;
    }

    /**
     * Unlike startRefresh, this resets the login counter, leaves reconnectCount and forcedRefresh
     * untouched, and always takes the automatic-refresh path.
     */
    public void reset() {
        setRefreshing(true);
        logAutoRefresh();
        resetRetryCount();
        resetLoginCount();
        init();
    }

    @Override
    public String toString() {
        switch (mStatus) {
            case 4:
                return "FINISHED";
            case 0:
                return "INIT";
            case 1:
                return "JOINING";
            case 2:
                return "JOINED";
            case 3:
                return "ACTIVE";
            default:
                AppLogger.w("VISIT", LOG_TAG, "VideoState.toString() unknown status");
        }

        // Reached only for a status outside 0 to 4, after the warning is logged.
        return "";
    }

    public void setStatusMessage(String videoStatusMessage) {
        this.statusMessage = videoStatusMessage;
        // A null message is stored but does not end refreshing.
        if ("".equals(videoStatusMessage)) {
            setRefreshing(false);
        }
    }

    public void onActive() {
        AppLogger.d("VISIT", LOG_TAG, "-> ACTIVE");
        mStatus = 3;
        // Arms the automatic-refresh count for the next startRefresh(false) or reset.
        autoRefreshPending = true;
        resetRetryCount();
        setRefreshing(false);
        setStatusMessage("");
    }

    public boolean areAttemptsExceeded() {
        AppLogger.d("VISIT", LOG_TAG, "areAnyAttemptsExceeded:");
        AppLogger.d("VISIT", LOG_TAG, "videoRetryCount = " + retryCount + ". videoRetryAttempts = " + maxRetryAttempts);
        AppLogger.d("VISIT", LOG_TAG, "videoLoginCount = " + loginCount + ". videoLoginAttempts = " + maxLoginAttempts);

        // The comparison is strictly greater: with a retry limit of 3, a fourth increment is
        // needed before this returns true. Either counter alone is enough.
        return retryCount > maxRetryAttempts || loginCount > maxLoginAttempts;
    }

    public boolean canRefresh() {
        // Refresh is allowed only from ACTIVE and only while no refresh is already underway.
        return !isRefreshing() && isActive();
    }
}
