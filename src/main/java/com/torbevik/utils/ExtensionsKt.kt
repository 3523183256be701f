/*
 * Small top-level helpers for null fallback, permission-name mapping, time differences and
 * flattening Gson objects.
 */
@file:JvmName("ExtensionsKt")

package com.torbevik.utils

import android.Manifest
import com.google.gson.JsonObject

/**
 * For a nullable receiver, runs block only when the receiver is null.
 */
fun <R> R.orElse(block: () -> R): R = this ?: block()

fun String.platformConstToAndroidPermission(): String {
    return when (this) {
        "permission_fine_location" -> Manifest.permission.ACCESS_FINE_LOCATION
        "permission_coarse_location" -> Manifest.permission.ACCESS_COARSE_LOCATION
        else -> ""
    }
}

/**
 * Integer division drops the fraction, so 2999 ms gives 2.
 */
fun getDiffInSeconds(start: Long, end: Long): Long {
    return (end - start) / 1000;
}

/**
 * Each member's value as a string; non-primitive members keep their JSON text.
 */
fun JsonObject.toStringStringMap(): HashMap<String, String> {
    val map = HashMap<String, String>()
    for ((key, value) in entrySet()) {
        map[key] = if (value.isJsonPrimitive) value.asString else value.toString()
    }
    return map
}
