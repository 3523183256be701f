/*
 * Renders one active shared exam as a list row. bindView joins the patient's and the guest's first
 * and last names with a space, then fills the description and shared-on views from string
 * templates.
 */
package com.torbevik.ui.share

import android.view.View
import com.torbevik.R
import com.torbevik.generated.SharedExamEntry
import com.torbevik.ui.helper.getString
import com.torbevik.ui.helper.localDateFormat
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout
import kotlinx.android.synthetic.main.view_item_active_shared_exam.view.*
import java.util.Date

@Layout(R.layout.view_item_active_shared_exam)
class ActiveSharedExamCell(view: View) :
    Cell<SharedExamEntry, ActiveSharedExamCell.ActiveSharedExamCellListener>(view) {

    override fun bindView() {
        val patientFullName = StringBuilder().append(item?.patientFirstName).append(" ").append(item?.patientLastName).toString()
        val friendFullName = StringBuilder().append(item?.guestFirstName).append(" ").append(item?.guestLastName).toString()
        // When the entry has no shared date, the current time is formatted instead, so the row
        // always shows some date.
        val sharedDate = getDateString(item?.sharedOnDate ?: Date())
        itemView.tv_description.text = getString(R.string.CELL_SHARED_EXAM_WITH_TITLE, patientFullName, friendFullName)
        itemView.tv_sharedOn.text = getString(R.string.CELL_SHARED_EXAM_SHARED_DATE, sharedDate)
    }

    private fun getDateString(date: Date): String {
        return localDateFormat(date)
    }

    /**
     * Declares no callbacks of its own; the fragment passes an implementation of it when
     * registering this cell with the adapter.
     */
    interface ActiveSharedExamCellListener: Cell.Listener<SharedExamEntry>
}
