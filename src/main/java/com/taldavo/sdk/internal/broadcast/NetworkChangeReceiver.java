package com.taldavo.sdk.internal.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taldavo.sdk.internal.util.Logger;
import com.taldavo.sdk.internal.view.ActionListener;

import java.util.Objects;

/**
 * Receiver that reports connectivity changes to a listener.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Log tag;
     */
    private static final String LOG_TAG = "com.taldavo.sdk.internal.a.f.b";
    /**
     * Listener notified of connectivity changes.
     */
    private ActionListener connectivityListener;

    /**
     * Ctor.
     *
     * @param connectivityListener Listener notified of connectivity changes.
     */
    public NetworkChangeReceiver(ActionListener connectivityListener) {
        // Must not be null: every broadcast ends in determineBandwidth on this listener, and
        // disconnects call it too.
        this.connectivityListener = connectivityListener;
    }

    /**
     * Notifies the listener of a disconnect.
     */
    private void handleDisconnected() {
        Logger.i("VISIT",
            LOG_TAG,
            "Connectivity change - disconnected - sending NETWORK_INTERFACED_CHANGED message");
        // A disconnect is reported to the listener as lost connectivity.
        connectivityListener.onConnectivityLost();
    }

    /**
     * Handle network change.
     *
     * @param state The {@link android.net.NetworkInfo NetworkInfo.State} object indicating the state of the received network interface.
     */
    private void handleNetworkState(NetworkInfo.State state) {
        // Only DISCONNECTED is reported as lost connectivity; every other state is logged and
        // ignored.
        switch (state) {
            case DISCONNECTED:
                handleDisconnected();
                break;
            // Includes CONNECTED, so a reconnect triggers no callback of its own; only the
            // trailing determineBandwidth runs.
            default:
                Logger.i("VISIT",
                    LOG_TAG,
                    "Connectivity change received. Ignoring unnecessary network state: " + state.toString());
                break;
        }
    }

    /**
     * onReceive runs on the main thread by default, so the listener calls here should return
     * quickly.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without the connectivity action are treated like a disconnect and are also
        // reported as lost connectivity.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            try {
                // A missing extras bundle or a missing network info both end up as a
                // NullPointerException, which the catch below turns into a warning.
                NetworkInfo networkInfo =
                    Objects.requireNonNull(intent.getExtras()).getParcelable(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (networkInfo == null) {
                    throw new NullPointerException();
                }
                // MMS network changes are logged but never forwarded to the state handler.
                if (ConnectivityManager.TYPE_MOBILE_MMS != networkInfo.getType()) {
                    // Non-MMS types, including Wi-Fi and ordinary mobile data, reach the state
                    // switch.
                    Logger.i("VISIT", LOG_TAG, "Connectivity change received: " + networkInfo.toString());
                    handleNetworkState(networkInfo.getState());
                } else if (ConnectivityManager.TYPE_MOBILE_MMS == networkInfo.getType()) {
                    // Logged as a warning, unlike the other ignored states, and no state handler
                    // runs.
                    Logger.w("VISIT", LOG_TAG, "Connectivity change received. Ignoring Mobile MMS network.");
                }
            } catch (NullPointerException e) {
                // Also catches a NullPointerException thrown from the listener inside
                // handleNetworkState and logs it as missing network info.
                Logger.w("VISIT", LOG_TAG, "Received connectivity change but network info not found.");
            }
        } else {
            Logger.i("VISIT",
                LOG_TAG,
                "Connectivity change - disconnected - sending NETWORK_INTERFACED_CHANGED message");
            // Mirrors handleDisconnected without calling it; change both together to keep the log
            // text and callback in step.
            connectivityListener.onConnectivityLost();
        }
        Logger.d("VISIT", LOG_TAG, "Connectivity change - determining bandwidth");
        // Runs after every broadcast, including ignored, MMS and missing-info cases, so the
        // listener is always told to reassess bandwidth.
        connectivityListener.determineBandwidth();
    }
}
