/*
 * Declares the reactive contract for running a visit: a getVisitContext overload yields a
 * VisitContext, buildVisit turns that context into a Visit, and the Visit is then passed to the
 * matchmaking, start, cancel, transfer and chat calls. Every result comes back as an Observable of
 * a response type parameterised by the value type and SDKError.
 */
package com.torbevik.amwell.core.managers

import android.content.Intent
import com.taldavo.sdk.entity.Address
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.practice.OnDemandSpecialty
import com.taldavo.sdk.entity.practice.Practice
import com.taldavo.sdk.entity.provider.ProviderInfo
import com.taldavo.sdk.entity.provider.ProviderType
import com.taldavo.sdk.entity.visit.ChatReport
import com.taldavo.sdk.entity.visit.Visit
import com.taldavo.sdk.entity.visit.VisitContext
import com.torbevik.amwell.core.rx.responses.SDKMatchmakerResponse
import com.torbevik.amwell.core.rx.responses.SDKResponse
import com.torbevik.amwell.core.rx.responses.SDKStartVisitResponse
import com.torbevik.amwell.core.rx.responses.SDKValidatedResponse
import com.torbevik.amwell.core.rx.responses.SDKVisitTransferResponse
import io.reactivex.Observable

interface AmWellVisitManager {
    fun getVisitContext(consumer: Consumer, onDemandSpecialty: OnDemandSpecialty): Observable<SDKResponse<VisitContext, SDKError>>
    fun getVisitContext(consumer: Consumer, providerInfo: ProviderInfo): Observable<SDKResponse<VisitContext, SDKError>>
    fun buildVisit(visitContext: VisitContext): Observable<SDKValidatedResponse<Visit, SDKError>>
    /**
     * The null defaults declared here also apply when calling through the implementation, because
     * Kotlin overrides inherit default values and may not redeclare them.
     */
    fun startMatchmaking(visitContext: VisitContext, practice: Practice, providerType: Set<ProviderType>? = null): Observable<SDKMatchmakerResponse<Void, SDKError>>
    fun startMatchmaking(visit: Visit, practice: Practice, providerType: Set<ProviderType>? = null): Observable<SDKMatchmakerResponse<Void, SDKError>>
    /**
     * Address and afterConferenceIntent both default to null, so a visit can be started with only
     * the Visit.
     */
    fun startVisit(visit: Visit, address: Address? = null, afterConferenceIntent: Intent? = null): Observable<SDKStartVisitResponse<Void, SDKError>>
    fun cancelVisit(visit: Visit): Observable<SDKResponse<Void, SDKError>>
    /**
     * Both transfer methods return SDKVisitTransferResponse, while declineTransfer returns the
     * plain SDKResponse.
     */
    fun acceptDeclineAndTransfer(visit: Visit): Observable<SDKVisitTransferResponse<Void, SDKError>>
    fun acceptPostVisitTransfer(visit: Visit): Observable<SDKVisitTransferResponse<Void, SDKError>>
    fun declineTransfer(visit: Visit): Observable<SDKResponse<Void, SDKError>>
    fun addChatMessage(visit: Visit, message: String): Observable<SDKResponse<ChatReport, SDKError>>
}
