/*
 * Callback for a click on a clinician's availability strip, receiving that clinician.
 */
package com.torbevik.ui.exam.cell

import com.torbevik.generated.ClinicianEntry

interface ShowAvailableHoursListener {
    fun onShow(entry: ClinicianEntry)
}
