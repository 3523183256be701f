/*
 * Configures the SpO2 saturation external exam as one percentage input with an empty label and the
 * localized percent unit, no required attachment and a single attachment mode. validateInputs
 * parses the first value, checks it against 1 to 100 and passes the outcome to finishValidation,
 * which gives null for a valid value with an empty message.
 */
package com.torbevik.ui.external_exam.exams

import android.content.Context
import com.torbevik.R
import com.torbevik.ui.external_exam.base.EEInputConfig
import com.torbevik.ui.external_exam.base.ExternalExam
import com.torbevik.ui.external_exam.base.ExternalExamConfig
import com.torbevik.ui.external_exam.base.InputsValidationError

class SaturationSpO2ExamConfig(private val context: Context) : ExternalExamConfig {
    override val url = "tyto://external_exam?extra_screen=SPO2"

    override val itemsGalleryCountLimit = ITEMS_GALLERY_COUNT_LIMIT

    override val hint: String? = null
    override fun title(): String = ExternalExam.examTitle(context, eeType())
    override fun examIconResourceId(): Int = ExternalExam.examIconRes(eeType())

    override fun attachmentRequired(): Boolean = false

    override fun multipleAttachmentMode(): Boolean = false

    override fun eeType(): String = "SP_O2"

    override fun eeUnit(): String = "%"

    override fun eeLocalizedUnit(): String = context.getString(R.string.external_exam_saturation_spo2_unit)

    /**
     * The second element is null because saturation takes a single value.
     */
    override fun inputsConfig(): Pair<EEInputConfig, EEInputConfig?>? = EEInputConfig("", eeLocalizedUnit(), -1) to null

    override fun validateInputs(value1: String?, value2: String?): InputsValidationError? {
        val sb = StringBuilder(128)
        try {
            // A missing value becomes 0, which fails the range, so null input gets the range
            // message; text such as 97% makes toFloat throw and is handled by the catch.
            val value = value1?.toFloat() ?: 0f
            // Both bounds are inclusive: 100 passes, while 100.5 and 0 fail.
            val range1 = value in SATURATION_MIN.toFloat()..SATURATION_MAX.toFloat()
            if (!range1) {
                sb.append(context.getString(
                    R.string.VALUES_BETWEEN_RANGE,
                    SATURATION_MIN.toString(),
                    SATURATION_MAX.toString()))
                sb.append("\n")
            }
            return finishValidation(sb, range1)
        } catch (e: NumberFormatException) {
            sb.append(context.getString(R.string.PLEASE_ENTER_NUMBER))
            // The flag stays true here, yet the non-empty message still makes the result non-null.
            return finishValidation(sb, true)
        }
    }

    /**
     * The result is null only when the value is valid and no message was added. The second flag is
     * always true because there is no second input.
     */
    private fun finishValidation(sb: StringBuilder, isValueValid: Boolean) =
        InputsValidationError(isValueValid, true, sb.toString())
            .takeIf { !isValueValid || sb.toString().isNotEmpty() }

    override fun hasEnteredData(value1: String?, value2: String?): Boolean = !value1.isNullOrEmpty()

    companion object {
        const val ITEMS_GALLERY_COUNT_LIMIT = 11
        const val SATURATION_MIN = 1
        const val SATURATION_MAX = 100
    }
}
