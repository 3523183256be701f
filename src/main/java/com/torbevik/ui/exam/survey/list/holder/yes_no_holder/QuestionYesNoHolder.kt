/*
 * Shows one question row: an optional title, an optional question text and a nested list of yes/no
 * inputs. The constructor wires the nested RecyclerView to one YesNoAdapter. Each onBind refills
 * the header texts, hands the entry's inputs to that adapter and reports validity to the listener.
 */
package com.torbevik.ui.exam.survey.list.holder.yes_no_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DividerItemDecoration

import com.torbevik.R
import com.torbevik.generated.QuestionEntry
import com.torbevik.ui.exam.survey.list.holder.QuestionnaireHolder
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.visible

import kotlinx.android.synthetic.main.holder_question.view.*

class QuestionYesNoHolder private constructor(view: View) : QuestionnaireHolder<QuestionEntry>(view) {

    private val adapter = YesNoAdapter()

    init {
        view.rvChoices.itemAnimator = null
        view.rvChoices.addItemDecoration(
                DividerItemDecoration(view.rvChoices.context, DividerItemDecoration.VERTICAL)
        )
        view.rvChoices.adapter = adapter
    }

    override fun onBind(entry: QuestionEntry) {

        // A missing key gives an empty string, which the next check turns into a hidden question
        // layout.
        view.tvQuestion.text = entry.params["string_ui_question"].orEmpty()

        if (view.tvQuestion.text.isEmpty()) view.layoutQuestion.gone()
        else view.layoutQuestion.visible()

        view.tvTitle.text = entry.params["string_ui_title"].orEmpty()

        if (view.tvTitle.text.isEmpty()) view.tvTitle.gone()
        else view.tvTitle.visible()

        // Replaces the nested list with this entry's inputs, so a reused holder shows the new
        // question's choices.
        adapter.setItems(entry)

        // Called after the rows are set, with this holder's current adapter position.
        validationListener?.onValid(isValid(entry), adapterPosition)
    }

    companion object {

        fun inflate(parent: ViewGroup): QuestionYesNoHolder {
            return QuestionYesNoHolder(
                    LayoutInflater.from(parent.context).inflate(layoutRes(), parent, false)
            )
        }

        @LayoutRes
        private fun layoutRes() = R.layout.holder_question

        /**
         * Returns true for any question, so onBind reports every yes/no question as valid.
         */
        fun isValid(question: QuestionEntry) = true
    }

}
