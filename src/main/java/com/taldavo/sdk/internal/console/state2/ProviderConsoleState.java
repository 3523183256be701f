/*
 * Adds provider-side fields to the shared console state report. The constructor reads the alert
 * flags, the reconnect and timeout flags, the required-participant connection state from the
 * player metrics, and the invite counts once, at creation. build then appends these after the base
 * report's lines. A report therefore shows the view model as it was when create ran, and later
 * changes don't appear in it.
 */
package com.taldavo.sdk.internal.console.state2;

import androidx.annotation.NonNull;

import com.taldavo.sdk.internal.console.view.VideoInvites;
import com.taldavo.sdk.internal.visit.viewmodel2.VisitViewModel2;
import com.taldavo.sdk.internal.visitconsole.player.ConferencePlayerMetrics;

/**
 * Produces a report of console state for a provider console.
 */
public class ProviderConsoleState extends ConsoleStateReport<VisitViewModel2> {

  private boolean extensionAlertShown;
  private boolean endNearAlertShown;
  private boolean providerTimingOut;
  private boolean providerTimedOut;
  private boolean providerConnected;
  private boolean providerHasEverConnected;
  private int maxInvites;
  private int invitesLeft;

  private ProviderConsoleState(@NonNull VisitViewModel2 visitViewModel2) {
    super(visitViewModel2);
    extensionAlertShown = visitViewModel2.isExtensionAlertShown();
    endNearAlertShown = visitViewModel2.isLowTimeAlertShown();
    providerTimingOut = visitViewModel2.getReconnectRequested().get();
    providerTimedOut = visitViewModel2.isProviderTimedOut();
    ConferencePlayerMetrics playerMetrics = visitViewModel2.getPlayerMetrics();
    providerConnected = playerMetrics.hasRequiredParticipantsConnected();
    providerHasEverConnected = playerMetrics.hasRequiredParticipantsEverConnected();
    VideoInvites videoInvites = visitViewModel2.getGuestInvites();
    // When the view model has no guest invites, both counts stay at their default of zero.
    if (videoInvites != null) {
      maxInvites = videoInvites.getMaxVideoInvites();
      // Remaining invites are the cap minus the current invitees, so a cap of 3 with 1 invitee
      // gives 2. The result is negative if there are more invitees than the cap.
      invitesLeft = maxInvites - videoInvites.getVideoInvitees().size();
    }
  }

  /**
   * Creates a new report with the current state of a view model.
   */
  public static ProviderConsoleState create(@NonNull VisitViewModel2 visitViewModel2) {
    return new ProviderConsoleState(visitViewModel2);
  }

  @NonNull
  @Override
  public StringBuilder build() {
    // The base class writes the header and the shared fields first, so the provider fields always
    // follow them in the output.
    StringBuilder builder = super.build();
    appendBoolean("extensionAlertShown", extensionAlertShown, builder);
    appendBoolean("endNearAlertShown", endNearAlertShown, builder);
    appendInt("maxInvites", maxInvites, builder);
    appendInt("invitesLeft", invitesLeft, builder);
    appendBoolean("providerTimingOut", providerTimingOut, builder);
    appendBoolean("providerTimedOut", providerTimedOut, builder);
    appendBoolean("providerConnected", providerConnected, builder);
    appendBoolean("providerHasEverConnected", providerHasEverConnected, builder);
    return builder;
  }

  @NonNull
  @Override
  protected String getStateLabel() {
    // The base report uses this as the label for its user-left flag.
    return "userEndedVisit";
  }
}
