package com.taldavo.sdk.internal.view;

/**
 * Implemented by components that can be paused.
 */
public interface Pausable {
    void pause();
}
