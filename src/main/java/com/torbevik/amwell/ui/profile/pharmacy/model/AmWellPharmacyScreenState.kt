/*
 * Names the two pharmacy screen modes; AmWellPharmacyState starts in RECENT_PHARMACIES.
 */
package com.torbevik.amwell.ui.profile.pharmacy.model

enum class AmWellPharmacyScreenState {
    RECENT_PHARMACIES,
    PHARMACIES
}
