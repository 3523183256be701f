/*
 * Shows one choice question: a title, the question text and a nested list of options served by a
 * ChoiceAdapter. onBind fills the texts, hides empty ones, then sets the adapter's mode and
 * delete-all flag before giving it the entry. The holder registers itself as the adapter's check
 * and removed-all listener, turning check changes into validity reports for validationListener and
 * an all-removed event into dispatching a route from the params. isValid gives the same
 * required-question rule for an entry without a bound holder.
 */
package com.torbevik.ui.exam.survey.list.holder.choice_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.QuestionEntry
import com.torbevik.generated.QuestionType
import com.torbevik.ui.exam.survey.list.holder.QuestionnaireHolder
import com.torbevik.ui.exam.survey.listener.MultyCheckListener
import com.torbevik.ui.exam.survey.listener.RemovedAllListener
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.visible

class QuestionChoiceHolder private constructor(view: View) : QuestionnaireHolder<QuestionEntry>(view), MultyCheckListener,
    RemovedAllListener {
    companion object {
        fun inflate(parent: ViewGroup): QuestionChoiceHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(layoutRes(), parent, false)

            return QuestionChoiceHolder(view)
        }

        @LayoutRes
        private fun layoutRes(): Int {
            return R.layout.holder_question
        }

        /**
         * Example: a required question with three inputs, none marked "true" as selected, counts 0
         * and is invalid; a question that is not required is valid even with no inputs.
         */
        fun isValid(entry: QuestionEntry): Boolean {
            val isRequired = entry.params?.get("bool_ui_is_required")?.toBoolean() ?: false
            if (!isRequired) {
                return true //It's not a required question, and it's valid
            }

            //It's a required question, check if there's at least one item selected
            val selectedAnswers =
                entry.inputs.count { it.params?.get("bool_ui_is_selected")?.toBoolean() ?: false }
            return selectedAnswers > 0
        }
    }

    /**
     * One adapter per holder, reused for every question bound to it.
     */
    private val adapter = ChoiceAdapter()

    init {
        adapter.checkListener = this
        adapter.removedAllListener = this
        // Disables item animations so rows updated by a check change are redrawn in place.
        view.findViewById<RecyclerView>(R.id.rvChoices).itemAnimator = null
        view.findViewById<RecyclerView>(R.id.rvChoices).addItemDecoration(DividerItemDecoration(view.findViewById<RecyclerView>(R.id.rvChoices).context,
                DividerItemDecoration.VERTICAL))
        view.findViewById<RecyclerView>(R.id.rvChoices).adapter = adapter
    }

    override fun onBind(entry: QuestionEntry) {
        view.findViewById<TextView>(R.id.tvQuestion).text = entry.params["string_ui_question"] ?: ""
        // An empty question text hides the whole question layout, not just the text view.
        if (view.findViewById<TextView>(R.id.tvQuestion).text.isEmpty()) {
            view.findViewById<LinearLayout>(R.id.layoutQuestion).gone()
        } else {
            view.findViewById<LinearLayout>(R.id.layoutQuestion).visible()
        }
        view.findViewById<TextView>(R.id.tvTitle).text = entry.params["string_ui_title"] ?: ""
        if (view.findViewById<TextView>(R.id.tvTitle).text.isEmpty()) {
            view.findViewById<TextView>(R.id.tvTitle).gone()
        } else {
            view.findViewById<TextView>(R.id.tvTitle).visible()
        }
        // Only SINGLE_CHOICE_QUESTION gives single choice; every other type falls to multi choice.
        adapter.mode = if (entry.type == QuestionType.SINGLE_CHOICE_QUESTION) ChoiceAdapter.Mode.SINGLE_CHOICE else ChoiceAdapter.Mode.MULTY_CHOICE
        adapter.canDeleteAll = entry.params["bool_ui_can_delete_all"]?.toBoolean() ?: false
        // Mode and canDeleteAll are assigned first so they are already set when the adapter
        // receives the entry.
        adapter.setItems(entry)
    }

    override fun onCheckChanged(selectedPositions: List<Boolean>) {
        validationListener?.let {
            val isRequired = entry?.params?.get("bool_ui_is_required")?.toBoolean() ?: false
            val isValid = if (isRequired) {
                // An empty list counts as nothing selected, so a required question is invalid;
                // [false, true] is valid.
                !selectedPositions.all { it == false }
            } else true
            // Reports this question's position in the outer list, not an option's position.
            it.onValid(isValid, adapterPosition)
        }
    }

    override fun onAllItemsRemoved() {
        val dispatchUrl = entry?.params?.get("string_ui_all_items_deleted_dispatch_route")
        // With no route in the params, removing every option triggers nothing.
        if (dispatchUrl != null) {
            TorbeVikApplication.getInstance().dispatcher.dispatchUrl(dispatchUrl)
        }
    }
}
