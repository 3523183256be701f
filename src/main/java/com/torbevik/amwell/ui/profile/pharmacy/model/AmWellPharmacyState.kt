/*
 * Mutable pharmacy screen state where every field has a default, so AmWellPharmacyState() starts
 * on RECENT_PHARMACIES and tab ALL, with null search text, location and lists.
 */
package com.torbevik.amwell.ui.profile.pharmacy.model

import android.location.Location

data class AmWellPharmacyState(
    var screenState: AmWellPharmacyScreenState = AmWellPharmacyScreenState.RECENT_PHARMACIES,
    var tabPosition: AmWellTabPosition = AmWellTabPosition.ALL,
    var searchText: String? = null,
    var shouldClearTextOnClick: Boolean = false,
    var cachedLocation: Location? = null,
    var recentPharmacies: List<AmWellPharmacyCellModel>? = null,
    var pharmacies: List<AmWellPharmacyCellModel>? = null
)
