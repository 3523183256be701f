package com.taldavo.sdk.internal.view;

import com.taldavo.sdk.internal.entity.visit.VisitImpl;

/**
 * Callbacks for changes to the state of the current visit.
 */
public interface VisitListener {
    /**
     * Visit has been finished
     */
    void onVisitFinished();

    /**
     * Visit has been updated
     *
     * @param visit the visit
     */
    void onVisitUpdated(VisitImpl visit);
}
