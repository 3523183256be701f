/*
 * Lists the checkup types by their Gson wire names, which match the constant names except for
 * UNKNOWN.
 */
package com.torbevik.ui.device

import com.google.gson.annotations.SerializedName

enum class CheckupType {
    @SerializedName("LUNGS")
    LUNGS,

    @SerializedName("HEART")
    HEART,

    @SerializedName("HEART_RATE")
    HEART_RATE,

    @SerializedName("TEMPERATURE")
    TEMPERATURE,

    @SerializedName("EYE")
    EYE,

    @SerializedName("EAR")
    EAR,

    @SerializedName("SKIN")
    SKIN,

    @SerializedName("THROAT")
    THROAT,

    @SerializedName("VIDEO")
    VIDEO,

    @SerializedName("AUDIO")
    AUDIO,

    @SerializedName("OFF")
    OFF,

    /**
     * Only lowercase "none" reaches UNKNOWN, and "NONE" or any other unlisted string reads as
     * null.
     */
    @SerializedName("none")
    UNKNOWN
}
