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
     * Method to display a simple message.
     */
    void showMessage(String message);

    /**
     * Called when the user cancels the flow.
     */
    void onCancel();

    /**
     * Called when the flow finishes.
     */
    void onComplete();

}
