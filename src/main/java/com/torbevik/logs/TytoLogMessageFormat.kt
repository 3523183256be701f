/*
 * Builds each HyperLog log line as a JSON object. A map is filled with the reformatted timestamp,
 * level, module tag, message, OS version, boot UUID and fixed app identifiers, plus environment,
 * session, user and visit IDs only when set, then serialized with Gson. The ID fields belong to
 * each instance while the environment is shared across all instances.
 */
package com.torbevik.logs

import android.content.Context
import com.google.gson.Gson
import com.hypertrack.hyperlog.LogFormat
import com.torbevik.TorbeVikApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TytoLogMessageFormat : LogFormat {
    /**
     * Input is parsed as UTC with a literal Z, while output shows a numeric offset in the device's
     * default time zone, such as +0100, because the output format gets no zone.
     */
    val INPUT_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    val REPORT_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    var visitId = ""
    var userId = ""
    var session = ""

    companion object {
        var tytoEnv = ""
    }

    constructor(context: Context) : super(context)

    override fun getFormattedLogMessage(logLevelName: String,
                                        tag: String,
                                        message: String,
                                        timeStamp: String,
                                        senderName: String,
                                        osVersion: String,
                                        deviceUUID: String?): String {
        var logLineAsHash = hashMapOf<String, Any>()
        setLogTime(timeStamp, logLineAsHash)
        // Optional fields left empty are omitted from the JSON rather than written as empty
        // strings.
        if (tytoEnv.isNotEmpty()) {
            logLineAsHash["environment"] = tytoEnv
        }
        logLineAsHash["logLevel"] = logLevelName
        if (session.isNotEmpty()) {
            logLineAsHash["session"] = session
        }
        logLineAsHash["module"] = tag
        if (userId.isNotEmpty()) {
            logLineAsHash["userId"] = userId
        }
        if (visitId.isNotEmpty()) {
            logLineAsHash["visitId"] = visitId
        }
        logLineAsHash["application"] = "Android-UA"
        // The OS version is written as passed in by the logger.
        logLineAsHash["osVersion"] = osVersion
        logLineAsHash["bootUuid"] = TorbeVikApplication.BootUuid

        logLineAsHash["message"] = message
        logLineAsHash["appFlavor"] = "com.example.clinicapp"
        logLineAsHash["appVersion"] = "4.2.0.3091-clinic"
        return Gson().toJson(logLineAsHash)
    }

    private fun setLogTime(timeStamp: String, logLineAsHash: HashMap<String, Any>) {
        val inputFormat = SimpleDateFormat(INPUT_TIME_FORMAT, Locale.US)
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")

        var date: Date
        try {
            // A timestamp that fails to parse is replaced by the current time, so the line is
            // still written.
            date = inputFormat.parse(timeStamp)
        } catch (Exception: Exception) {
            date = Date()
        }

        val outputFormat = SimpleDateFormat(REPORT_TIME_FORMAT, Locale.US)
        logLineAsHash["@timestamp"] = outputFormat.format(date)
    }
}
