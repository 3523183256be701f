/*
 * Gson maps one checkup data update, and every field is nullable, so a message can fill only the
 * fields it carries and leave the rest null.
 */
package com.torbevik.ui.device

import com.google.gson.annotations.SerializedName

/**
 * temperature arrives as a String rather than a number, so it must be parsed before any
 * arithmetic.
 */
data class DESCheckupData(
    @SerializedName("currentTime") val currentTime: Int?,
    @SerializedName("elapsedTime") val elapsedTime: Int?,
    @SerializedName("quality") val quality: Int?,
    @SerializedName("totalTime") val totalTime: Int?,
    @SerializedName("postProcError") val postProcError: String?,
    @SerializedName("heartRate") val heartRate: Int?,
    @SerializedName("heartRateResult") val heartRateResult: Int?,
    @SerializedName("confidenceLevel") val confidenceLevel: String?,
    @SerializedName("temperature") val temperature: String?,
    @SerializedName("unit") val unit: String?,
    @SerializedName("temperature_error") val temperature_error: String?
)
