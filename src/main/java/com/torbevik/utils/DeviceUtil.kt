/*
 * Gathers facts about the device and the installed app into a PlatformInfo, reading them from
 * Build, the package manager, string resources and secure settings.
 */
package com.torbevik.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.torbevik.R
import com.torbevik.generated.PlatformInfo
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum

object DeviceUtil {

    private const val OS_NAME = "Android"

    fun getPlatformInfo(context: Context): PlatformInfo {
        // Arguments are positional, so their order must match PlatformInfo's constructor.
        return PlatformInfo(
            osName,
            osVersion,
            getAppVersion(context),
            getAppName(context),
            getUID(context),
            name,
            appFlavor,
            "cloud.example"
        )
    }

    val osName: String
        get() = OS_NAME

    val osVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * Keeps only the text before the first space of versionName, so "2.4.1 beta" becomes "2.4.1".
     * A leading space (index 0) leaves the string whole, and a missing package logs the error and
     * yields an empty string.
     */
    fun getAppVersion(context: Context): String {
        return try {
            val res = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            val index = res.indexOf(" ")

            if (index > 0) {
                res.slice(0 until index)
            } else {
                res
            }
        } catch (e: PackageManager.NameNotFoundException) {
            TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleDeviceConnection, "DeviceUtil.kt:getAppVersion()", e)
            ""
        }

    }

    fun getAppName(context: Context): String {
        return context.getString(R.string.app_name)
    }

    val appFlavor: String
        get() = "com.example.clinic"

    fun getUID(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    val name: String
        get() = Build.MODEL
}
