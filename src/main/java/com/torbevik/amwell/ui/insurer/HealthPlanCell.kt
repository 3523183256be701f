/*
 * Binds one insurer row. It shows the name, highlighted against textToHighlight when that is
 * non-empty. It shows the check icon only when isCheckedItem is true, a flag InsurerAdapter sets
 * just before each bind.
 */
package com.torbevik.amwell.ui.insurer

import android.view.View
import com.torbevik.R
import com.torbevik.amwell.ui.insurer.model.Insurer
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.invisible
import com.torbevik.ui.helper.setHighlightedText
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout
import com.torbevik.ui.widget.celladapter.toggle.ToggableCell
import kotlinx.android.synthetic.main.view_item_text_with_check.view.*

@Layout(R.layout.view_item_text_with_check)
class HealthPlanCell(view: View) :
    ToggableCell<Insurer, HealthPlanCell.HealthPlanCellListener>(view) {

    interface HealthPlanCellListener : Cell.Listener<Insurer>

    // Not stored with the item; it must be set before bindView runs, or the row shows a stale
    // check state.
    var isCheckedItem: Boolean = false

    override fun bindView() {
        with(itemView) {
            if (textToHighlight.isNullOrEmpty()) {
                tv_item.text = item?.name
            } else {
                // The non-null assertion means highlighting requires a bound item, while the plain
                // path tolerates null.
                setHighlightedText(item!!.name, textToHighlight, tv_item)
            }

            if (isCheckedItem) {
                iv_check.visible()
            } else {
                iv_check.invisible()
            }

           BrandingHelper.getInstance().applyBranding(this)
        }
    }

}
