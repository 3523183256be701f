/*
 * Wraps the callback-based SDK in RxJava Observables. Each asynchronous call starts inside
 * Observable.create with an ObservableEmitterSDKCallback bound to the emitter, is subscribed on
 * the io scheduler and is observed on the Android main thread. fetchLegalTexts builds on
 * fetchLegalText by zipping one Observable per text into a single map response. The remaining
 * methods call the SDK directly and synchronously.
 */
package com.torbevik.amwell.core.managers

import com.taldavo.sdk.AWSDK
import com.taldavo.sdk.entity.Authentication
import com.taldavo.sdk.entity.Country
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.State
import com.taldavo.sdk.entity.legal.LegalText
import com.torbevik.amwell.core.rx.callbacks.ObservableEmitterSDKCallback
import com.torbevik.amwell.core.rx.responses.SDKResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.Pair

class AmWellManagerImpl(private val awsdk: AWSDK) : AmWellManager {

    override fun isInitialized(): Boolean {
        return awsdk.isInitialized
    }

    override fun initSdk(initParams: Map<Int?, Any?>): Observable<SDKResponse<Void, SDKError>> {
        // Nothing runs until subscription, and because create runs its block for each subscriber,
        // every subscription triggers a separate initialize call.
        return Observable.create<SDKResponse<Void, SDKError>> { emitter ->
            awsdk.initialize(initParams, ObservableEmitterSDKCallback(emitter))
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    override fun fetchLegalText(legalText: LegalText): Observable<SDKResponse<Pair<LegalText, String>, SDKError>> {
        return Observable.create<SDKResponse<String, SDKError>> { emitter ->
            awsdk.getLegalText(legalText, ObservableEmitterSDKCallback(emitter))
        }.map { response ->
            val pair = response.result?.let { result ->
                Pair(legalText, result)
            }
            // A failed response keeps its error and throwable with a null pair, so callers must
            // check the response itself rather than the pair.
            SDKResponse(pair, response.error, response.throwable)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    override fun authenticateMutual(token: String): Observable<SDKResponse<Authentication, SDKError>> {
        return Observable.create<SDKResponse<Authentication, SDKError>> { emitter ->
            awsdk.authenticateMutual(token, ObservableEmitterSDKCallback(emitter))
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    /**
     * zip waits for one item from every per-text source, so the fetches run concurrently on io and
     * the combiner runs once all of them have answered. An empty list gives no sources, and the
     * result completes without emitting.
     */
    override fun fetchLegalTexts(legalTexts: List<LegalText>): Observable<SDKResponse<Map<LegalText, String>, SDKError>> {
        // The combined response fails on the first unsuccessful legal text response.
        return Observable.zip<Any, SDKResponse<Map<LegalText, String>, SDKError>>(legalTexts.map { fetchLegalText(it) }) { responses ->
            responses.toList().let {
                val responsesMap = mutableMapOf<LegalText, String>()
                it.forEach { response ->
                    if (response is SDKResponse<*, *>) {
                        val castedResponse = response as SDKResponse<Pair<LegalText, String>?, SDKError>
                        if (castedResponse.isSuccess && castedResponse.result != null) {
                            // Duplicate LegalText entries overwrite each other, so the later text
                            // is kept.
                            responsesMap[castedResponse.result?.first!!] = castedResponse.result?.second!!
                        } else {
                            // For example, with three texts where the second fails, the first text
                            // is discarded and the second one's error and throwable are returned.
                            return@zip SDKResponse(null, castedResponse.error, castedResponse.throwable)
                        }
                    } else {
                        // Any item that is not an SDKResponse yields a response with no result, no
                        // error and no throwable.
                        return@zip SDKResponse(null, null, null)
                    }
                }
                SDKResponse(responsesMap, null, null)
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
    }

    override fun getStates(country: Country): List<State?> {
        return awsdk.getStates(country) ?: listOf()
    }

    override fun logout() {
        awsdk.clearAuthentication()
    }
}
