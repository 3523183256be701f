/*
 * Runnable for the provider timer: unless the visit state allows a manual refresh, it has the
 * state show the provider and refresh, sets a status message on the console state, and then sends
 * video metrics.
 */
package com.taldavo.sdk.internal.videovisit;

import com.taldavo.sdk.internal.console.state.VideoState;
import com.taldavo.sdk.internal.util.Logger;

class ProviderTimeoutTask implements Runnable {

    final VisitPresenter presenter;

    ProviderTimeoutTask(VisitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        Logger.debug("VISIT", VisitPresenter.LOG_TAG, "The provider timer has timed out.");
        if (!presenter.visitState.isManualRefreshAllowed()) {

            presenter.visitState.showProviderAndRefresh();

            final VideoState videoState = presenter.viewModel.getConsoleState();
            // A finished video state keeps its message; otherwise an active visit gets "provider
            // disconnected" and an inactive one gets "provider not connected".
            if (!videoState.isFinished()) {
                videoState.setStatusMessage(presenter.visitState.isVisitActive()
                        ? "provider disconnected"
                        : "provider not connected");
            }
            // Sends the video metrics only after the state and message are updated, so the
            // metrics carry both.
            presenter.updateVideoMetrics();
        }
    }

}
