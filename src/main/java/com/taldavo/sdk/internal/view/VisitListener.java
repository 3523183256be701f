package com.taldavo.sdk.internal.view;

import com.taldavo.sdk.internal.entity.visit.VisitImpl;

/**
 * Callbacks for the reply to a visit connection-status update.
 */
public interface VisitListener {
    /**
     * The visit's connection status could not be updated.
     */
    void onConnectionStatusUpdateFailed();

    /**
     * The visit's connection status was updated.
     *
     * @param visit the visit
     */
    void onConnectionStatusUpdated(VisitImpl visit);
}
