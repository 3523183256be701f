/*
 * Turns Android connectivity broadcasts into callback events. Once register is called, each
 * CONNECTIVITY_ACTION broadcast that reports a CONNECTED or DISCONNECTED state on any network
 * other than mobile MMS calls onConnected or onDisconnected. Every broadcast the receiver gets
 * then calls onBandwidthChanged. That call passes true unless WiFi is connected. register also
 * stores the ConnectivityManager used for the WiFi check. unregister may be called whether or not
 * the receiver was registered.
 */
package com.taldavo.sdk.internal.device.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taldavo.sdk.internal.util.AppLogger;

import java.util.Objects;

/**
 * <pre>
 *     monitor : network and WiFi changes
 * </pre>
 */
public class ConnectivityMonitor {
  private static final String LOG_TAG = "com.taldavo.sdk.internal.e.f.f";
  private ConnectivityReceiver receiver;
  private ConnectivityManager connectivityManager;
  private ConnectivityCallback mCallback;

  public ConnectivityMonitor(ConnectivityCallback callback) {
    mCallback = callback;
    // A single receiver instance is created here, so register and unregister always act on the
    // same object.
    receiver = new ConnectivityReceiver();
  }

  public void unregister(Context context) {
    // sometimes we can't be sure if we actually registered or not
    if (receiver != null) {
      try {
        // If the receiver was never registered, the platform throws, and the catch below turns
        // that into a debug log.
        context.unregisterReceiver(receiver);
        logDebug("Unregistered " + receiver.getClass().getSimpleName());
      } catch (Exception e) {
        logDebug("\"" + receiver.getClass().getSimpleName() + "\" not registered - could not be be unregistered");
      }
    }
  }

  public void register(Context context) {
    // The receiver is registered before the manager is fetched. A broadcast arriving in between
    // still works, because isWifiDisconnected treats a null manager as having no WiFi.
    context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    connectivityManager = (ConnectivityManager) context.getSystemService(
        Context.CONNECTIVITY_SERVICE);
  }

  private void logWarning(String msg) {
    AppLogger.w("VISIT", LOG_TAG, msg);
  }

  private void logInfo(String msg) {
    AppLogger.i("VISIT", LOG_TAG, msg);
  }

  private void logDebug(String msg) {
    AppLogger.d("VISIT", LOG_TAG, msg);
  }

  public interface ConnectivityCallback {
    void onDisconnected();

    void onConnected();

    void onBandwidthChanged(boolean nonWiFiAvailable);
  }

  private class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Any other action skips the connect and disconnect handling but still reaches the bandwidth
      // report below.
      if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
        try {
          NetworkInfo networkInfo =
              ((NetworkInfo) Objects.requireNonNull(intent.getExtras()).getParcelable(
                  ConnectivityManager.EXTRA_NETWORK_INFO));
          // MMS network changes are only logged, so they never raise onConnected or
          // onDisconnected.
          if (ConnectivityManager.TYPE_MOBILE_MMS != Objects.requireNonNull(networkInfo).getType()) {
            logInfo("Connectivity change received: " + networkInfo);
            handleState(networkInfo.getState());
          } else if (ConnectivityManager.TYPE_MOBILE_MMS == networkInfo.getType()) {
            logWarning("Connectivity change received. Ignoring Mobile MMS network.");
          }
        } catch (NullPointerException ne) {
          // getExtras could fail if the intent has no extras, or the network info may be missing.
          logWarning("Received connectivity change but network info not found.");
        }
      }
      logDebug("Connectivity change - determining bandwidth");
      // This runs for every broadcast, including ignored MMS changes and intents with no network
      // info. For example, if WiFi is down and mobile data is up, it passes true.
      mCallback.onBandwidthChanged(isWifiDisconnected());
    }

    private void handleState(NetworkInfo.State state) {
      logDebug("Connectivity change received: " + state);
      // Only these two states produce callbacks. CONNECTING, SUSPENDED and the other states are
      // logged and dropped.
      switch (state) {
        case DISCONNECTED:
          mCallback.onDisconnected();
          break;
        case CONNECTED:
          mCallback.onConnected();
          break;
        default:
          logInfo("Ignoring unnecessary network state: " + state);
          break;
      }
    }

    private boolean isWifiDisconnected() {
      // Before register is called, the manager is null and WiFi is reported as disconnected.
      final NetworkInfo wifi =
          (connectivityManager != null) ? connectivityManager.getNetworkInfo(
              ConnectivityManager.TYPE_WIFI) : null;

      if (wifi != null && wifi.isConnected()) {
        return false;
      }

      return true;
    }
  }
}
