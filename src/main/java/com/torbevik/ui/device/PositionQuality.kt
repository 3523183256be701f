/*
 * Gson model pairing a position string with a NONE, LOW or HIGH quality.
 */
package com.torbevik.ui.device

import com.google.gson.annotations.SerializedName

data class PositionQuality(@SerializedName("position"    ) val position    : String,
                           @SerializedName("quality"     ) val quality     : PositionQualityEnum)
