package com.torbevik.ui.helper

import android.content.Context

/**
 * Converts a value in Pixels to the corresponding value in Density Pixels (dp).
 *
 * The Density Pixel value is calculated using the formula:
 * dp = px / density
 *
 * @param px The value in Pixels to be converted.
 * @return The equivalent value in Density Pixels (dp) as an integer.
 */
fun Context.pxToDp(px: Int): Int {
    // Truncates toward zero, e.g. 5 px at density 2.0 gives 2 dp, not 3.
    return (px / resources.displayMetrics.density).toInt()
}

/**
 * Converts a given value in Density-independent Pixels (dp) to the equivalent
 * value in Pixels (px).
 *
 * @param dp The value in dp that you want to convert to px.
 * @return The equivalent value in px as an integer.
 *
 * Formula for conversion:
 * `dp * displayMetrics.density = px`
 */
fun Context.dpToPx(dp: Int): Int {
    // Truncates, e.g. 3 dp at density 1.5 gives 4 px from 4.5.
    return (dp * resources.displayMetrics.density).toInt()
}
