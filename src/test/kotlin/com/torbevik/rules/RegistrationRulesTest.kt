/*
 * Tests the registration steps: birthday, zip code, gender, email and organization code. Each test
 * opens the registration flow at one step through a deep link and takes that step's fragment. It
 * then swaps the presenter's controller for an inline object that returns fixed values and records
 * what the step saves. The shared nav records each navigation step taken. Buttons are clicked on
 * the real views, and results are read back from the recorded lists, toasts and field errors.
 */
package com.torbevik.rules

import com.torbevik.AppRun
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputLayout
import com.torbevik.R
import com.torbevik.generated.BirthdayController
import com.torbevik.generated.ChooseZipCodeController
import com.torbevik.generated.EmailController
import com.torbevik.generated.ErrorType
import com.torbevik.generated.Gender
import com.torbevik.generated.GenderController
import com.torbevik.generated.LoginController
import com.torbevik.generated.NativeError
import com.torbevik.generated.NativeMessage
import com.torbevik.generated.OrganizationEntry
import com.torbevik.generated.ResultListener
import com.torbevik.ui.registration.BirthdayFragment
import com.torbevik.ui.registration.EmailFragment
import com.torbevik.ui.registration.GenderFragment
import com.torbevik.ui.registration.OrganizationCodeFragment
import com.torbevik.ui.registration.choose_zip.ChooseZipCodeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentMatchers.any
import org.mockito.ArgumentMatchers.anyString
import org.mockito.Mockito.doAnswer
import org.mockito.Mockito.mock
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.Date

/** Sign-up step rules (B7): the birthday picker's age bounds, the zip code against the chosen state. */
@RunWith(RobolectricTestRunner::class)
class RegistrationRulesTest {
    @Before
    fun start() { AppRun.boot() }

    /**
     * Every controller in a test returns this one navigation object. Its steps list is what the
     * tests compare with "next".
     */
    private val nav = AppRun.Nav()
    /**
     * The current year, read once when the test instance is built. The age-bound checks compare
     * picker years against it.
     */
    private val year = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Returns the calendar year of a millisecond timestamp in the default zone.
     */
    private fun yearOf(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.YEAR)

    /**
     * Opens the birthday step with its age bounds taken from the arguments. setBirthday appends to
     * saved, and getBirthday returns epoch 0. retake follows the swap, and the picker bounds then
     * reflect these ages.
     */
    private fun birthdayStep(minAge: Int, maxAge: Int, saved: MutableList<Date>): FragmentActivity {
        val activity = AppRun.open("tyto://registration_flow?extra_screen=BIRTHDAY") as FragmentActivity
        val step = AppRun.fragment<BirthdayFragment>(activity)
        step.presenter.controller = object : BirthdayController() {
            override fun navigation() = nav
            override fun isEditableMode() = false
            override fun isConfirmMode() = false
            override fun getHeader() = ""
            override fun getMinAge() = minAge
            override fun getMaxAge() = maxAge
            override fun getMaxAgeErrorMessage() = ""
            // The non-null assertion makes a null birthday fail the test.
            override fun setBirthday(birthday: Date?) { saved += birthday!! }
            override fun getBirthday() = Date(0)
        }
        AppRun.retake(step)
        return activity
    }

    @Test
    fun birthdayPickerSpansExactlyTheAllowedAges() {
        // With ages 18 to 65, the latest pickable date falls in the year 18 years back and the
        // earliest in the year 65 years back.
        val picker = birthdayStep(18, 65, mutableListOf()).findViewById<DatePicker>(R.id.cvDayOfBirth)
        assertEquals(year - 18, yearOf(picker.maxDate))
        assertEquals(year - 65, yearOf(picker.minDate))
    }

    @Test
    fun birthdayNeedsADateAndAnAgeOfAtLeastTheMinimum() {
        val saved = mutableListOf<Date>()
        // Both bounds are 0 here, and a date 30 years back is still accepted, so no upper age
        // check blocks the save.
        val activity = birthdayStep(0, 0, saved)
        AppRun.later()
        // Before any date is picked, Next shows the select-your-birthday toast and saves nothing.
        activity.findViewById<Button>(R.id.nextBtn).performClick()
        assertEquals(activity.getString(R.string.PLeASE_SELECT_YOUR_BIRTHDAY), ShadowToast.getTextOfLatestToast())
        val picker = activity.findViewById<DatePicker>(R.id.cvDayOfBirth)
        // DatePicker.updateDate takes a zero-based month, so 4 is May. Only the year is checked
        // after the save.
        picker.updateDate(year - 30, 4, 17)
        AppRun.later()
        activity.findViewById<Button>(R.id.nextBtn).performClick()
        assertEquals(year - 30, Calendar.getInstance().apply { time = saved.single() }.get(Calendar.YEAR))
        // One save and exactly one move to the next step.
        assertEquals(listOf("next"), nav.steps)
    }

    /**
     * Opens the zip step with a controller that reports the given state and appends each selected
     * zip to chosen. Unlike the birthday step, no retake follows the swap.
     */
    private fun zipStep(state: String, chosen: MutableList<String>): FragmentActivity {
        val activity = AppRun.open("tyto://registration_flow?extra_screen=CHOOSE_ZIP_CODE") as FragmentActivity
        val step = AppRun.fragment<ChooseZipCodeFragment>(activity)
        step.presenter.controller = object : ChooseZipCodeController() {
            override fun navigation() = nav
            override fun selectZipCode(zipCode: String?) { chosen += zipCode!! }
            override fun getSelectedZipCode() = ""
            override fun getSelectedState() = state
            override fun saveEnteredZipCode(zipCode: String?) {}
            override fun showNumericKeyboard() = true
        }
        return activity
    }

    @Test
    fun withoutAStateAnyZipIsTaken() {
        val chosen = mutableListOf<String>()
        // With an empty state there is no state check, and 02134 is selected as typed, leading
        // zero kept.
        val activity = zipStep("", chosen)
        activity.findViewById<EditText>(R.id.edtZipCode).setText("02134")
        activity.findViewById<Button>(R.id.btnNext).performClick()
        assertEquals(listOf("02134"), chosen)
    }

    @Test
    fun aZipThatCannotBeCheckedAgainstTheStateIsRefused() {
        val chosen = mutableListOf<String>()
        val activity = zipStep("New York", chosen)
        activity.findViewById<EditText>(R.id.edtZipCode).setText("10001")
        // With New York chosen, 10001 is not selected, and the field shows the not-in-state error
        // instead.
        activity.findViewById<Button>(R.id.btnNext).performClick()
        assertEquals(emptyList<String>(), chosen)
        val field = activity.findViewById<TextInputLayout>(R.id.tilZipCode)
        assertEquals(activity.getString(R.string.REG_ZIP_NOT_IN_STATE), field.error.toString())
        // Editing the text alone clears the error, with no further click.
        activity.findViewById<EditText>(R.id.edtZipCode).setText("10002")
        assertNull(field.error)
    }

    @Test
    fun aSavedGenderIsShownAndTheStepWaitsForNext() {
        val activity = AppRun.open("tyto://registration_flow?extra_screen=GENDER") as FragmentActivity
        val step = AppRun.fragment<GenderFragment>(activity)
        val saved = mutableListOf<Gender?>()
        // The controller reports MALE as the saved gender and records any later setGender call.
        step.presenter.controller = object : GenderController() {
            override fun navigation() = nav
            override fun isEditableMode() = false
            override fun isConfirmMode() = false
            override fun getHeader() = ""
            override fun setGender(gender: Gender?) { saved += gender }
            override fun getGender() = Gender.MALE
            override fun onMaleClicked() {}
            override fun onFemaleClicked() {}
        }
        // After the swap and retake, the male marker is visible and Next is enabled. Still,
        // nothing is saved and no navigation happens unless Next is clicked.
        AppRun.later()
        AppRun.retake(step)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_male_on).visibility)
        assertTrue(activity.findViewById<Button>(R.id.nextBtn).isEnabled)
        assertEquals(emptyList<Gender?>(), saved)
        assertEquals(emptyList<Any?>(), nav.steps)
    }

    @Test
    fun matchingEmailsAreSavedAndNextGoesOn() {
        val activity = AppRun.open("tyto://registration_flow?extra_screen=EMAIL") as FragmentActivity
        val step = AppRun.fragment<EmailFragment>(activity)
        val saved = mutableListOf<String>()
        step.presenter.controller = object : EmailController() {
            override fun navigation() = nav
            override fun isEditableMode() = false
            override fun isConfirmMode() = false
            override fun setEmail(email: String?) { saved += email!! }
            override fun getEmail() = ""
        }
        // Both fields hold the same address, so Next saves it once and moves to the next step.
        activity.findViewById<EditText>(R.id.edtEmail).setText("ann@example.com")
        activity.findViewById<EditText>(R.id.edtConfirmEmail).setText("ann@example.com")
        AppRun.later()
        activity.findViewById<Button>(R.id.nextBtn).performClick()
        assertEquals(listOf("ann@example.com"), saved)
        assertEquals(listOf("next"), nav.steps)
    }

    @Test
    fun aCodeTheServerRefusesIsShownAsInvalid() {
        val activity = AppRun.open("tyto://registration_flow?extra_screen=ORGANIZATION_CODE") as FragmentActivity
        val step = AppRun.fragment<OrganizationCodeFragment>(activity)
        val refusing = mock(LoginController::class.java)
        // The second argument of validateRegistrationCode is the result listener. The answer fails
        // it at once with an ErrorType.SPECIFIC error, so the refusal reaches the presenter during
        // the click.
        @Suppress("UNCHECKED_CAST")
        doAnswer { (it.arguments[1] as ResultListener<OrganizationEntry, NativeError>).onFail(NativeError(NativeMessage(0, arrayListOf()), ErrorType.SPECIFIC)) }
            .`when`(refusing).validateRegistrationCode(anyString(), any())
        // The mock becomes the presenter's login controller, so the code is checked only by the
        // answer above.
        step.presenter.loginController = refusing
        activity.findViewById<EditText>(R.id.edtCode).setText("WRONG1")
        activity.findViewById<Button>(R.id.nextBtn).performClick()
        // A refused code shows the invalid-registration-code toast.
        assertEquals(activity.getString(R.string.error_invalid_registration_code), ShadowToast.getTextOfLatestToast())
    }
}
