/*
 * Shows survey questions in a RecyclerView, picking a holder type for each question and tracking
 * whether each entry is valid so a listener learns if the survey may proceed. Setting questions
 * sorts them, resets the per-entry flags, checks each entry against its holder's static rule and
 * redraws the list. Holders created here report later changes through onValid, which updates one
 * flag and re-evaluates the whole list. validationListener must be assigned before questions, or
 * the first result is not delivered.
 */
package com.torbevik.ui.exam.survey.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.generated.QuestionEntry
import com.torbevik.generated.QuestionType
import com.torbevik.ui.exam.survey.NextActionCallback
import com.torbevik.ui.exam.survey.list.holder.QuestionCheckBoxHolder
import com.torbevik.ui.exam.survey.list.holder.QuestionRatingHolder
import com.torbevik.ui.exam.survey.list.holder.QuestionTextInputHolder
import com.torbevik.ui.exam.survey.list.holder.QuestionnaireHolder
import com.torbevik.ui.exam.survey.list.holder.SeparatorHolder
import com.torbevik.ui.exam.survey.list.holder.TitleHolder
import com.torbevik.ui.exam.survey.list.holder.choice_holder.QuestionChoiceHolder
import com.torbevik.ui.exam.survey.list.holder.yes_no_holder.QuestionYesNoHolder

class QuestionAdapter(
    val nextActionCallback: NextActionCallback
) : RecyclerView.Adapter<QuestionnaireHolder<QuestionEntry>>(), com.torbevik.ui.exam.survey.listener.ValidationListener {

    companion object {
        private const val TYPE_YES_NO = 0
        private const val TYPE_SINGLE_CHOICE = 1
        private const val TYPE_MULTY_CHOICE = 2
        private const val TYPE_TEXT_INPUT = 3
        private const val TYPE_RATING = 4
        private const val TYPE_TITLE = 5
        private const val TYPE_SEPARATOR = 6
        private const val TYPE_CHECK_BOX = 7

        /**
         * Returned for unmapped question types; onCreateViewHolder throws for it, while validate
         * counts such entries as valid.
         */
        private const val TYPE_UNDEFINED = -1
    }

    /**
     * Minimum count of valid entries; 0, or any value not below the entry count, means every entry
     * must be valid.
     */
    var requiredValidEntries: Int = 0
    var validationListener: ValidationListener? = null

    /**
     * One flag per sorted question, in the same order; stays null until questions is first set to
     * a non-null list.
     */
    private var validationList: MutableList<Boolean>? = null

    var questions = null as ArrayList<QuestionEntry>?
        set(value) {
            // Entries without a parseable int_ui_sort_criteria sort as 0, and ties keep their
            // input order. Example: criteria "2", missing and "1" give the order missing, "1",
            // "2". Setting null clears the list but skips the reset, validation and redraw below.
            field = value?.sortedBy { it.params?.get("int_ui_sort_criteria")?.toIntOrNull() ?: 0 }?.let {  ArrayList(it) }
            if (value != null) {
                // itemCount already reads the sorted field, so the flag list has the new size
                // before validate writes into it.
                validationList = Array(itemCount) { false }.toMutableList()
                validate()
                notifyDataSetChanged()
            }
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): QuestionnaireHolder<QuestionEntry> {
        return when (viewType) {
            TYPE_YES_NO -> QuestionYesNoHolder.inflate(parent)
            TYPE_SINGLE_CHOICE, TYPE_MULTY_CHOICE -> QuestionChoiceHolder.inflate(parent)
            TYPE_RATING -> QuestionRatingHolder.inflate(parent)
            TYPE_TEXT_INPUT -> QuestionTextInputHolder.inflate(parent, nextActionCallback)
            TYPE_SEPARATOR -> SeparatorHolder.inflate(parent)
            TYPE_TITLE -> TitleHolder.inflate(parent)
            TYPE_CHECK_BOX -> QuestionCheckBoxHolder.inflate(parent)
            else -> throw IllegalArgumentException()
        }.also {
            // Each holder reports its own validity changes back to this adapter's onValid.
            it.validationListener = this
            validationListener?.onViewHolderCreated(it.itemView)
        }
    }

    override fun getItemCount(): Int = questions?.size ?: 0

    /**
     * A null type is laid out as a single-choice question.
     */
    override fun getItemViewType(position: Int) = mapViewType(questions?.get(position)?.type ?: QuestionType.SINGLE_CHOICE_QUESTION)

    override fun onBindViewHolder(holder: QuestionnaireHolder<QuestionEntry>, position: Int) {
        questions?.let {
            holder.bind(it[position])
        }
    }

    override fun onValid(valid: Boolean, index: Int) {
        // index must fall inside the flag list, or set throws.
        validationList?.set(index, valid)
        validationListener?.onValid(isValid())
    }

    private fun mapViewType(questionType: QuestionType) = with(questionType) {
        when (this) {
            QuestionType.YES_NO_QUESTION -> TYPE_YES_NO
            QuestionType.SINGLE_CHOICE_QUESTION -> TYPE_SINGLE_CHOICE
            QuestionType.MULTY_CHOICE_QUESTION -> TYPE_MULTY_CHOICE
            QuestionType.TEXT_INPUT_QUESTION -> TYPE_TEXT_INPUT
            QuestionType.RATING_QUESTION -> TYPE_RATING
            QuestionType.SEPARATOR -> TYPE_SEPARATOR
            QuestionType.TITLE -> TYPE_TITLE
            QuestionType.CHECK_BOX_QUESTION -> TYPE_CHECK_BOX
            else -> TYPE_UNDEFINED
        }
    }

    /**
     * Works from the data alone, without bound holders, so the overall state is known before any
     * row is shown.
     */
    private fun validate() {
        questions?.let {
            (0 until it.size).forEach { index ->
                validationList!!.set(index,
                    when (mapViewType(it[index].type)) {
                        TYPE_YES_NO -> QuestionYesNoHolder.isValid(it[index])
                        TYPE_SINGLE_CHOICE, TYPE_MULTY_CHOICE -> QuestionChoiceHolder.isValid(it[index])
                        TYPE_RATING -> QuestionRatingHolder.isValid(it[index])
                        TYPE_TEXT_INPUT -> QuestionTextInputHolder.isValid(it[index])
                        TYPE_SEPARATOR -> SeparatorHolder.isValid(it[index])
                        TYPE_TITLE -> TitleHolder.isValid(it[index])
                        TYPE_CHECK_BOX -> QuestionCheckBoxHolder.isValid(it[index])
                        else -> true
                    }
                )
            }
            validationListener?.onValid(isValid())
        }
    }

    // A required count between 1 and size - 1 relaxes the check; otherwise every entry must be valid
    private fun isValid(): Boolean = with(validationList) {
        val valid = this?.filter { it }?.size ?: 0
        val size = this?.size ?: 0

        // Example: with 5 entries and a requirement of 3, three valid entries pass; with a
        // requirement of 0 or 5, all five must be valid. An empty list gives 0 == 0, which counts
        // as valid.
        return@with if (requiredValidEntries in 1..(size - 1)) {
            valid >= requiredValidEntries
        } else valid == size
    }

    /**
     * Receives the overall validity result and each newly created row view.
     */
    interface ValidationListener {
        fun onValid(valid: Boolean)

        fun onViewHolderCreated(view: View)
    }
}
