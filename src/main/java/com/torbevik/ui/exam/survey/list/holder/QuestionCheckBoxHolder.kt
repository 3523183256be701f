/*
 * Shows a questionnaire entry as a tappable checkbox row and keeps its state as the text "true" or
 * "false" under "bool_ui_is_selected" in the entry's params map. onBind draws the stored state. A
 * tap on the root row flips that state, redraws it through check, writes it back and reports the
 * result of isValid with adapterPosition to the inherited validationListener. isValid passes any
 * entry not marked required; a required one passes only while its selected flag reads true.
 */
package com.torbevik.ui.exam.survey.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torbevik.R
import com.torbevik.generated.QuestionEntry
import com.torbevik.ui.base.branding.BrandingHelperHolder

class QuestionCheckBoxHolder private constructor(view: View) :
    QuestionnaireHolder<QuestionEntry>(view) {
    companion object {
        private fun layoutRes() = R.layout.holder_checkbox_question

        fun inflate(parent: ViewGroup): QuestionCheckBoxHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(QuestionCheckBoxHolder.layoutRes(), parent, false)
            return QuestionCheckBoxHolder(view)
        }

        fun isValid(entry: QuestionEntry): Boolean {
            // A missing params map, a missing key or any text other than "true" (String.toBoolean
            // ignores case) all count as not required.
            val isRequired = entry.params?.get("bool_ui_is_required")?.toBoolean() ?: false
            if (!isRequired)
            // Not mandatory question
                return true
            else {
                return entry.params?.get("bool_ui_is_selected")?.toBoolean() ?: false
            }
        }
    }

    init {
        view.findViewById<ConstraintLayout>(R.id.root).setOnClickListener {
            // The current state comes from params, not from the drawn image, so a tap always flips
            // what onBind or the last tap stored; with no stored value the first tap selects.
            val selected = entry?.params?.get("bool_ui_is_selected")?.toBoolean() ?: false
            val value = !selected

            check(value)
            // Kept as text so that onBind and isValid read back the same value later.
            entry?.params?.set("bool_ui_is_selected", value.toString())

            validationListener?.onValid(isValid(entry ?: QuestionEntry()), adapterPosition)
        }
    }

    override fun onBind(entry: QuestionEntry) {
        val selected = entry.params?.get("bool_ui_is_selected")?.toBoolean() ?: false
        check(selected)
        // title
        view.findViewById<TextView>(R.id.tvText).text = entry.params?.get("string_ui_question")
    }

    private fun check(checked: Boolean) {
        if (checked) {
            view.findViewById<ImageView>(R.id.ivCheck).setImageResource(R.drawable.ic_check_18dp)
            // The view's context must implement BrandingHelperHolder, or this cast throws whenever
            // a row is drawn as checked.
            itemView.context.let {
                (it as BrandingHelperHolder).getBrandingHelperInstance()?.let { brandingHelper ->
                    brandingHelper.applyBranding(view.findViewById<ImageView>(R.id.ivCheck))
                }
            }
            view.findViewById<ImageView>(R.id.ivCheck)
                .setBackgroundResource(R.drawable.ic_check_box_selected_background)
        } else {
            // Clearing the bitmap removes the tick, so only the unselected background shows.
            view.findViewById<ImageView>(R.id.ivCheck).setImageBitmap(null)
            view.findViewById<ImageView>(R.id.ivCheck)
                .setBackgroundResource(R.drawable.ic_check_box_not_selected_background)
        }
    }
}
