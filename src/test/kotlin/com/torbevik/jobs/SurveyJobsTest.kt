/*
 * Checks two survey screens under Robolectric. h1 opens the post-visit survey and gives its
 * presenter a controller whose survey holds one required text question. It then types an answer
 * into the question's row and clicks Next. h2 opens the push-token survey and expects it to finish
 * at once.
 */
package com.torbevik.jobs

import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.AppRun
import com.torbevik.R
import com.torbevik.generated.NavigationController
import com.torbevik.generated.PostVisitSurveyController
import com.torbevik.generated.QuestionEntry
import com.torbevik.generated.QuestionType
import com.torbevik.generated.ScreenEntry
import com.torbevik.generated.SurveyController
import com.torbevik.ui.exam.survey.pn_survey.SurveyByTokenActivity
import com.torbevik.ui.exam.survey.post_visit.PostVisitSurveyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.ArrayList

/** H1-H2: surveys after a visit and by push token. */
@RunWith(RobolectricTestRunner::class)
class SurveyJobsTest {
    @Before
    fun start() { AppRun.boot() }

    private val nav = AppRun.Nav()
    /**
     * The same list as nav.steps, so answers handed to setQuestions and navigation steps land in
     * one list and the final assertion checks their order.
     */
    private val calls = nav.steps

    @Test
    fun h1_postVisitSurveyAnswerGoesToTheCore() {
        // bool_ui_is_required is "true", which is why Next starts off and turns on only after text
        // is typed.
        val question = QuestionEntry(QuestionType.TEXT_INPUT_QUESTION, ArrayList(),
            hashMapOf("string_ui_question" to "How was the visit?", "bool_ui_is_required" to "true"))
        val screen = AppRun.open("tyto://exam?extra_screen=exam_post_visit_survey_survey")
        val fragment = AppRun.fragment<PostVisitSurveyFragment>(screen)
        val survey = object : SurveyController() {
            override fun getScreenEntry() = ScreenEntry(hashMapOf("title" to "Your visit"), arrayListOf(question))
            override fun navigation(): NavigationController = nav
            // Adds one entry per call: the list of each question's string_ui_answer, here a single
            // answer.
            override fun setQuestions(questions: ArrayList<QuestionEntry>) { calls.add(questions.map { it.params["string_ui_answer"] }) }
        }
        fragment.presenter.controller = object : PostVisitSurveyController() {
            override fun surveyController() = survey
            override fun confirmSkip() { calls += "confirm skip" }
        }
        // the screen is rebuilt and takes the core's survey
        AppRun.retake(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvQuestions)
        val next = fragment.requireView().findViewById<Button>(R.id.btnNext)
        assertEquals(1, list.adapter!!.itemCount)
        assertFalse(next.isEnabled)
        // RecyclerView creates view holders only for laid-out rows; without this layout
        // findViewHolderForAdapterPosition(0) returns null and the !! throws.
        AppRun.layOut(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.etText).setText("Very helpful")
        assertTrue(next.isEnabled)
        next.performClick()
        AppRun.idle()
        // The answers must arrive before the navigation step: first the list ["Very helpful"],
        // then "next".
        assertEquals(listOf<Any>(listOf("Very helpful"), "next"), calls)
    }

    @Test
    fun h2_surveyByTokenClosesWhenNoneIsWaiting() {
        val screen = AppRun.open("tyto://push_notification_survey?SURVEY_TOKEN=t1")
        assertTrue(screen is SurveyByTokenActivity)
        // the core has no survey for the token: the screen goes at once
        assertTrue(screen.isFinishing)
    }
}
