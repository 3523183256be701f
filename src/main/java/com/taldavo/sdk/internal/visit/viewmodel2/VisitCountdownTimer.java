package com.taldavo.sdk.internal.visit.viewmodel2;

import android.os.CountDownTimer;

/**
 * CountDownTimer that pushes each tick into the view model's timer state and hides it when finished.
 */
class VisitCountdownTimer extends CountDownTimer {

    /**
     * The owning view model; its timerState is written on every tick and hidden once the countdown
     * ends.
     */
    final VisitViewModel viewModel;

    VisitCountdownTimer(final VisitViewModel viewModel, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.viewModel = viewModel;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        viewModel.timerState.setTime(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        viewModel.timerState.setVisible(false);
    }

}
