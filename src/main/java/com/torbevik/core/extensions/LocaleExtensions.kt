/*
 * Treats every country as metric except LR, MM and US, compared case-insensitively.
 */
package com.torbevik.core.extensions

import java.util.Locale

fun Locale.isMetric() = when (country.toUpperCase()) {
    "LR",
    "MM",
    "US" -> false
    else -> true
}
