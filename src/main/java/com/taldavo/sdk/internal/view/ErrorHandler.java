package com.taldavo.sdk.internal.view;

import com.taldavo.sdk.entity.SDKError;

/**
 * Error and navigation handling for a host view.
 */
public interface ErrorHandler {

    /**
     * Method to handle an error.
     */
    void onError(SDKError error);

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
