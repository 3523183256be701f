/*
 * Extends the single-item callback bridge to matchmaking: besides plain responses and failures,
 * finding a provider, exhausting the provider list or the request going away each emit one
 * matchmaker response with the matching field set and then complete the stream. Every path,
 * including the inherited onResponse and onFailure through the getResponse override, builds its
 * item through one private factory, so the emitted type is always the matchmaker response.
 */
package com.torbevik.amwell.core.rx.callbacks

import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.provider.Provider
import com.taldavo.sdk.manager.MatchmakerCallback
import com.torbevik.amwell.core.rx.responses.SDKMatchmakerResponse
import io.reactivex.ObservableEmitter

class ObservableEmitterSDKMatchmakerCallback<R : SDKMatchmakerResponse<Void, SDKError>>(
    emitter: ObservableEmitter<R>
) : ObservableEmitterSDKCallback<R, Void, SDKError>(emitter),
    MatchmakerCallback {

    override fun getResponse(result: Void?, sdkError: SDKError?, throwable: Throwable?): R {
        return getResponseInternal(result, sdkError, throwable)
    }

    override fun onProviderListExhausted() {
        if (!emitter.isDisposed) {
            emitter.onNext(getResponseInternal(providerListExhausted = true))
            emitter.onComplete()
        }
    }

    override fun onProviderFound(provider: Provider) {
        if (!emitter.isDisposed) {
            emitter.onNext(getResponseInternal(provider = provider))
            emitter.onComplete()
        }
    }

    override fun onRequestGone() {
        if (!emitter.isDisposed) {
            emitter.onNext(getResponseInternal(requestGone = true))
            emitter.onComplete()
        }
    }

    /**
     * Unset arguments default to null or false, so each item carries only the signal that produced
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getResponseInternal(
        result: Void? = null,
        sdkError: SDKError? = null,
        throwable: Throwable? = null,
        provider: Provider? = null,
        providerListExhausted: Boolean = false,
        requestGone: Boolean = false
    ): R {
        return SDKMatchmakerResponse<Void, SDKError>(
            result, sdkError, throwable, provider, providerListExhausted, requestGone
        ) as R
    }
}
