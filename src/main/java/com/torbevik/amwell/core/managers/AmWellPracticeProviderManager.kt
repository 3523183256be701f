/*
 * Declares the practice and provider operations the app calls. The lookups return Observables of
 * SDKResponse, while the two image-loader methods return an SdkImageLoader.Builder directly, with
 * no Rx wrapping.
 */
package com.torbevik.amwell.core.managers

import android.widget.ImageView
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.practice.OnDemandSpecialty
import com.taldavo.sdk.entity.practice.Practice
import com.taldavo.sdk.entity.practice.PracticeInfo
import com.taldavo.sdk.entity.provider.Provider
import com.taldavo.sdk.entity.provider.ProviderInfo
import com.taldavo.sdk.manager.helper.SdkImageLoader
import com.torbevik.amwell.core.rx.responses.SDKResponse
import io.reactivex.Observable

interface AmWellPracticeProviderManager {
    fun fetchPractices(
        consumer: Consumer
    ): Observable<SDKResponse<List<Practice>, SDKError>>

    /**
     * filter defaults to null here, and Kotlin does not let an overriding function redeclare a
     * default, so this value applies to every implementation.
     */
    fun fetchOnDemandSpecialties(
        consumer: Consumer,
        practiceInfo: PracticeInfo,
        filter: String? = null
    ): Observable<SDKResponse<List<OnDemandSpecialty>, SDKError>>

    fun fetchProviderInfos(
        consumer: Consumer,
        practiceInfo: PracticeInfo
    ): Observable<SDKResponse<List<ProviderInfo>, SDKError>>

    fun findFirstAvailableProvider(
        consumer: Consumer,
        practiceInfo: PracticeInfo
    ): Observable<SDKResponse<Provider, SDKError>>

    /**
     * size defaults to the string EXTRA_EXTRA_LARGE for calls through this interface, whereas
     * practiceImageLoader has no default, so its imageType must always be passed.
     */
    fun imageLoader(
        providerInfo: ProviderInfo,
        imageView: ImageView,
        size: String = "EXTRA_EXTRA_LARGE"
    ): SdkImageLoader.Builder

    fun fetchProvider(
        providerInfo: ProviderInfo,
        consumer: Consumer
    ): Observable<SDKResponse<Provider, SDKError>>

    fun practiceImageLoader(
        practiceInfo: PracticeInfo,
        imageView: ImageView,
        imageType: String
    ): SdkImageLoader.Builder
}
