/*
 * Holds one player session's connection state, failure data and refresh counters in plain mutable
 * fields. The two connection setters also latch an "ever" flag with |=. For example,
 * setUserConnected(true) followed by setUserConnected(false) leaves isUserConnected false but
 * hasUserEverConnected true. No member of the class clears those flags or lowers the counters.
 */
package com.taldavo.sdk.internal.visitconsole.player;

/**
 * Running statistics of one conference player session, sent to the server as video metrics.
 * The "ever" flags stay set once the user or the required participants have connected.
 */
public class ConferencePlayerMetrics {

    private boolean userConnected;
    private boolean userEverConnected;
    /**
     * This flag has no "ever" companion and always reflects the last value set.
     */
    private boolean conferenceActive;
    private boolean requiredParticipantsConnected;
    private boolean requiredParticipantsEverConnected;
    /**
     * Both strings start out null and are simply replaced by each call to their setter.
     */
    private String failureReason;
    private String videoPlatform;
    /**
     * Both counts start at 0 and change only through their increment methods. Being ints, they
     * would wrap to negative after Integer.MAX_VALUE increments.
     */
    private int manualRefreshCount;
    private int autoRefreshCount;

    public boolean isUserConnected() {
        return userConnected;
    }

    public void setUserConnected(final boolean userConnected) {
        this.userConnected = userConnected;
        userEverConnected |= userConnected;
    }

    public boolean hasUserEverConnected() {
        return userEverConnected;
    }

    public boolean isConferenceActive() {
        return conferenceActive;
    }

    public void setConferenceActive(final boolean conferenceActive) {
        this.conferenceActive = conferenceActive;
    }

    public boolean hasRequiredParticipantsConnected() {
        return requiredParticipantsConnected;
    }

    public void setRequiredParticipantsConnected(final boolean connected) {
        this.requiredParticipantsConnected = connected;
        // OR-assigning means passing false never clears the latch. For example, true, false, false
        // still leaves hasRequiredParticipantsEverConnected true.
        requiredParticipantsEverConnected |= connected;
    }

    public boolean hasRequiredParticipantsEverConnected() {
        return requiredParticipantsEverConnected;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(final String failureReason) {
        this.failureReason = failureReason;
    }

    public String getVideoPlatform() {
        return videoPlatform;
    }

    public void setVideoPlatform(final String videoPlatform) {
        this.videoPlatform = videoPlatform;
    }

    public int getManualRefreshCount() {
        return manualRefreshCount;
    }

    public void incrementManualRefreshCount() {
        manualRefreshCount++;
    }

    public int getAutoRefreshCount() {
        return autoRefreshCount;
    }

    public void incrementAutoRefreshCount() {
        autoRefreshCount++;
    }
}
