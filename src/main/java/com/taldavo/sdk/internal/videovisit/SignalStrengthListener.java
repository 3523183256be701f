/*
 * Telephony listener that only logs: on each signal-strength change it records the cellular signal
 * together with whether the application context is on wifi, and it changes no presenter state.
 */
package com.taldavo.sdk.internal.videovisit;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import com.taldavo.sdk.internal.util.Logger;

class SignalStrengthListener extends PhoneStateListener {

    final BaseVisitPresenter presenter;

    SignalStrengthListener(BaseVisitPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Suppresses the deprecation warning for the PhoneStateListener callback API.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        // This is for information only so we'll log wifi or cellular.
        boolean onWifi = presenter.networkUtil.isWifiConnected(presenter.sdk.getApplicationContext());
        Logger.debug("VISIT", BaseVisitPresenter.LOG_TAG, "Cellular signal strength: - " + signalStrength.toString() + ". " +
                "device on wifi = " + onWifi);
    }
}
