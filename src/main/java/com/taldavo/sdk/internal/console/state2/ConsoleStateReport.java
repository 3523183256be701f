package com.taldavo.sdk.internal.console.state2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldavo.sdk.internal.visit.viewmodel2.VisitViewModel;
import com.taldavo.sdk.internal.visitconsole.player.ConferencePlayerMetrics;
import com.taldavo.sdk.internal.visitconsole.visit.VisitPollState;

import java.util.Formatter;

/**
 * Produces a formatted report of console state.
 */
public abstract class ConsoleStateReport<VM extends VisitViewModel> {

  /**
   * Every field is copied once in the constructor, so a report shows the console as it was when
   * created, not when build() runs.
   */
  private boolean mConferenceActive;
  private boolean mUserConnected;
  private boolean hasUserEverConnected;
  private int mAutoRefreshCount;
  private int mManualRefreshCount;
  private boolean refreshingConference;
  private String conferenceFailureReason;
  private boolean userLeft;
  private boolean userTimingOut;
  private boolean userTimedOut;
  private int pollFailureCount;
  private boolean visitCanConnect;
  private boolean visitEnding;

  /**
   * Creates a new report with the current state.
   */
  protected ConsoleStateReport(@NonNull VM visitViewModel) {
    // The base reads player metrics, the control panel value, the conference-lost flag and poll
    // details; none are null-checked here, so each must be present when the report is created.
    ConferencePlayerMetrics conference = visitViewModel.getPlayerMetrics();
    mConferenceActive = conference.isConferenceActive();
    mUserConnected = conference.isUserConnected();
    hasUserEverConnected = conference.hasUserEverConnected();
    mAutoRefreshCount = conference.getAutoRefreshCount();
    mManualRefreshCount = conference.getManualRefreshCount();
    // The refreshing flag is the inverse of the panel's refresh-enabled flag.
    refreshingConference = !visitViewModel.getVisitControlPanel().getValue().isSecondaryButtonEnabled();
    conferenceFailureReason = conference.getFailureReason();
    userLeft = visitViewModel.isEndVisitConfirmed();
    userTimingOut = visitViewModel.getConferenceLost().get();
    userTimedOut = visitViewModel.isAudioOnly();
    VisitPollState pollDetails = visitViewModel.getVisitSession();
    pollFailureCount = pollDetails.getPollFailureCount();
    visitCanConnect = pollDetails.isPollingEnabled();
    visitEnding = pollDetails.isPollAborted();
  }

  /**
   * Returns the name of the field which indicates if the user ended the visit or the guest left the visit.
   */
  @NonNull
  protected abstract String getStateLabel();

  /**
   * Appends a field to the builder with the supplied value.
   *
   * @param name The label for the field.
   * @param value The value of the field.
   * @param builder The builder to which the field should be appended.
   */
  protected void appendBoolean(@NonNull String name, boolean value, @NonNull StringBuilder builder) {
    // Each field goes on its own line as name=value, for example "\nconferenceActive=true".
    formatField(name, value, builder, "\n%1$s=%2$b");
  }

  /**
   * Appends a field to the builder with the supplied value.
   *
   * @param name The label for the field.
   * @param value The value of the field.
   * @param builder The builder to which the field should be appended.
   */
  protected void appendInt(@NonNull String name, int value, @NonNull StringBuilder builder) {
    formatField(name, value, builder, "\n%1$s=%2$d");
  }

  /**
   * Appends the report to an empty StringBuilder.
   */
  @NonNull
  public StringBuilder build() {
    final StringBuilder builder = new StringBuilder();

    // The header has no trailing newline because every field starts with its own.
    builder.append("Video Console State:");

    appendBoolean("conferenceActive", mConferenceActive, builder);
    appendBoolean("userConnected", mUserConnected, builder);
    appendBoolean("userHasEverConnected", hasUserEverConnected, builder);
    appendInt("automaticRefreshCount", mAutoRefreshCount, builder);
    appendInt("manualRefreshCount", mManualRefreshCount, builder);
    appendBoolean("refreshingConference", refreshingConference, builder);
    appendString("conferenceFailureReason", conferenceFailureReason, builder);
    // The label for the user-left flag comes from the subclass, so provider and guest reports name
    // this line differently.
    appendBoolean(getStateLabel(), userLeft, builder);
    appendBoolean("userTimingOut", userTimingOut, builder);
    appendBoolean("userTimedOut", userTimedOut, builder);
    appendInt("pollFailureCount", pollFailureCount, builder);
    appendBoolean("visitCanConnect", visitCanConnect, builder);
    appendBoolean("visitEnding", visitEnding, builder);

    // Subclasses append their own fields to this builder after these base fields.
    return builder;
  }

  /**
   * Appends a field to the builder with the supplied value.
   *
   * @param name The label for the field.
   * @param value The value of the field.
   * @param builder The builder to which the field should be appended.
   */
  protected void appendString(@NonNull String name, @Nullable String value, @NonNull StringBuilder builder) {
    // A null value is written as an empty string, giving "conferenceFailureReason=" with nothing
    // after it.
    formatField(name, value == null ? "" : value, builder, "\n%1$s=%2$s");
  }

  private void formatField(@NonNull String name, @NonNull Object value, @NonNull StringBuilder builder, @NonNull String formatString) {
    // Closing the Formatter does not affect the StringBuilder, which is not Closeable, so the same
    // builder can be passed to later calls.
    try (Formatter formatter = new Formatter(builder)) {
      formatter.format(formatString, name, value);
    }
  }
}
