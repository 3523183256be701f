/*
 * Recording phases from idle through waiting and recording to post-processing, which Gson
 * serializes under their names.
 */
package com.torbevik.ui.device

import com.google.gson.annotations.SerializedName

enum class RecordMode {
    @SerializedName("IDLE") IDLE,
    @SerializedName("WAIT_FOR_START") WAIT_FOR_START,
    @SerializedName("RECORD") RECORD,
    @SerializedName("POSTPROC") POSTPROC
}
