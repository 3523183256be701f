/*
 * Runnable for the network connection timer; it calls the presenter's onNetworkTimeout only while
 * the view model reports polling as disabled.
 */
package com.taldavo.sdk.internal.videovisit;

import com.taldavo.sdk.internal.util.Logger;

class NetworkTimeoutTask implements Runnable {

    final BaseVisitPresenter presenter;

    NetworkTimeoutTask(BaseVisitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        if (!presenter.viewModel.isPollingEnabled()) {

            Logger.debug("VISIT", BaseVisitPresenter.LOG_TAG, "The network connection timer has timed out.");
            presenter.onNetworkTimeout();
        }
    }

}
