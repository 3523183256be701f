package com.taldavo.sdk.internal.view;

/**
 * Screen shown during a visit.
 */
public interface VisitScreen extends ScreenView {

    /**
     * The IVR callback could not be started.
     */
    void showIvrCallbackError();

    /**
     * The visit is ending.
     */
    void setEndingVisit();

    /**
     * The provider offers a paid extension: provider name, cost and minutes.
     */
    void showExtensionOffer(String providerName, String cost, int minutes);

    /**
     * The provider did not join in time: provider name, whether the visit is charged, whether IVR
     * callback is on and whether the visit was active.
     */
    void setProviderTimeout(String providerName, boolean charged, boolean ivrCallbackEnabled, boolean visitActive);

    /**
     * Invite button state: enabled, hidden when disabled, invites supported.
     */
    void setInviteGuestEnabled(boolean canInvite, boolean hideIfDisabled, boolean inviteSupported);

    /**
     * No guest invite is left of the given maximum.
     */
    void showMaxInvitesReached(int maxInvites);

    /**
     * A guest invite was refused, with the server's message.
     */
    void showInviteGuestError(String message);

    /**
     * Less than a minute of the visit is left.
     */
    void showEndNearAlert();

    /**
     * Asks for the e-mail address of a guest to invite.
     */
    void showInviteGuestDialog();

    /**
     * A guest invite could not be sent.
     */
    void showInvitesNotSent();

    /**
     * The visit extension could not be confirmed.
     */
    void showExtendVisitError();

    /**
     * The dialogs in this package cast their host activity to this interface and route results
     * through the handler returned here.
     */
    ErrorHandler getGuestInviteHandler();
}
