package com.taldavo.sdk.internal.videovisit;

import androidx.lifecycle.Observer;

import com.taldavo.sdk.internal.entity.visit.VisitImpl;

/**
 * Behaves the same as VisitChangedObserver.
 */
class VisitChangedObserverAlt implements Observer<VisitImpl> {

    final VisitPresenter presenter;

    VisitChangedObserverAlt(VisitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(VisitImpl visit) {
        // A null value stands for a failed poll.
        if (visit == null) {
            presenter.getErrorHandler().onPollFailed();
        } else {
            presenter.handlePoll(visit);
        }
    }

}
