package com.taldavo.sdk.internal.view;

/**
 * Implemented by presenters that can poll the visit once.
 */
public interface Pausable {
    void pollVisitOnce();
}
