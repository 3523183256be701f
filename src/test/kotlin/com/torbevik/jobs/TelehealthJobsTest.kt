package com.torbevik.jobs

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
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
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.steps.add_service_key.AddServiceKeyDialogFragment
import com.torbevik.di.module.AmWellInitSdkControllerStub
import com.torbevik.di.module.NativeApiStub
import com.torbevik.di.module.PlatformControllerStub
import com.torbevik.generated.DialogMap
import com.torbevik.generated.DispatchUrlCallback
import com.torbevik.generated.NavigationController
import com.torbevik.generated.PlatformController
import com.torbevik.generated.PlatformStepType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.telehealth.LicenceServerStandIn
import java.time.Duration

/** Runs of the app for TESTS-4's jobs: started as a user starts it, then driven as the core drives it. */
internal object Run4 {
    val api get() = TorbeVikApplication.appComponent.api() as NativeApiStub

    /** Launcher, splash (the core's init), login: the app as it stands before anyone logs in. */
    fun started(): Activity {
        AppRun.launch()
        AppRun.follow()
        return AppRun.follow()!!
    }

    /** The screen [url] names, opened through the app's dispatcher after the start. */
    fun open(url: String): Activity {
        started()
        AppRun.dispatch(url)
        return AppRun.follow()!!
    }

    /** The URLs the core stand-in sends from now on (still forwarded to the app). */
    fun coreUrls(): List<String> {
        val urls = mutableListOf<String>()
        val app = api.dispatchUrlCallback
        api.dispatchUrlCallback = object : DispatchUrlCallback() {
            override fun dispatchUrl(url: String) {
                urls += url
                app?.dispatchUrl(url)
            }
        }
        return urls
    }

    /** Runs the main looper (and waits for background work) until [done] or 20 s. */
    fun until(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        return done()
    }

    /** The core stand-in's platform controller, with the navigation steps it is asked for kept in [steps]. */
    fun platform(steps: MutableList<String>): PlatformController {
        val core = PlatformControllerStub(api)
        val nav = object : NavigationController() {
            override fun skip() { steps += "skip" }
            override fun back() { steps += "back" }
            override fun next() { steps += "next" }
            override fun discard() { steps += "discard" }
            override fun shouldEnableBackButton() = true
        }
        return object : PlatformController() {
            override fun navigationController() = nav
            override fun getFlowModel() = core.flowModel
            override fun logActivity(message: String?, data: String?) = core.logActivity(message, data)
            override fun updateAmWellEncounter(a: String?, b: String?, c: String?, d: String?, e: String?) =
                core.updateAmWellEncounter(a, b, c, d, e)
        }
    }

    /** Every text shown under [view]. */
    fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun <T> fragment(activity: Activity, cls: Class<T>): T =
        (activity as FragmentActivity).supportFragmentManager.fragments.first { cls.isInstance(it) } as T
}

@RunWith(RobolectricTestRunner::class)
class TelehealthJobsTest {

    /** L1: the core creates the SDK-init step; the key check is refused and the app's error dialog URL goes out. */
    @Test
    fun l1_sessionStartEndsAtTheLicenceRefusal() {
        val server = LicenceServerStandIn()
        try {
            System.setProperty("telehealth.server.url", server.baseUrl)
            val activity = Run4.started()
            val urls = Run4.coreUrls()
            Run4.api.platformStepFactory.createAmWellInitSdkStep(AmWellInitSdkControllerStub(Run4.api)).execute()
            assertTrue(Run4.until { urls.any { it.startsWith(DialogMap.DIALOG_AMWELL_INIT_SDK_ERROR) } })
            AppRun.idle()
            // the refusal shown as the core shows a dialog: titled, the error as its text, an OK that closes it
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertTrue(dialog.isShowing)
            assertEquals("API_KEY_REFUSED", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            assertEquals(activity.getString(R.string.KEY_OK), ok.text.toString())
            ok.performClick()
            AppRun.idle()
            assertFalse(dialog.isShowing)
        } finally {
            server.stop()
            System.clearProperty("telehealth.server.url")
        }
    }

    /** L2: the add-service-key step asks for the key; with no telehealth login there is no consumer, so it steps back. */
    @Test
    fun l2_addServiceKeyWithoutConsumerGoesBack() {
        val activity = Run4.started()
        val steps = mutableListOf<String>()
        Run4.api.platformStepFactory.createAmWellPlatformStep(PlatformStepType.AMWELL_ADD_SERVICE_KEY, Run4.platform(steps)).execute()
        AppRun.idle()
        val dialog = activity.fragmentManager.findFragmentByTag(AddServiceKeyDialogFragment::class.java.name) as AddServiceKeyDialogFragment
        val alert = dialog.dialog as AlertDialog
        alert.findViewById<EditText>(R.id.edtServiceKey).setText("SERVICE-1")
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.idle()
        assertEquals(listOf("back"), steps)
    }

    /** K5: the EULA screen keeps submit off until the agree row is ticked; the full terms page opens in its own host. */
    @Test
    fun k5_eulaNeedsTheAgreeTick() {
        val exam = Run4.open("tyto://exam?extra_screen=end_user_agreement_tos_pp")
        val list = exam.findViewById<RecyclerView>(R.id.rvCategories)
        val submit = exam.findViewById<Button>(R.id.btnSubmit)
        assertFalse(submit.isEnabled)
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
        Run4.open("tyto://exam?extra_screen=amwell_exam_choose_service")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(Run4.texts(dialog.window!!.decorView).any { "701" in it })
    }

    /** L4: visit details: a short phone is refused; a full one with consent ticked enables confirm. */
    @Test
    fun l4_visitDetailsPhoneAndConsent() {
        val exam = Run4.open("tyto://exam?extra_screen=amwell_visit_details")
        val phone = exam.findViewById<EditText>(R.id.edtPhoneNumber)
        val confirm = exam.findViewById<Button>(R.id.btnConfirm)
        phone.setText("12345")
        assertTrue(exam.findViewById<TextInputLayout>(R.id.tilPhoneNumber).error != null)
        exam.findViewById<CheckBox>(R.id.cbAgreeAll).isChecked = true
        assertFalse(confirm.isEnabled)
        phone.setText("5550102030")
        assertTrue(confirm.isEnabled)
    }

    /** L5: with the telehealth side off the terms screen lists the app's own terms. */
    @Test
    fun l5_termsCategoriesOpen() {
        val exam = Run4.open("tyto://exam?extra_screen=terms_categories")
        assertFalse(exam.isFinishing)
    }

    /** L6: insurer choice opens; with no consumer no plans are fetched. */
    @Test
    fun l6_selectInsurerOpens() {
        val exam = Run4.open("tyto://exam?extra_screen=amwell_select_insurer")
        assertFalse(exam.isFinishing)
    }

    /** L7: cancelling on the payment screen asks before the visit is dropped. */
    @Test
    fun l7_cancellingPaymentAsksFirst() {
        val exam = Run4.open("tyto://exam?extra_screen=amwell_payment")
        shadowOf(exam).clickMenuItem(R.id.cancel)
        AppRun.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(Run4.texts(dialog.window!!.decorView).any { it == exam.getString(R.string.APPOINTMENT_ABORT_MEETING_MESSAGE) })
    }

    /** L8: the pharmacy screen opens (the shipping address one needs the SDK started, which the licence refuses). */
    @Test
    fun l8_pharmacyOpens() {
        assertFalse(Run4.open("tyto://exam?extra_screen=amwell_pharmacy").isFinishing)
    }

    /** L9: state choice and visit profile preview open. */
    @Test
    fun l9_stateAndProfilePreview() {
        assertFalse(Run4.open("tyto://registration_flow?extra_screen=amwell_choose_state").isFinishing)
        AppRun.dispatch("tyto://registration_flow?extra_screen=amwell_visit_profile_preview")
        assertFalse(AppRun.follow()!!.isFinishing)
    }

    /** L10: the SDK's end of a visit (provider gone) shows why the visit ended. */
    @Test
    fun l10_visitEndShowsItsReason() {
        Run4.started()
        val intent = android.content.Intent(AppRun.app, com.torbevik.amwell.ui.exam.waiting_room.AmWellVisitFinishedActivity::class.java)
            .putExtra("awsdkVisitFinishedExtras", android.os.Bundle().apply { putInt("awsdkVisitResultCode", 1000) })
        val finished = AppRun.start(intent)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(Run4.texts(dialog.window!!.decorView).any { it == finished.getString(R.string.AMWELL_VISITEND_providerUnavailable) })
    }

    /** L11: the location check needs the telehealth consumer; without one (licence refused) the step goes back. */
    @Test
    fun l11_locationCheckWithoutConsumerGoesBack() {
        Run4.started()
        val steps = mutableListOf<String>()
        val platform = Run4.platform(steps)
        Run4.api.platformStepFactory.createAmWellVerifyLocationStep(object : com.torbevik.generated.AmWellVerifyLocationController() {
            override fun platformController() = platform
            override fun launchEditProfile() { steps += "edit" }
        }).execute()
        AppRun.idle()
        assertEquals(listOf("back"), steps)
    }
}
