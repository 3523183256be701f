/*
 * Adapts the callback-based visit API of AWSDK to RxJava. Each method builds an Observable whose
 * subscribe block makes one awsdk.visitManager call and hands the emitter to a callback adapter,
 * which turns the SDK's answer into the matching response type. Observable.create is lazy, so no
 * SDK call is made until subscription, and each new subscription repeats the call. The SDK call
 * runs on the io scheduler, and results are delivered on the Android main thread.
 */
package com.torbevik.amwell.core.managers

import android.content.Intent
import com.taldavo.sdk.AWSDK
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
import com.torbevik.amwell.core.rx.callbacks.ObservableEmitterSDKCallback
import com.torbevik.amwell.core.rx.callbacks.ObservableEmitterSDKMatchmakerCallback
import com.torbevik.amwell.core.rx.callbacks.ObservableEmitterSDKStartVisitCallback
import com.torbevik.amwell.core.rx.callbacks.ObservableEmitterSDKValidatedCallback
import com.torbevik.amwell.core.rx.callbacks.ObservableEmitterVisitTransferCallback
import com.torbevik.amwell.core.rx.responses.SDKMatchmakerResponse
import com.torbevik.amwell.core.rx.responses.SDKResponse
import com.torbevik.amwell.core.rx.responses.SDKStartVisitResponse
import com.torbevik.amwell.core.rx.responses.SDKValidatedResponse
import com.torbevik.amwell.core.rx.responses.SDKVisitTransferResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Holds no state besides the AWSDK instance, so calls share nothing but that instance and its
 * visitManager.
 */
internal class AmWellVisitManagerImpl(
    private val awsdk: AWSDK
) : AmWellVisitManager {
    /**
     * subscribeOn takes effect wherever it sits in the chain, so the create block runs on an io
     * thread even though observeOn is written first. observeOn then moves every emission to the
     * main thread.
     */
    override fun getVisitContext(consumer: Consumer, providerInfo: ProviderInfo): Observable<SDKResponse<VisitContext, SDKError>> =
        Observable.create<SDKResponse<VisitContext, SDKError>>{ awsdk.visitManager.getVisitContext(consumer, providerInfo,
            ObservableEmitterSDKCallback(it)
        ) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * The validated callback adapter is used here, so the result is an SDKValidatedResponse rather
     * than an SDKResponse.
     */
    override fun buildVisit(visitContext: VisitContext): Observable<SDKValidatedResponse<Visit, SDKError>> =
        Observable.create<SDKValidatedResponse<Visit, SDKError>> { awsdk.visitManager.buildVisit(visitContext,
            ObservableEmitterSDKValidatedCallback(it)
        ) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * Follows the same flow as the ProviderInfo overload; only the argument that picks the visit
     * target differs.
     */
    override fun getVisitContext(consumer: Consumer, onDemandSpecialty: OnDemandSpecialty): Observable<SDKResponse<VisitContext, SDKError>> =
        Observable.create<SDKResponse<VisitContext, SDKError>>{ awsdk.visitManager.getVisitContext(consumer, onDemandSpecialty,
            ObservableEmitterSDKCallback(it)
        ) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    override fun startMatchmaking(visitContext: VisitContext, practice: Practice, providerType: Set<ProviderType>?): Observable<SDKMatchmakerResponse<Void, SDKError>> =
        Observable.create<SDKMatchmakerResponse<Void, SDKError>> {
            // providerType is passed through as given, including null, with no substitution here.
            awsdk.visitManager.startMatchmaking(visitContext, practice, providerType, ObservableEmitterSDKMatchmakerCallback(it))
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    override fun startMatchmaking(visit: Visit, practice: Practice, providerType: Set<ProviderType>?): Observable<SDKMatchmakerResponse<Void, SDKError>> =
        Observable.create<SDKMatchmakerResponse<Void, SDKError>> {
            // Starts matchmaking from an already built Visit instead of a VisitContext, using the
            // same matchmaker adapter.
            awsdk.visitManager.startMatchmaking(visit, practice, providerType, ObservableEmitterSDKMatchmakerCallback(it))
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    override fun startVisit(visit: Visit, address: Address?, afterConferenceIntent: Intent?): Observable<SDKStartVisitResponse<Void, SDKError>> =
        Observable.create<SDKStartVisitResponse<Void, SDKError>> {
            // The nullable address and intent go to the SDK untouched; both are null when the
            // caller relies on the interface defaults.
            awsdk.visitManager.startVisit(visit, address, afterConferenceIntent, ObservableEmitterSDKStartVisitCallback(it))
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    /**
     * Only this call is time-bounded. If nothing is emitted within one minute of subscribing, or
     * between items, the stream fails with a TimeoutException. Because timeout sits after
     * observeOn, that error is signalled on RxJava's computation scheduler rather than the main
     * thread.
     */
    override fun cancelVisit(visit: Visit): Observable<SDKResponse<Void, SDKError>> =
        Observable.create<SDKResponse<Void, SDKError>> {
            awsdk.visitManager.cancelVisit(visit, ObservableEmitterSDKCallback(it))
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .timeout(1, TimeUnit.MINUTES)

    /**
     * Both transfer calls use the visit-transfer adapter, so their results arrive as
     * SDKVisitTransferResponse.
     */
    override fun acceptDeclineAndTransfer(visit: Visit): Observable<SDKVisitTransferResponse<Void, SDKError>> =
        Observable.create<SDKVisitTransferResponse<Void, SDKError>> {
            awsdk.visitManager.acceptDeclineAndTransfer(visit, ObservableEmitterVisitTransferCallback(it))
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    override fun acceptPostVisitTransfer(visit: Visit): Observable<SDKVisitTransferResponse<Void, SDKError>> =
        Observable.create<SDKVisitTransferResponse<Void, SDKError>> {
            awsdk.visitManager.acceptPostVisitTransfer(visit, ObservableEmitterVisitTransferCallback(it))
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    override fun declineTransfer(visit: Visit): Observable<SDKResponse<Void, SDKError>> =
        Observable.create<SDKResponse<Void, SDKError>> {
            // The second argument is fixed to false, so callers of declineTransfer cannot choose
            // it.
            awsdk.visitManager.declineTransfer(visit, false, ObservableEmitterSDKCallback(it))
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())

    override fun addChatMessage(visit: Visit, message: String): Observable<SDKResponse<ChatReport, SDKError>> =
        Observable.create<SDKResponse<ChatReport, SDKError>> {
            // The message is passed as given, and on success the response carries a ChatReport
            // instead of Void.
            awsdk.visitManager.addChatMessage(visit, message, ObservableEmitterSDKCallback(it))
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
}
