/*
 * Shows pharmacy cells and tracks which one is expanded. On bind it passes the unit choice and
 * user location to each AmWellPharmacyCell and wraps its expand/collapse callback. Opening a row
 * first collapses the previously expanded one, then the event is forwarded to onCollapseExtend.
 */
package com.torbevik.amwell.ui.profile.pharmacy.cell

import android.location.Location

import com.torbevik.amwell.ui.profile.pharmacy.model.AmWellPharmacyCellModel
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.CellAdapter

class AmWellPharmacyAdapter : CellAdapter() {
    var extendedItem: AmWellPharmacyCellModel? = null
    var onCollapseExtend: ((position: Int, shouldExtend: Boolean) -> Unit)? = null
    var isMetric: Boolean = false
    var location: Location? = null

    override fun setItems(items: List<*>?) {
        // Takes the first model already flagged extended, so a list that arrives with an open row
        // is collapsed when another opens.
        extendedItem = items?.mapNotNull { it as? AmWellPharmacyCellModel }?.find { it.isExtended }
        super.setItems(items)
    }

    override fun onBindViewHolder(cell: Cell<*, out Cell.Listener<*>>, position: Int) {
        when (cell) {
            is AmWellPharmacyCell -> {
                cell.isMetric = isMetric
                cell.location = location
                cell.onCollapseExtend = { pos, shouldExtend ->
                    val item = items[pos] as? AmWellPharmacyCellModel
                    if (item != null && shouldExtend) {
                        extendedItem?.isExtended = false
                        // Rebinds the previously expanded row so its details hide.
                        items?.mapNotNull { it }?.indexOfFirst { it == extendedItem }
                                ?.let { notifyItemChanged(it) }
                        extendedItem = item
                    }
                    if (!shouldExtend) extendedItem = null
                    onCollapseExtend?.invoke(pos, shouldExtend)
                }
            }
        }

        super.onBindViewHolder(cell, position)
    }
}
