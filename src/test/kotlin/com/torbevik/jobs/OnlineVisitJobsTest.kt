/*
 * Walks the online visit with a clinician: picking the clinician and an insurance plan, the
 * billing page, the waiting room, the join alert, the conference session, the visit summary and
 * the connection test. Each test either installs a controller on the app's API before opening a
 * deep link, or replaces the presenter's controller after opening and, where the screen reads data
 * on creation, reopens it with AppRun.retake. Every controller records into calls, which is the
 * step list of the test's navigation recorder, so direct controller calls and navigation steps end
 * up in one ordered list. The WaitingRoom and Session inner classes share the test's visit and
 * that list.
 */
package com.torbevik.jobs

import android.Manifest
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.di.module.neutral
import com.torbevik.generated.BillingWebViewController
import com.torbevik.generated.CheckupListener
import com.torbevik.generated.CheckupViewType
import com.torbevik.generated.ChooseHealthInsurancePlanController
import com.torbevik.generated.ChooseProviderController
import com.torbevik.generated.ClinicianEntry
import com.torbevik.generated.ClinicianStatus
import com.torbevik.generated.HealthInsurancePlanEntry
import com.torbevik.generated.JoinVisitAlertController
import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.OnlineSessionController
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.PhoneState
import com.torbevik.generated.ProviderEntry
import com.torbevik.generated.ProviderType
import com.torbevik.generated.RemotePeerState
import com.torbevik.generated.ResultListener
import com.torbevik.generated.StorageHelper
import com.torbevik.generated.TdNetworkMode
import com.torbevik.generated.TipEntry
import com.torbevik.generated.VisitEntry
import com.torbevik.generated.VisitStatusType
import com.torbevik.generated.WaitingRoomController
import com.torbevik.ui.exam.ChooseProviderFragment
import com.torbevik.ui.exam.billing.BillingWebViewFragment
import com.torbevik.ui.exam.health_insurance_plan.ChooseHealthInsurancePlanFragment
import com.torbevik.ui.main.MainActivity
import com.torbevik.ui.online_exam.ConferenceSessionActivity
import com.torbevik.ui.online_exam.JoinVisitAlertActivity
import com.torbevik.ui.online_exam.VisitSummaryActivity
import com.torbevik.ui.online_exam.WaitingRoomActivity
import com.torbevik.ui.rtc_test.TestConnectionActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/** G1-G8: the online visit with a clinician. */
@RunWith(RobolectricTestRunner::class)
class OnlineVisitJobsTest {
    @Before
    fun start() { AppRun.boot() }

    /**
     * One navigation recorder per test instance; the replaced controllers return it from
     * navigation().
     */
    private val nav = AppRun.Nav()
    private val calls = nav.steps
    /**
     * A completed visit returned by getVisit in both WaitingRoom and Session; g7 expects its
     * clinician name on the summary screen.
     */
    private val visit = VisitEntry(4, VisitStatusType.COMPLETED, 7, 3, "Dr. Lee", "Rest and fluids", "Call if worse", true, "", "",
        Date(0), false, false, false, false, false, ArrayList(), 0, "", "")

    /**
     * The two clinicians built here differ only in id and availability, so availability alone
     * decides which row may be picked.
     */
    private fun clinician(id: Int, available: Boolean) =
        ClinicianEntry(id, "Dr.", "Ann", "Lee$id", "GP", "", ClinicianStatus.values()[0], false, "", available, "F")

    @Test
    fun g1_chooseAClinician() {
        val away = clinician(1, false)
        val free = clinician(2, true)
        AppRun.api.mockChooseProviderController = object : ChooseProviderController() {
            override fun navigation() = nav
            // The unavailable clinician is returned first, so row 0 is the one that must be
            // refused.
            override fun getProviders(l: ResultListener<ArrayList<ProviderEntry>, NativeError>) =
                l.onSuccess(arrayListOf(ProviderEntry(ProviderType.CLINICIAN, away, null, null), ProviderEntry(ProviderType.CLINICIAN, free, null, null)))
            // Records the clinician object itself, so the check compares it with the very entry
            // that was offered.
            override fun selectProvider(p: ProviderEntry) { calls += p.clinician }
            override fun playTutorial() {}
            override fun tryAutoContinue() = false
            override fun isOffline() = false
            override fun showAvailableHoursDialog(c: ClinicianEntry?) {}
        }
        val screen = AppRun.open("tyto://exam?extra_screen=CHOOSE_CLINICIAN")
        val list = AppRun.fragment<ChooseProviderFragment>(screen).requireView().findViewById<RecyclerView>(R.id.providerList)
        AppRun.tapRow(list, 0)
        // Both rows are tapped; the assertion proves that only the second reached selectProvider.
        AppRun.tapRow(list, 1)
        // an unavailable clinician can't be picked
        assertEquals(listOf<Any>(free), calls)
    }

    @Test
    fun g2_chooseAHealthInsurancePlan() {
        val screen = AppRun.open("tyto://exam?extra_screen=exam_choose_insurance_plan")
        val fragment = AppRun.fragment<ChooseHealthInsurancePlanFragment>(screen)
        val plans = arrayListOf(HealthInsurancePlanEntry("A", "Basic"), HealthInsurancePlanEntry("B", "Plus"))
        fragment.presenter.controller = object : ChooseHealthInsurancePlanController() {
            override fun navigation() = nav
            // With no plan selected, the first checks expect Next disabled and a click on it to
            // record nothing.
            override fun getSelectedHealthInsurancePlan(): HealthInsurancePlanEntry? = null
            override fun selectHealthInsurancePlan(plan: HealthInsurancePlanEntry) { calls += plan.key }
            override fun getHealthInsurancePlanEntries() = plans
            override fun getSelectedPatientName() = "Pat"
        }
        // Reopened so the screen reads its plans from the replacement controller.
        AppRun.retake(fragment)
        // the core's plans reach the list; Next waits for the user's choice
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.rvHealthInsurerPlans).adapter!!.itemCount)
        val next = screen.findViewById<Button>(R.id.btnNext)
        assertFalse(next.isEnabled)
        next.performClick()
        assertEquals(emptyList<Any>(), calls)
        // Row 1 is the second plan, whose key is B.
        AppRun.tapRow(screen.findViewById(R.id.rvHealthInsurerPlans), 1)
        assertTrue(next.isEnabled)
        next.performClick()
        // The plan key comes first and then the step to move on; the plan controller never adds
        // the second entry itself, so it arrives through the navigation recorder.
        assertEquals(listOf<Any>("B", "next"), calls)
    }

    @Test
    fun g3_payOnTheBillingPage() {
        val screen = AppRun.open("tyto://exam?extra_screen=BILLING_WEB_VIEW")
        val fragment = AppRun.fragment<BillingWebViewFragment>(screen)
        fragment.presenter.controller = object : BillingWebViewController() {
            override fun navigation() = nav
            override fun getUrl() = "https://pay.example.com/visit/4"
            override fun getBillingWebViewScript() = ""
            override fun exitToMain() {}
            // Every URL asked about is recorded; the answer is true only for addresses on the
            // payment host.
            override fun handleUrl(url: String): Boolean { calls += url; return url.startsWith("https://pay.example.com") }
        }
        AppRun.retake(fragment)
        val page = screen.findViewById<WebView>(R.id.billingWebView)
        // Shows the page loaded the controller's URL after the fragment was reopened.
        assertEquals("https://pay.example.com/visit/4", shadowOf(page).lastLoadedUrl)
        // the core decides where the payment page may go
        val client = shadowOf(page).webViewClient
        // The client answers the opposite of handleUrl: a payment-host URL, for which handleUrl
        // gives true, stays in the page (false), while any other host is taken over (true).
        assertEquals(false, client.shouldOverrideUrlLoading(page, "https://pay.example.com/paid"))
        assertEquals(true, client.shouldOverrideUrlLoading(page, "https://elsewhere.example.com/"))
        assertEquals(listOf<Any>("https://pay.example.com/paid", "https://elsewhere.example.com/"), calls)
    }

    @Test
    fun g4_waitingRoomCancelsTheVisit() {
        // Installed before the link is opened, so the waiting room can find it when it starts.
        AppRun.api.mockWaitingRoomController = WaitingRoom()
        val screen = AppRun.open("tyto://waiting_room?patient_id=7&clinician_id=3")
        assertTrue(screen is WaitingRoomActivity)
        screen.findViewById<View>(R.id.btn_cancel_visit).performClick()
        // Resume calls are dropped because how often onResume runs follows the activity lifecycle;
        // what remains must be entering with the link's two numbers, 7 then 3, waiting, then the
        // cancel attempt, in that order.
        assertEquals(listOf<Any>("enter 7 3", "wait", "try cancel"), calls.filter { it != "resume" })
    }

    @Test
    fun g5_joinTheVisitFromTheRinger() {
        val screen = AppRun.open("tyto://join_visit_alert_screen")
        assertTrue(screen is JoinVisitAlertActivity)
        (screen as JoinVisitAlertActivity).presenter.controller = object : JoinVisitAlertController() {
            override fun onRingerTimOut() { calls += "timeout" }
            override fun userAccepted() { calls += "accepted" }
            override fun userDeclined() { calls += "declined" }
            override fun cancelVisit() { calls += "cancel" }
            override fun canCancelVisit() = true
            override fun getAlertMessage() = ""
            override fun setViewStyle(isCompact: Boolean) {}
        }
        screen.findViewById<Button>(R.id.btnJoinNow).performClick()
        // Join now must only accept: nothing declined, timed out or cancelled may be recorded.
        assertEquals(listOf<Any>("accepted"), calls)
    }

    @Test
    fun g6_conferenceEntersTheVisitAndCloseAsksToAbort() {
        AppRun.api.mockOnlineSessionController = Session()
        val screen = AppRun.open("tyto://conference_session?patient_id=7&clinician_id=3")
        assertTrue(screen is ConferenceSessionActivity)
        // the session enters the visit of the patient with the clinician, then follows it and the device
        assertEquals(listOf("enter 7 3", "visit status", "device network"), calls.filter { it != "checkups" })
        screen.findViewById<View>(R.id.conferenceSessionCloseBtn).performClick()
        // confirmAbortConference records nothing, so a last entry of abort shows that Close only
        // asked to abort.
        assertEquals("abort", calls.last())
    }

    @Test
    fun g7_visitSummaryShowsTheNotesAndMarksThemRead() {
        AppRun.api.mockOnlineSessionController = Session()
        // return_to_screen names where back leads; the test expects back to start the main
        // activity.
        val screen = AppRun.open("tyto://visit_summary?return_to_screen=tyto://main")
        assertTrue(screen is VisitSummaryActivity)
        assertEquals("Dr. Lee", screen.findViewById<TextView>(R.id.clinicianName).text.toString())
        // Opening the summary must mark the notes read without any user action.
        assertTrue("notes read" in calls)
        screen.onBackPressed()
        AppRun.idle()
        assertEquals(MainActivity::class.java.name, shadowOf(AppRun.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun g8_testConnectionAsksForCameraAndMicrophone() {
        val screen = AppRun.open("tyto://test_connection")
        assertTrue(screen is TestConnectionActivity)
        // assertArrayEquals compares in order, so camera must be requested before audio recording.
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            shadowOf(screen).lastRequestedPermission.requestedPermissions)
    }

    /** The core's waiting room: what the screen asks of it. */
    inner class WaitingRoom : WaitingRoomController() {
        /**
         * Records the two numbers the screen passes in, which g4 expects to be the link's 7 and 3.
         */
        override fun enter(visitId: Int, iconResource: Int) { calls += "enter $visitId $iconResource" }
        override fun onStop() {}
        /**
         * Each resume adds an entry, which is why g4 filters resume out.
         */
        override fun onResume() { calls += "resume" }
        override fun getVisit() = this@OnlineVisitJobsTest.visit
        /**
         * The listener is never answered, so the visit stays waiting for the whole of g4.
         */
        override fun waitForClinician(l: ResultListener<VisitStatusType, NativeError>?) { calls += "wait" }
        override fun joinOnlineSession() { calls += "join" }
        override fun tryCancelVisit() { calls += "try cancel" }
        override fun confirmCancelVisit() {}
        override fun finishCancelVisit(visitId: Int) {}
        override fun goToMainScreenWithClearState() {}
        /**
         * This and the remaining overrides give zero, false or empty answers, so the screen has
         * values to read without the visit moving on.
         */
        override fun getSlaTime() = 0
        override fun canUsePatientSearch() = false
        override fun onCallStateChanged() {}
        override fun getVisitIdString() = "4"
        override fun getVisitDate() = 0L
        override fun getVisitCreatedOnDate() = 0L
        override fun getVisitDelay() = false
        override fun handleVisitCancel(id: Int) {}
        override fun shouldStateRingerService() = false
        override fun getWaitingRoomTips() = ArrayList<TipEntry>()
        override fun showVisitAcceptedNotification() = false
        override fun showVolumeNotification() = false
        override fun setShowVolumeNotification(value: Boolean) {}
        override fun needToFinishWaitingRoomActivity() = false
        override fun getUserMessageParams() = HashMap<String, String>()
        override fun setServiceLineChangedHandler(l: ResultListener<String, NativeError>?) {}
    }

    /** The core's online session: the visit, and what the screens ask of it. */
    inner class Session : OnlineSessionController() {
        /**
         * Records the two numbers passed in, which g6 expects to be the link's 7 and 3.
         */
        override fun enter(visitInt: Int, visitSubint: Int) { calls += "enter $visitInt $visitSubint" }
        override fun getSelectedPatient(): PatientEntry = neutral()
        override fun getVisit() = this@OnlineVisitJobsTest.visit
        /**
         * The first declared constant; no test here checks the view type.
         */
        override fun getViewType() = CheckupViewType.values()[0]
        /**
         * Only registration is recorded; the listener is never answered, so no status change
         * reaches the screen.
         */
        override fun listenForVisitStatus(l: ResultListener<VisitStatusType, NativeError>?) { calls += "visit status" }
        override fun listenForTdConnectivityStatus(l: ResultListener<TdNetworkMode, NativeError>?) { calls += "device network" }
        override fun confirmClinicianFinishVisit() {}
        override fun tryAbortConference() { calls += "abort" }
        override fun confirmAbortConference() {}
        override fun postConferenceData(data: String?) {}
        override fun setVisitNotesAsRead() { calls += "notes read" }
        override fun setConferenceState(state: RemotePeerState?) {}
        override fun setDeviceState(state: RemotePeerState?) {}
        override fun activeVideoDevice() {}
        override fun onChangedPhoneState(state: PhoneState?) {}
        override fun listenForNetworkModeStatus(l: ResultListener<Int, NativeError>?) {}
        /**
         * Recorded but filtered out in g6, so the check holds however many times the checkup
         * listener is registered.
         */
        override fun listenToCheckupStatus(l: CheckupListener?) { calls += "checkups" }
        override fun waitConnectionClicked() {}
        override fun stopAllOnlineRelatedProcessing() {}
        override fun setStorageHelper(s: StorageHelper?) {}
        override fun needToFinishConferenceSessionActivity() = false
    }
}
