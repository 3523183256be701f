/*
 * Bridges an SDK callback to an RxJava emitter: success or failure is packed into one response
 * holding result, SDK error or throwable, emitted as the single item, and the stream completed, so
 * failures never reach onError.
 */
package com.torbevik.amwell.core.rx.callbacks

import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.manager.SDKCallback
import com.torbevik.amwell.core.rx.responses.SDKResponse
import io.reactivex.ObservableEmitter

open class ObservableEmitterSDKCallback<R : SDKResponse<T, E>, T, E : SDKError>(
    protected val emitter: ObservableEmitter<R>
) : SDKCallback<T, E> {

    override fun onResponse(result: T?, sdkError: E?) {
        if (!emitter.isDisposed) {
            emitter.onNext(getResponse(result, sdkError, null))
            emitter.onComplete()
        }
    }

    override fun onFailure(throwable: Throwable) {
        if (!emitter.isDisposed) {
            emitter.onNext(getResponse(null, null, throwable))
            emitter.onComplete()
        }
    }

    /**
     * Subclasses whose R is a richer response override this, since the cast here is unchecked.
     */
    protected open fun getResponse(result: T?, sdkError: E?, throwable: Throwable?): R {
        @Suppress("UNCHECKED_CAST")
        return SDKResponse<T, E>(result, sdkError, throwable) as R
    }
}
