/*
 * Quality levels used by PositionQuality, which Gson serializes under their own names.
 */
package com.torbevik.ui.device

import com.google.gson.annotations.SerializedName

enum class PositionQualityEnum {
    @SerializedName("NONE") NONE,
    @SerializedName("LOW") LOW,
    @SerializedName("HIGH") HIGH
}
