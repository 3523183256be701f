/*
 * Pairs a pharmacy with a mutable flag for whether its cell is expanded.
 */
package com.torbevik.amwell.ui.profile.pharmacy.model

import com.taldavo.sdk.entity.pharmacy.Pharmacy

data class AmWellPharmacyCellModel(
    val pharmacy: Pharmacy,
    var isExtended: Boolean
)
