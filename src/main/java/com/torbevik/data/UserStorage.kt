/*
 * Contract for persisting Wi-Fi credentials and a one-time root-alert flag.
 * SharedPreferenceUserStorage implements it over SharedPreferences.
 */
package com.torbevik.data

/**
 * Handle user storage.
 *
 */
interface UserStorage {
    fun wifiSSID(): String?
    fun wifiSSID(ssid: String?)

    fun wifiHotspotSSDID(): String
    fun wifiHotspotSSDID(password: String?)

    fun wifiPassword(): String
    fun wifiPassword(password: String?)

    fun shouldShowRootAlert(): Boolean
    fun setShowedRootAlert()
}
