/*
 * Adds validation failures to the single-item callback bridge: the reasons map is emitted in a
 * validated response and the stream completes. Both the success and failure paths go through
 * getValidatedResponse, the one hook subclasses override to substitute their own response type.
 */
package com.torbevik.amwell.core.rx.callbacks

import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.manager.SDKValidatedCallback
import com.torbevik.amwell.core.rx.responses.SDKValidatedResponse
import io.reactivex.ObservableEmitter

open class ObservableEmitterSDKValidatedCallback<R : SDKValidatedResponse<T, E>, T, E : SDKError>(
    emitter: ObservableEmitter<R>
) : ObservableEmitterSDKCallback<R, T, E>(emitter),
    SDKValidatedCallback<T, E> {

    override fun onValidationFailure(validationReasons: MutableMap<String, String>) {
        if (!emitter.isDisposed) {
            @Suppress("UNCHECKED_CAST")
            val response = getValidatedResponse(validationReasons = validationReasons) as R
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    override fun getResponse(result: T?, sdkError: E?, throwable: Throwable?): R {
        @Suppress("UNCHECKED_CAST")
        return getValidatedResponse(result, sdkError, throwable) as R
    }

    /**
     * Named defaults let callers set only the fields they have; callers cast the result to R, so
     * overrides must return an instance of R.
     */
    protected open fun getValidatedResponse(
        result: T? = null,
        sdkError: E? = null,
        throwable: Throwable? = null,
        validationReasons: MutableMap<String, String>? = null
    ): SDKValidatedResponse<T, E> {
        return SDKValidatedResponse(result, sdkError, throwable, validationReasons)
    }
}
