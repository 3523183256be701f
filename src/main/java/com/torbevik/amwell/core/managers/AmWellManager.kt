/*
 * Contract for SDK setup, legal-text retrieval, mutual authentication, state lookup and logout.
 * The asynchronous operations return Observables of SDKResponse, while isInitialized, getStates
 * and logout answer synchronously.
 */
package com.torbevik.amwell.core.managers

import com.taldavo.sdk.entity.Authentication
import com.taldavo.sdk.entity.Country
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.State
import com.taldavo.sdk.entity.legal.LegalText
import com.torbevik.amwell.core.rx.responses.SDKResponse
import io.reactivex.Observable
import kotlin.Pair

interface AmWellManager {
    fun isInitialized(): Boolean
    fun initSdk(initParams: Map<Int?, Any?>): Observable<SDKResponse<Void, SDKError>>
    fun fetchLegalText(legalText: LegalText): Observable<SDKResponse<Pair<LegalText, String>, SDKError>>
    /**
     * The resulting map is keyed by the requested LegalText.
     */
    fun fetchLegalTexts(legalTexts: List<LegalText>): Observable<SDKResponse<Map<LegalText, String>, SDKError>>
    fun authenticateMutual(token: String): Observable<SDKResponse<Authentication, SDKError>>
    fun getStates(country: Country): List<State?>
    fun logout()
}
