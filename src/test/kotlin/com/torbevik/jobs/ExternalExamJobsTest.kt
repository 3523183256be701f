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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** F1-F2: external (third-party device / manual) measurements. */
@RunWith(RobolectricTestRunner::class)
class ExternalExamJobsTest {

    /** The core's external exams controller as the screens see it: it keeps what it is told. */
    class Exams(private val api: EmptyApi, private val documents: Boolean) : ExternalExamsController() {
        val selected = mutableListOf<String?>()
        var data: ExternalExamData? = null
        override fun navigation() = api.navigation
        override fun selectExternalExamByUrl(url: String?) { selected += url }
        override fun backToExternalExamsHome() {}
        override fun setExternalExamData(d: ExternalExamData?) { data = d }
        override fun getExternalExamData() = data
        override fun uploadMedicalDocuments() = documents
    }

    @Test
    fun f1_chooseAnExternalMeasurement() {
        lateinit var exams: Exams
        val home = T3Screens.open("tyto://external_exam_home") { exams = Exams(it, true).also { e -> it.mockExternalExamsController = e } }
        assertTrue(home is ExternalExamHomeActivity)
        val list = home.findViewById<RecyclerView>(R.id.rv_external_exams)
        // four device exams, then the three document exams the organization allows
        assertEquals(7, list.adapter!!.itemCount)
        T3Screens.tapRow(list, 4)
        assertEquals(listOf("tyto://external_exam?extra_screen=LAB_RESULTS"), exams.selected)
    }

    @Test
    fun f2_enterAWeight() {
        lateinit var exams: Exams
        val screen = T3Screens.open("tyto://external_exam?extra_screen=WEIGHT") { exams = Exams(it, false).also { e -> it.mockExternalExamsController = e } }
        assertTrue(screen is ExternalExamActivity)
        screen.findViewById<EditText>(R.id.et_value1).setText("72")
        screen.findViewById<TextView>(R.id.tv_done).performClick()
        AppRun.idle()
        val stored = exams.data!!
        assertEquals("WEIGHT", stored.checkupType)
        assertEquals("kg", stored.resultUnit)
        assertEquals("72", stored.result)
    }
}
