/*
 * Fills a compact list row from a SimpleBrandedIconTextModel: the drawable resource becomes the
 * icon, branding from the shared BrandingHelper is applied to it, and the text fills the label.
 */
package com.torbevik.ui.exam.cell

import android.view.View
import com.torbevik.R
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout
import kotlinx.android.synthetic.main.view_item_simple_branded_icon_text_compact.view.*

@Layout(R.layout.view_item_simple_branded_icon_text_compact)
class SimpleBrandedIconTextCellCompact(view: View) : Cell<SimpleBrandedIconTextModel, Cell.Listener<SimpleBrandedIconTextModel>>(view) {
    override fun bindView() {
        // With no item bound, nothing is touched and the views keep their earlier content.
        item?.let { item ->
            BrandingHelper.getInstance().apply {
                itemView.iv_icon.setImageDrawable(itemView.context.resources.getDrawable(item.iconRes))
                applyBranding(itemView.iv_icon)
                itemView.tv_text.text = item.text
            }
        }
    }
}
