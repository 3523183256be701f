/*
 * Contract for pharmacy and shipping-address operations on a consumer. Each asynchronous call
 * returns an Observable response, while getValidPharmacyStates answers synchronously.
 */
package com.torbevik.amwell.core.managers

import com.taldavo.sdk.entity.Address
import com.taldavo.sdk.entity.Country
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.State
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.pharmacy.Pharmacy
import com.torbevik.amwell.core.rx.responses.SDKResponse
import com.torbevik.amwell.core.rx.responses.SDKValidatedResponse
import io.reactivex.Observable

interface AmWellPharmacyManager {
    fun getPharmacies(consumer: Consumer): Observable<SDKResponse<MutableList<Pharmacy>, SDKError>>
    /**
     * Mail-order pharmacies are included unless excludeMailOrder is true. This default applies to
     * callers using the interface type, and Kotlin does not let overriding implementations change
     * it.
     */
    fun findPharmaciesNearMe(consumer: Consumer, latitude: Float, longitude: Float, radius: Int, excludeMailOrder: Boolean = false): Observable<SDKResponse<MutableList<Pharmacy>, SDKError>>
    /**
     * The zip search and the shipping-address update return SDKValidatedResponse, unlike the other
     * calls.
     */
    fun findPharmaciesByZip(consumer: Consumer, zipCode: String): Observable<SDKValidatedResponse<MutableList<Pharmacy>, SDKError>>
    fun getPharmacy(consumer: Consumer): Observable<SDKResponse<Pharmacy, SDKError>>
    fun updatePharmacy(consumer: Consumer, pharmacy: Pharmacy): Observable<SDKResponse<Void?, SDKError>>
    fun getValidPharmacyStates(country: Country): List<State?>
    fun getShippingAddress(consumer: Consumer): Observable<SDKResponse<Address, SDKError>>
    fun updateShippingAddress(consumer: Consumer, address: Address): Observable<SDKValidatedResponse<Address, SDKError>>
}
