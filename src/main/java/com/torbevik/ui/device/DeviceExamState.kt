/*
 * Holds one snapshot of a device's exam and checkup status, decoded from JSON by Gson, with each
 * property bound to its JSON key through @SerializedName. Current values sit beside "previous"
 * counterparts for the checkup step and type, the device-exam flag, exam id, exam status and
 * patient id. As a data class, it gets equals and copy over all fields.
 */
package com.torbevik.ui.device

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use. A
 * key absent from the JSON therefore keeps its default: a payload without "checkupState" yields
 * CheckupState.FAIL, and one without "examStatus" yields RUNNING. The keys "battery" and
 * "charging" fill batteryLevel and batteryCharging, while history stays an untyped JsonObject.
 */
data class DeviceExamState(
    @SerializedName("availableRecords")
    val availableRecords: Int = 0,

    @SerializedName("battery")
    val batteryLevel: Int = 0,

    @SerializedName("charging")
    val batteryCharging: Boolean = false,

    @SerializedName("calibrationRequired")
    val calibrationRequired: List<CheckupType>? = null,

    @SerializedName("checkupConfiguration")
    val checkupConfiguration: DESCheckupConfiguration? = null,

    @SerializedName("checkupData")
    val checkupData: DESCheckupData? = null,

    @SerializedName("checkupMessages")
    val checkupMessages: List<String>? = null,

    @SerializedName("checkupState")
    val checkupState: CheckupState = CheckupState.FAIL,

    @SerializedName("checkupStep")
    val checkupStep: CheckupStep? = null,

    @SerializedName("checkupType")
    val checkupType: CheckupType? = null,

    @SerializedName("clientId")
    val clientId: String = "",

    @SerializedName("controlMode")
    val controlMode: String = "",

    @SerializedName("deviceExam")
    val deviceExam: Boolean = false,

    @SerializedName("errors")
    val errors: List<Error>? = null,

    @SerializedName("examId")
    val examId: String? = null,

    @SerializedName("examStatus")
    val examStatus: ExamStatus = ExamStatus.RUNNING,

    @SerializedName("history")
    val history: JsonObject = JsonObject(),

    @SerializedName("inPairing")
    val inPairing: Boolean = false,

    @SerializedName("lastRecordId")
    val lastRecordId: String? = null,

    @SerializedName("patientId")
    val patientId: String = "",

    @SerializedName("previousCheckupStep")
    val previousCheckupStep: CheckupStep = CheckupStep.UNKNOWN,

    @SerializedName("previousCheckupType")
    val previousCheckupType: CheckupType = CheckupType.UNKNOWN,

    @SerializedName("recordMode")
    val recordMode: RecordMode = RecordMode.IDLE,

    @SerializedName("viewId")
    val viewId: String = "",

    @SerializedName("previousDeviceExam")
    val previousDeviceExam: Boolean? = null,

    @SerializedName("previousExamId")
    val previousExamId: String? = null,

    @SerializedName("previousExamStatus")
    val previousExamStatus: ExamStatus? = null,

    @SerializedName("previousPatientId")
    val previousPatientId: String? = null
)
