/*
 * Caches the device LocaleList on API 24 and up, reading LocaleList.getDefault() lazily on first
 * access; below API 24 it always yields null.
 */
package com.torbevik.ui.base.localization

import android.os.Build
import android.os.LocaleList

object LocaleListHolder {

    /**
     * Once filled, the value is never refreshed, so every later read returns the list captured
     * first.
     */
    private var localeListInstance: LocaleList? = null
            get() {
                if (Build.VERSION.SDK_INT >= 24) {
                    if (field == null) {
                        field = LocaleList.getDefault()
                    }
                }
                return field
            }

    /**
     * Initializes the inner LocaleList instance if it isn't set yet
     */
    fun reloadLocaleList() {
        if (Build.VERSION.SDK_INT >= 24) {
            if (localeListInstance == null) {
                localeListInstance = LocaleList.getDefault()
            }
        }
    }

    fun getLocaleList(): LocaleList? {
        return localeListInstance
    }
}
