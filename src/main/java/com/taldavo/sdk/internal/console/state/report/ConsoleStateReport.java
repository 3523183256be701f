/*
 * Captures counters, flags and string forms from a console state, a visit view model, a conference
 * state and a video state when it is constructed, then renders them later as name=value lines. The
 * output starts with a "Video Console State:" header. Subclasses pass the same four arguments to
 * this constructor, store their own extra values, and override build. Their build calls
 * super.build() and appends more lines to the builder it returns. Every line is written through
 * appendFormatted, which formats into the caller's StringBuilder.
 */
package com.taldavo.sdk.internal.console.state.report;

import com.taldavo.sdk.internal.console.state.BaseConsoleState;
import com.taldavo.sdk.internal.console.state.ConferenceState;
import com.taldavo.sdk.internal.console.state.VideoState;
import com.taldavo.sdk.internal.visit.VisitViewModel;

import java.util.Formatter;

/**
 * Contains the state values of a VideoConsole.
 */
public abstract class ConsoleStateReport<S extends BaseConsoleState> {

    private int conferenceJoinCount;
    private int conferenceLeaveCount;
    private boolean conferenceNeedsReset;
    private int videoLoginCount;
    private int refreshVideoCount;
    private int videoRetryCount;
    private boolean automaticRefreshIncrement;
    private int automaticRefreshCount;
    private boolean refreshingVideo;
    private int manualRefreshCount;
    private boolean visitorConnectTimeoutHandlerRegistered;
    private boolean visitorHasConnected;
    private boolean visitEnding;
    private boolean visitorRequestedEnd;
    private int pollFailureCount;
    private boolean isFirstPoll;
    private String conferenceState;
    private String videoState;
    private String videoFailureReason;

    /**
     * Each value is read once here and held as a primitive or an immutable string, so later
     * changes to the source objects do not show in the report. Because all four arguments are
     * dereferenced, a null argument throws NullPointerException.
     */
    protected ConsoleStateReport(S state, VisitViewModel viewModel, ConferenceState conferenceState, VideoState videoState) {
        this.conferenceState = conferenceState.toString();
        this.conferenceJoinCount = conferenceState.getJoinCount();
        this.conferenceLeaveCount = conferenceState.getLeaveCount();
        this.conferenceNeedsReset = conferenceState.isResetNeeded();
        this.videoState = videoState.toString();
        this.videoFailureReason = videoState.getStatusMessage();
        this.videoLoginCount = videoState.getLoginCount();
        this.refreshVideoCount = videoState.getReconnectCount();
        this.videoRetryCount = videoState.getRetryCount();
        this.automaticRefreshIncrement = videoState.isAutoRefreshPending();
        this.automaticRefreshCount = videoState.getAutoRefreshCount();
        this.refreshingVideo = videoState.isRefreshing();
        this.manualRefreshCount = videoState.getManualRefreshCount();
        this.visitorConnectTimeoutHandlerRegistered = state.isMuteRequested();
        this.visitorHasConnected = state.isVisitorConnected();
        this.visitEnding = state.isFinished();
        this.visitorRequestedEnd = viewModel.isInterrupted();
        this.pollFailureCount = viewModel.getFailureCount();
        this.isFirstPoll = viewModel.isActive();
    }

    /**
     * %b with a boxed boolean prints true or false, so visitEnding set to true yields
     * "\nvisitEnding=true".
     */
    protected void appendBoolean(final String fieldId, final boolean value, final StringBuilder sb) {
        appendFormatted(fieldId, value, sb, "\n%1$s=%2$b");
    }

    /**
     * @return A StringBuilder containing the state values of the VideoConsole.
     */
    public StringBuilder build() {
        // Each field line begins with its own "\n" and the header has none, so the result has no
        // leading or trailing newline. Subclasses can append more lines in the same format.
        final StringBuilder sb = new StringBuilder();
        sb.append("Video Console State:");
        appendString("conferenceState", conferenceState, sb);
        appendInt("conferenceJoinCount", conferenceJoinCount, sb);
        appendInt("conferenceLeaveCount", conferenceLeaveCount, sb);
        appendBoolean("conferenceNeedsReset", conferenceNeedsReset, sb);
        appendString("videoState", videoState, sb);
        appendString("videoFailureReason", videoFailureReason, sb);
        appendInt("videoLoginCount", videoLoginCount, sb);
        appendInt("refreshVideoCount", refreshVideoCount, sb);
        appendInt("videoRetryCount", videoRetryCount, sb);
        appendBoolean("automaticRefreshIncrement", automaticRefreshIncrement, sb);
        appendInt("automaticRefreshCount", automaticRefreshCount, sb);
        appendBoolean("refreshingVideo", refreshingVideo, sb);
        appendInt("manualRefreshCount", manualRefreshCount, sb);
        appendBoolean("visitorConnectTimeoutHandlerRegistered", visitorConnectTimeoutHandlerRegistered, sb);
        appendBoolean("visitorHasConnected", visitorHasConnected, sb);
        appendBoolean("visitEnding", visitEnding, sb);
        appendBoolean("visitorRequestedEnd", visitorRequestedEnd, sb);
        appendInt("pollFailureCount", pollFailureCount, sb);
        appendBoolean("isFirstPoll", isFirstPoll, sb);
        return sb;
    }

    protected void appendString(final String fieldId, final String value, final StringBuilder sb) {
        // %s would print a null value as "null", so null is swapped for "" and the line reads
        // "videoFailureReason=" with nothing after it.
        appendFormatted(fieldId, value == null ? "" : value, sb, "\n%1$s=%2$s");
    }

    protected void appendInt(final String fieldId, final int value, final StringBuilder sb) {
        // A value of 3 for conferenceJoinCount yields "\nconferenceJoinCount=3".
        appendFormatted(fieldId, value, sb, "\n%1$s=%2$d");
    }

    private void appendFormatted(final String fieldId, final Object value, final StringBuilder sb, final String pattern) {
        // A Formatter built on a StringBuilder appends to that builder. Closing the Formatter only
        // closes its destination when that destination is Closeable, and StringBuilder is not, so
        // sb stays usable for later appends.
        try (final Formatter fmt = new Formatter(sb)) {
            fmt.format(pattern, fieldId, value);
        }
    }
}
