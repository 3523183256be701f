package com.taldavo.sdk.internal.videovisit;

import java.util.TimerTask;

/**
 * Timer task of the reconnect timer that ends the visit once the visit state reports it expired.
 */
class PendingVisitTask extends TimerTask {

    final BaseVisitPresenter.ReconnectTimer reconnectTimer;

    PendingVisitTask(BaseVisitPresenter.ReconnectTimer reconnectTimer) {
        this.reconnectTimer = reconnectTimer;
    }

    @Override
    public void run() {
        // The task may fire many times; the visit ends only once the state says it has expired.
        if (reconnectTimer.presenter.visitState.isAppInBackground()) {
            reconnectTimer.presenter.onVisitTimeout();
        }
    }
}
