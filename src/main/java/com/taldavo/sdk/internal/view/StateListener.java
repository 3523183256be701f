package com.taldavo.sdk.internal.view;

/**
 * Interface to initialize and reset UI state.
 */
public interface StateListener {

    /**
     * Records whether the alert that the visit is about to end is shown.
     */
    void setEndNearAlertShown(boolean shown);

    /**
     * Records whether the visit-extension alert is visible.
     */
    void setExtensionAlertVisible(boolean visible);

    /**
     * Reset UI back to initial state.
     */
    void reset();

}
