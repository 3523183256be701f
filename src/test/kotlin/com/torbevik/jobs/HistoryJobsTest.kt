/*
 * Covers patient history, a visit summary, sharing an exam by email and revoking shared exams,
 * each opened by deep link with the core's controller replaced by an anonymous one that records
 * what it is asked. JUnit builds a new test instance for each test method, so the shared calls
 * list starts empty in every test. Where the fragment already has a controller, the test keeps it
 * as stub to reuse its navigation or platform controller and assigns the replacement to the
 * presenter. For the summary, the fragment is reopened with AppRun.retake before checking what the
 * new controller supplies.
 */
package com.torbevik.jobs

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.generated.ActiveSharedExamsController
import com.torbevik.generated.FlowModel
import com.torbevik.generated.NativeError
import com.torbevik.generated.PatientHistoryController
import com.torbevik.generated.PatientHistoryEntry
import com.torbevik.generated.PatientHistoryEntryType
import com.torbevik.generated.ResultListener
import com.torbevik.generated.SharedExamEntry
import com.torbevik.generated.ShareWithFriendController
import com.torbevik.generated.VisitEntry
import com.torbevik.generated.VisitStatusType
import com.torbevik.generated.VisitSummaryController
import com.torbevik.ui.exam.ExamActivity
import com.torbevik.ui.patient_history.fragments.PatientHistoryFragment
import com.torbevik.ui.patient_history.fragments.VisitSummaryFragment
import com.torbevik.ui.share.ActiveSharedExamsFragment
import com.torbevik.ui.share.ShareWithFriendInputFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.ArrayList
import java.util.Date

/** I1-I4: patient history, a visit's summary, sharing an exam, active shared exams. */
@RunWith(RobolectricTestRunner::class)
class HistoryJobsTest {
    @Before
    fun start() { AppRun.boot() }

    /**
     * Records, in order, whatever the replaced controllers receive: history entries, flow models,
     * method names or argument lists.
     */
    private val calls = mutableListOf<Any?>()

    @Test
    fun i1_patientVisitHistory() {
        // the core dates a visit in seconds
        val visit = PatientHistoryEntry(PatientHistoryEntryType.RESPONSE, false, "Dr. Lee", "Clinic", 1_600_000_000L, 5)
        // the core's history controller: the patient's one visit, and what the user opens of it
        AppRun.api.mockPatientHistoryController = object : PatientHistoryController() {
            override fun navigation() = AppRun.api.navigation
            // The listener is answered inside the call with a one-entry list, so the list already
            // has its single row when the count is checked.
            override fun getPatientHistory(l: ResultListener<ArrayList<PatientHistoryEntry>, NativeError>) = l.onSuccess(arrayListOf(visit))
            // A row tap lands here; the test reads recordId 5 from the recorded entry to confirm
            // the tapped row is this visit.
            override fun showItemDetails(e: PatientHistoryEntry?) { calls += e }
            // Also recorded, so if the tap reaches this method instead, or as well, calls.single()
            // or its cast fails.
            override fun showAmWellVisitDetails(f: FlowModel?) { calls += f }
            override fun getSelectedPatientTelehealthId() = ""
        }
        // the core's own route: exam controller entered in history mode, which opens the history home
        val screen = AppRun.open("tyto://exam_patient_history?patient_id=7")
        assertTrue(screen is ExamActivity)
        // requireView throws if the fragment has no view yet, so the history fragment must already
        // be laid out inside the exam activity.
        val list = AppRun.fragment<PatientHistoryFragment>(screen).requireView().findViewById<RecyclerView>(R.id.rvPatientHistory)
        assertEquals(1, list.adapter!!.itemCount)
        AppRun.tapRow(list, 0)
        assertEquals(5, (calls.single() as PatientHistoryEntry).recordId)
    }

    @Test
    fun i2_visitSummaryShowsItsExams() {
        val screen = AppRun.open("tyto://exam?extra_screen=patient_history_visit_status")
        val fragment = AppRun.fragment<VisitSummaryFragment>(screen)
        // the stand-in's summary, empty: its two sections shown with a blank line each
        assertEquals(2, fragment.requireView().findViewById<RecyclerView>(R.id.rv_summaryResults).adapter?.itemCount)
        // Kept before the swap so the replacement can return the same platform controller the
        // screen started with.
        val stub = fragment.presenter.controller
        // The clinician name and the two note texts in this summary are what the later checks look
        // for on screen.
        val summary = VisitEntry(1, VisitStatusType.values()[0], 7, 3, "Dr. Lee", "Rest well", "Drink water", true, "", "",
            Date(1_600_000_000_000L), false, false, false, false, false, arrayListOf(11, 12), 2, "", "")
        fragment.presenter.controller = object : VisitSummaryController() {
            override fun platformController() = stub.platformController()
            override fun getVisitSummary() = summary
            override fun showVisitExams() { calls += "showVisitExams" }
            override fun isPopup() = false
            override fun isOnlineSummary() = false
            override fun addCloseMenuItem() = false
            override fun addShareMenuItem() = false
            override fun shareExam() { calls += "shareExam" }
            override fun isAmwellShareMode() = false
            override fun sendToAmwellOnline() { calls += "sendToAmwellOnline" }
        }
        // the screen opened again with the core's summary shows it
        AppRun.retake(fragment)
        val view = fragment.requireView()
        // Laying out the list binds its row views, so findViewsWithText below can reach the note
        // texts inside the rows.
        AppRun.layOut(view.findViewById(R.id.rv_summaryResults))
        // The header is the localized clinician label, one space, then the clinician name from the
        // summary.
        assertEquals(screen.getString(R.string.PROFESSIONAL_EXAM_CLINICIAN) + " Dr. Lee", view.findViewById<TextView>(R.id.tv_clinician_header).text.toString())
        for (text in listOf("Rest well", "Drink water")) {
            // findViewsWithText fills the list with every view whose text contains the string; the
            // string is also the assertion message, so a failure names the missing note.
            assertTrue(text, ArrayList<View>().also { view.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
        }
        // isShown is checked first, so the test fails on a hidden button rather than passing on a
        // click a user could not make.
        fragment.requireView().findViewById<Button>(R.id.btnExamsReview).apply { assertTrue(isShown) }.performClick()
        // Only showVisitExams may appear, so a click that also shared the exam or sent it online
        // would fail here.
        assertEquals(listOf<Any>("showVisitExams"), calls)
    }

    /** I2: a telehealth visit report's day, as its summary shows it, is that day at midnight UTC. */
    @Test
    fun i2_telehealthReportDayIsMidnightUtc() {
        // The expected value is a whole number of days since the epoch (15,829 × 86,400,000 ms),
        // so no time of day or zone offset remains in it.
        assertEquals(1_367_625_600_000L, com.taldavo.sdk.entity.SDKLocalDate(2013, 5, 4).timeInMillis)
    }

    @Test
    fun i3_shareAnExamByEmail() {
        val screen = AppRun.open("tyto://exam?extra_screen=exam_share_with_friend_input_screen")
        val fragment = AppRun.fragment<ShareWithFriendInputFragment>(screen)
        val stub = fragment.presenter.controller
        fragment.presenter.controller = object : ShareWithFriendController() {
            override fun navigation() = stub.navigation()
            override fun shareExam(email: String?, firstName: String?, lastName: String?, cb: ResultListener<Int, NativeError>) {
                // The arguments are recorded in the call's own order, email, first name, last
                // name, and the listener succeeds at once, so the screen's success path runs
                // during the click.
                calls.add(listOf(email, firstName, lastName)); cb.onSuccess(0)
            }
            override fun completeFlow() {}
            override fun getPatientName() = "Pat"
            override fun getRecipientName() = ""
        }
        val view = fragment.requireView()
        view.findViewById<EditText>(R.id.edtFirstName).setText("Ann")
        view.findViewById<EditText>(R.id.edtLastName).setText("Lee")
        view.findViewById<EditText>(R.id.edtEmail).setText("ann.lee@example.com")
        val share = view.findViewById<Button>(R.id.shareBtn)
        share.performClick()
        AppRun.idle()
        // The fields were filled as first name, last name, email, while the call takes email
        // first; this check shows each field reaches its own argument.
        assertEquals(listOf<Any>(listOf("ann.lee@example.com", "Ann", "Lee")), calls)
        // After a completed share, the Share button must end up enabled.
        assertTrue(share.isEnabled)
    }

    @Test
    fun i4_revokeActiveSharedExams() {
        val screen = AppRun.open("tyto://exam?extra_screen=exam_share_with_friend_active_shared_exams")
        val fragment = AppRun.fragment<ActiveSharedExamsFragment>(screen)
        val stub = fragment.presenter.controller
        fragment.presenter.controller = object : ActiveSharedExamsController() {
            // Answers at once with no entries, so the revoke button is used while no shared exams
            // are listed.
            override fun getActiveSharedExams(cb: ResultListener<ArrayList<SharedExamEntry>, NativeError>) = cb.onSuccess(ArrayList())
            override fun revokeAccessToAllSharedLinks() { calls += "revoke" }
            override fun navigation() = stub.navigation()
        }
        fragment.requireView().findViewById<Button>(R.id.btn_revokeAccessToAllSharedLinks).performClick()
        // Runs pending work so anything the click posted has reached the controller before the
        // check.
        AppRun.idle()
        assertEquals(listOf<Any>("revoke"), calls)
    }
}
