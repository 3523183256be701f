/*
 * Exam lifecycle statuses for Gson, with each constant mapped to a JSON string equal to its own
 * name.
 */
package com.torbevik.ui.device

import com.google.gson.annotations.SerializedName

enum class ExamStatus {
    @SerializedName("SUBMITTED") SUBMITTED,
    @SerializedName("FINISHED") FINISHED,
    @SerializedName("CANCELLED") CANCELLED,
    @SerializedName("RUNNING") RUNNING,
    @SerializedName("READY_FOR_REVIEW") READY_FOR_REVIEW,
    @SerializedName("PENDING") PENDING
}
