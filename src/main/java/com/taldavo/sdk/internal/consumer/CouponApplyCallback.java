package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.visit.Visit;
import com.taldavo.sdk.entity.visit.VisitContext;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.VisitTransferCallback;

/**
 * A {@link SDKCallback} for receiving the result of applying a coupon to a transferred visit.
 */

class CouponApplyCallback implements SDKCallback<Void, SDKError> {
    final VisitManagerImpl visitManager;
    final VisitTransferCallback callback;
    final VisitContext visitContext;
    final Visit visit;

    /**
     * Constructor
     *
     * @param visitManager - a reference to the visit manager.
     * @param callback     - The {@link VisitTransferCallback} used to receive the response.
     * @param visitContext - The {@link VisitContext} to return on failure or if the cost on the
     *                     transferred visit has changed
     * @param visit        - the transferred {@link Visit}
     */
    CouponApplyCallback(VisitManagerImpl visitManager, VisitTransferCallback callback, VisitContext visitContext,
                        Visit visit) {
        super();
        this.visitManager = visitManager;
        this.callback = callback;
        this.visitContext = visitContext;
        this.visit = visit;
    }

    /**
     * Unlike the transfer callback, a coupon error does not surface as an error to the caller; it
     * falls back to returning the visit context.
     */
    @Override
    public void onResponse(Void aVoid, SDKError error) {

        // Any non-null error counts as a failed coupon, whatever its kind, and ends processing
        // before the cost is checked.
        if (error != null) {
            // There was an error applying the coupon, so we exit and return the visitContext.
            AppLogger.debug(VisitManagerImpl.LOG_TAG, "error applying coupon code to transfer visit - can't do quick transfer returning visitContext");
            callback.onNewVisitContext(visitContext);
            return;
        }

        // Even after applying a coupon, check again whether the cost of this visit has changed with the transfer.
        if (!visit.getVisitCost().hasCostChangedWithVisitTransfer()) {
            // If the cost of the visit has not changed then we move ahead and start this visit
            AppLogger.debug(VisitManagerImpl.LOG_TAG, "No cost change after applying coupon. Calling onStartNewVisit");
            // The cost is read again from the same visit object passed in the constructor, so this
            // relies on the coupon step updating that object's cost.
            callback.onStartNewVisit(visit);
        } else {
            // The cost has changed, so we don't return the visit, we return the visit context instead
            AppLogger.debug(VisitManagerImpl.LOG_TAG, "Visit cost has changed, even after applying coupon. Returning visitContext");
            callback.onNewVisitContext(visitContext);
        }
    }

    /**
     * Failures are absorbed the same way as errors: the caller always gets either a visit to start
     * or the context, never an exception.
     */
    @Override
    public void onFailure(Throwable t) {
        AppLogger.debug(VisitManagerImpl.LOG_TAG, "Apply coupon to transfer visit failed - returning visitContext");
        // On failure, we return the visit context as is
        callback.onNewVisitContext(visitContext);

    }
}
