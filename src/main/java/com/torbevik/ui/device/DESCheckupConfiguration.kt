/*
 * Gson maps one checkup configuration, made of integer type selectors and levels, a boost flag, a
 * position string and a list of PositionQuality entries.
 */
package com.torbevik.ui.device

import com.google.gson.annotations.SerializedName

/**
 * The fields have non-null types, but Gson skips this constructor, so a missing key leaves null,
 * zero or false in them.
 */
data class DESCheckupConfiguration(
    @SerializedName("agcType") val agcType: Int,
    @SerializedName("boostEnable") val boostEnable: Boolean,
    @SerializedName("breathRateType") val breathRateType: Int,
    @SerializedName("digitalGain") val digitalGain: Int,
    @SerializedName("equalizerType") val equalizerType: Int,
    @SerializedName("heartRateType") val heartRateType: Int,
    @SerializedName("noiseSuppressionType") val noiseSuppressionType: Int,
    @SerializedName("position") val position: String,
    @SerializedName("positionsQuality") val positionsQuality: List<PositionQuality>,
    @SerializedName("streamVolume") val streamVolume: Int,
    @SerializedName("temperatureAlgoType") val temperatureAlgoType: Int
)
