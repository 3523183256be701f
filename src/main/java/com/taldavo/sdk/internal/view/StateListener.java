package com.taldavo.sdk.internal.view;

/**
 * Interface to initialize and reset UI state.
 */
public interface StateListener {

    /**
     * Toggle muted state for UI.
     */
    void setMuted(boolean isMuted);

    /**
     * Toggle speaker state for UI.
     */
    void setSpeakerOn(boolean isOn);

    /**
     * Reset UI back to initial state.
     */
    void reset();

}
