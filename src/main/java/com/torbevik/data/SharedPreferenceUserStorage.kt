/*
 * Stores Wi-Fi and root-alert state in an injected SharedPreferences instance. Only the SSID read
 * and the root-alert pair touch preferences. The other setters do nothing, and their getters
 * return empty strings.
 */
package com.torbevik.data

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedPreferenceUserStorage @Inject constructor(
    private val sharedPreference: SharedPreferences
) :
    UserStorage {
    companion object {
        private const val LAST_WIFI_SSID = "wifi_ssid"
        private const val LAST_WIFI_HOTSPOT_SSID = "wifi_hotspot_ssid"
        private const val LAST_WIFI_PASSWORD: String = "wifi_password"

        private const val ROOT_ALERT_SHOWED = "wifi_hotspot_ssid"
    }

    override fun wifiSSID(): String? {
        return sharedPreference.getString(LAST_WIFI_SSID, null)
    }

    override fun wifiSSID(ssid: String?) {
    }

    /**
     * The alert counts as shown once any string is stored under this key, whatever its value.
     */
    override fun shouldShowRootAlert(): Boolean =
        sharedPreference.getString(ROOT_ALERT_SHOWED, null) == null

    override fun setShowedRootAlert() {
        // The key is also stored as its own value, as a marker, because only its presence is read
        // back.
        sharedPreference.edit().putString(ROOT_ALERT_SHOWED, ROOT_ALERT_SHOWED).apply()
    }

    /**
     * Returns an empty string whatever was passed to the matching setter.
     */
    override fun wifiHotspotSSDID(): String {
        return ""
    }

    override fun wifiHotspotSSDID(password: String?) {
    }

    override fun wifiPassword(): String {
        return ""
    }

    override fun wifiPassword(password: String?) {
    }
}
