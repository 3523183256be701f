/*
 * Shows one answer option of a survey question as a row with a check icon, the option text and a
 * remove icon, driven by string flags in the bound QuestionInput's params map. onBind reads the
 * selected and deletable flags to pick the check icon's look and whether the remove icon shows.
 * Clicks on the icon or the text go to checkListener, and clicks on the remove icon go to
 * removeListener, each with the row's adapterPosition. Because check() reads mode during binding,
 * mode must be assigned before the row is bound.
 */
package com.torbevik.ui.exam.survey.list.holder.choice_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.generated.QuestionInput
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.exam.survey.list.holder.QuestionnaireHolder
import com.torbevik.ui.exam.survey.listener.RemoveListener
import com.torbevik.ui.exam.survey.listener.SingleCheckListener
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.getTintedDrawable
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible

class ChoiceHolder private constructor(view: View) : QuestionnaireHolder<QuestionInput>(view) {
    companion object {
        fun inflate(parent: ViewGroup): ChoiceHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(layoutRes(), parent, false)
            return ChoiceHolder(view)
        }

        @LayoutRes
        private fun layoutRes(): Int {
            return R.layout.holder_choice
        }
    }

    var checkListener: SingleCheckListener? = null
    var removeListener: RemoveListener? = null
    /**
     * Read only inside check(), so a change takes effect at the next onBind.
     */
    var mode: ChoiceAdapter.Mode = ChoiceAdapter.Mode.SINGLE_CHOICE

    override fun onBind(entry: QuestionInput) {
        // A missing key, or any value other than "true" in any case, counts as unselected.
        check(entry.params["bool_ui_is_selected"]?.toBoolean() ?: false)
        // The remove icon shows only for an unselected, deletable option; selected=true with
        // deletable=true still hides it.
        if (entry.params["bool_ui_is_selected"]?.toBoolean() != true && entry.params["bool_ui_is_deletable"]?.toBoolean() == true) {
            view.findViewById<ImageView>(R.id.ivRemove).visible()
        } else {
            view.findViewById<ImageView>(R.id.ivRemove).gone()
        }
        view.findViewById<TextView>(R.id.tvText).text = entry.params["string_ui_question"] ?: ""
    }

    fun hideRemoveButton() {
        view.findViewById<ImageView>(R.id.ivRemove).gone()
    }

    /**
     * Follows the same rule as onBind but only ever makes the icon visible: a non-deletable
     * option's icon is left as it is.
     */
    fun showRemoveButton() {
        if (entry?.params?.get("bool_ui_is_selected")?.toBoolean() == true) {
            return  // Do not show the X when it's selected
        }
        if (entry?.params?.get("bool_ui_is_deletable")?.toBoolean() == true) {
            view.findViewById<ImageView>(R.id.ivRemove).visible()
        }
    }


    /**
     * The listeners are looked up on each click, so they can be assigned after inflation, and
     * clicks before that are ignored; the position is read at click time, not at bind time.
     */
    init {
        view.findViewById<ImageView>(R.id.ivCheck).onClick {
            checkListener?.onCheck(adapterPosition)
        }
        view.findViewById<TextView>(R.id.tvText).onClick {
            checkListener?.onCheck(adapterPosition)
        }
        view.findViewById<ImageView>(R.id.ivRemove).onClick {
            removeListener?.onRemove(adapterPosition)
        }
    }

    /**
     * Every branch sets the background, and the unselected branch clears the image, so a recycled
     * row never keeps the previous option's checkmark.
     */
    private fun check(isSelected: Boolean) {
        // Falls back to the application instance as the context for tinting.
        val context = view.context ?: TorbeVikApplication.getInstance()
        val color = BrandingHelper.getInstance().getBrandingOrPrimaryColor(context)
        if (isSelected) {
            // Single choice tints a dot drawable with the branding color as background; multi
            // choice fills the background with the color itself.
            if (mode == ChoiceAdapter.Mode.SINGLE_CHOICE) {
                view.findViewById<ImageView>(R.id.ivCheck).setImageResource(R.drawable.checkmark_selected_single)
                view.findViewById<ImageView>(R.id.ivCheck).background =
                    context.getTintedDrawable(R.drawable.ic_dot_primary, color)
            } else {
                view.findViewById<ImageView>(R.id.ivCheck)
                    .setImageResource(R.drawable.ic_check_box_selected)
                view.findViewById<ImageView>(R.id.ivCheck).setBackgroundColor(color)
            }
        } else {
            if (mode == ChoiceAdapter.Mode.SINGLE_CHOICE) {
                view.findViewById<ImageView>(R.id.ivCheck)
                    .setBackgroundResource(R.drawable.checkmark_not_selected)
            } else {
                view.findViewById<ImageView>(R.id.ivCheck)
                    .setBackgroundResource(R.drawable.ic_check_box_not_selected_background)
            }
            view.findViewById<ImageView>(R.id.ivCheck).setImageDrawable(null)
        }
    }
}
