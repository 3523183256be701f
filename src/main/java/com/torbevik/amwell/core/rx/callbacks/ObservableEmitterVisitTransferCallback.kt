/*
 * Bridges visit-transfer outcomes to a single-item stream: a transferred visit, a new visit to
 * start, an unavailable provider or a new visit context each emit one transfer response and
 * complete. The transfer and new-visit callbacks put the visit in the same field, so the item
 * alone does not tell which one fired. The inherited response builders are not overridden, so
 * onResponse, onFailure and validation failures emit a plain validated response cast to R.
 */
package com.torbevik.amwell.core.rx.callbacks

import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.visit.Visit
import com.taldavo.sdk.entity.visit.VisitContext
import com.taldavo.sdk.manager.VisitTransferCallback
import com.torbevik.amwell.core.rx.responses.SDKVisitTransferResponse
import io.reactivex.ObservableEmitter

open class ObservableEmitterVisitTransferCallback<R : SDKVisitTransferResponse<Void, SDKError>>(
    emitter: ObservableEmitter<R>
) : ObservableEmitterSDKValidatedCallback<R, Void, SDKError>(emitter),
    VisitTransferCallback {

    override fun onVisitTransfer(visit: Visit) {
        if (!emitter.isDisposed) {
            val response = getResponseInternal(visit = visit)
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    override fun onStartNewVisit(visit: Visit) {
        if (!emitter.isDisposed) {
            val response = getResponseInternal(visit = visit)
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    override fun onProviderUnavailable() {
        if (!emitter.isDisposed) {
            val response = getResponseInternal(providerUnavailable = false)
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    override fun onNewVisitContext(visitContext: VisitContext) {
        if (!emitter.isDisposed) {
            val response = getResponseInternal(visitContext = visitContext)
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    /**
     * providerUnavailable defaults to true, so the visit and visit-context items report true for
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getResponseInternal(
        result: Void? = null,
        sdkError: SDKError? = null,
        throwable: Throwable? = null,
        visit: Visit? = null,
        visitContext: VisitContext? = null,
        providerUnavailable: Boolean = true
    ): R {
        return SDKVisitTransferResponse<Void, SDKError>(
            result, sdkError, throwable, visit, visitContext, providerUnavailable
        ) as R
    }
}
