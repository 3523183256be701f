package com.torbevik.ui.device

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class DeviceExamState(
    @SerializedName("availableRecords")
    val availableRecords: Int,

    @SerializedName("battery")
    val batteryLevel: Int,

    @SerializedName("charging")
    val batteryCharging: Boolean,

    @SerializedName("calibrationRequired")
    val calibrationRequired: List<CheckupType>?,

    @SerializedName("checkupConfiguration")
    val checkupConfiguration: DESCheckupConfiguration?,

    @SerializedName("checkupData")
    val checkupData: DESCheckupData?,

    @SerializedName("checkupMessages")
    val checkupMessages: List<String>?,

    @SerializedName("checkupState")
    val checkupState: CheckupState = CheckupState.FAIL,

    @SerializedName("checkupStep")
    val checkupStep: CheckupStep?,

    @SerializedName("checkupType")
    val checkupType: CheckupType?,

    @SerializedName("clientId")
    val clientId: String,

    @SerializedName("controlMode")
    val controlMode: String,

    @SerializedName("deviceExam")
    val deviceExam: Boolean,

    @SerializedName("errors")
    val errors: List<Error>?,

    @SerializedName("examId")
    val examId: String,

    @SerializedName("examStatus")
    val examStatus: ExamStatus = ExamStatus.RUNNING,

    @SerializedName("history")
    val history: JsonObject,

    @SerializedName("inPairing")
    val inPairing: Boolean,

    @SerializedName("lastRecordId")
    val lastRecordId: String?,

    @SerializedName("patientId")
    val patientId: String,

    @SerializedName("previousCheckupStep")
    val previousCheckupStep: CheckupStep = CheckupStep.UNKNOWN,

    @SerializedName("previousCheckupType")
    val previousCheckupType: CheckupType = CheckupType.UNKNOWN,

    @SerializedName("recordMode")
    val recordMode: RecordMode = RecordMode.IDLE,

    @SerializedName("viewId")
    val viewId: String,

    @SerializedName("previousDeviceExam")
    val previousDeviceExam: Boolean?,

    @SerializedName("previousExamId")
    val previousExamId: String?,

    @SerializedName("previousExamStatus")
    val previousExamStatus: ExamStatus?,

    @SerializedName("previousPatientId")
    val previousPatientId: String?
)
