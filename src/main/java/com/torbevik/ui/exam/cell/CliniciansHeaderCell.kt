/*
 * Binds a CliniciansHeaderEntry to a group header row, setting its title. item is read with !!, so
 * it must be assigned before binding.
 */
package com.torbevik.ui.exam.cell

import android.view.View
import android.widget.TextView

import com.torbevik.R
import com.torbevik.generated.CliniciansGroupType
import com.torbevik.generated.CliniciansHeaderEntry
import com.torbevik.ui.helper.gone
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout

@Layout(R.layout.item_clinician_group_header)
class CliniciansHeaderCell(view: View) : Cell<CliniciansHeaderEntry, Cell.Listener<CliniciansHeaderEntry>>(view) {
    override fun bindView() {
        val itemView = itemView
        val item = item!!
        (itemView.findViewById<View>(R.id.cliniciansGroupHeader) as TextView).text = item.title
        // Only ONLINE headers keep the separator line; every other group type hides it with gone.
        if (item.type != CliniciansGroupType.ONLINE) {
            itemView.findViewById<View>(R.id.view_separator).gone()
        }
    }

}
