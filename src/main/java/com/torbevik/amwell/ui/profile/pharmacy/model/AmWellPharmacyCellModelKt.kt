/*
 * Top-level builders that wrap pharmacies in cell models.
 */
@file:JvmName("AmWellPharmacyCellModelKt")

package com.torbevik.amwell.ui.profile.pharmacy.model

import com.taldavo.sdk.entity.pharmacy.Pharmacy

fun fromPharmacy(pharmacy: Pharmacy, isExtended: Boolean = false) = AmWellPharmacyCellModel(
    pharmacy,
    isExtended
)
/**
 * Every resulting cell starts collapsed through fromPharmacy's false default.
 */
fun fromPharmacies(pharmacies: List<Pharmacy>) = pharmacies.map { pharmacy ->
    fromPharmacy(pharmacy)
}
