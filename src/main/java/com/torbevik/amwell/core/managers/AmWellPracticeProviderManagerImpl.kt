/*
 * Implements the practice and provider operations by wrapping calls on
 * awsdk.practiceProvidersManager in cold Observables that start on an IO thread and deliver on the
 * Android main thread. findFirstAvailableProvider composes two of the other methods: it lists
 * provider infos for a practice, filters them through the SDK's availability check and then
 * fetches the first available provider through fetchProvider. The two image-loader methods skip Rx
 * and return the SDK's builder synchronously.
 */
package com.torbevik.amwell.core.managers

import android.widget.ImageView
import com.taldavo.sdk.AWSDK
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.practice.OnDemandSpecialty
import com.taldavo.sdk.entity.practice.Practice
import com.taldavo.sdk.entity.practice.PracticeInfo
import com.taldavo.sdk.entity.provider.Provider
import com.taldavo.sdk.entity.provider.ProviderInfo
import com.taldavo.sdk.manager.helper.SdkImageLoader
import com.torbevik.amwell.core.rx.callbacks.ObservableEmitterSDKCallback
import com.torbevik.amwell.core.rx.createEmptyObservable
import com.torbevik.amwell.core.rx.responses.SDKResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AmWellPracticeProviderManagerImpl(private val awsdk: AWSDK) : AmWellPracticeProviderManager {
    override fun fetchPractices(
        consumer: Consumer
    ): Observable<SDKResponse<List<Practice>, SDKError>> {
        return Observable
            .create<SDKResponse<List<Practice>, SDKError>> { emitter ->
                awsdk.practiceProvidersManager.getPractices(
                    consumer,
                    ObservableEmitterSDKCallback(emitter)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }


    override fun fetchProviderInfos(
        consumer: Consumer,
        practiceInfo: PracticeInfo
    ): Observable<SDKResponse<List<ProviderInfo>, SDKError>> {
        // Only consumer and practiceInfo narrow this search, and the seven arguments before the
        // callback are passed as null.
        return Observable
            .create<SDKResponse<List<ProviderInfo>, SDKError>> { emitter ->
                awsdk.practiceProvidersManager.findProviders(
                    consumer,
                    practiceInfo,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ObservableEmitterSDKCallback(emitter)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    override fun fetchProvider(
        providerInfo: ProviderInfo,
        consumer: Consumer
    ): Observable<SDKResponse<Provider, SDKError>> {
        // Argument order here is providerInfo then consumer, the reverse of the other methods, as
        // the SDK's getProvider is called.
        return Observable
            .create<SDKResponse<Provider, SDKError>> { emitter ->
                awsdk.practiceProvidersManager.getProvider(
                    providerInfo,
                    consumer,
                    ObservableEmitterSDKCallback(emitter)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    override fun findFirstAvailableProvider(
        consumer: Consumer,
        practiceInfo: PracticeInfo
    ): Observable<SDKResponse<Provider, SDKError>> {
        // The outer subscribeOn moves the subscription to IO, but fetchProviderInfos already
        // observes on the main thread, so the flatMap body, including getAvailableProviders, runs
        // on the main thread.
        return fetchProviderInfos(consumer, practiceInfo)
            .flatMap {
                // A failed list response, or a success with a null result, goes to the else branch
                // and yields an SDKResponse with a null Provider that keeps the list's error and
                // throwable.
                if (it.isSuccess && it.result != null) {
                    val availableProviders =
                        awsdk.practiceProvidersManager.getAvailableProviders(it.result)
                    // Example: infos [A, B] with only B reported available leads to
                    // fetchProvider(B); if none are available, the list's error and throwable are
                    // copied into a response with no Provider, even though the list call
                    // succeeded.
                    if (availableProviders == null || availableProviders.isEmpty()) {
                        val response = SDKResponse<Provider, SDKError>(null, it.error, it.throwable)
                        return@flatMap createEmptyObservable(response)
                    }
                    // Only the first available provider is fetched, in whatever order
                    // getAvailableProviders returns them, and its response becomes the outer
                    // stream's emission.
                    return@flatMap fetchProvider(availableProviders.first(), consumer)
                } else {
                    val response = SDKResponse<Provider, SDKError>(null, it.error, it.throwable)
                    return@flatMap createEmptyObservable(response)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    override fun fetchOnDemandSpecialties(
        consumer: Consumer,
        practiceInfo: PracticeInfo,
        filter: String?
    ): Observable<SDKResponse<List<OnDemandSpecialty>, SDKError>> {
        // filter is forwarded as given, so null reaches the SDK whenever callers rely on the
        // interface default.
        return Observable
            .create<SDKResponse<List<OnDemandSpecialty>, SDKError>> { emitter ->
                awsdk.practiceProvidersManager.getOnDemandSpecialties(
                    consumer,
                    practiceInfo,
                    filter,
                    ObservableEmitterSDKCallback(emitter)
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * When callers omit size, it takes the interface default; the SDK builder is returned
     * unchanged for the caller to configure.
     */
    override fun imageLoader(
        providerInfo: ProviderInfo,
        imageView: ImageView,
        size: String
    ): SdkImageLoader.Builder {
        return awsdk.practiceProvidersManager.newImageLoader(providerInfo,imageView, size)
    }

    override fun practiceImageLoader(
        practiceInfo: PracticeInfo,
        imageView: ImageView,
        imageType: String
    ): SdkImageLoader.Builder {
        // Uses the same newImageLoader call as imageLoader, but passes a PracticeInfo and an
        // imageType that the caller must always supply.
        return awsdk.practiceProvidersManager.newImageLoader(practiceInfo,imageView, imageType)
    }

}
