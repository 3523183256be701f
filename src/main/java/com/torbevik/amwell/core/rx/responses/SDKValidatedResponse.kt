package com.torbevik.amwell.core.rx.responses

import com.taldavo.sdk.entity.SDKError

/**
 * A facade to SDKServiceResponse that can hold the validation reasons set by SDK.
 */
open class SDKValidatedResponse<T, E : SDKError>(
    result: T?,
    error: E?,
    throwable: Throwable?,
    val validationReasons: Map<String, String>? //Contains the reason why a visit action is disabled
) : SDKResponse<T, E>(result, error, throwable) {
    /**
     * Null or empty validation reasons count as success; any entry makes the response fail even
     * without an error.
     */
    override val isSuccess: Boolean
        get() = super.isSuccess && (validationReasons?.isEmpty() ?: true)
}
