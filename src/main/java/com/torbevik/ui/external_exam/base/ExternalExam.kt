/*
 * Maps exam type strings to drawable and string resource ids, and converts numeric text input to
 * and from Float under an optional decimal-places setting. The title helpers inspect an ear
 * attachment's checkup step to choose a right or left ear title. Unknown types fall back to a
 * general icon, or to -1 for titles, which examTitle turns into readable text. parseFloat reads
 * and rounds a TextView's value, and parseStoredValueToString formats a stored value back for
 * display.
 */
package com.torbevik.ui.external_exam.base

import android.content.Context
import android.widget.TextView

import com.torbevik.R
import com.torbevik.generated.AttachmentEntry
import com.torbevik.ui.device.CheckupStep

import kotlin.math.pow
import kotlin.math.roundToInt

class ExternalExam {

    companion object {
        /**
         * Any type not listed here, including GENERAL_IMPRESSION, falls back to the general icon.
         */
        fun examIconRes(examType: String): Int =
            when (examType) {
                "HEART_RATE" -> R.drawable.exam_icon_heart_rate
                "THROAT" -> R.drawable.exam_icon_throat
                "TEMPERATURE" -> R.drawable.exam_icon_temperature
                "WEIGHT" -> R.drawable.ee_weight
                "MEDICAL_DOCUMENT" -> R.drawable.ee_medical_documents
                "EAR" -> R.drawable.exam_icon_ear
                "SKIN" -> R.drawable.exam_icon_skin
                "AUDIO" -> R.drawable.exam_icon_abdomen
                "HEART" -> R.drawable.exam_icon_heart
                "LUNGS" -> R.drawable.exam_icon_lungs
                "OTHER" -> R.drawable.ee_other
                "SP_O2" -> R.drawable.ee_spo2
                "BLOOD_PRESSURE" -> R.drawable.ee_blood_pressure
                "BLOOD_GLUCOSE" -> R.drawable.ee_blood_glucose
                "LAB_RESULTS" -> R.drawable.ee_lab_results
                else -> R.drawable.exam_icon_general
            }

        /**
         * Returns true only for the listed types; the list is kept apart from examIconRes, so a
         * new type needs an entry in both.
         */
        fun examIconBranding(examType: String): Boolean =
            when (examType) {
                "WEIGHT",
                "GENERAL_IMPRESSION",
                "MEDICAL_DOCUMENT",
                "AUDIO",
                "OTHER",
                "SP_O2",
                "BLOOD_PRESSURE",
                "BLOOD_GLUCOSE",
                "LAB_RESULTS" -> true
                else -> false
            }

        /**
         * For EAR, a non-null attachment with a non-empty checkupStep gives the right-ear title
         * when the step equals CheckupStep.RIGHT's string and the left-ear title for any other
         * step; with no step the generic ear title is used. Unknown types return -1 as a
         * no-resource marker.
         */
        fun examTitleRes(examType: String, attachment: AttachmentEntry? = null): Int =
            when (examType) {
                "HEART_RATE" -> R.string.HEART_RATE
                "THROAT" -> R.string.THROAT
                "TEMPERATURE" -> R.string.TEMPERATURE
                "WEIGHT" -> R.string.WEIGHT
                "GENERAL_IMPRESSION" -> R.string.GENERAL_IMPRESSION_VIDEO_TITLE
                "MEDICAL_DOCUMENT" -> R.string.MEDICAL_DOCUMENT
                "EAR" -> when { (attachment != null && !attachment.checkupStep.isNullOrEmpty()) -> when (CheckupStep.RIGHT.toString() == attachment.checkupStep) { true -> R.string.RIGHT_EAR else -> R.string.LEFT_EAR } else -> R.string.EAR}
                "SKIN" -> R.string.SKIN
                "AUDIO" -> R.string.AUDIO
                "HEART" -> R.string.HEART
                "LUNGS" -> R.string.LUNG
                "OTHER" -> R.string.OTHER
                "SP_O2" -> R.string.SP_O2
                "BLOOD_PRESSURE" -> R.string.BLOOD_PRESSURE
                "BLOOD_GLUCOSE" -> R.string.BLOOD_GLUCOSE
                "LAB_RESULTS" -> R.string.LAB_RESULTS
                else -> -1
            }

        /**
         * Follows the same mapping and ear rule as examTitleRes but returns short strings;
         * GENERAL_IMPRESSION reuses its full title, and unknown types also return -1.
         */
        fun examShortTitleRes(examType: String, attachment: AttachmentEntry? = null): Int =
                when (examType) {
                    "HEART_RATE" -> R.string.HEART_RATE_SHORT
                    "THROAT" -> R.string.THROAT_SHORT
                    "TEMPERATURE" -> R.string.TEMPERATURE_SHORT
                    "WEIGHT" -> R.string.WEIGHT_SHORT
                    "GENERAL_IMPRESSION" -> R.string.GENERAL_IMPRESSION_VIDEO_TITLE
                    "MEDICAL_DOCUMENT" -> R.string.MEDICAL_DOCUMENT_SHORT
                    "EAR" -> when { (attachment != null &&
                            !attachment.checkupStep.isNullOrEmpty()) -> when (CheckupStep.RIGHT.toString() == attachment.checkupStep) { true -> R.string.RIGHT_EAR_SHORT else -> R.string.LEFT_EAR_SHORT } else -> R.string.EAR_SHORT}
                    "SKIN" -> R.string.SKIN_SHORT
                    "AUDIO" -> R.string.AUDIO_SHORT
                    "HEART" -> R.string.HEART_SHORT
                    "LUNGS" -> R.string.LUNG_SHORT
                    "OTHER" -> R.string.OTHER_SHORT
                    "SP_O2" -> R.string.SP_O2_SHORT
                    "BLOOD_PRESSURE" -> R.string.BLOOD_PRESSURE_SHORT
                    "BLOOD_GLUCOSE" -> R.string.BLOOD_GLUCOSE_SHORT
                    "LAB_RESULTS" -> R.string.LAB_RESULTS_SHORT
                    else -> -1
                }

        /**
         * Calls examTitleRes without an attachment, so EAR always gets the generic title; any id
         * outside 1..Int.MAX_VALUE, such as -1, falls back to the type with underscores as spaces,
         * e.g. "FOO_BAR" becomes "FOO BAR".
         */
        fun examTitle(context: Context, examType: String): String =
            when (val id = examTitleRes(examType)) {
                in 1..Int.MAX_VALUE -> context.getString(id)
                else -> examType.replace('_', ' ')
            }

        // Sometimes when the input is invalid, parseFloat() - internally referring to toFloat() -
        // will throw a NumberFormatException.
        // TODO prefer localized parsing
        fun parseFloat(tv: TextView, inputConfig: EEInputConfig?): Float? {
            // Empty or non-numeric text such as "abc" makes toFloat throw, and that exception
            // becomes a null result.
            try {
                // Parse
                if (inputConfig == null) {
                    return tv.text.toString().toFloat()
                }
                // Rounds to required decimal places, after parsing the value
                if (inputConfig.decimalPlaces >= 0) {
                    // With decimalPlaces 2, exp is 100, so "3.456" becomes 345.6, rounds to 346
                    // and divides back to 3.46.
                    val exp = 10.0.pow(inputConfig.decimalPlaces).toFloat()
                    return (((tv.text.toString().toFloat() * exp).roundToInt()) / exp)
                }
                // A negative decimalPlaces skips rounding and returns the value as parsed.
                return tv.text.toString().toFloat()
            } catch (e: NumberFormatException) {
                return null
            }
        }

        // TODO prefer localized parsing
        fun parseStoredValueToString(value: Float?, inputConfig: EEInputConfig?): String {
            // A null value gives an empty string on every path.
            if (inputConfig == null) {
                value?.let { return it.toString() }
                return ""
            }
            // toInt truncates toward zero, so with zero decimal places 3.7 shows as "3"; otherwise
            // 5.0 shows as "5" and 5.25 as "5.25".
            if (inputConfig.decimalPlaces == 0) {
                value?.let { return it.toInt().toString() }
                return ""
            }
            // A whole value is shown without its decimal point
            value?.let { return if (it == it.toInt().toFloat()) it.toInt().toString() else it.toString() }
            return ""
        }
    }
}
