/*
 * Draws one insurance plan row, showing its name and a check mark while its position is selected.
 * Tapping the row toggles that position in the single-selection manager and then tells the
 * listener. The fragment uses that callback to enable or disable its Next button.
 */
package com.torbevik.ui.exam.health_insurance_plan

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torbevik.R
import com.torbevik.generated.HealthInsurancePlanEntry
import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.setVisible
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout
import com.torbevik.ui.widget.celladapter.select.SelectableCell
import com.torbevik.ui.widget.celladapter.select.mode.SingleSelectionManager

@Layout(R.layout.view_item_health_insurance_plan)
class HealthInsurancePlanCell(view: View) :
    SelectableCell<HealthInsurancePlanEntry, Cell.Listener<HealthInsurancePlanEntry>>(view) {

    override fun bindView() {
        BrandingHelper.getInstance().applyBranding(itemView)
        // Throws if the cell is bound without an item.
        val healthInsurancePlan = item!!
        itemView.findViewById<TextView>(R.id.tvName).text = healthInsurancePlan.name
        // Selection is looked up by adapter position, not by the entry, so it follows the row's
        // current position.
        val isSelected = selectionManager.isSelected(adapterPosition)
        itemView.findViewById<ImageView>(R.id.ivCheck).setVisible(isSelected)

        // The handler is set again on each bind and captures the entry from that bind.
        itemView.onClick{
            // Toggle this row's selection before notifying the listener
            (selectionManager as? SingleSelectionManager)?.let {
                // The position is read when the tap happens, not when the row was bound.
                val position = adapterPosition
                it.setSelection(position, !it.isSelected(position))
            }
            listener?.onCellClicked(healthInsurancePlan)
        }
    }
}
