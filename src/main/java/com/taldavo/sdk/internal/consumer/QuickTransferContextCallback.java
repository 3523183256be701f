/*
 * Receives the visit context fetched for a transfer and either completes a quick transfer or hands
 * the context to the caller. The context is first stamped with the current visit's ID and coupon
 * code. For a quick transfer it is also filled from the visit, marked as needing a callback and
 * has its legal texts accepted before VisitManagerImpl.fetchTransferVisit runs.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.entity.SDKError;
import com.taldavo.sdk.entity.legal.LegalText;
import com.taldavo.sdk.entity.visit.Visit;
import com.taldavo.sdk.entity.visit.VisitContext;
import com.taldavo.sdk.entity.visit.VisitTransfer;
import com.taldavo.sdk.internal.entity.visit.VisitContextImpl;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.util.AppLogger;
import com.taldavo.sdk.manager.SDKCallback;
import com.taldavo.sdk.manager.VisitTransferCallback;

class QuickTransferContextCallback implements SDKCallback<VisitContext, SDKError> {

    final VisitManagerImpl visitManager;
    final Visit visit;
    final VisitTransfer transfer;
    final VisitTransferCallback callback;

    QuickTransferContextCallback(final VisitManagerImpl visitManager, final Visit visit,
                                 final VisitTransfer transfer,
                                 final VisitTransferCallback callback) {
        this.visitManager = visitManager;
        this.visit = visit;
        this.transfer = transfer;
        this.callback = callback;
    }

    @Override
    public void onResponse(final VisitContext visitContext, final SDKError error) {
        // The context and the visit must both be the internal implementations, or the casts below
        // throw ClassCastException. The visit must also have a non-null cost.
        if (visitContext != null) {
            ((VisitContextImpl) visitContext).setVisitId(((VisitImpl) visit).getId());
            ((VisitContextImpl) visitContext).setProposedCouponCode(((VisitImpl) visit).getVisitCost().getCouponCode());
            if (transfer.isQuick()) {
                AppLogger.debug(VisitManagerImpl.LOG_TAG, "Attempting quick transfer");
                ((VisitContextImpl) visitContext).copyFromVisit((VisitImpl) visit);
                ((VisitContextImpl) visitContext).setNeedsCallback(true);
                // Marks every legal text accepted on the caller's behalf before the transfer visit
                // is fetched.
                for (final LegalText lt : visitContext.getLegalTexts()) {
                    lt.setAccepted(true);
                }
                visitManager.fetchTransferVisit(visitContext, callback);
            } else {
                AppLogger.debug(VisitManagerImpl.LOG_TAG, "Sending new visit context");
                callback.onNewVisitContext(visitContext);
            }
        } else {
            // A null context is reported through onResponse with the received error, not through
            // onFailure.
            AppLogger.debug(VisitManagerImpl.LOG_TAG, "Visit context missing");
            callback.onResponse(null, error);
        }
    }

    @Override
    public void onFailure(final Throwable throwable) {
        AppLogger.debug(VisitManagerImpl.LOG_TAG, "Failed to retrieve visit context");
        callback.onFailure(throwable);
    }

}
