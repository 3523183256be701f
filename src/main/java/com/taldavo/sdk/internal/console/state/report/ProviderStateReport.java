package com.taldavo.sdk.internal.console.state.report;

import com.taldavo.sdk.internal.console.state.ConferenceState;
import com.taldavo.sdk.internal.console.state.VideoState;
import com.taldavo.sdk.internal.console.state.VisitState;
import com.taldavo.sdk.internal.visit.VisitViewModel;

/**
 * A {@link ConsoleStateReport} that's further filled with Provider-specific values from a {@link VisitState}.
 */
public class ProviderStateReport extends ConsoleStateReport<VisitState> {

    /**
     * These fields are appended after the base fields in the order build() lists them.
     */
    private boolean extensionAlertShown;
    private boolean extensionAlertVisible;
    private boolean endNearAlertShown;
    private int maxInvites;
    private int invitesLeft;
    private boolean providerConnectTimeoutHandlerRegistered;
    private boolean providerTimedout;
    private boolean providerConnected;
    private boolean providerHasEverConnected;

    /**
     * The constructor is private, so instances are obtained only through create().
     */
    private ProviderStateReport(final VisitState state, final VisitViewModel viewModel,
                               final ConferenceState conferenceState, final VideoState videoState) {

        super(state, viewModel, conferenceState, videoState);

        this.extensionAlertShown = state.isExtensionAlertShown();
        this.extensionAlertVisible = state.isExtensionAlertVisible();
        this.endNearAlertShown = state.isEndNearAlertShown();
        this.maxInvites = state.getMaxInvites();
        this.invitesLeft = state.getInvitesLeft();
        // Like the base class, some fields read getters with different names. The printed keys use
        // the field names, so preserve the pairings.
        this.providerConnectTimeoutHandlerRegistered = state.isProviderTimeoutPending();
        this.providerTimedout = state.isRefreshInProgress();
        this.providerConnected = state.isManualRefreshAllowed();
        this.providerHasEverConnected = state.isVisitActive();

    }

    /**
     * A factory method that creates a {@link ProviderStateReport} from the provided parameters.
     * @param state the provider's state
     * @param viewModel the visit view model
     * @param conferenceState the conference state
     * @param videoState the video state
     * @return a {@link ProviderStateReport}
     */
    public static ProviderStateReport create(final VisitState state, final VisitViewModel viewModel,
                                             final ConferenceState conferenceState, final VideoState videoState) {
        return new ProviderStateReport(state, viewModel, conferenceState, videoState);
    }

    /**
     * @return A StringBuilder containing the state values of the VideoConsole.
     */
    @Override
    public StringBuilder build() {
        // This adds to the builder returned by the base report, so the provider fields come after
        // all the shared ones.
        final StringBuilder sb = super.build();
        appendBoolean("extensionAlertShown", extensionAlertShown, sb);
        appendBoolean("extensionAlertVisible", extensionAlertVisible, sb);
        appendBoolean("endNearAlertShown", endNearAlertShown, sb);
        appendInt("maxInvites", maxInvites, sb);
        appendInt("invitesLeft", invitesLeft, sb);
        appendBoolean("providerConnectTimeoutHandlerRegistered", providerConnectTimeoutHandlerRegistered, sb);
        appendBoolean("providerTimedout", providerTimedout, sb);
        appendBoolean("providerConnected", providerConnected, sb);
        appendBoolean("providerHasEverConnected", providerHasEverConnected, sb);
        return sb;
    }
}
