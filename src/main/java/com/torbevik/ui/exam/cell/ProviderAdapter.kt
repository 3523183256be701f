/*
 * Picks and binds cells for a mixed list of clinicians, partner organizations and group headers.
 * Each ProviderEntry's type selects the cell. onBindViewHolder copies the matching nested entry
 * into the cell and then calls bindViewInternal.
 */
package com.torbevik.ui.exam.cell

import com.torbevik.generated.ClinicianEntry
import com.torbevik.generated.CliniciansHeaderEntry
import com.torbevik.generated.PartnerOrganizationEntry
import com.torbevik.generated.ProviderEntry
import com.torbevik.generated.ProviderType
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.CellAdapter

class ProviderAdapter : CellAdapter() {
    /**
     * Changing either setting redraws every row, because both are applied during binding.
     */
    var shouldShowStatus = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var showAvailableHoursListener: ShowAvailableHoursListener? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Maps the entry type to an entry class, and getClassItemViewType turns that class into a view
     * type. A null type throws at the !! here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position] as ProviderEntry
        val clazz = when (item.type!!) {
            ProviderType.CLINICIAN -> ClinicianEntry::class.java
            ProviderType.ORGANIZATION -> PartnerOrganizationEntry::class.java
            ProviderType.HEADER -> CliniciansHeaderEntry::class.java
        }
        return getClassItemViewType(clazz)
    }

    override fun onBindViewHolder(cell: Cell<*, *>, position: Int) {
        val item = items[position] as ProviderEntry
        when (item.type) {
            // Clinician rows get their status options before bindViewInternal. One flag drives the
            // status icon and the availability strip, and when true it also drives the offline
            // background.
            ProviderType.CLINICIAN -> if (cell is ClinicianCell) {
                cell.item = item.clinician
                cell.showStatus(shouldShowStatus)
                cell.showAvailableHours(shouldShowStatus, showAvailableHoursListener)
                if (shouldShowStatus) {
                    cell.customizeOffline()
                }
            }
            ProviderType.ORGANIZATION -> if (cell is PartnerOrganizationCell) {
                cell.item = item.partnerOrganization
            }
            ProviderType.HEADER -> if (cell is CliniciansHeaderCell) {
                cell.item = item.header
            }
        }
        cell.bindViewInternal()
    }

}
