/*
 * Binds one relationship row. It shows the localized name and shows the check icon when the
 * selection manager has this position selected. A click flips the selection when the manager is a
 * SingleSelectionManager, then passes the item to the listener. The private extension maps
 * relationship values to string resources.
 */
package com.torbevik.amwell.ui.insurer

import android.view.View
import com.taldavo.sdk.entity.insurance.Relationship
import com.taldavo.sdk.internal.entity.insurance.RelationshipImpl
import com.torbevik.R
import com.torbevik.ui.helper.getString
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout
import com.torbevik.ui.widget.celladapter.select.SelectableCell
import com.torbevik.ui.widget.celladapter.select.mode.SingleSelectionManager
import kotlinx.android.synthetic.main.view_item_text_with_check.view.*

@Layout(R.layout.view_item_text_with_check)
class RelationshipCell(view: View) : SelectableCell<RelationshipImpl, Cell.Listener<RelationshipImpl>>(view) {
    override fun bindView() {
        with(itemView) {
            tv_item.text = item?.localizedDisplayName
            if (selectionManager.isSelected(adapterPosition)) {
                iv_check.visible()
            } else {
                // gone, unlike HealthPlanCell's invisible, removes the icon's space when the row
                // is unselected.
                iv_check.gone()
            }

            // Captured at bind time so the click handler reports this row's item; an unbound row
            // throws here.
            val cellItem = item!!
            onClick {
                (selectionManager as? SingleSelectionManager)?.let {
                    // Any other kind of manager leaves the selection unchanged, but the listener
                    // is still notified.
                    it.setSelection(adapterPosition, !it.isSelected(adapterPosition))
                }
                listener?.onCellClicked(cellItem)
            }
        }
    }

    // Values 1 through 7 map to relationship strings; any other value gives an empty string.
    private fun Relationship.getLocalixedName(): String {
        return when(value) {
            1 -> getString(R.string.AMWELL_RELATIONSHIP_SUBSCRIBER)
            2 -> getString(R.string.AMWELL_RELATIONSHIP_WIFE)
            3 -> getString(R.string.AMWELL_RELATIONSHIP_HUSBAND)
            4 -> getString(R.string.AMWELL_RELATIONSHIP_SON)
            5 -> getString(R.string.AMWELL_RELATIONSHIP_DAUGHTER)
            6 -> getString(R.string.AMWELL_RELATIONSHIP_OTHER)
            7 -> getString(R.string.AMWELL_RELATIONSHIP_PARTNER)
            else -> ""
        }
    }
}
