package com.taldavo.sdk.internal.conference;

import java.util.TimerTask;

/*
 * TimerTask that notifies the client on its executor when the timer fires.
 */
class ExecutorTimerTask extends TimerTask {

    final PeerConnectionClient client;

    ExecutorTimerTask(final PeerConnectionClient client) {
        this.client = client;
    }

    private void onTimerFire() {
        client.requestStats();
    }

    @Override
    public void run() {
        // Hand the work over to the client's executor
        PeerConnectionClient.executor.execute(this::onTimerFire);
    }
};
