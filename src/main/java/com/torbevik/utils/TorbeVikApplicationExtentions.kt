package com.torbevik.utils

import android.os.Build

import com.torbevik.TorbeVikApplication

/**
 * compat method of getColor on API level < 23 (for Android Lollipop)
 */
fun TorbeVikApplication.getColorCompat(resId: Int): Int {
    // Context.getColor exists only from API 23; older devices use the deprecated Resources call.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getColor(resId)
    } else {
        resources.getColor(resId)
    }
}
