/*
 * Shows one agreement row whose checkbox icon follows the item's agreed flag. Tapping the row
 * flips the flag, redraws the icon and reports the item to the listener. Binding redraws the icon
 * from the stored flag, so a reused row shows its own item's state.
 */
package com.torbevik.amwell.ui.terms.cell

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.torbevik.R
import com.torbevik.amwell.ui.terms.model.Agree
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout

@Layout(R.layout.item_agree_checkbox)
class AgreeCheckBoxCell(view: View) : Cell<Agree, Cell.Listener<Agree>>(view) {

    init {
        view.findViewById<ConstraintLayout>(R.id.root).setOnClickListener {
            // A null item counts as unchecked. Tapping then draws the check, but nothing is stored
            // or reported.
            val checked = !(item?.agreed ?: false)
            check(checked)
            item?.agreed = checked
            item?.let { listener?.onCellClicked(it) }
        }
    }

    override fun bindView() {
        itemView.findViewById<TextView>(R.id.tv_agree_text).text = item?.agreement
        check(item?.agreed ?: false)
        BrandingHelper.getInstance().applyBranding(itemView)
    }

    /**
     * Checked shows the check image on the selected background. It is tinted with the branding
     * colour, or with colorPrimary when branding returns none.
     */
    private fun check(value: Boolean) {
        val view = itemView
        val brandingHelper = BrandingHelper.getInstance()
        if (value) {
            view.findViewById<ImageView>(R.id.iv_agree_check).setImageResource(R.drawable.ic_check_18dp)
            val check = view.findViewById<ImageView>(R.id.iv_agree_check)
            brandingHelper.applyBranding(check)
            view.findViewById<ImageView>(R.id.iv_agree_check).setBackgroundResource(R.drawable.ic_check_box_selected_background)

            brandingHelper.setBackgroundTint(view.findViewById<ImageView>(R.id.iv_agree_check), brandingHelper.getColor("colorBranding")
                    ?: view.context.resources.getColor(R.color.colorPrimary))


        } else {
            // Unchecked clears the image and the tint, so no branding colour carries over to the
            // unselected background.
            view.findViewById<ImageView>(R.id.iv_agree_check).setImageBitmap(null)
            view.findViewById<ImageView>(R.id.iv_agree_check).setBackgroundResource(R.drawable.ic_check_box_not_selected_background)
            view.findViewById<ImageView>(R.id.iv_agree_check).backgroundTintList = null
        }
    }

}
