package com.torbevik.jobs

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.amwell.steps.add_service_key.AddServiceKeyDialogFragment
import com.torbevik.di.module.AmWellInitSdkControllerStub
import com.torbevik.di.module.PlatformControllerStub
import com.torbevik.generated.AmWellChooseStateController
import com.torbevik.generated.AmWellGetConsumerWithTelehealthIdController
import com.torbevik.generated.AmWellPharmacyController
import com.torbevik.generated.DialogMap
import com.torbevik.generated.DispatchUrlCallback
import com.torbevik.generated.PlatformController
import com.torbevik.generated.PlatformStepType
import com.torbevik.generated.TermsCategoriesController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.doReturn
import org.mockito.Mockito.spy
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothAdapter
import stubs.telehealth.LicenceServerStandIn

/** The URLs the core stand-in sends from now on (still forwarded to the app). */
private fun coreUrls(): List<String> {
    val urls = mutableListOf<String>()
    // The app's callback is kept so that each URL is still passed on to the app after it is noted.
    val app = AppRun.api.dispatchUrlCallback
    AppRun.api.dispatchUrlCallback = object : DispatchUrlCallback() {
        override fun dispatchUrl(url: String) {
            urls += url
            app?.dispatchUrl(url)
        }
    }
    // The returned list keeps filling after this returns, so callers poll it rather than read it
    // once.
    return urls
}

/** The core stand-in's platform controller, with [nav] noting the navigation steps it is asked for. */
private fun platform(nav: AppRun.Nav): PlatformController {
    // Only the calls these tests need go to the core; navigation goes to nav, so its steps can be
    // asserted.
    val core = PlatformControllerStub(AppRun.api)
    return object : PlatformController() {
        override fun navigationController() = nav
        override fun getFlowModel() = core.flowModel
        override fun logActivity(message: String?, data: String?) = core.logActivity(message, data)
        override fun updateAmWellEncounter(a: String?, b: String?, c: String?, d: String?, e: String?) =
            core.updateAmWellEncounter(a, b, c, d, e)
    }
}

/** The SDK's media listener, noting each speaker mute it is told. */
private class Speaker : com.taldavo.sdk.internal.media.MediaManager.MediaListener {
    /**
     * Only speaker mutes are noted, in the order they arrive, and every other media callback is
     * ignored.
     */
    val muted = mutableListOf<Boolean>()
    override fun onInitialized() {}
    override fun setSpeakerMuted(mute: Boolean) { muted += mute }
    override fun setCameraMuted(mute: Boolean) {}
    override fun setMicMuted(mute: Boolean) {}
    override fun setVolume(volume: Int) {}
    override fun setVolumeControlStream(streamType: Int) {}
    override fun setVolumeLevel(volumeRatio: Float) {}
}

/** Every text shown under [view]. */
private fun texts(view: android.view.View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

@RunWith(RobolectricTestRunner::class)
class TelehealthJobsTest {
    private val nav = AppRun.Nav()
    private lateinit var front: Activity

    @Before
    fun start() { front = AppRun.boot() }

    /** L1: the core creates the SDK-init step; the key check is refused and the app's error dialog URL goes out. */
    @Test
    fun l1_sessionStartEndsAtTheLicenceRefusal() {
        val server = LicenceServerStandIn()
        try {
            // This points the telehealth server URL at the local licence server before the step
            // runs.
            System.setProperty("telehealth.server.url", server.baseUrl)
            val urls = coreUrls()
            AppRun.api.platformStepFactory.createAmWellInitSdkStep(AmWellInitSdkControllerStub(AppRun.api)).execute()
            // The refusal arrives asynchronously, so this waits for the error dialog URL, and a
            // false result fails the test.
            assertTrue(AppRun.until { urls.any { it.startsWith(DialogMap.DIALOG_AMWELL_INIT_SDK_ERROR) } })
            // Idling again lets the dialog opened for that URL be shown before it is looked up.
            AppRun.idle()
            // the refusal shown as the core shows a dialog: titled, the error as its text, an OK that closes it
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertTrue(dialog.isShowing)
            assertEquals("API_KEY_REFUSED", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            assertEquals(AppRun.app.getString(R.string.KEY_OK), ok.text.toString())
            ok.performClick()
            AppRun.idle()
            assertFalse(dialog.isShowing)
        } finally {
            // The server is stopped and the property dropped even when an assertion fails, so no
            // later test inherits the URL.
            server.stop()
            System.clearProperty("telehealth.server.url")
        }
    }

    /** L2: the add-service-key step asks for the key; with no telehealth login there is no consumer, so it steps back. */
    @Test
    fun l2_addServiceKeyWithoutConsumerGoesBack() {
        // platform(nav) makes the back step land in nav.steps.
        AppRun.api.platformStepFactory.createAmWellPlatformStep(PlatformStepType.AMWELL_ADD_SERVICE_KEY, platform(nav)).execute()
        AppRun.idle()
        // The dialog is a framework fragment, so it is looked up through fragmentManager with its
        // class name as the tag.
        val dialog = front.fragmentManager.findFragmentByTag(AddServiceKeyDialogFragment::class.java.name) as AddServiceKeyDialogFragment
        val alert = dialog.dialog as AlertDialog
        alert.findViewById<EditText>(R.id.edtServiceKey).setText("SERVICE-1")
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.idle()
        // Entering a key without a consumer only steps back and never moves forward.
        assertEquals(listOf("back"), nav.steps)
    }

    /** L1: resolving the chosen patient's telehealth consumer with no telehealth login steps back. */
    @Test
    fun l1_consumerOfPatientWithoutLoginGoesBack() {
        AppRun.api.platformStepFactory.createAmWellGetConsumerWithTelehealthIdStep(object : AmWellGetConsumerWithTelehealthIdController() {
            override fun platformController() = platform(nav)
            override fun getSelectedPatientTelehealthId() = "dependent-1"
        }).execute()
        AppRun.idle()
        assertEquals(listOf("back"), nav.steps)
    }

    /** K5: the EULA screen keeps submit off until the agree row is ticked; the full terms page opens in its own host. */
    @Test
    fun k5_eulaNeedsTheAgreeTick() {
        val exam = AppRun.open("tyto://exam?extra_screen=end_user_agreement_tos_pp")
        val list = exam.findViewById<RecyclerView>(R.id.rvCategories)
        val submit = exam.findViewById<Button>(R.id.btnSubmit)
        assertFalse(submit.isEnabled)
        // The agree row is the last child in the list, and tapping its root ticks it.
        list.getChildAt(list.childCount - 1).findViewById<android.view.View>(R.id.root).performClick()
        assertTrue(submit.isEnabled)
        AppRun.dispatch("tyto://no_restring?extra_screen=WEB_TOS")
        val tos = AppRun.follow()!!
        assertEquals("com.torbevik.ui.general.NoRestringActivity", tos.javaClass.name)
        assertTrue((tos as FragmentActivity).supportFragmentManager.fragments.isNotEmpty())
    }

    /** L3: with no telehealth consumer (the licence refused the login) choosing a practice ends at error 701. */
    @Test
    fun l3_choosePracticeWithoutConsumerShowsError701() {
        AppRun.open("tyto://exam?extra_screen=amwell_exam_choose_service")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).any { "701" in it })
    }

    /** L4: visit details: a short phone is refused; a full one with consent ticked enables confirm. */
    @Test
    fun l4_visitDetailsPhoneAndConsent() {
        val exam = AppRun.open("tyto://exam?extra_screen=amwell_visit_details")
        val phone = exam.findViewById<EditText>(R.id.edtPhoneNumber)
        val confirm = exam.findViewById<Button>(R.id.btnConfirm)
        phone.setText("12345")
        assertTrue(exam.findViewById<TextInputLayout>(R.id.tilPhoneNumber).error != null)
        exam.findViewById<CheckBox>(R.id.cbAgreeAll).isChecked = true
        // Consent alone is not enough while the phone number is too short.
        assertFalse(confirm.isEnabled)
        // Ten digits are accepted, and because consent is already ticked, confirm turns on.
        phone.setText("5550102030")
        assertTrue(confirm.isEnabled)
    }

    /** L5: with the telehealth side off the terms screen lists the app's own terms; agreed and submitted, the core hears they were accepted. */
    @Test
    fun l5_termsAcceptedAfterTheAgreeTick() {
        // The graph's controller is replaced by a spy, so the terms text and the agree row are
        // fixed and accept() can be verified.
        val core = AppRun.inGraph<TermsCategoriesController>("provideTermsCategoriesControllerProvider") {
            spy(it).also { c -> doReturn("Use it kindly.").`when`(c).tytoTerms; doReturn(true).`when`(c).addAcceptedButton() }
        }
        val exam = AppRun.open("tyto://exam?extra_screen=terms_categories")
        val list = exam.findViewById<RecyclerView>(R.id.rvCategories)
        // The list holds the terms row and the agree row, and the agree row is last.
        assertEquals(2, list.adapter!!.itemCount)
        list.getChildAt(list.childCount - 1).findViewById<android.view.View>(R.id.root).performClick()
        exam.findViewById<Button>(R.id.btnSubmit).performClick()
        verify(core).accept()
    }

    /** L6: with no telehealth consumer (the licence refused the login) no plans are fetched: none to pick, select stays off. */
    @Test
    fun l6_selectInsurerWithoutConsumerOffersNoPlans() {
        val exam = AppRun.open("tyto://exam?extra_screen=amwell_select_insurer")
        // Without a consumer no plans are fetched, so the list is empty and nothing can enable
        // select.
        assertEquals(0, exam.findViewById<RecyclerView>(R.id.rv_insurrers_list).adapter!!.itemCount)
        assertFalse(exam.findViewById<Button>(R.id.btnSelectInsurer).isEnabled)
    }

    /** L7: cancelling on the payment screen asks before the visit is dropped. */
    @Test
    fun l7_cancellingPaymentAsksFirst() {
        val exam = AppRun.open("tyto://exam?extra_screen=amwell_payment")
        // Robolectric clicks the menu item directly, without opening the menu.
        shadowOf(exam).clickMenuItem(R.id.cancel)
        AppRun.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).any { it == exam.getString(R.string.APPOINTMENT_ABORT_MEETING_MESSAGE) })
    }

    /** L8: the pharmacy search needs the telehealth consumer; without one (licence refused) the screen steps back. */
    @Test
    fun l8_pharmacyWithoutConsumerGoesBack() {
        AppRun.inGraph<AmWellPharmacyController>("provideAmWellPharmacyControllerProvider") { spy(it).also { c -> doReturn(platform(nav)).`when`(c).platformController() } }
        AppRun.open("tyto://exam?extra_screen=amwell_pharmacy")
        assertEquals(listOf("back"), nav.steps)
    }

    /** L9: the state choice needs the consumer's legal residence; without a consumer (licence refused) the screen steps back. */
    @Test
    fun l9_chooseStateWithoutConsumerGoesBack() {
        AppRun.inGraph<AmWellChooseStateController>("provideAmWellChooseStateControllerProvider") { spy(it).also { c -> doReturn(platform(nav)).`when`(c).platformController() } }
        AppRun.open("tyto://registration_flow?extra_screen=amwell_choose_state")
        assertEquals(listOf("back"), nav.steps)
    }

    /** L10: the SDK's end of a visit (provider gone) shows why the visit ended. */
    @Test
    fun l10_visitEndShowsItsReason() {
        val intent = android.content.Intent(AppRun.app, com.torbevik.amwell.ui.exam.waiting_room.AmWellVisitFinishedActivity::class.java)
            .putExtra("awsdkVisitFinishedExtras", android.os.Bundle().apply { putInt("awsdkVisitResultCode", 1000) })
        val finished = AppRun.start(intent)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).any { it == finished.getString(R.string.AMWELL_VISITEND_providerUnavailable) })
    }

    /** L10: inviting guests, a row reused for another guest keeps the address typed in it before. */
    @Test
    fun l10_inviteRowsKeepTypedEmailsWhenReused() {
        // The adapter holds two guests. One holder is bound to row 0 and then rebound to row 1, as
        // a recycled row would be.
        val adapter = com.taldavo.sdk.internal.console.guests.GuestEmailAdapter(arrayListOf(), 2)
        val row = adapter.onCreateViewHolder(android.widget.FrameLayout(front), 0)
        adapter.onBindViewHolder(row, 0)
        row.view.editText!!.setText("anna@example.com")
        // Rebinding must not lose row 0's text or carry it into row 1, because each position keeps
        // its own address.
        adapter.onBindViewHolder(row, 1)
        row.view.editText!!.setText("ben@example.com")
        assertEquals("anna@example.com", adapter.enteredEmails.get(0))
        assertEquals("ben@example.com", adapter.enteredEmails.get(1))
    }

    /** L11: the location check needs the telehealth consumer; without one (licence refused) the step goes back. */
    @Test
    fun l11_locationCheckWithoutConsumerGoesBack() {
        val platform = platform(nav)
        AppRun.api.platformStepFactory.createAmWellVerifyLocationStep(object : com.torbevik.generated.AmWellVerifyLocationController() {
            override fun platformController() = platform
            // A jump to edit profile would show up in nav.steps, but only back is expected.
            override fun launchEditProfile() { nav.steps += "edit" }
        }).execute()
        AppRun.idle()
        assertEquals(listOf("back"), nav.steps)
    }

    /** L10: a phone without Bluetooth still gets the visit's media. */
    @Test
    fun l10_visitMediaStartsWithoutBluetooth() {
        // With Bluetooth unsupported, the media setup must still run without it.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        val speaker = Speaker()
        com.taldavo.sdk.internal.media.MediaManager(AppRun.app, "visit-12", speaker).run {
            initialize()
            setInVisit(true)
        }
        // Entering the visit unmutes the speaker exactly once.
        assertEquals(listOf(false), speaker.muted)
    }

    /** L10: the visit's sound, muted while the app is in the background, comes back when the app returns. */
    @Test
    fun l10_visitSoundComesBackInTheForeground() {
        // The permission is granted as an install would grant it, so the Bluetooth path runs as it
        // does on a device.
        shadowOf(AppRun.app).grantPermissions(android.Manifest.permission.BLUETOOTH) // as the manifest asks
        val speaker = Speaker()
        val media = com.taldavo.sdk.internal.media.MediaManager(AppRun.app, "visit-13", speaker)
        media.initialize()
        media.setInVisit(true)
        media.setInBackground()
        media.setInForeground()
        // The speaker is unmuted on entering, muted in the background, and unmuted again in the
        // foreground, in that order.
        assertEquals(listOf(false, true, false), speaker.muted)
    }
}
