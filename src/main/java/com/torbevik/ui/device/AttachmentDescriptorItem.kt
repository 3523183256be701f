/*
 * Gson maps one named entry, which has a text value, a string timestamp and an Int timestamp.
 */
package com.torbevik.ui.device

import com.google.gson.annotations.SerializedName

data class AttachmentDescriptorItem(
    @SerializedName("name") val name: String,
    @SerializedName("timestamp") val timestamp: String,
    @SerializedName("timestampMs") val timestampMs: Int,
    @SerializedName("value") val value: String
)
