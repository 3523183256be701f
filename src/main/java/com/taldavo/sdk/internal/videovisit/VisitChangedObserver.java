/*
 * Observer that routes each visit update: a null visit is reported to the visit result as a failed
 * poll, and any other visit goes to the presenter's handlePoll.
 */
package com.taldavo.sdk.internal.videovisit;

import androidx.lifecycle.Observer;

import com.taldavo.sdk.internal.entity.visit.VisitImpl;

class VisitChangedObserver implements Observer<VisitImpl> {

    final VisitPresenter presenter;

    VisitChangedObserver(VisitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(VisitImpl visit) {
        if (visit == null) {
            presenter.getVisitResult().onPollFailed();
        } else {
            presenter.handlePoll(visit);
        }
    }

}
