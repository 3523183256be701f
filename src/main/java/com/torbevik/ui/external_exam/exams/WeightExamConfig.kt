/*
 * Configures the weight external exam for a single value whose unit follows the user's measurement
 * preference, kilograms unless that preference is pounds. The unit choice is fixed at construction
 * in isShowInKgs. It then drives eeUnit, eeLocalizedUnit, the input label and the upper bound in
 * validateInputs. Otherwise validation follows the same parse, range check and finishValidation
 * path as the saturation config.
 */
package com.torbevik.ui.external_exam.exams

import android.content.Context
import com.torbevik.R
import com.torbevik.generated.WeightUnit
import com.torbevik.ui.exam.attachments.cell.AttachmentCell
import com.torbevik.ui.external_exam.base.EEInputConfig
import com.torbevik.ui.external_exam.base.ExternalExam
import com.torbevik.ui.external_exam.base.ExternalExamConfig
import com.torbevik.ui.external_exam.base.InputsValidationError
import com.torbevik.ui.external_exam.interfaces.MeasurementSystemPreferences

/**
 * Configuration model for weight external exam
 *
 * @property context android Context instance to access resources
 */
class WeightExamConfig(
    private val context: Context,
    measurementSystemPreferences: MeasurementSystemPreferences?
) : ExternalExamConfig {

    private var isShowInKgs: Boolean = false

    init {
        // A null preferences object, or any weight unit other than LBS, selects kilograms.
        isShowInKgs = measurementSystemPreferences?.weightUnit != WeightUnit.LBS
    }

    override val url = "tyto://external_exam?extra_screen=WEIGHT"

    override val itemsGalleryCountLimit: Int = ITEMS_GALLERY_COUNT_LIMIT
    override val hint: String? = null

    override fun title(): String = ExternalExam.examTitle(context, eeType())

    override fun examIconResourceId(): Int = ExternalExam.examIconRes(eeType())

    override fun attachmentRequired(): Boolean = false

    override fun multipleAttachmentMode(): Boolean = false

    override fun eeType(): String = "WEIGHT"

    /**
     * Plain unit code, while eeLocalizedUnit gives the text shown to the user.
     */
    override fun eeUnit(): String {
        return if (isShowInKgs) {
            "kg"
        } else {
            "lbs"
        }
    }

    override fun eeLocalizedUnit(): String {
        return if (isShowInKgs) {
            AttachmentCell.getLocalizedWeight(WeightUnit.KG)
        } else {
            AttachmentCell.getLocalizedWeight(WeightUnit.LBS)
        }
    }

    override fun inputsConfig(): Pair<EEInputConfig, EEInputConfig?>? =
        EEInputConfig("", eeLocalizedUnit(), -1) to null

    override fun validateInputs(value1: String?, value2: String?): InputsValidationError? {
        val sb = StringBuilder(128)
        try {
            // The upper bound depends on the unit: 300 is rejected in kilograms, where the maximum
            // is 250, but accepted in pounds, where it is 500.
            val max = if (isShowInKgs) WEIGHT_MAX_KGS else WEIGHT_MAX_LBS
            // Null becomes 0 and so fails the lower bound of 1; text that is not a number throws
            // and is handled by the catch.
            val value = value1?.toFloat() ?: 0f
            val range1 = value in WEIGHT_MIN.toFloat()..max.toFloat()
            if (!range1) {
                sb.append(context.getString(
                    R.string.VALUES_BETWEEN_RANGE,
                    WEIGHT_MIN.toString(),
                    max.toString()))
                sb.append("\n")
            }
            return finishValidation(sb, range1)
        } catch (e: NumberFormatException) {
            sb.append(context.getString(R.string.PLEASE_ENTER_NUMBER))
            // The valid flag is true, but the please-enter-number text makes the result non-null.
            return finishValidation(sb, true)
        }
    }

    /**
     * The result is null only for a valid value with no message. The second flag is always true
     * because there is only one input.
     */
    private fun finishValidation(sb: StringBuilder, isValueValid: Boolean) =
        InputsValidationError(isValueValid, true, sb.toString())
            .takeIf { !isValueValid || sb.toString().isNotEmpty() }

    override fun hasEnteredData(value1: String?, value2: String?): Boolean = !value1.isNullOrEmpty()

    companion object {
        const val ITEMS_GALLERY_COUNT_LIMIT = 11
        const val WEIGHT_MIN = 1
        const val WEIGHT_MAX_KGS = 250
        const val WEIGHT_MAX_LBS = 500
    }
}
