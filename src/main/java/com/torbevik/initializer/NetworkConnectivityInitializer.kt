/*
 * Reports network connectivity to NetworkStateObserver and Firebase Analytics. perform first
 * pushes the current state, then registers a receiver that re-reads the active network on each
 * connectivity broadcast. updateNetworkState is the shared path: it decides online or offline,
 * picks a network type label and the Wi-Fi SSID, notifies the observer, and logs an analytics
 * event.
 */
package com.torbevik.initializer

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.torbevik.generated.NetworkStateObserver
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum

/**
 * Observes the device's network connectivity changes
 * and passes it to the [networkStateObserver]; initializes with the current network state.
 */
class NetworkConnectivityInitializer(
    private val application: Application,
    private val networkStateObserver: NetworkStateObserver,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val wifiManager: WifiManager) : Initializer {

    companion object {
        // Firebase parameters and keys
        private const val FB_NETWORK_EVENT = "r"
        private const val FB_NETWORK_STATE = "network_state"
        private const val FB_NETWORK_TYPE = "network_type"

        // Firebase parameter values
        private const val FB_NETWORK_OFFLINE = "offline"
        private const val FB_NETWORK_ONLINE = "online"
        private const val FB_NETWORK_NON = "NON"
        private const val FB_NETWORK_WIFI = "WIFI"
        private const val FB_NETWORK_WWAN = "WWAN"
    }

    override fun perform() {
        // The initial state is pushed first so the observer has a value before any broadcast
        // arrives.
        setUpInitialNetworkState(application)

        application.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, networkChangeIntent: Intent) {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as? ConnectivityManager
                // If the connectivity service cannot be obtained, the broadcast is dropped and
                // neither the observer nor analytics hears about it.
                if (connectivityManager != null) {
                    updateNetworkState(connectivityManager.activeNetworkInfo)
                }
            }
        }, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private fun setUpInitialNetworkState(application: Application) {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // With no active network, the observer is told offline with an empty SSID directly, and no
        // analytics event is logged for this initial state.
        if (activeNetworkInfo != null) {
            updateNetworkState(activeNetworkInfo)
        } else {
            networkStateObserver.onNetworkStateChanged(false, "")
        }
    }

    private fun updateNetworkState(networkInfo: NetworkInfo?) {
        // Only CONNECTED counts as available, so a CONNECTING or DISCONNECTED network is treated
        // like no network.
        val isNetworkAvailable = networkInfo != null &&
                networkInfo.state == (NetworkInfo.State.CONNECTED)

        var network = FB_NETWORK_NON
        var ssidName = ""
        if (isNetworkAvailable) {
            // Connected types other than Wi-Fi and mobile stay online but keep the NON label and
            // an empty SSID.
            when (networkInfo?.type) {
                ConnectivityManager.TYPE_WIFI -> {
                    network = FB_NETWORK_WIFI
                    val info = wifiManager.connectionInfo
                    // Removes every double-quote character, so an SSID reported in quotes as
                    // "Home" is passed on as Home.
                    ssidName = info.ssid.filter { it != '\"' }
                }
                ConnectivityManager.TYPE_MOBILE -> network = FB_NETWORK_WWAN
            }
        }

        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleNetwork,
                "NetworkConnectivityInitializer.kt:updateNetworkState() " +
                        "Network state changed: $isNetworkAvailable ssidName=$ssidName")

        networkStateObserver.onNetworkStateChanged(isNetworkAvailable, ssidName)

        // Example: a connected mobile network yields network_state=online and network_type=WWAN,
        // while no network yields offline and NON.
        val bundle = Bundle().apply {
            putString(FB_NETWORK_STATE, if (isNetworkAvailable) FB_NETWORK_ONLINE else FB_NETWORK_OFFLINE)
            putString(FB_NETWORK_TYPE, network)
        }
        firebaseAnalytics.logEvent(FB_NETWORK_EVENT, bundle)
    }
}
