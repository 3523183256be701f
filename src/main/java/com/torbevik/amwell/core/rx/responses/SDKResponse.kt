package com.torbevik.amwell.core.rx.responses

import com.taldavo.sdk.entity.SDKError

/**
 * Facade to [SDKServiceResponse] that provides extra features.
 */
open class SDKResponse<T, E : SDKError>(
    val result: T?,  //the object returned or null
    val error: E?,  //an SDKError instance - usually a generated error class
    val throwable: Throwable? //a non-sdk throwable (optional)
){
    /**
     * A response succeeds only when both error and throwable are null; a null result alone still
     * counts as success.
     */
    open val isSuccess: Boolean
        get() = error == null && throwable == null
}
