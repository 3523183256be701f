/*
 * Configures the blood pressure external exam as two numeric inputs, systolic then diastolic, both
 * labelled with the localized mmHg unit, with no required attachment and a single attachment mode.
 * validateInputs parses both strings and builds a newline-separated message in a StringBuilder. It
 * returns null only when both values are entered, lie in 1 to 300 and systolic is above diastolic.
 */
package com.torbevik.ui.external_exam.exams

import android.content.Context
import com.torbevik.R
import com.torbevik.ui.external_exam.base.EEInputConfig
import com.torbevik.ui.external_exam.base.ExternalExam
import com.torbevik.ui.external_exam.base.ExternalExamConfig
import com.torbevik.ui.external_exam.base.InputsValidationError

class OmronBloodPressureExamConfig(private val context: Context) : ExternalExamConfig {
    override val url = "tyto://external_exam?extra_screen=BLOOD_PRESSURE"

    override val itemsGalleryCountLimit = ITEMS_GALLERY_COUNT_LIMIT

    override val hint: String? = null
    override fun title(): String = ExternalExam.examTitle(context, eeType())
    override fun examIconResourceId(): Int = ExternalExam.examIconRes(eeType())

    override fun attachmentRequired(): Boolean = false
    override fun multipleAttachmentMode(): Boolean = false

    override fun eeType(): String = "BLOOD_PRESSURE"
    override fun eeUnit(): String = "mmHg"

    override fun eeLocalizedUnit(): String = context.getString(R.string.omron_mmhg)

    private fun Context.systolicInputPlaceholder(): String = getString(R.string.KEY_SYSTOLIC)
    private fun Context.diastolicInputPlaceholder(): String = getString(R.string.KEY_DIASTOLIC)

    override fun inputsConfig(): Pair<EEInputConfig, EEInputConfig>? = Pair(
        EEInputConfig(context.systolicInputPlaceholder(), eeLocalizedUnit(), -1),
        EEInputConfig(context.diastolicInputPlaceholder(), eeLocalizedUnit(), -1))

    override fun validateInputs(value1: String?, value2: String?): InputsValidationError? {
        val sb = StringBuilder(128)
        var range1 = true
        var range2 = true
        try {
            // -1 marks a value that was not entered
            val num1 = value1?.toFloatOrNull() ?: -1f
            val num2 = value2?.toFloatOrNull() ?: -1f
            // -1 is exempt from the 1 to 300 check so that a blank field is reported by the
            // missing-value messages below; text that is not a number also arrives here as -1.
            range1 = num1 in PRESSURE_MIN.toFloat()..PRESSURE_MAX.toFloat() || num1 == -1f
            range2 = num2 in PRESSURE_MIN.toFloat()..PRESSURE_MAX.toFloat() || num2 == -1f
            // True only when both values are above -1, for example 120 and 80; a blank systolic
            // makes it false.
            val valueIsEmpty = num1 > -1 && num2 > -1
            if (!range1 || !range2) {
                sb.append(context.getString(
                    R.string.VALUES_BETWEEN_RANGE,
                    PRESSURE_MIN.toString(),
                    PRESSURE_MAX.toString()))
                sb.append("\n")
            }
            // When systolic is not above diastolic and both are non-negative, validation ends here
            // with both flags false; for 80 and 120 the compare text is added because both were
            // entered.
            if (num1 <= num2 && num1 >= 0 && num2 >= 0) {
                valueIsEmpty.also {
                    if (it)
                    sb.append(context.getString(R.string.BLOOD_PRESSURE_COMPARE_MESSAGE))
                    sb.append("\n") }
                return InputsValidationError(false, false, sb.toString())
            }

            // Each missing value adds its own line, so a blank systolic with a diastolic of 80
            // yields only the systolic message, with both flags true.
            if (valueIsEmpty.not()) {
                if(num1 == -1f) {
                    sb.append(context.getString(R.string.blood_pressure_no_systolic_value))
                    sb.append("\n")
                }

                if(num2 == -1f) {
                    sb.append(context.getString(R.string.blood_pressure_no_diastolic_value))
                    sb.append("\n")
                }
            }
        } catch (e: NumberFormatException) {
            sb.append(context.getString(R.string.PLEASE_ENTER_NUMBER))
        }
    // For example, 120 and 80 pass every check, leave sb empty and give null.
    return InputsValidationError(range1, range2, sb.toString())
            .takeIf { !range1 || !range2 || sb.toString().isNotEmpty() }
}

    override fun hasEnteredData(value1: String?, value2: String?): Boolean =
        !value1.isNullOrEmpty() || !value2.isNullOrEmpty()


    companion object {
        const val PRESSURE_MIN = 1
        const val PRESSURE_MAX = 300
        const val ITEMS_GALLERY_COUNT_LIMIT = 11
    }
}
