/*
 * Renders one TytoButtonCellModel as a list row by switching between three sibling views in
 * item_button: a primary text button, a grey text button and an icon-plus-text container. bindView
 * reads the bound item's buttonType, makes one of the three visible and hides the other two, then
 * fills that view's text through NativeStringBuilder from textId and textParams. Branding is
 * applied to the content container at the end of every bind.
 */
package com.torbevik.ui.base.dialog.tytodialog.button_list_dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.torbevik.R
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.base.dialog.NativeStringBuilder
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout

@Layout(R.layout.item_button)
class TytoButtonCell(view: View) : Cell<TytoButtonCellModel, Cell.Listener<TytoButtonCellModel>>(view) {

    override fun bindView() {
        with(item as TytoButtonCellModel) {
            // Any unrecognised buttonType string falls to the grey default style, the same as
            // TYPE_DEFAULT and the grey-aligned type.
            when (buttonType) {
                ButtonTypeConsts.TYPE_WATCH_TUTORIAL,
                ButtonTypeConsts.TYPE_TROUBLESHOOT,
                ButtonTypeConsts.TYPE_ASSISTANCE -> setButtonWithIcon(this)
                ButtonTypeConsts.TYPE_TEXT_BUTTON_PRIMARY_ALIGNED_TO_END -> {
                    itemView.findViewById<TextView>(R.id.tv_button_primary).visible()
                    itemView.findViewById<TextView>(R.id.tv_button_grey).gone()
                    itemView.findViewById<ConstraintLayout>(R.id.cl_button_with_icon).gone()
                    itemView.findViewById<TextView>(R.id.tv_button_primary)
                        .text = NativeStringBuilder.getStringWith(itemView.context, textId, textParams)
                }
                ButtonTypeConsts.TYPE_DEFAULT,
                ButtonTypeConsts.TYPE_TEXT_BUTTON_GREY_ALIGNED_TO_END -> setDefaultStyle(this)
                else -> setDefaultStyle(this)
            }
        }


        // Runs on every bind, after visibility and text have been set for the current item.
        BrandingHelper.getInstance()
            .applyBranding(itemView.findViewById<ConstraintLayout>(R.id.cl_content))
    }

    /**
     * Every style method sets the visibility of all three views, because a reused row view may
     * still show a previous item's style.
     */
    private fun setDefaultStyle(item: TytoButtonCellModel) {
        itemView.findViewById<TextView>(R.id.tv_button_primary).gone()
        itemView.findViewById<TextView>(R.id.tv_button_grey).visible()
        itemView.findViewById<ConstraintLayout>(R.id.cl_button_with_icon).gone()

        itemView.findViewById<TextView>(R.id.tv_button_grey)
            .text = NativeStringBuilder.getStringWith(itemView.context, item.textId, item.textParams)
    }

    /**
     * The icon is set as the ImageView background and chosen per buttonType; for example,
     * TYPE_ASSISTANCE gives the call drawable. The text goes to tv_text, not to either text
     * button.
     */
    private fun setButtonWithIcon(item: TytoButtonCellModel) {
        itemView.findViewById<TextView>(R.id.tv_button_primary).gone()
        itemView.findViewById<TextView>(R.id.tv_button_grey).gone()
        itemView.findViewById<ConstraintLayout>(R.id.cl_button_with_icon).visible()

        itemView.findViewById<ImageView>(R.id.iv_icon)
            .setBackgroundResource(
                when (item.buttonType) {
                    ButtonTypeConsts.TYPE_TROUBLESHOOT -> R.drawable.ic_wrench_48dp
                    ButtonTypeConsts.TYPE_WATCH_TUTORIAL -> R.drawable.ic_youtube_png
                    ButtonTypeConsts.TYPE_ASSISTANCE -> R.drawable.ic_call_black_48dp
                    else -> R.drawable.ic_arrow_right
                }
            )

        itemView.findViewById<TextView>(R.id.tv_text)
            .text = NativeStringBuilder.getStringWith(itemView.context, item.textId, item.textParams)
    }
}
