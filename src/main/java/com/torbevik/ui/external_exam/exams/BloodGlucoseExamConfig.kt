/*
 * Configures the blood glucose exam: one numeric input in mg/dL or mmol/L, depending on the
 * preferred glucose unit, with no required attachment and at most 11 gallery items. validateInputs
 * checks the first value against the range for that unit and returns null when it passes.
 */
package com.torbevik.ui.external_exam.exams

import android.content.Context

import com.torbevik.R
import com.torbevik.generated.ConcentrationUnit
import com.torbevik.ui.external_exam.base.EEInputConfig
import com.torbevik.ui.external_exam.base.ExternalExam
import com.torbevik.ui.external_exam.base.ExternalExamConfig
import com.torbevik.ui.external_exam.base.InputsValidationError
import com.torbevik.ui.external_exam.interfaces.MeasurementSystemPreferences

class BloodGlucoseExamConfig(val context: Context, measurementSystemPreferences: MeasurementSystemPreferences?) : ExternalExamConfig {

    /**
     * A null preferences object gives false here, so mmol/L is used.
     */
    private var isShowConcentrationInMass = measurementSystemPreferences?.bloodGlucoseUnit == ConcentrationUnit.MG

    override fun title() = ExternalExam.examTitle(context, eeType())

    override fun examIconResourceId() = ExternalExam.examIconRes(eeType())

    override val hint: String? = null

    override val itemsGalleryCountLimit: Int = ITEMS_GALLERY_COUNT_LIMIT

    override fun inputsConfig(): Pair<EEInputConfig, EEInputConfig?>? = Pair(
            EEInputConfig("", eeLocalizedUnit(), -1),
            null)

    override val url get() = "tyto://external_exam?extra_screen=${eeType()}"

    override fun eeLocalizedUnit() = eeUnit()

    override fun eeUnit() = if (isShowConcentrationInMass) "mg/dL" else "mmol/L"


    override fun validateInputs(value1: String?, value2: String?): InputsValidationError? {
        val errorMessage = StringBuilder(128)
        var isValueInRange = false

        try {
            val glucoseLevelMin = if (isShowConcentrationInMass) GLUCOSE_MASS_MIN else GLUCOSE_MOLAR_MIN
            val glucoseLevelMax = if (isShowConcentrationInMass) GLUCOSE_MASS_MAX else GLUCOSE_MOLAR_MAX
            // A null value becomes 0, which passes in mmol/L (0..34) but fails in mg/dL (20..600).
            val glucoseLevel = value1?.toFloat() ?: 0f

            // Both bounds are inclusive. For example, in mg/dL 600 passes and 600.5 fails with the
            // range message.
            isValueInRange = glucoseLevel in (glucoseLevelMin.toFloat()..glucoseLevelMax.toFloat())
            if (!isValueInRange) {
                errorMessage.appendLine(context.getString(R.string.VALUES_BETWEEN_RANGE, glucoseLevelMin.toString(), glucoseLevelMax.toString()))
            }
        } catch (ex: NumberFormatException) {
            errorMessage.append(context.getString(R.string.PLEASE_ENTER_NUMBER))
            // Marked as in range, so the returned error reports a format problem rather than a
            // range problem.
            isValueInRange = true
        }

        // Returns null only for an in-range value with no message. For example, "5" in mmol/L
        // gives null, while "40" gives an error with isValueInRange false.
        return if (isValueInRange && errorMessage.isEmpty()) null else InputsValidationError(isValueInRange, true, errorMessage.toString())
    }

    override fun multipleAttachmentMode(): Boolean = false

    override fun hasEnteredData(value1: String?, value2: String?): Boolean = !value1.isNullOrEmpty()

    override fun eeType() = "BLOOD_GLUCOSE"

    override fun attachmentRequired() = false

    companion object {
        const val GLUCOSE_MOLAR_MIN = 0
        const val GLUCOSE_MOLAR_MAX = 34

        const val GLUCOSE_MASS_MIN = 20
        const val GLUCOSE_MASS_MAX = 600

        const val ITEMS_GALLERY_COUNT_LIMIT = 11
    }
}
