/*
 * Lists the checkup steps by their Gson wire names.
 */
package com.torbevik.ui.device

import com.google.gson.annotations.SerializedName

enum class CheckupStep {
    @SerializedName("BACK")
    BACK,

    @SerializedName("FRONT")
    FRONT,

    @SerializedName("LEFT")
    LEFT,

    @SerializedName("RIGHT")
    RIGHT,

    @SerializedName("CALIBRATION")
    CALIBRATION,

    /**
     * Lowercase "none" maps to UNKNOWN, and any other unlisted string still reads as null.
     */
    @SerializedName("none")
    UNKNOWN
}
