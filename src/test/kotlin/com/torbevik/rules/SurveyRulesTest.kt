/*
 * Checks survey rules using QuestionEntry objects whose settings and answers live in a string map.
 * It covers QuestionTextInputHolder.isValid for a single text question, plus QuestionAdapter's
 * sorting and its validity verdicts. Setting an adapter's questions sorts them and reports one
 * verdict to its ValidationListener. This test collects the verdicts from every adapter in one
 * shared list.
 */
package com.torbevik.rules

import com.torbevik.generated.QuestionEntry
import com.torbevik.generated.QuestionType
import com.torbevik.ui.exam.survey.NextActionCallback
import com.torbevik.ui.exam.survey.list.QuestionAdapter
import com.torbevik.ui.exam.survey.list.holder.QuestionTextInputHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.ArrayList

/** The rules under H1 and E4: survey answers, their order and when a survey step may go on. */
@RunWith(RobolectricTestRunner::class)
class SurveyRulesTest {
    /**
     * Builds a text-input question with an empty list and the given parameters.
     */
    private fun text(vararg params: Pair<String, String>) = QuestionEntry(QuestionType.TEXT_INPUT_QUESTION, ArrayList(), hashMapOf(*params))
    private val verdicts = mutableListOf<Boolean>()
    /**
     * The next-action callback does nothing. Only requiredValidEntries and the listener matter to
     * these tests.
     */
    private fun adapter(required: Int) = QuestionAdapter(object : NextActionCallback { override fun onNextAction() {} }).apply {
        requiredValidEntries = required
        validationListener = object : QuestionAdapter.ValidationListener {
            override fun onValid(valid: Boolean) { verdicts += valid }
            override fun onViewHolderCreated(view: android.view.View) {}
        }
    }

    @Test
    fun aRequiredTextNeedsAnAnswer() {
        assertTrue(QuestionTextInputHolder.isValid(text()))
        // The required flag is read without regard to case, since TRUE and true both make an
        // unanswered question invalid. An empty answer counts as no answer.
        assertFalse(QuestionTextInputHolder.isValid(text("bool_ui_is_required" to "TRUE")))
        assertFalse(QuestionTextInputHolder.isValid(text("bool_ui_is_required" to "true", "string_ui_answer" to "")))
        assertTrue(QuestionTextInputHolder.isValid(text("bool_ui_is_required" to "true", "string_ui_answer" to "fine")))
    }

    @Test
    fun questionsAreShownInTheirSortOrder() {
        val second = text("int_ui_sort_criteria" to "2")
        val first = text("int_ui_sort_criteria" to "1")
        val unsorted = text("int_ui_sort_criteria" to "x")
        val a = adapter(0)
        a.questions = arrayListOf(second, first, unsorted)
        // A sort value that is not a number puts its question first, then 1 comes before 2.
        assertEquals(listOf(unsorted, first, second), a.questions)
    }

    @Test
    fun aStepGoesOnWhenEnoughAnswersAreValid() {
        val open = text("bool_ui_is_required" to "true")
        val answered = text("bool_ui_is_required" to "true", "string_ui_answer" to "yes")
        // Two of the three questions are valid: the answered one and the one that is not required.
        // With 0 required, all three must pass, so the verdict is false. With 2 required, the two
        // valid ones suffice.
        adapter(0).questions = arrayListOf(open, answered, text())
        adapter(2).questions = arrayListOf(open, answered, text())
        // all of three, unless a count between 1 and two is asked for
        adapter(3).questions = arrayListOf(open, answered, text())
        assertEquals(listOf(false, true, false), verdicts)
    }
}
