/*
 * Adapter that keeps at most one checked item and marks HealthPlanCell rows whose item equals it.
 */
package com.torbevik.amwell.ui.insurer

import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.toggle.ToggleCellAdapter

/**
 * Toggle cell adapter that keeps track of a single checked item.
 */
class InsurerAdapter : ToggleCellAdapter() {
    var checkedItem: Any? = null

    /**
     * Example: with toggle true, choosing the already-checked item clears it to null, and any
     * other item checks it; with toggle false, the given item is simply set. Every change rebinds
     * all rows.
     */
    fun setItemChecked(item: Any?, toggle: Boolean = false) {
        checkedItem = if(toggle) {
            if(checkedItem == item) {
                null
            } else {
                item
            }
        } else {
            item
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(cell: Cell<*, out Cell.Listener<*>>, position: Int) {
        (cell as? HealthPlanCell)?.let {
            // A null checkedItem matches no row, so nothing shows as checked.
            it.isCheckedItem = checkedItem != null && checkedItem == items[position]
        }
        super.onBindViewHolder(cell, position)
    }
}
