/*
 * Shows a title row: the text comes from "string_ui_title", is bold when "bool_ui_is_bold" parses
 * as true, and is hidden when empty.
 */
package com.torbevik.ui.exam.survey.list.holder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.torbevik.R
import com.torbevik.generated.QuestionEntry
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.setTypeface
import com.torbevik.ui.helper.visible

class TitleHolder private constructor(view: View) : QuestionnaireHolder<QuestionEntry>(view) {

    companion object {
        @LayoutRes
        private fun layoutRes() = R.layout.holder_title

        fun inflate(parent: ViewGroup): TitleHolder {
            val view = LayoutInflater.from(parent.context).inflate(layoutRes(), parent, false)
            return TitleHolder(view)
        }

        /**
         * This applies the same rule as the text-input question. Because this holder never writes
         * "string_ui_answer", a required title is valid only if params already holds a non-empty
         * answer.
         */
        fun isValid(entry: QuestionEntry): Boolean {
            val isRequired = entry.params?.get("bool_ui_is_required")?.toBoolean() ?: false
            if (!isRequired)
                return true

            val answer = entry.params?.get("string_ui_answer")
            return !answer.isNullOrEmpty()
        }
    }

    override fun onBind(entry: QuestionEntry) {
        view.findViewById<TextView>(R.id.tvTitle).text = entry.params?.get("string_ui_title")

        val isBold = entry.params?.get("bool_ui_is_bold")
        // Both branches set the typeface, so a recycled row that was bold returns to normal.
        if(isBold != null && isBold.toBoolean()) {
            view.findViewById<TextView>(R.id.tvTitle).setTypeface(Typeface.BOLD)
        } else {
            view.findViewById<TextView>(R.id.tvTitle).setTypeface(Typeface.NORMAL)
        }

        // A null title becomes empty text in the TextView, so a missing key also hides the view.
        view.findViewById<TextView>(R.id.tvTitle).apply {
            if (text.isEmpty()) gone() else visible()
        }
    }
}
