package com.torbevik.amwell.core.rx.responses

import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.visit.Visit
import com.taldavo.sdk.entity.visit.VisitContext

/**
 * SDKVisitTransferResponse - holds data related to a visit transfer request
 *
 * @property visit Visit object - if successful, will contain the newly updated visit
 * @property newVisitContext VisitContext - if the visit transferred during the time
 * there was no valid provider available to see your kind of visit, this context value could contain
 * a different visit context to be used for searching for available providers for that context.
 * This value could be null if not handing a unavailable provider.
 * @property providerUnavailable Boolean - indicating whether there is no valid provider available
 * to see your current visit type. For example, the provider may appear available in the waiting
 * room, but may enable chat visits only, so your patient's visit would be for video - in which case
 * the request for another provider would fail and the request response data would yield a true
 * value in this case. This enables the customer to handle the "provider is unavailable" scenario
 * in a particular way.
 */

class SDKVisitTransferResponse<T, E : SDKError>(
    result: T?,
    error: E?,
    throwable: Throwable?,
    var visit: Visit? = null,
    var newVisitContext: VisitContext? = null,
    var providerUnavailable: Boolean = true

) : SDKValidatedResponse<T, E>(
    result,
    error,
    throwable,
    null
){
    /**
     * Success here requires providerUnavailable to be true, which is also its default, so a
     * response built without setting it passes this check when there are no errors.
     */
    override val isSuccess: Boolean
        get() = super.isSuccess && providerUnavailable
}
