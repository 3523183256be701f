/*
 * Binds a SimpleBrandedIconTextModel into an icon-and-text row, passing the icon through
 * BrandingHelper.applyBranding.
 */
package com.torbevik.ui.exam.cell

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.torbevik.R
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout

import kotlinx.android.synthetic.main.view_item_simple_branded_icon_text.view.*

@Layout(R.layout.view_item_simple_branded_icon_text)
class SimpleBrandedIconTextCell(view: View) : Cell<SimpleBrandedIconTextModel, Cell.Listener<SimpleBrandedIconTextModel>>(view) {
    override fun bindView() {
        val itemView = itemView
        val item = item
        // With no item set, nothing in the row is changed.
        if (item != null) {
            val branding = BrandingHelper.getInstance()
            (itemView.iv_icon as ImageView).setImageDrawable(itemView.context.resources.getDrawable(item.iconRes))
            branding.applyBranding(itemView.iv_icon)
            (itemView.tv_text as TextView).text = item.text
        }
    }

}
