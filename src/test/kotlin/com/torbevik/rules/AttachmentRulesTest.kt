/*
 * Checks AttachmentCell.formatResult, which turns an attachment's stored result and unit into
 * display text in the units of the given UserPreferences, and also the float helper
 * toStringWithMaxFractions. The entry helper varies only type, unit and one or two results. metric
 * and imperial are the two preference sets the conversions aim at.
 */
package com.torbevik.rules

import com.torbevik.generated.AttachmentEntry
import com.torbevik.generated.AttachmentUploadMimeType
import com.torbevik.generated.AttachmentUploadStatusEntry
import com.torbevik.generated.ConcentrationUnit
import com.torbevik.generated.TemperatureUnit
import com.torbevik.generated.UserPreferences
import com.torbevik.generated.WeightUnit
import com.torbevik.ui.exam.attachments.cell.AttachmentCell.Companion.formatResult
import com.torbevik.ui.helper.toStringWithMaxFractions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules under E6: an attachment's result shown in the user's units. */
@RunWith(RobolectricTestRunner::class)
class AttachmentRulesTest {
    /**
     * Only type, unit and the two result values vary. Every other field is held fixed, with the
     * upload status FINISHED.
     */
    private fun entry(type: String, unit: String?, result: String?, result1: String? = null) =
        AttachmentEntry("a", type, "", "", "", unit, result, result1, "", "", false, AttachmentUploadStatusEntry.FINISHED,
            AttachmentUploadMimeType.UNKNOWN, 0L, 0L, 0L, 0, "")
    private val metric = UserPreferences(TemperatureUnit.CELSIUS, WeightUnit.KG, ConcentrationUnit.MMOL)
    private val imperial = UserPreferences(TemperatureUnit.FAHRENHEIT, WeightUnit.LBS, ConcentrationUnit.MG)

    @Test
    fun weightIsConvertedToTheUsersUnit() {
        // 154.32 lbs divided by about 2.2046 gives 70.0 kg, and 70 kg converted back gives 154.3
        // lbs, with one decimal in each direction.
        assertEquals("70.0 kg", formatResult(entry("WEIGHT", "lbs", "154.32"), metric))
        assertEquals("154.3 lbs", formatResult(entry("WEIGHT", "kg", "70"), imperial))
        // An empty result shows dashes joined directly to the unit, with no space.
        assertEquals("--kg", formatResult(entry("WEIGHT", "kg", ""), metric))
    }

    @Test
    fun temperatureIsConvertedToTheUsersScale() {
        // (98.6 − 32) × 5/9 = 37.0 °C, and 37 × 9/5 + 32 = 98.6 °F.
        assertEquals("37.0 °C", formatResult(entry("TEMPERATURE", "FAHRENHEIT", "98.6"), metric))
        assertEquals("98.6 °F", formatResult(entry("TEMPERATURE", "CELSIUS", "37"), imperial))
    }

    @Test
    fun glucoseIsConvertedBetweenMassAndMolar() {
        // 5.5 mmol/L times about 18 gives 99 mg/dL, and 99 divided by 18 gives back 5.5. mg/dL
        // shows no decimals, while mmol/L shows one.
        assertEquals("99 mg/dL", formatResult(entry("BLOOD_GLUCOSE", "mmol/L", "5.5"), imperial))
        assertEquals("5.5 mmol/L", formatResult(entry("BLOOD_GLUCOSE", "mg/dL", "99"), metric))
        // A null result shows dashes with a space before the unit, unlike the empty weight case.
        assertEquals("-- mmol/L", formatResult(entry("BLOOD_GLUCOSE", "mg/dL", null), metric))
    }

    @Test
    fun otherResultsShowTheirOwnUnit() {
        // a pair shows without its unit; one value with it; saturation sticks to its %
        assertEquals("120 / 80", formatResult(entry("BLOOD_PRESSURE", "mmHg", "120", "80"), null))
        // With only the first value set, the unit is appended after it.
        assertEquals("120 mmHg", formatResult(entry("BLOOD_PRESSURE", "mmHg", "120"), metric))
        assertEquals("97%", formatResult(entry("SP_O2", "%", "97"), metric))
        // no usable heart value
        assertEquals("---", formatResult(entry("HEART", null, "0"), metric))
    }

    @Test
    fun fractionsLoseTheirTrailingZeros() {
        // Trailing zeros are dropped: 2.50 becomes 2.5 and 3.00 becomes 3. With one fraction
        // digit, 100 stays 100 rather than 100.0.
        assertEquals("2.5", 2.50f.toStringWithMaxFractions(2))
        assertEquals("3", 3.00f.toStringWithMaxFractions(2))
        assertEquals("100", 100f.toStringWithMaxFractions(1))
        // A negative digit count rounds to a whole number, so 2.7 becomes 3.
        assertEquals("3", 2.7f.toStringWithMaxFractions(-1))
    }
}
