package com.torbevik.jobs

import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.generated.AttachmentEntry
import com.torbevik.generated.AttachmentScreenMode
import com.torbevik.generated.AttachmentUploadMimeType
import com.torbevik.generated.AttachmentUploadStatusEntry
import com.torbevik.generated.AttachmentsController
import com.torbevik.generated.CheckupListener
import com.torbevik.generated.CheckupViewType
import com.torbevik.generated.ExamController
import com.torbevik.generated.ExamType
import com.torbevik.generated.ForwardExamController
import com.torbevik.generated.GeneralImpressionInstruction
import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.OfflineExamReflectionController
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.QuestionEntry
import com.torbevik.generated.ResultListener
import com.torbevik.generated.StartGeneralImpressionController
import com.torbevik.generated.SurveyController
import com.torbevik.generated.SymptomsSurveyController
import com.torbevik.generated.TdNetworkMode
import com.torbevik.generated.UserEntry
import com.torbevik.ui.device.DeviceExamInstructionReflectionView
import com.torbevik.ui.device.deviceExamStateFromJsonString
import com.torbevik.ui.exam.ExamActivity
import com.torbevik.ui.exam.ForwardExamFragment
import com.torbevik.ui.exam.attachments.AttachmentsFragment
import com.torbevik.ui.exam.examReflection.ExamReflectionFragment
import com.torbevik.ui.exam.survey.internal_symptoms.SymptomsSurveyFragment
import com.torbevik.ui.offline_exam.ExamForwardSentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.ArgumentCaptor
import org.mockito.Mockito.spy
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.ArrayList

/** E1-E9: the device exam (offline, store and forward). */
@RunWith(RobolectricTestRunner::class)
class ExamJobsTest {
    /**
     * Every test needs a booted app before it opens any exam URL.
     */
    @Before
    fun start() { AppRun.boot() }

    private val nav = AppRun.Nav()
    private val calls = nav.steps

    @Test
    fun e1_examContainer() {
        AppRun.api.mockExamController = object : ExamController() {
            override fun enter(id: Int, type: ExamType?) {}
            // OFFLINE is what the keep-screen-on assertion below depends on.
            override fun examType() = ExamType.OFFLINE
            override fun back() { calls += "exam back" }
            override fun initCallbacks() {}
            override fun endOffline() {}
            override fun reset() {}
        }
        val screen = AppRun.open("tyto://exam?extra_screen=FORWARD_EXAM")
        assertTrue(screen is ExamActivity)
        // Called only to make sure the FORWARD_EXAM fragment is attached before the window flags
        // and back press are checked.
        AppRun.fragment<ForwardExamFragment>(screen)
        // an offline exam keeps the screen on while it is shown
        assertTrue(screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        // The back press must reach the controller's back exactly once, and nothing else may be
        // recorded.
        screen.onBackPressed()
        assertEquals(listOf<Any>("exam back"), calls)
    }

    @Test
    fun e2_guidedExamHearsTheDevice() {
        // The spy wraps the graph's own controller so the real behaviour stays while the listener
        // the screen registers can be captured.
        val core = AppRun.inGraph<OfflineExamReflectionController>("provideOfflineExamReflectionControllerProvider") { spy(it) }
        val screen = AppRun.open("tyto://exam?extra_screen=exam_td_reflection")
        val presenter = AppRun.fragment<ExamReflectionFragment>(screen).presenter
        // the device reports a bad network through the listener the screen gave the core
        @Suppress("UNCHECKED_CAST")
        val device = ArgumentCaptor.forClass(ResultListener::class.java) as ArgumentCaptor<ResultListener<TdNetworkMode, NativeError>>
        // ArgumentCaptor.forClass yields a raw ResultListener captor, hence the unchecked cast to
        // the typed listener above.
        verify(core).listenForTdConnectivityStatus(device.capture())
        // Reporting BAD through the captured listener must make the presenter flag that the slow
        // network message is needed.
        device.value.onSuccess(TdNetworkMode.BAD)
        assertTrue(presenter.needToShowSlowNetworkMessage)
    }

    @Test
    fun e3_professionalExamGoesToReviewWhenTheDeviceFinishes() {
        // Same spy approach as e2, but on the professional reflection screen, whose checkup
        // listener reacts to the device's view id.
        val core = AppRun.inGraph<OfflineExamReflectionController>("provideOfflineExamReflectionControllerProvider") { spy(it) }
        AppRun.open("tyto://exam?extra_screen=exam_td_prof_reflection")
        val device = ArgumentCaptor.forClass(CheckupListener::class.java)
        verify(core).listenToCheckupStatus(device.capture())
        // A DEVICE_CONTROL status whose viewId is EXAM_FINISHING is what must trigger
        // proceedToExamReview on the core.
        device.value.onCheckupStatus(CheckupViewType.DEVICE_CONTROL, """{"body":{"viewId":"EXAM_FINISHING"}}""", null)
        verify(core).proceedToExamReview()
    }

    @Test
    fun e4_symptomsSurveyAnswersGoToTheCore() {
        // The screen is opened first so the fragment and its presenter exist before the
        // presenter's controller is swapped.
        val screen = AppRun.open("tyto://exam?extra_screen=exam_internal_symptoms_survey")
        val fragment = AppRun.fragment<SymptomsSurveyFragment>(screen)
        val survey = object : SurveyController() {
            override fun getScreenEntry() = fragment.presenter.controller.surveyController().screenEntry
            override fun navigation(): NavigationController = nav
            override fun setQuestions(questions: ArrayList<QuestionEntry>?) { calls += "answers ${questions!!.size}" }
        }
        fragment.presenter.controller = object : SymptomsSurveyController() {
            override fun surveyController() = survey
            override fun confirmSkip() { calls += "confirm skip" }
        }
        // Pressing next with nothing answered must hand the core an empty question list and only
        // then navigate on. The expected order is "answers 0" followed by "next", and "confirm
        // skip" must not appear.
        fragment.requireView().findViewById<Button>(R.id.btnNext).performClick()
        assertEquals(listOf<Any>("answers 0", "next"), calls)
    }

    @Test
    fun e5_generalImpressionShowsItsInstructions() {
        // Two instructions are supplied so the layout's child count can be matched against them.
        AppRun.api.mockStartGeneralImpressionController = object : StartGeneralImpressionController() {
            override fun navigation(): NavigationController = nav
            override fun getGeneralImpressionInstructions() = arrayListOf(
                GeneralImpressionInstruction("LIGHT", "", "Find good light"), GeneralImpressionInstruction("FACE", "", "Show the face"))
        }
        val screen = AppRun.open("tyto://exam?extra_screen=GENERAL_IMPRESSION")
        val instructions = screen.findViewById<LinearLayout>(R.id.ll_instructions)
        // Visibility and child count are compared as one pair, so the instruction list must be
        // both visible and hold exactly two rows.
        assertEquals(View.VISIBLE to 2, instructions.visibility to instructions.childCount)
        screen.findViewById<Button>(R.id.btnNext).performClick()
        assertEquals(listOf<Any>("next"), calls)
    }

    @Test
    fun e6_reviewAttachmentsAndProceed() {
        // One finished WEIGHT attachment, so the list below should hold exactly one item.
        val weight = AttachmentEntry("a1", "WEIGHT", "", "", "", "kg", "72", "", "", "", false, AttachmentUploadStatusEntry.FINISHED,
            AttachmentUploadMimeType.UNKNOWN, 1_600_000_000L, 0, 0, 0, "")
        // The inner class is set in the slot before the screen opens. Its getAttachmentsAsync
        // answers at once, so the adapter already has the item when it is counted.
        AppRun.api.mockAttachmentsController = Attachments(weight)
        val screen = AppRun.open("tyto://exam?extra_screen=ATTACHMENTS")
        val fragment = AppRun.fragment<AttachmentsFragment>(screen)
        assertEquals(1, fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvAttachments).adapter!!.itemCount)
        fragment.requireView().findViewById<Button>(R.id.btnNext).performClick()
        // The next button reaches the controller's proccedButtonPressed, recorded as "proceed".
        assertEquals(listOf<Any>("proceed"), calls)
    }

    @Test
    fun e7_saveTheExamAndExit() {
        val screen = AppRun.open("tyto://exam?extra_screen=FORWARD_EXAM")
        val fragment = AppRun.fragment<ForwardExamFragment>(screen)
        val stub = fragment.presenter.controller
        fragment.presenter.controller = object : ForwardExamController() {
            override fun navigation(): NavigationController = nav
            override fun sendToClinician() { calls += "send" }
            override fun seeOnline() { calls += "online" }
            override fun seeOnlineSupport() { calls += "support" }
            override fun saveAndExit() { calls += "save and exit" }
            override fun getCachedUser(): UserEntry = stub.cachedUser
            override fun getPatient(): PatientEntry = stub.patient
        }
        fragment.requireView().findViewById<View>(R.id.layoutSaveAndExit).performClick()
        // Only "save and exit" may be recorded. A click that reached send, online or support would
        // add a different entry.
        assertEquals(listOf<Any>("save and exit"), calls)
    }

    @Test
    fun e8_examSentOpensThePartnerApp() {
        val screen = AppRun.open("tyto://exam_forward_sent")
        assertTrue(screen is ExamForwardSentActivity)
        // The partner-app row must start an ACTION_VIEW intent rather than another screen of the
        // app.
        screen.findViewById<View>(R.id.ll_nameOfApp).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(AppRun.app).nextStartedActivity.action)
    }

    @Test
    fun e9_offlineExamGuardsAreTheCoresToAnswer() {
        AppRun.open("tyto://exam?extra_screen=FORWARD_EXAM")
        val dispatcher = com.torbevik.TorbeVikApplication.appComponent.dispatcher()
        // Each of these URLs must be known to the dispatcher, which the assertion message names by
        // URL when it is not.
        listOf("tyto://flow/navigation/offline_exam_external_only", "tyto://flow/navigation/offline_exam_connect_to_tyto",
            "tyto://flow/navigation/offline_exam_no_td_cancel", "tyto://failed_to_create_offline_exam_alret_pressed",
            "tyto://flow/check_if_offline_exam_is_in_progress_or_try_to_join_online_controller_accept/offline/accept",
            "tyto://flow/check_if_offline_exam_is_in_progress_or_try_to_join_online_controller_decline/offline/decline",
            "tyto://flow/wifi_validation_controller/cancel", "tyto://check_if_phone_call_running_controller/discard",
            "tyto://check_if_phone_call_running_controller/retry").forEach {
            assertTrue(it, dispatcher.isUrlSupported(it))
            AppRun.dispatch(it)
        }
        // each went to the core: no screen of the app's own was opened for them
        assertNull(shadowOf(AppRun.app).nextStartedActivity)
    }

    /** E2: a device status with an empty message list is no retry; the lungs instruction is shown. */
    @Test
    fun e2_statusWithoutMessagesShowsTheInstruction() {
        // The view is built straight from the application context with no screen around it, so
        // only its own status handling is tested.
        val view = DeviceExamInstructionReflectionView(AppRun.app)
        // An empty checkupMessages array is the case under test: with no messages to show, the
        // header must fall back to the lungs exam instruction.
        val state = deviceExamStateFromJsonString("""{"body":{"checkupType":"LUNGS","checkupMessages":[]}}""")
        view.onCheckupStatus(CheckupViewType.LUNGS, state, null)
        assertEquals(AppRun.app.getString(R.string.ACADEMY_FLOW_LUNGS_EXAM), view.findViewById<TextView>(R.id.tvHeader).text.toString())
    }

    /** The core's attachments controller: the exam's attachments, and what the user does with them. */
    inner class Attachments(private vararg val items: AttachmentEntry) : AttachmentsController() {
        override fun navigation(): NavigationController = nav
        override fun selectAllSkinAttachments() {}
        override fun removeAllSkinAttachments() {}
        override fun selectAttachments(a: ArrayList<AttachmentEntry>?) {}
        override fun getSelectedAttachments() = ArrayList<AttachmentEntry>()
        override fun closeAttachmentPreview() {}
        /**
         * Answers synchronously, with a fresh list copied from the vararg items on each call.
         */
        override fun getAttachmentsAsync(l: ResultListener<ArrayList<AttachmentEntry>, NativeError>) = l.onSuccess(arrayListOf(*items))
        /**
         * Records "remove" so a test could see a removal, though none of the tests here expects
         * one.
         */
        override fun removeAttachment(a: AttachmentEntry?) { calls += "remove" }
        override fun addExternalAttachment() {}
        override fun removeAttachmentById(id: String?, l: ResultListener<Boolean, NativeError>?) {}
        override fun playTutorial() {}
        override fun canUsePatientSearch() = false
        override fun getCachedUser(): UserEntry = com.torbevik.di.module.neutral()
        override fun getPatient(): PatientEntry = com.torbevik.di.module.neutral()
        /**
         * Fixed to active exam editing, the mode under which the screen offers its proceed button.
         */
        override fun getMode() = AttachmentScreenMode.EXAM_IN_ACTIVE_EDIT
        override fun showBackButton() = true
        override fun showDiscardMenuOption() = false
        /**
         * The only call e6 expects to be recorded after pressing next.
         */
        override fun proccedButtonPressed() { calls += "proceed" }
        override fun closeExamReviewMenuSelected() {}
        override fun isTytoConnected() = false
        override fun isTytoExam() = false
        override fun updateTag(key: String?, value: String?) {}
        override fun getBodyResourceType(front: Boolean, p: PatientEntry?) = ""
        override fun getBodyMapDots(part: String?, view: String?) = ArrayList<com.torbevik.generated.DotEntry>()
        override fun getBodyUGPartEntries(part: String?, view: String?) = ArrayList<com.torbevik.generated.UGPartEntry>()
        override fun skipGuidedFlow() = false
        override fun enableResendExam() = false
        override fun processResendExam() {}
    }
}
