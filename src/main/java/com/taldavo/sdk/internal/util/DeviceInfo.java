/*
 * Reports device and network facts to the SDK, read from Build constants, app resources,
 * ConnectivityManager and TelephonyManager. The UUID is stored statically, so it is shared by
 * every DeviceInfo instance, while all other values are read fresh on each call.
 */
package com.taldavo.sdk.internal.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.taldavo.sdk.R;

import java.util.UUID;

public class DeviceInfo {

    /**
     * Static, so a UUID set through one instance is returned by getUuid on all instances, and it
     * stays null until setUuid is called.
     */
    private static UUID uuid = null;
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        DeviceInfo.uuid = uuid;
    }

    public String getAndroidVersion() {
        return "Android Version " + Build.VERSION.RELEASE;
    }

    public String getAppVersion() {
        return context.getString(R.string.app_version);
    }

    /**
     * Returns "Cellular" whenever no connected Wi-Fi network is found, including when there is no
     * network at all.
     */
    public String getConnectionType() {
        // WiFi or Cellular
        return isWifiConnected() ? "WiFi" : "Cellular";
    }

    /**
     * The first entry of SUPPORTED_ABIS is the device's preferred ABI.
     */
    public String getCpuAbi() {
        return Build.SUPPORTED_ABIS[0];
    }

    /**
     * Avoids repeating the manufacturer: manufacturer "acme" with model "acme X1" gives "Acme X1",
     * and with model "Z2" gives "Acme Z2". The prefix test is case-sensitive, and any exception
     * yields an empty string.
     */
    public String getDeviceModel() {
        try {
            final String manufacturer = Build.MANUFACTURER;
            final String model = Build.MODEL;
            if (model.startsWith(manufacturer)) {
                return capitalizeFirst(model);
            } else {
                return capitalizeFirst(manufacturer) + " " + model;
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * An emulator reports the model "sdk" in any letter case, which is shown as "Android
     * Simulator".
     */
    public String getDeviceName() {
        String ret = Build.MODEL;
        if (ret.equalsIgnoreCase("sdk")) {
            ret = "Android Simulator";
        }

        return ret;
    }

    /**
     * Returns one of the five labels listed above. A Wi-Fi network maps to WIFI, a mobile network
     * maps by its radio technology, and no active network or any other network type gives
     * WAN_UNKNOWN.
     */
    public String getNetworkType() {
        //Returns a constant indicating the radio technology (network type) currently in use on the device for data transmission
        //Possible Values:
        //WIFI
        //WAN_EDGE_OR_1X
        //WAN_3G
        //WAN_LTE
        //WAN_UNKNOWN

        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

        if (activeNetwork == null) {
            return "WAN_UNKNOWN";
        }

        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {

            // HSPA and HSPA+ are grouped under WAN_LTE, and any radio type not listed falls to
            // WAN_UNKNOWN.
            switch (telephonyManager.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return "WAN_EDGE_OR_1X";

                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                case TelephonyManager.NETWORK_TYPE_IWLAN:
                    return "WAN_3G";

                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "WAN_LTE";

                default:
                    return "WAN_UNKNOWN";
            }
        } else {
            return "WAN_UNKNOWN";
        }
    }

    /**
     * Scans every known network rather than only the active one, so a connected Wi-Fi network
     * counts even when it is not the default. If the connectivity service is unavailable, the
     * result is false.
     */
    public boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network[] networks = cm.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo networkInfo = cm.getNetworkInfo(network);
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI &&
                        networkInfo.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the first character is uppercased; null or empty input gives "", and input that already
     * starts uppercase is returned unchanged.
     */
    String capitalizeFirst(String s) {
        if (s == null) return "";
        if (s.length() == 0) return "";
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
}
