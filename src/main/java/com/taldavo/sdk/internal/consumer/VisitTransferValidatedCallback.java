package com.taldavo.sdk.internal.consumer;

import android.text.TextUtils;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.visit.Visit;
import com.taldavo.sdk.entity.visit.VisitContext;
import com.taldavo.sdk.internal.entity.visit.VisitContextImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.SDKValidatedCallback;
import com.taldavo.sdk.manager.VisitTransferCallback;

import java.util.Map;

/**
 * A {@link SDKValidatedCallback} for handling the response to a visit transfer request.
 */

class VisitTransferValidatedCallback implements SDKValidatedCallback<Visit, SDKError> {
    /**
     * Fields are package-visible and final, so the three collaborators are fixed for the life of
     * this callback.
     */
    final VisitManagerImpl visitManager;
    final VisitContext visitContext;
    final VisitTransferCallback callback;

    /**
     * Constructor
     *
     * @param visitManager - a reference to the visit manager.
     * @param context         - the {@link VisitContext} being used to transfer the visit.
     * @param callback        - the {@link VisitTransferCallback} for receiving the response.
     */
    VisitTransferValidatedCallback(VisitManagerImpl visitManager, VisitContext context, VisitTransferCallback callback) {
        super();
        this.visitManager = visitManager;
        this.visitContext = context;
        this.callback = callback;
    }

    @Override
    public void onResponse(Visit transferVisit, SDKError error) {
        // A null visit is the only case that reaches the error path; a non-null visit is never
        // reported together with an error, even if one was passed.
        if (transferVisit != null) {

            // Set the suggested transfer type on the visit
            ((VisitImpl) transferVisit).setSuggestedTransferType(((VisitContextImpl) visitContext).getSuggestedTransferType());

            // First check to see if the cost has changed with the visit transfer request. If the cost has changed then we do
            // not start the transferred visit here
            if (!transferVisit.getVisitCost().hasCostChangedWithVisitTransfer()) {

                // The visit cost was unaffected by the transfer, so the transferred visit can be started immediately.
                AppLogger.debug(VisitManagerImpl.LOG_TAG, "No cost change. Calling onStartNewVisit");
                // Only this branch hands back a startable visit; the other two branches leave the
                // caller to decide with the original context.
                callback.onStartNewVisit(transferVisit);

            } else if (transferVisit.getVisitCost().canApplyCouponCode() && !TextUtils.isEmpty(visitContext.getProposedCouponCode())) {

                // The visit cost supports coupons and a coupon code was proposed, so try applying it to the transfer visit.
                visitManager.reapplyCouponCode(visitContext, transferVisit, callback);

            } else {
                // The cost has changed and no coupon can be applied, so return the visitContext back as is.
                AppLogger.debug(VisitManagerImpl.LOG_TAG, "Visit cost has changed. Returning visitContext");
                // Reached both when coupons are not allowed and when the proposed coupon code is
                // null or empty, since TextUtils.isEmpty treats both as empty.
                callback.onNewVisitContext(visitContext);
            }

        } else {

            AppLogger.debug(VisitManagerImpl.LOG_TAG, "No transfer visit returned");

            // Return the error.
            callback.onResponse(null, error);
        }
    }

    /**
     * Transport failures are passed to the caller unchanged; nothing is retried and the visit
     * context is not returned here.
     */
    @Override
    public void onFailure(Throwable t) {
        AppLogger.debug(VisitManagerImpl.LOG_TAG, "Transfer visit failed");
        callback.onFailure(t);
    }

    /**
     * Field-level validation errors are forwarded as-is, keyed the same way the server returned
     * them.
     */
    @Override
    public void onValidationFailure(Map<String, String> errors) {
        AppLogger.debug(VisitManagerImpl.LOG_TAG, "Transfer visit failed due to validation");
        callback.onValidationFailure(errors);
    }
}
