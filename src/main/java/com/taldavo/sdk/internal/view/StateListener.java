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
     * Toggle speaker state for UI.
     */
    void setSpeakerOn(boolean isOn);

    /**
     * Reset UI back to initial state.
     */
    void reset();

}
