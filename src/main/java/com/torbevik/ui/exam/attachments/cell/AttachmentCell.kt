/*
 * Turns an attachment's measurement into display text and binds it into one list row showing the
 * exam title, icon, result and upload state. bindView drives the row: formatCellText builds the
 * title, formatResult builds the result text, and the upload status decides which of the progress,
 * delete and error views is shown. formatResult chooses between a raw formatter and
 * unit-converting formatters for weight, blood glucose and temperature, depending on whether the
 * listener supplies user preferences. The companion functions hold no state, so other code can
 * call them without a cell.
 */
package com.torbevik.ui.exam.attachments.cell

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.AttachmentEntry
import com.torbevik.generated.AttachmentUploadStatusEntry
import com.torbevik.generated.ConcentrationUnit
import com.torbevik.generated.TemperatureUnit
import com.torbevik.generated.UserPreferences
import com.torbevik.generated.WeightUnit
import com.torbevik.ui.base.branding.BrandingHelperHolder
import com.torbevik.ui.external_exam.base.ExternalExam
import com.torbevik.ui.helper.getString
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.invisible
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.toStringWithMaxFractions
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout
import java.util.Locale
import kotlin.math.roundToInt

@Layout(R.layout.holder_attachment)
class AttachmentCell(view: View) : Cell<AttachmentEntry, AttachmentCell.AttachmentCellListener>(view) {

    /**
     * The click handler is set once per holder but reads item and adapterPosition only when
     * tapped, so after rebinding it reports the row's current entry; nothing is sent while item is
     * null.
     */
    init {
        itemView.findViewById<ImageView>(R.id.ivDelete).onClick {
            item?.let { listener?.onDelete(it, adapterPosition) }
        }
    }

    /**
     * Lets the host supply per-row behaviour; getUserPreferences may return null, which makes
     * formatResult skip unit conversion.
     */
    interface AttachmentCellListener : Listener<AttachmentEntry> {
        fun onDelete(item: AttachmentEntry, position: Int)
        fun getUserPreferences(): UserPreferences?
        fun canDelete(): Boolean
    }

    companion object {
        /**
         * Celsius = (F - 32) / 1.8 and F = C * 1.8 + 32, used in both directions by
         * formatTempratureResult.
         */
        const val FAHRENHEIT_TO_CELSIUS_CONST = 32
        const val FAHRENHEIT_TO_CELSIUS_FACTOR = 1.8f
        /**
         * Multiplying an mmol/L value by this gives mg/dL, and dividing goes the other way, in
         * formatConsentrationResult.
         */
        const val MOLAR_TO_MASS = 18f
        const val KG_TO_LBS = 2.20462262185

        const val CELSIUS = "°C"
        const val FAHRENHEIT = "°F"
        const val CONCENTRATION_RESULT_UNIT_MASS = "mg/dL"
        const val CONCENTRATION_RESULT_UNIT_MOLAR = "mmol/L"
        const val WEIGHT_RESULT_KG = "kg"
        const val WEIGHT_RESULT_LBS = "lbs"
        /**
         * Stored units equal to this or WEIGHT_RESULT_KG both count as kilograms when
         * formatWeightResult checks the unit; WEIGHT_RESULT_LBS_IW plays the same role for pounds.
         */
        const val WEIGHT_RESULT_KG_IW = "ק״ג"
        const val WEIGHT_RESULT_LBS_IW = "פאונד"
        const val OMRON_RESULT_UNIT = "mmHg"

        /**
         * Without preferences every entry takes the raw path. With preferences, WEIGHT,
         * BLOOD_GLUCOSE and TEMPERATURE are converted to the user's unit and addResult is ignored.
         * All other types, or a null entry, still take the raw path.
         */
        fun formatResult(attachmentEntry: AttachmentEntry?, userPreferences: UserPreferences?, addResult: Boolean = false): String {
            if (userPreferences == null) {
                return formatResultInner(attachmentEntry, addResult)
            }

            return when {
                attachmentEntry?.checkupType == "WEIGHT" -> formatWeightResult(attachmentEntry, userPreferences)
                attachmentEntry?.checkupType == "BLOOD_GLUCOSE" -> formatConsentrationResult(attachmentEntry, userPreferences)
                attachmentEntry?.checkupType == "TEMPERATURE" -> formatTempratureResult(attachmentEntry, userPreferences)
                else -> formatResultInner(attachmentEntry, addResult)
            }
        }

        /**
         * Formats one or two values, such as "120.5 / 80.3" when result and result1 both parse and
         * are non-zero; a zero or unparsable value is dropped. It returns "" when neither value is
         * left.
         */
        private fun formatResultInner(attachmentEntry: AttachmentEntry?, addResult: Boolean = false): String {
            var resultValue = attachmentEntry?.result?.toFloatOrNull()
            var secondValue = attachmentEntry?.result1?.toFloatOrNull()
            // Temperature keeps two decimals and everything else one; for example 36.456 becomes
            // 36.46 but 120.46 becomes 120.5.
            val roundPrecision = if (attachmentEntry?.checkupType == "TEMPERATURE") 2 else 1
            // Rounds by formatting with Locale.US and parsing the text back, so the float itself
            // holds the rounded value before display.
            resultValue = resultValue?.let { String.format(Locale.US, "%.${roundPrecision}f", resultValue).toFloatOrNull() }
            secondValue = secondValue?.let { String.format(Locale.US, "%.${roundPrecision}f", secondValue).toFloatOrNull() }
            var res = when {
                secondValue != null && secondValue != 0f -> {
                    when {
                        resultValue != null && resultValue != 0f -> "${resultValue.toStringWithMaxFractions(roundPrecision)} / ${secondValue.toStringWithMaxFractions(roundPrecision)}"
                        else -> secondValue.toStringWithMaxFractions(roundPrecision)
                    }
                }
                resultValue != null && resultValue != 0f -> resultValue.toStringWithMaxFractions(roundPrecision)
                else -> ""
            }
            // Heart types never return an empty string: with no value they show "---", otherwise
            // the value followed by the localized BPM label.
            if (attachmentEntry?.checkupType == "HEART" || attachmentEntry?.checkupType == "HEART_RATE") {
                res = if (res.isEmpty()) "---"
                else "$res ${getString(R.string.AUDIO_EXAM_BPM)}"
            }
            // The unit is added when addResult is set or exactly one of the two values parsed. The
            // check looks at null, not zero, so result "0" with no result1 still qualifies: the
            // text stays empty and becomes " mmHg" for a stored mmHg unit.
            if (attachmentEntry?.resultUnit != null && (addResult || (resultValue != null && secondValue == null) || (resultValue == null && secondValue != null))) {
                // A null type keeps the stored unit, SP_O2 always uses "%", and TEMPERATURE shows
                // "°C" only for the exact stored value "CELSIUS", otherwise "°F".
                val resultUnit = when (attachmentEntry.checkupType) {
                    null -> attachmentEntry.resultUnit
                    "SP_O2" -> "%"
                    "TEMPERATURE" -> if (attachmentEntry.resultUnit == "CELSIUS") "°C" else "°F"
                    else -> attachmentEntry.resultUnit
                }
                res += if (res.isNotEmpty() || !resultUnit.isNullOrEmpty()) {
                    // The percent sign is attached with no space ("98%"); other units get a
                    // leading space.
                    if (attachmentEntry.checkupType == "SP_O2") resultUnit
                    else " $resultUnit"
                } else ""
            }
            return res
        }

        /**
         * An unparsable result gives "-- °C" or "-- °F" in the preferred unit. Otherwise the value
         * is converted only when the stored unit differs from the preference; for example 98.6
         * stored as FAHRENHEIT with a CELSIUS preference gives (98.6 - 32) / 1.8 = 37.0, shown as
         * "37.0 °C".
         */
        fun formatTempratureResult(
            attachmentEntry: AttachmentEntry,
            userPreferences: UserPreferences
        ): String {
            val mainValue = attachmentEntry.result?.toFloatOrNull()
                ?: return "-- ${if (userPreferences.temperatureUnit == TemperatureUnit.CELSIUS) "°C" else "°F"}"

            val outputTemprature = when (userPreferences.temperatureUnit) {
                TemperatureUnit.CELSIUS -> {
                    if (attachmentEntry.resultUnit == "CELSIUS") {
                        "${String.format(Locale.US, "%.1f ", mainValue)}°C"
                    } else {
                        val celsiusValue = (mainValue - FAHRENHEIT_TO_CELSIUS_CONST) / FAHRENHEIT_TO_CELSIUS_FACTOR
                        "${String.format(Locale.US, "%.1f ", celsiusValue)}°C"
                    }
                }
                else -> {
                    // Any stored unit other than exactly "FAHRENHEIT", including null, is treated
                    // as Celsius and converted.
                    if (attachmentEntry.resultUnit == "FAHRENHEIT") {
                        "${String.format(Locale.US, "%.1f ", mainValue)}°F"
                    } else {
                        val fahrenheitValue = mainValue * FAHRENHEIT_TO_CELSIUS_FACTOR + FAHRENHEIT_TO_CELSIUS_CONST
                        "${String.format(Locale.US, "%.1f ", fahrenheitValue)}°F"
                    }
                }
            }

            return outputTemprature
        }

        /**
         * The output unit follows the preference. The value is converted unless the stored unit
         * already matches, and a stored unit that is neither string counts as the other unit. For
         * example 100 mg/dL with an mmol preference gives 100 / 18 = 5.555…, which
         * roundFloutToDisplay prints as "5.6 mmol/L"; 5.5 mmol/L with an MG preference gives 99.0,
         * printed as "99 mg/dL".
         */
        private fun formatConsentrationResult(attachmentEntry: AttachmentEntry, userPreferences: UserPreferences): String {
            val mainValue = attachmentEntry.result?.toFloatOrNull() ?: return "-- ${if (userPreferences.bloodGlucoseUnit == ConcentrationUnit.MG) CONCENTRATION_RESULT_UNIT_MASS else CONCENTRATION_RESULT_UNIT_MOLAR}"

            val outputTemprature = when (userPreferences.bloodGlucoseUnit) {
                ConcentrationUnit.MG -> {
                    if (attachmentEntry.resultUnit == CONCENTRATION_RESULT_UNIT_MASS) {
                        "${roundFloutToDisplay(mainValue)} $CONCENTRATION_RESULT_UNIT_MASS"
                    } else {
                        val massValue = mainValue * MOLAR_TO_MASS
                        "${roundFloutToDisplay(massValue)} $CONCENTRATION_RESULT_UNIT_MASS"
                    }
                }
                else -> {
                    if (attachmentEntry.resultUnit == CONCENTRATION_RESULT_UNIT_MOLAR) {
                        "${roundFloutToDisplay(mainValue)} $CONCENTRATION_RESULT_UNIT_MOLAR"
                    } else {
                        val mollarValue = mainValue / MOLAR_TO_MASS
                        "${roundFloutToDisplay(mollarValue)} $CONCENTRATION_RESULT_UNIT_MOLAR"
                    }
                }
            }

            return outputTemprature
        }

        // Whole numbers are shown without a fraction, anything else with one decimal
        private fun roundFloutToDisplay(flout: Float): String {
            // Truncates toward zero rather than rounding: 5.96 becomes 5.9, whose fraction digit
            // is non-zero, so the else branch prints the original 5.96 with "%.1f" as "6.0". Only
            // values whose first decimal truncates to 0, such as 5.04, print as the bare integer
            // "5".
            val roundedValue = (flout.toString().toDouble() * 10.0).toInt().toFloat() / 10.0
            // The fraction digit is taken from the rounded tenths count, so values like 5.1 map
            // back to digit 1 and take the decimal branch.
            return if ((roundedValue * 10).roundToInt() % 10 == 0) {
                "${roundedValue.toInt()}"
            } else {
                "${String.format(Locale.US, "%.1f", flout)}"
            }
        }

        /**
         * Uses the current activity's localized unit label and falls back to the fixed English
         * constant when no activity context is available.
         */
        fun getLocalizedWeight(unit: WeightUnit): String {
            val context = TorbeVikApplication.instance.contextProvider.getActivityContext()
            return if (unit == WeightUnit.KG) {
                context?.getString(R.string.kg) ?: WEIGHT_RESULT_KG
            } else {
                context?.getString(R.string.lbs) ?: WEIGHT_RESULT_LBS
            }
        }

        /**
         * A missing value gives "--kg" or "--lbs" with no space and no localization, unlike the
         * converted case. For example 80 kg with an LBS preference gives 80 * 2.20462262185 =
         * 176.37, shown as "176.4 " plus the localized pound label.
         */
        private fun formatWeightResult(attachmentEntry: AttachmentEntry, userPreferences: UserPreferences): String {
            val mainValue = attachmentEntry.result?.toFloatOrNull()
                ?: return "--${if (userPreferences.weightUnit == WeightUnit.KG) WEIGHT_RESULT_KG else WEIGHT_RESULT_LBS}"

            val outputWeight = when (userPreferences.weightUnit) {
                WeightUnit.KG -> {
                    if (attachmentEntry.resultUnit == WEIGHT_RESULT_KG || attachmentEntry.resultUnit == WEIGHT_RESULT_KG_IW) {
                        "${String.format(Locale.US, "%.1f ", mainValue)}${getLocalizedWeight(WeightUnit.KG)}"
                    } else {
                        // conversion: lbs to kg
                        val kgValue = (mainValue / KG_TO_LBS)
                        "${String.format(Locale.US, "%.1f ", kgValue)}${getLocalizedWeight(WeightUnit.KG)}"
                    }
                }
                else -> {
                    if (attachmentEntry.resultUnit == WEIGHT_RESULT_LBS || attachmentEntry.resultUnit == WEIGHT_RESULT_LBS_IW) {
                        "${String.format(Locale.US, "%.1f ", mainValue)}${getLocalizedWeight(WeightUnit.LBS)}"
                    } else {
                        // conversion: kg to lbs
                        val lbsValue = (mainValue * KG_TO_LBS)
                        "${String.format(Locale.US, "%.1f ", lbsValue)}${getLocalizedWeight(WeightUnit.LBS)}"
                    }
                }
            }

            return outputWeight
        }
    }

    /**
     * Requires a non-null listener (listener!! throws otherwise) and an item context that
     * implements BrandingHelperHolder; an unbound row with a null item is left unchanged.
     */
    override fun bindView() {
        val itemView = itemView
        if (item == null)
            return

        itemView.findViewById<TextView>(R.id.tvName).text = formatCellText(itemView)
        // A null checkup type is passed as an empty string to pick the icon.
        itemView.findViewById<ImageView>(R.id.ivIcon).setImageResource(ExternalExam.examIconRes(item?.checkupType ?: ""))

        // With no branding helper, none of the delete, progress or icon views are branded or
        // tinted in this bind.
        when (val brandingHelper = (itemView.context as BrandingHelperHolder).getBrandingHelperInstance()) {
            null -> {}
            else -> {
                brandingHelper.applyBranding(itemView.findViewById<ImageView>(R.id.ivDelete))
                brandingHelper.applyBranding(itemView.findViewById<ProgressBar>(R.id.progress))
                if (ExternalExam.examIconBranding(item?.checkupType ?: "")) {
                    // Falls back to colorPrimary when the helper has no "colorBranding" colour.
                    val brandingColor = brandingHelper.getColor("colorBranding")
                    if (brandingColor != null)
                        brandingHelper.setTint(itemView.findViewById<ImageView>(R.id.ivIcon), brandingColor)
                    else
                        brandingHelper.setTint(itemView.findViewById<ImageView>(R.id.ivIcon), itemView.context.resources.getColor(R.color.colorPrimary))
                } else {
                    brandingHelper.removeTint(itemView.findViewById<ImageView>(R.id.ivIcon))
                }
            }
        }

        val resultTxt = formatResult(item, listener!!.getUserPreferences())
        itemView.findViewById<TextView>(R.id.tvResult).text = resultTxt

        // An empty result hides the row's result text.
        if (itemView.findViewById<TextView>(R.id.tvResult).text.isEmpty()) itemView.findViewById<TextView>(R.id.tvResult).gone() else itemView.findViewById<TextView>(R.id.tvResult).visible()
        if (item?.checkupType == "HEART_RATE")
            itemView.findViewById<ImageView>(R.id.iv_heart).visible()
        else
            itemView.findViewById<ImageView>(R.id.iv_heart).gone()

        // HEART rows never show result text, even though the text was set above; this overrides
        // the visibility set just before.
        if (item?.checkupType == "HEART")
            itemView.findViewById<TextView>(R.id.tvResult).gone()

        // FINISHED shows delete only when the listener allows it, and ERROR shows the error icon.
        // Any other status, including null, counts as still uploading and shows the progress bar.
        when (item?.uploadStatus) {
            AttachmentUploadStatusEntry.FINISHED -> {
                itemView.findViewById<ProgressBar>(R.id.progress).invisible()
                if (listener?.canDelete() == true) {
                    itemView.findViewById<ImageView>(R.id.ivDelete).visible()
                } else {
                    itemView.findViewById<ImageView>(R.id.ivDelete).invisible()
                }
                itemView.findViewById<ImageView>(R.id.ivError).invisible()
            }
            AttachmentUploadStatusEntry.ERROR -> {
                itemView.findViewById<ProgressBar>(R.id.progress).invisible()
                itemView.findViewById<ImageView>(R.id.ivDelete).invisible()
                itemView.findViewById<ImageView>(R.id.ivError).visible()
            }
            else -> {
                itemView.findViewById<ProgressBar>(R.id.progress).visible()
                itemView.findViewById<ImageView>(R.id.ivDelete).invisible()
                itemView.findViewById<ImageView>(R.id.ivError).invisible()
            }
        }
    }

    /**
     * Relies on bindView having checked item for null. Only SKIN, EAR and LUNGS add a bracketed
     * suffix: the image count for SKIN, or the side or step for the other two when it is a
     * recognized value; all other types show the plain exam title.
     */
    private fun formatCellText(itemView: View): String {
        val attachment = item!!
        val examText = ExternalExam.examTitle(itemView.context, item?.checkupType ?: "")
        return when {
            attachment.checkupType == "SKIN" -> {
                String.format("%s (%s)", examText, itemView.context.getString(R.string.NUMBER_OF_IMAGES, attachment.skinImagesCount.toString()))
            }
            attachment.checkupType == "EAR" -> {
                val secondaryText = when {
                    attachment.checkupStep == "LEFT" -> itemView.context.getString(R.string.LEFT)
                    attachment.checkupStep == "RIGHT" -> itemView.context.getString(R.string.RIGHT)
                    else -> ""
                }
                if (secondaryText.isNotEmpty()) "$examText ($secondaryText)" else examText
            }
            attachment.checkupType == "LUNGS" -> {
                val secondaryText = when {
                    attachment.checkupStep == "FRONT" -> itemView.context.getString(R.string.FRONT)
                    attachment.checkupStep == "BACK" -> itemView.context.getString(R.string.BACK)
                    else -> ""
                }
                if (secondaryText.isNotEmpty()) "$examText ($secondaryText)" else examText
            }
            else -> examText
        }
    }
}
