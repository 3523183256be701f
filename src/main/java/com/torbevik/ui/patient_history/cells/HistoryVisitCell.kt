/*
 * Binds one History item into the patient-history row layout. It fills a status label, a clinician
 * line, a date line and a marker icon. Every field is reset in both branches, so a recycled row
 * never keeps an earlier item's text, visibility or typeface.
 */
package com.torbevik.ui.patient_history.cells

import android.graphics.Typeface
import android.view.View
import com.torbevik.R
import com.torbevik.generated.PatientHistoryEntryType
import com.torbevik.ui.helper.getString
import com.torbevik.ui.helper.localDateFormat
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.Layout
import kotlinx.android.synthetic.main.item_patient_history.view.*

@Layout(R.layout.item_patient_history)
class HistoryVisitCell(view: View) : Cell<History, HistoryVisitCell.HistoryVisitCellListener>(view) {

    override fun bindView() = with(itemView) {
        // Each known entry type maps to its own string resource. Any other type falls to else and
        // gives an empty status.
        val status = when (item!!.patientHistoryEntry.type) {
            PatientHistoryEntryType.RESPONSE -> getString(R.string.KEY_SESSION_HISTORY_RESPONSE)
            PatientHistoryEntryType.RESPONSEONLINE -> getString(R.string.KEY_SESSION_HISTORY_RESPONSE_ONLINE)
            PatientHistoryEntryType.WAITINGRESPONSE -> getString(R.string.KEY_SESSION_HISTORY_WAITING_FOR_RESPONSE)
            PatientHistoryEntryType.WAITINGRESPONSEONLINE -> getString(R.string.waiting_response_online)
            PatientHistoryEntryType.READYTOSEND -> getString(R.string.EXAM_READY_TO_SENT)
            PatientHistoryEntryType.STORED -> getString(R.string.STORED_EXAM)
            // Only SHARED fills a placeholder, inserting the entry's organization name into the
            // string.
            PatientHistoryEntryType.SHARED -> getString(R.string.SHARED_WITH_PLACEHOLDER, item!!.patientHistoryEntry.organizationName)
            else -> ""
        }
        examStatusText.text = status

        // A null clinician name hides the line with GONE, so the row collapses that space.
        if (item!!.patientHistoryEntry.clinicianName != null) {
            examDrInfo.text = item!!.patientHistoryEntry.clinicianName
            examDrInfo.visibility = View.VISIBLE
        } else {
            examDrInfo.visibility = View.GONE
        }

        // A zero date means no date is known, so the text is cleared. A recycled view therefore
        // never shows an earlier item's date.
        if (item!!.patientHistoryEntry.date != 0L) {
            examInfo.text = localDateFormat(item!!.patientHistoryEntry.date)
        } else {
            examInfo.text = ""
        }

        // Marked entries get a bold status and a visible icon. Unmarked ones use INVISIBLE, which
        // keeps the icon's space so the row layout does not shift.
        if (item!!.patientHistoryEntry.isMarked) {
            statusIcon.visibility = View.VISIBLE
            examStatusText.setTypeface(null, Typeface.BOLD)
        } else {
            examStatusText.setTypeface(null, Typeface.NORMAL)
            statusIcon.visibility = View.INVISIBLE

        }
        // with() returns its block's last expression, so Unit makes bindView return Unit rather
        // than the if's value.
        Unit
    }

    interface HistoryVisitCellListener : Cell.Listener<History>
}
