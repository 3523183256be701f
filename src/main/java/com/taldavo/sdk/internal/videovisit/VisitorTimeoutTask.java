/*
 * Runnable for the visitor timer; if the view model's conference is not active when it fires, it
 * asks the visit state to update, and otherwise it only logs.
 */
package com.taldavo.sdk.internal.videovisit;

import com.taldavo.sdk.internal.util.Logger;

/**
 * Class that is run when the visitor timer times out.
 */
class VisitorTimeoutTask implements Runnable {

    final BaseVisitPresenter presenter;

    VisitorTimeoutTask(BaseVisitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        Logger.debug("VISIT", BaseVisitPresenter.LOG_TAG, "The visitor timer has timed out.");
        if (!presenter.viewModel.getConference().isActive()) {
            presenter.visitState.updateVisitState();
        }
    }
}
