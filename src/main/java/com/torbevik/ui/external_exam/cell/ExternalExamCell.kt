/*
 * Binds one exam entry into a list row. When the cell holds an item, it loads that item's icon
 * resource, applies the shared branding to the icon view, and shows the item's title.
 */
package com.torbevik.ui.external_exam.cell

import android.view.View

import com.torbevik.R
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.external_exam.base.ExternalExamConfigLight
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout
import kotlinx.android.synthetic.main.view_item_external_exam.view.*

@Layout(R.layout.view_item_external_exam)
class ExternalExamCell(view: View) : Cell<ExternalExamConfigLight, ExternalExamCell.ExternalExamCellListener>(view) {

    override fun bindView() {
        itemView.apply {
            // A cell bound with no item sets nothing, so its views keep whatever they showed
            // before.
            item?.let {
                // Apply branding
                val branding = BrandingHelper.getInstance()

                iv_exam_icon.setImageDrawable(resources.getDrawable(it.examIconResourceId))
                branding.applyBranding(iv_exam_icon)

                tv_exam_title.text = it.title
            }
        }
    }

    interface ExternalExamCellListener : Cell.Listener<ExternalExamConfigLight>
}
