package com.taldavo.sdk.internal.view;

import com.taldavo.sdk.entity.SDKError;

/**
 * Sends a guest invite and receives its result.
 */
public interface ErrorHandler {

    /**
     * The server refused the guest invite.
     */
    void onInviteGuestError(SDKError error);

    /**
     * Sends a guest invite to the given e-mail address.
     */
    void inviteGuest(String emailAddress);

    /**
     * The guest invite could not be sent.
     */
    void onInviteGuestFailure();

    /**
     * The guest was invited.
     */
    void onGuestInvited();

}
