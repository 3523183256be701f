/*
 * Drives the external-measurement screens through their deep links, with a recording controller
 * set on the app's API so the test can read back what each screen asked for. Each test boots the
 * app, installs an Exams instance before opening a screen, acts on the views, then checks what the
 * controller kept: the selected URL from the home list, or the exam data stored after Done.
 */
package com.torbevik.jobs

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.di.module.EmptyApi
import com.torbevik.generated.ExternalExamData
import com.torbevik.generated.ExternalExamsController
import com.torbevik.ui.external_exam.ExternalExamActivity
import com.torbevik.ui.external_exam.ExternalExamHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F1-F2: external (third-party device / manual) measurements. */
@RunWith(RobolectricTestRunner::class)
class ExternalExamJobsTest {
    @Before
    fun start() { AppRun.boot() }


    /** The core's external exams controller as the screens see it: it keeps what it is told. */
    class Exams(private val api: EmptyApi, private val documents: Boolean) : ExternalExamsController() {
        /**
         * Every URL the screens ask to select, in call order, so a test can compare the whole
         * sequence and not just the last one.
         */
        val selected = mutableListOf<String?>()
        /**
         * Holds the last data handed in; getExternalExamData returns this same field, so the
         * screen reads back exactly what it stored.
         */
        var data: ExternalExamData? = null
        override fun navigation() = api.navigation
        override fun selectExternalExamByUrl(url: String?) { selected += url }
        override fun backToExternalExamsHome() {}
        override fun setExternalExamData(d: ExternalExamData?) { data = d }
        override fun getExternalExamData() = data
        /**
         * The constructor flag answers whether document uploads are allowed; f1 passes true and
         * expects the document exams in the list.
         */
        override fun uploadMedicalDocuments() = documents
    }

    @Test
    fun f1_chooseAnExternalMeasurement() {
        // Set on the API before the screen is opened, so the screen can find this controller when
        // it starts.
        val exams = Exams(AppRun.api, true).also { AppRun.api.mockExternalExamsController = it }
        val home = AppRun.open("tyto://external_exam_home")
        assertTrue(home is ExternalExamHomeActivity)
        val list = home.findViewById<RecyclerView>(R.id.rv_external_exams)
        // four device exams, then the three document exams the organization allows
        assertEquals(7, list.adapter!!.itemCount)
        // Rows 0 to 3 are the four device exams, so row 4 is the first document exam, which is why
        // the expected URL is the lab-results one.
        AppRun.tapRow(list, 4)
        assertEquals(listOf("tyto://external_exam?extra_screen=LAB_RESULTS"), exams.selected)
    }

    @Test
    fun f2_enterAWeight() {
        val exams = Exams(AppRun.api, false).also { AppRun.api.mockExternalExamsController = it }
        val screen = AppRun.open("tyto://external_exam?extra_screen=WEIGHT")
        assertTrue(screen is ExternalExamActivity)
        screen.findViewById<EditText>(R.id.et_value1).setText("72")
        screen.findViewById<TextView>(R.id.tv_done).performClick()
        // Runs pending work before the stored data is read; the checks below depend on Done having
        // finished.
        AppRun.idle()
        val stored = exams.data!!
        assertEquals("WEIGHT", stored.checkupType)
        // The test types only the number, so the unit has to come from the screen's handling of
        // WEIGHT.
        assertEquals("kg", stored.resultUnit)
        assertEquals("72", stored.result)
    }
}
