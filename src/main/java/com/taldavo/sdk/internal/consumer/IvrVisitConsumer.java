/*
 * Copies the IVR state of a polled visit onto the caller's visit. It then hands the status to the
 * visit manager and passes the status and retry count on to the IVRCallback through the manager.
 */
package com.taldavo.sdk.internal.consumer;

import com.taldavo.sdk.entity.visit.Visit;
import com.taldavo.sdk.internal.entity.visit.VisitImpl;
import com.taldavo.sdk.internal.entity.wrapper.VisitWrapper;
import com.taldavo.sdk.manager.IVRCallback;

import io.reactivex.functions.Consumer;

/**
 * An RxJava {@link Consumer} for processing the IVR visit response.
 */
class IvrVisitConsumer implements Consumer<VisitWrapper> {

    final VisitManagerImpl visitManager;
    final Visit visit;
    final IVRCallback callback;

    IvrVisitConsumer(VisitManagerImpl visitManager, Visit visit, IVRCallback callback) {
        super();
        this.visitManager = visitManager;
        this.visit = visit;
        this.callback = callback;
    }

    @Override
    public void accept(VisitWrapper visitWrapper) {
        // A null wrapper, or one with no entity, is skipped silently, so the callback hears
        // nothing for that poll.
        if (visitWrapper != null) {
            Visit iVRVisit = visitWrapper.getEntity();
            // The stored visit must be a VisitImpl, because the consumer-initiated IVR flag is
            // written to it through a cast.
            if (iVRVisit != null) {
                ((VisitImpl) visit).setHasConsumerInitiatedIVR(iVRVisit.getHasConsumerInitiatedIVR());
                String ivrStatus = iVRVisit.getConsumerInitiatedIVRStatus();
                int retryCount = iVRVisit.getIVRRetryCount();
                // The manager handles the status before it notifies the callback of the status and
                // retry count.
                visitManager.handleIvrStatus(ivrStatus);
                visitManager.notifyIvrUpdate(callback, ivrStatus, retryCount);
            }
        }
    }
}
