/*
 * Turns a start-visit callback into a stream that can emit several items: chat messages and
 * waiting-line position changes are emitted without completing, while the provider entering, a
 * poll failure or the visit ending emits a final item and completes. Plain responses, failures and
 * validation failures inherited from the validated bridge are redirected through one private
 * factory by overriding both response builders, so every item is a start-visit response.
 */
package com.torbevik.amwell.core.rx.callbacks

import android.content.Intent
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.visit.ChatReport
import com.taldavo.sdk.manager.StartVisitCallback
import com.torbevik.amwell.core.rx.responses.SDKStartVisitResponse
import com.torbevik.amwell.core.rx.responses.SDKValidatedResponse
import io.reactivex.ObservableEmitter

class ObservableEmitterSDKStartVisitCallback<R : SDKStartVisitResponse<Void, SDKError>>(
    emitter: ObservableEmitter<R>
) : ObservableEmitterSDKValidatedCallback<R, Void, SDKError>(emitter),
    StartVisitCallback {

    override fun getResponse(result: Void?, sdkError: SDKError?, throwable: Throwable?): R {
        return getResponseInternal(result, sdkError, throwable)
    }

    /**
     * Overridden so the inherited onValidationFailure, which casts this result to R, receives a
     * start-visit response rather than a plain validated one.
     */
    override fun getValidatedResponse(
        result: Void?,
        sdkError: SDKError?,
        throwable: Throwable?,
        validationReasons: MutableMap<String, String>?
    ): SDKValidatedResponse<Void, SDKError> {
        return getResponseInternal(result, sdkError, throwable, validationReasons)
    }

    @Suppress("UNCHECKED_CAST")
    private fun getResponseInternal(
        result: Void? = null,
        sdkError: SDKError? = null,
        throwable: Throwable? = null,
        validationReasons: MutableMap<String, String>? = null,
        visitIntent: Intent? = null,
        visitEndReason: String? = null,
        chatReport: ChatReport? = null,
        placeInLine: Int? = null
    ): R {
        return SDKStartVisitResponse<Void, SDKError>(result, sdkError, throwable, validationReasons,
            visitIntent, visitEndReason, chatReport, placeInLine) as R
    }

    /**
     * Emits without completing, so a subscriber may receive any number of chat items before a
     * final one.
     */
    override fun onChat(chatReport: ChatReport) {
        if (!emitter.isDisposed) {
            val response = getResponseInternal(chatReport = chatReport)
            emitter.onNext(response)
        }
    }

    /**
     * The count becomes placeInLine; for example, 3 patients ahead yields an item whose
     * placeInLine is 3 and whose other fields are null.
     */
    override fun onPatientsAheadOfYouCountChanged(count: Int) {
        if (!emitter.isDisposed) {
            val response = getResponseInternal(placeInLine = count)
            emitter.onNext(response)
        }
    }

    /**
     * Provider entry is terminal: the visit intent is emitted and the stream ends.
     */
    override fun onProviderEntered(visitIntent: Intent) {
        if (!emitter.isDisposed) {
            val response = getResponseInternal(visitIntent = visitIntent)
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    override fun onPollFailure(throwable: Throwable) {
        if (!emitter.isDisposed) {
            val response = getResponseInternal(throwable = throwable)
            emitter.onNext(response)
            emitter.onComplete()
        }
    }

    override fun onSuggestFindFirstAvailable() {
    }

    override fun onSuggestedTransfer() {
    }

    override fun onStartVisitEnded(visitEndReason: String) {
        if (!emitter.isDisposed) {
            val response = getResponseInternal(visitEndReason = visitEndReason)
            emitter.onNext(response)
            emitter.onComplete()
        }
    }
}
