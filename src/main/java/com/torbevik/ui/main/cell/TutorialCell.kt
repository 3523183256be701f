/*
 * Fills one tutorial row with its title, looked up through the tutorial's titleId, applies
 * branding and reports every tap to the listener as a cell click.
 */
package com.torbevik.ui.main.cell

import android.view.View
import com.torbevik.R
import com.torbevik.generated.Tutorial
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.getStringByNativeId
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout
import kotlinx.android.synthetic.main.view_item_tutorial.view.*

@Layout(R.layout.view_item_tutorial)
class TutorialCell(view: View) : Cell<Tutorial, Cell.Listener<Tutorial>>(view) {

    override fun bindView() {
        with(itemView) {
            // The title is resolved by id at bind time, not stored as text on the Tutorial.
            tutorialItemName.text = this@TutorialCell.getStringByNativeId(item!!.titleId)
            BrandingHelper.getInstance().applyBranding(this)
            onClick {
                listener?.onCellClicked(item)
            }
        }
    }
}
