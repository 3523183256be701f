/*
 * Wraps a patient history entry as one list item, built either from a generated history entry or
 * from an online visit report. Both constructors produce a PatientHistoryEntry, so cells read the
 * same fields whichever source was used. Only the visit-report path keeps the report itself.
 */
package com.torbevik.ui.patient_history.cells

import com.taldavo.sdk.entity.visit.VisitReport
import com.torbevik.generated.PatientHistoryEntry
import com.torbevik.generated.PatientHistoryEntryType
import com.torbevik.ui.helper.tytoToDate

class History {
    var patientHistoryEntry: PatientHistoryEntry
        private set
    var visitReport: VisitReport? = null
        private set

    constructor(entry: PatientHistoryEntry) {
        this.patientHistoryEntry = PatientHistoryEntry(
                entry.type,
                entry.isMarked,
                entry.clinicianName,
                entry.organizationName,
                entry.date * 1000,
                entry.recordId
        )
    }

    constructor(visitReport: VisitReport) {
        this.visitReport = visitReport
        // The report's hashCode becomes the record id, so two reports with equal hashes get the
        // same id.
        this.patientHistoryEntry = fromVisitReport(visitReport, visitReport.hashCode())
    }

    companion object {
        // Uses the actual start time when known, otherwise the report date
        fun fromVisitReport(visitReport: VisitReport, id: Int) = PatientHistoryEntry(
                PatientHistoryEntryType.RESPONSEONLINE,
                false,
                visitReport.providerName,
                "",
                visitReport.schedule?.actualStartTime?.let {
                    // The lambda returns its argument, so the elvis fallback runs only when
                    // schedule or actualStartTime is null.
                    return@let it
                } ?: visitReport.date.tytoToDate().time,
                id)
    }
}
