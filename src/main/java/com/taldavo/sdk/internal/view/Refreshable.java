package com.taldavo.sdk.internal.view;

/**
 * Implemented by presenters that can mark the visit as failed.
 */
public interface Refreshable {
    /**
     * Marks the visit as failed.
     */
    void setVisitFailed();
}
