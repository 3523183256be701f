/*
 * Answers network-state queries for NetworkAnalyzer from Android services: Wi-Fi connectivity
 * through ConnectivityManager, hotspot state and name through reflective WifiManager calls, and
 * the joined network's name through its connection info. The methods share only the injected
 * Context and WifiManager and hold no state of their own.
 */
package com.torbevik.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build

import com.torbevik.generated.NetworkAnalyzer
import com.torbevik.logs.TytoLogger

internal class AndroidNetworkAnalyzer(private val context: Context, private val wifiManager: WifiManager) : NetworkAnalyzer() {

    override fun isWifiConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return connectivityManager.allNetworks.any {
                // This return leaves isWifiConnected itself, not just the lambda, so one network
                // without info ends the whole check with false.
                val inf = connectivityManager.getNetworkInfo(it) ?: return false
                inf.type == ConnectivityManager.TYPE_WIFI && inf.isConnected
            }
        }

        // for non-lollipop devices
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.let {
            return it.isConnected
        } ?: false
    }

    override fun isHotspotActive(): Boolean {
        return try {
            // getWifiApState is looked up by reflection; any failure, including a missing method
            // or a non-Int result, is logged and reported as inactive.
            val method = wifiManager.javaClass.getMethod("getWifiApState")
            method.invoke(wifiManager) as Int == HOTSPOT_ACTIVE
        } catch (e: Exception) {
            TytoLogger.e(javaClass.toString(), "AndroidNetworkAnalyzer.kt:isHotspotActive() HotSpot creation exception", e)
            false
        }
    }

    override fun getHotspotSSID(): String {
        return try {
            val method = wifiManager.javaClass.getMethod("getWifiApConfiguration")
            // A null or non-WifiConfiguration result gives an empty name rather than an exception.
            val config = method.invoke(wifiManager) as? WifiConfiguration
            config?.SSID ?: ""
        } catch (e: java.lang.Exception) {
            TytoLogger.e(javaClass.toString(), "AndroidNetworkAnalyzer.kt:getHotspotSSID() HotSpot creation exception", e)
            ""
        }
    }

    override fun getWifiSSID(): String {
        val connectionInfo = wifiManager.connectionInfo
        var ssid = connectionInfo.ssid
        // Quotes wrapping the name are removed, so "Home" (with quotes) becomes Home; the
        // unknown-SSID marker is then mapped to an empty string.
        if (ssid != null && ssid.length >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length - 1)
        }
        if (ssid == WifiManager.UNKNOWN_SSID) {
            return ""
        }
        return ssid
    }

    companion object {
        private const val HOTSPOT_ACTIVE = 13
    }
}
