/*
 * Draws one yes/no input as two tappable segments and keeps the answer in the input's params as
 * strings. Taps and onBind both go through check, which writes the selected and rejected flags,
 * tints the chosen segment and clears the other. onBind reads those flags back, so a reused row
 * shows its stored answer or no highlight at all.
 */
package com.torbevik.ui.exam.survey.list.holder.yes_no_holder

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.torbevik.R
import com.torbevik.generated.QuestionInput
import com.torbevik.ui.exam.survey.list.holder.QuestionnaireHolder
import com.torbevik.ui.helper.onClick

import kotlinx.android.synthetic.main.holder_hn_yes_no.view.*

class YesNoHolder private constructor(view: View) : QuestionnaireHolder<QuestionInput>(view) {

    init {
        view.tvYes.onClick {
            check(true)
        }
        view.tvNo.onClick {
            check(false)
        }
    }

    override fun onBind(entry: QuestionInput) {

        view.tvText.text = entry.params["string_ui_question"]

        // Only the text "true", in any letter case, counts as selected. A missing or other value
        // leaves both segments cleared.
        val isSelected = entry.params["bool_ui_is_selected"]?.toBoolean() ?: false

        // The answer is the inverse of the rejected flag, and a missing flag counts as rejected.
        // With selected "true" and rejected "false", check(true) highlights Yes. With no rejected
        // key, No is highlighted.
        if (isSelected) check(!(entry.params["bool_ui_is_rejected"]?.toBoolean() ?: true))
        else {
            view.tvYes.clear()
            view.tvNo.clear()
        }
    }

    private fun check(isChecked: Boolean) {

        // Writing both flags here lets onBind restore the choice when the row is bound again.
        entry?.params?.put("bool_ui_is_selected", true.toString())
        entry?.params?.put("bool_ui_is_rejected", (!isChecked).toString())

        val isRtl = view.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

        val first = R.drawable.drawable_first_segment
        val last = R.drawable.drawable_last_segment

        // Segment shapes swap sides in right-to-left layouts
        if (isChecked) {
            view.tvYes.check(if (isRtl) last else first, R.color.colorGreen)
            view.tvNo.clear()
        } else {
            view.tvNo.check(if (isRtl) first else last, R.color.colorRed)
            view.tvYes.clear()
        }
    }

    private fun TextView.check(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int) {
        val drawable = ContextCompat.getDrawable(view.context, drawableRes)
        // MULTIPLY tints the segment shape with the color. If the resources lookup yields null,
        // the color falls back to 0.
        drawable?.colorFilter = PorterDuffColorFilter(
                view.context?.resources?.getColor(colorRes) ?: 0,
                PorterDuff.Mode.MULTIPLY
        )
        background = drawable
    }

    private fun TextView.clear() {
        background = ColorDrawable(Color.TRANSPARENT)
    }

    companion object {

        fun inflate(parent: ViewGroup): YesNoHolder {
            return YesNoHolder(
                    LayoutInflater.from(parent.context).inflate(layoutRes(), parent, false)
            )
        }

        @LayoutRes
        private fun layoutRes() = R.layout.holder_hn_yes_no
    }

}
