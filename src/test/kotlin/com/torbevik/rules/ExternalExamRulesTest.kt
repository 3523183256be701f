/*
 * Runs the external exam configs under Robolectric with the app's real string resources. It checks
 * validation, units, parsing of typed values and the formatting of stored ones. Each
 * validateInputs call returns null when the entries pass. Otherwise it returns a result whose
 * isValue1Valid and isValue2Valid flags mark the failing fields, and whose errorsString joins the
 * messages, each ending in a newline. Weight and glucose configs take their unit and range from
 * the MeasurementSystemPreferences built by units(). The static ExternalExam helpers handle text
 * fields, stored floats and titles.
 */
package com.torbevik.rules

import android.widget.TextView
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.generated.AttachmentEntry
import com.torbevik.generated.ConcentrationUnit
import com.torbevik.generated.TemperatureUnit
import com.torbevik.generated.WeightUnit
import com.torbevik.ui.external_exam.base.EEInputConfig
import com.torbevik.ui.external_exam.base.ExternalExam
import com.torbevik.ui.external_exam.exams.BloodGlucoseExamConfig
import com.torbevik.ui.external_exam.exams.OmronBloodPressureExamConfig
import com.torbevik.ui.external_exam.exams.SaturationSpO2ExamConfig
import com.torbevik.ui.external_exam.exams.WeightExamConfig
import com.torbevik.ui.external_exam.interfaces.MeasurementSystemPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules under F2: per-exam validation, units, value parsing and showing. */
@RunWith(RobolectricTestRunner::class)
class ExternalExamRulesTest {
    /**
     * A getter, so each use reads AppRun.app again instead of holding one captured context.
     */
    private val context get() = AppRun.app
    /**
     * The temperature unit is always the first TemperatureUnit constant. Weight and glucose use
     * the given units. Passing null preferences instead, as the kg config below does, is expected
     * to give kilograms.
     */
    private fun units(weight: WeightUnit, glucose: ConcentrationUnit) = object : MeasurementSystemPreferences {
        override fun getTemperatureUnit() = TemperatureUnit.values()[0]
        override fun getWeightUnit() = weight
        override fun getBloodGlucoseUnit() = glucose
    }
    /**
     * The expected out-of-range text: the formatted range message plus a newline. For example,
     * range(1, 250) is the kilogram weight error.
     */
    private fun range(min: Int, max: Int) = context.getString(R.string.VALUES_BETWEEN_RANGE, "$min", "$max") + "\n"

    @Test
    fun weightRangeFollowsTheUserUnit() {
        val lbs = WeightExamConfig(context, units(WeightUnit.LBS, ConcentrationUnit.MG))
        val kg = WeightExamConfig(context, null)
        assertEquals("lbs" to "kg", lbs.eeUnit() to kg.eeUnit())
        // 400 lies within the pounds range but above the kilogram maximum of 250, so only the kg
        // config rejects it.
        assertNull(lbs.validateInputs("400", null))
        val tooHeavy = kg.validateInputs("400", null)!!
        assertFalse(tooHeavy.isValue1Valid)
        assertEquals(range(1, 250), tooHeavy.errorsString)
        // nothing typed is below the minimum
        assertFalse(kg.validateInputs(null, null)!!.isValue1Valid)
        // An unparseable entry is not marked out of range: isValue1Valid stays true. The error is
        // only the please-enter-a-number text, without the trailing newline that range errors
        // carry.
        val notANumber = kg.validateInputs("7..", null)!!
        assertTrue(notANumber.isValue1Valid)
        assertEquals(context.getString(R.string.PLEASE_ENTER_NUMBER), notANumber.errorsString)
    }

    @Test
    fun glucoseRangeAndUnitFollowTheConcentrationUnit() {
        val mg = BloodGlucoseExamConfig(context, units(WeightUnit.KG, ConcentrationUnit.MG))
        val mmol = BloodGlucoseExamConfig(context, units(WeightUnit.KG, ConcentrationUnit.MMOL))
        assertEquals("mg/dL" to "mmol/L", mg.eeUnit() to mmol.eeUnit())
        // In mg/dL the range is 20 to 600, so 10 fails. In mmol/L, 34 passes while 34.1 fails, so
        // the upper limit there sits at 34.
        assertEquals(range(20, 600), mg.validateInputs("10", null)!!.errorsString)
        assertNull(mmol.validateInputs("34", null))
        assertFalse(mmol.validateInputs("34.1", null)!!.isValue1Valid)
    }

    @Test
    fun bloodPressureNeedsBothValuesInRangeAndSystolicAbove() {
        val bp = OmronBloodPressureExamConfig(context)
        assertNull(bp.validateInputs("120", "80"))
        // Reversed values give only the comparison message, yet both fields are marked invalid.
        val reversed = bp.validateInputs("80", "120")!!
        assertEquals(false to false, reversed.isValue1Valid to reversed.isValue2Valid)
        assertEquals(context.getString(R.string.BLOOD_PRESSURE_COMPARE_MESSAGE) + "\n", reversed.errorsString)
        // A systolic value of 350 marks only the first field, while the diastolic 80 stays valid.
        val high = bp.validateInputs("350", "80")!!
        assertEquals(false to true, high.isValue1Valid to high.isValue2Valid)
        // An empty systolic value gets its own message. Still, hasEnteredData counts the diastolic
        // value alone as entered data.
        assertEquals(context.getString(R.string.blood_pressure_no_systolic_value) + "\n", bp.validateInputs("", "80")!!.errorsString)
        assertTrue(bp.hasEnteredData("", "80"))
    }

    @Test
    fun saturationAbove100IsOutOfRange() {
        val spo2 = SaturationSpO2ExamConfig(context)
        assertNull(spo2.validateInputs("97", null))
        assertEquals(range(1, 100), spo2.validateInputs("101", null)!!.errorsString)
    }

    @Test
    fun typedValuesAreRoundedToTheInputsPlaces() {
        // parseFloat reads from a TextView, so each call sets the text on a fresh view. The
        // config's last argument sets the decimal places, and -1 keeps every place. So 12.34
        // becomes 12.3 with one place and stays 12.34 with -1.
        fun parse(text: String, config: EEInputConfig?) = ExternalExam.parseFloat(TextView(context).apply { setText(text) }, config)
        assertEquals(12.3f, parse("12.34", EEInputConfig("", "", 1))!!, 0f)
        assertEquals(12.34f, parse("12.34", EEInputConfig("", "", -1))!!, 0f)
        assertNull(parse("", null))
    }

    @Test
    fun storedValuesShowWithoutATrailingZero() {
        val anyPlaces = EEInputConfig("", "", -1)
        // 72f shows as 72 and 72.5f as 72.5. With zero places, 2.7 shows as 2, so the fraction is
        // dropped, not rounded up. A null value shows as an empty string.
        assertEquals("72", ExternalExam.parseStoredValueToString(72f, anyPlaces))
        assertEquals("72.5", ExternalExam.parseStoredValueToString(72.5f, anyPlaces))
        assertEquals("2", ExternalExam.parseStoredValueToString(2.7f, EEInputConfig("", "", 0)))
        assertEquals("", ExternalExam.parseStoredValueToString(null, anyPlaces))
    }

    @Test
    fun examTitlesFallBackToTheTypeAndNameTheEarSide() {
        // A type with no known title is shown with its underscores turned into spaces.
        // examTitleRes picks the ear side from the attachment's checkupStep and gives -1 for an
        // unknown type.
        assertEquals("FOO BAR", ExternalExam.examTitle(context, "FOO_BAR"))
        val right = AttachmentEntry().apply { checkupStep = "RIGHT" }
        assertEquals(R.string.RIGHT_EAR, ExternalExam.examTitleRes("EAR", right))
        assertEquals(R.string.LEFT_EAR, ExternalExam.examTitleRes("EAR", AttachmentEntry().apply { checkupStep = "LEFT" }))
        assertEquals(-1, ExternalExam.examTitleRes("FOO_BAR"))
    }
}
