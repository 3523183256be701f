/*
 * Shows a questionnaire entry as five tappable stars and keeps the rating as text under
 * "int_ui_answer" in the entry's params map. Tapping star n calls check(n), which fills stars 1 to
 * n, empties the rest, saves n and reports the result of isValid with adapterPosition to
 * validationListener. onBind calls check with the stored answer and updateUnswer set to false.
 * Redrawing a row therefore leaves its answer untouched but still notifies the listener. isValid
 * passes entries not marked required; a required one needs any stored integer answer.
 */
package com.torbevik.ui.exam.survey.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.torbevik.R
import com.torbevik.generated.QuestionEntry
import com.torbevik.ui.helper.onClick

class QuestionRatingHolder private constructor(view: View) : QuestionnaireHolder<QuestionEntry>(view) {
    companion object {
        private fun layoutRes() = R.layout.holder_rating_question

        fun inflate(parent: ViewGroup): QuestionRatingHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(QuestionRatingHolder.layoutRes(), parent, false)
            return QuestionRatingHolder(view)
        }

        fun isValid(entry: QuestionEntry): Boolean {
            val isRequired = entry.params?.get("bool_ui_is_required")?.toBoolean() ?: false
            if (!isRequired)
            // Not mandatory question
                return true
            else {
                // Any text that parses as an integer passes, so "3" passes and a missing or
                // non-numeric value fails; the range is not checked here.
                return !(entry.params?.get("int_ui_answer")?.toIntOrNull() == null)
            }
        }
    }

    init {
        // Each star passes its own fixed position, so tapping star 2 after star 5 lowers the
        // rating to 2, and tapping the same star again only stores the same value.
        view.findViewById<ImageView>(R.id.ivRating1).onClick {
            check(1)
        }
        view.findViewById<ImageView>(R.id.ivRating2).onClick {
            check(2)
        }
        view.findViewById<ImageView>(R.id.ivRating3).onClick {
            check(3)
        }
        view.findViewById<ImageView>(R.id.ivRating4).onClick {
            check(4)
        }
        view.findViewById<ImageView>(R.id.ivRating5).onClick {
            check(5)
        }
    }

    override fun onBind(entry: QuestionEntry) {
        // With no stored answer, or text that does not parse, this is 0, which draws all five
        // stars empty.
        val answer = entry.params?.get("int_ui_answer")?.toIntOrNull() ?: 0
        check(answer, false)
    }

    /**
     * Each star is filled when value is at least its position. For example, 3 fills stars 1 to 3
     * and empties 4 and 5; a value above 5 fills every star and 0 or less fills none.
     */
    private fun check(value: Int, updateUnswer: Boolean = true) {
        if (value >= 1) {
            view.findViewById<ImageView>(R.id.ivRating1).setImageResource(R.drawable.ic_star)
        } else {
            view.findViewById<ImageView>(R.id.ivRating1)
                .setImageResource(R.drawable.ic_star_not_selected)
        }
        if (value >= 2) {
            view.findViewById<ImageView>(R.id.ivRating2).setImageResource(R.drawable.ic_star)
        } else {
            view.findViewById<ImageView>(R.id.ivRating2)
                .setImageResource(R.drawable.ic_star_not_selected)
        }
        if (value >= 3) {
            view.findViewById<ImageView>(R.id.ivRating3).setImageResource(R.drawable.ic_star)
        } else {
            view.findViewById<ImageView>(R.id.ivRating3)
                .setImageResource(R.drawable.ic_star_not_selected)
        }
        if (value >= 4) {
            view.findViewById<ImageView>(R.id.ivRating4).setImageResource(R.drawable.ic_star)
        } else {
            view.findViewById<ImageView>(R.id.ivRating4)
                .setImageResource(R.drawable.ic_star_not_selected)
        }
        if (value >= 5) {
            view.findViewById<ImageView>(R.id.ivRating5).setImageResource(R.drawable.ic_star)
        } else {
            view.findViewById<ImageView>(R.id.ivRating5)
                .setImageResource(R.drawable.ic_star_not_selected)
        }

        // Skipped during onBind so that showing a row never writes back the value it just read.
        if (updateUnswer) {
            entry?.params?.set("int_ui_answer", value.toString())
        }

        // Also runs during onBind, so the listener is told about validity each time a row is
        // bound, not only after a tap.
        validationListener?.onValid(isValid(entry ?: QuestionEntry()), adapterPosition)
    }
}
