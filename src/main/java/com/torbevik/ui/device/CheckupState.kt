/*
 * Lists the checkup states that Gson reads and writes as JSON, and any string not listed here
 * reads as null.
 */
package com.torbevik.ui.device

import com.google.gson.annotations.SerializedName

enum class CheckupState {
    @SerializedName("READY")
    READY,

    @SerializedName("FAIL")
    FAIL,

    @SerializedName("PREPARE")
    PREPARE,

    /**
     * The wire name GUIDE maps to this constant, so renaming the constant leaves the JSON
     * unchanged.
     */
    @SerializedName("GUIDE")
    SHOWING_RIGHT_HAND_CALIBRATION_MESSAGE,

    @SerializedName("STREAM_LIVE")
    LIVE_STREAM,

    @SerializedName("RESULT")
    RESULT,

    @SerializedName("TUTORIAL")
    TUTORIAL,

    @SerializedName("NOISE_DETECTION")
    ROOM_QUIET,

    @SerializedName("PREPARE_CHECKUP")
    OTOSCOPE_PREPARATION,

    @SerializedName("CLEAN_OTOSCOPE")
    CLEAN_OTOSCOPE
}
