package com.torbevik.jobs

import com.torbevik.AppRun
import android.widget.Button
import android.widget.EditText
import com.torbevik.R
import com.torbevik.generated.ConfirmUserDetailsController
import com.torbevik.generated.NameController
import com.torbevik.generated.WelcomeController
import com.torbevik.ui.registration.NameFragment
import com.torbevik.ui.registration.RegistrationActivity
import com.torbevik.ui.registration.WelcomeFragment
import com.torbevik.ui.registration.preview.ApproveProfilePreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B6-B8: sign-up entry, sign-up data steps, review/confirm of the own profile. */
@RunWith(RobolectricTestRunner::class)
class RegistrationJobsTest {
    private lateinit var front: android.app.Activity

    @Before
    fun start() { front = AppRun.boot() }

    /** B6: the core's registration_start opens the welcome step; "I have a code" asks for the code flow. */
    @Test
    fun b6_signUpEntry() {
        val activity = AppRun.open("tyto://registration_start")
        assertTrue(activity is RegistrationActivity)
        val welcome = AppRun.fragment<WelcomeFragment>(activity)
        // Captured before the swap so navigation() keeps returning the existing controller's
        // navigation.
        val stub = welcome.presenter.controller
        // Stays empty if the click reaches neither flow method; "code" means registrationFlow, not
        // the country flow, was asked for.
        var asked = ""
        welcome.presenter.controller = object : WelcomeController() {
            override fun navigation() = stub.navigation()
            override fun registrationFlow() { asked = "code" }
            override fun registrationByCountryFlow() { asked = "country" }
            override fun hasOrganization() = false
        }
        activity.findViewById<Button>(R.id.buttonHaveCode).performClick()
        assertEquals("code", asked)
    }

    /** B7: the name step takes both names, enables Next only then, and hands them to the core. */
    @Test
    fun b7_signUpNameStep() {
        val activity = AppRun.open("tyto://registration_flow?extra_screen=NAME")
        val step = AppRun.fragment<NameFragment>(activity)
        val nav = AppRun.Nav()
        // Acts as the controller's storage: the getters read back what the setters stored, or an
        // empty string for a name not yet set.
        val names = mutableMapOf<String, String>()
        step.presenter.controller = object : NameController() {
            override fun navigation() = nav
            override fun isEditableMode() = false
            override fun isConfirmMode() = false
            override fun getHeader() = ""
            // The !! makes a null name throw, failing the test rather than storing null.
            override fun setFirstName(firstName: String?) { names["first"] = firstName!! }
            override fun getFirstName() = names["first"] ?: ""
            override fun setLastName(lastName: String?) { names["last"] = lastName!! }
            override fun getLastName() = names["last"] ?: ""
        }
        val next = activity.findViewById<Button>(R.id.nextBtn)
        activity.findViewById<EditText>(R.id.edtFirstName).setText("Ann")
        // With only the first name typed, Next must stay off; it turns on once the last name is in
        // too.
        assertFalse(next.isEnabled)
        activity.findViewById<EditText>(R.id.edtLastName).setText("Lee")
        assertTrue(next.isEnabled)
        AppRun.later()
        next.performClick()
        // Both names must reach the core exactly as typed, "Ann" and "Lee", when Next is clicked.
        assertEquals(mapOf("first" to "Ann", "last" to "Lee"), names)
        assertEquals(listOf("next"), nav.steps)
    }

    /** B8: confirming the previewed profile asks the core to update the user. */
    @Test
    fun b8_confirmProfile() {
        val activity = AppRun.open("tyto://registration_flow?extra_screen=APPROVE_USER")
        val step = AppRun.fragment<ApproveProfilePreviewFragment>(activity)
        val stub = step.presenter.controller
        // Counts update calls; one confirm click must give exactly 1, so none or a repeat fails.
        var updated = 0
        step.presenter.controller = object : ConfirmUserDetailsController() {
            override fun platformController() = stub.platformController()
            override fun profileController() = stub.profileController()
            override fun update() { updated++ }
            override fun getUserEntry() = stub.userEntry
        }
        activity.findViewById<Button>(R.id.confirmBtn).performClick()
        assertEquals(1, updated)
    }
}
