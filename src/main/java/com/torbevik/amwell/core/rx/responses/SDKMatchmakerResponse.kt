/*
 * Adds a matched provider and two outcome flags to the base response's result, error and
 * throwable.
 */
package com.torbevik.amwell.core.rx.responses

import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.provider.Provider

class SDKMatchmakerResponse<T, E : SDKError>(
    result: T?,
    error: E?,
    throwable: Throwable?,
    val provider: Provider? = null,
    val providerListExhausted: Boolean = false,
    val requestGone: Boolean = false,
) : SDKResponse<T, E>(result, error, throwable){
    /**
     * A response with no error or throwable but providerListExhausted set to true still yields
     * false.
     */
    override val isSuccess: Boolean
        get() = super.isSuccess && !providerListExhausted && !requestGone
}
