package com.torbevik.amwell.core.rx.responses

import android.content.Intent
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.visit.ChatReport

/**
 * SDK Response for startVisit call
 *
 * @property intent Intent - contains the navigation information
 * @property visitEndReason String - contains the reason why the visit ended early. The
 * reason will be one of the associated strings from the reason_visit_failure string-array
 * resource depending on what reason was passed back from AMWell backend
 * @property chatReport ChatReport - Contains data to return to customer for hosted-chat
 * @property placeInLine Integer - The list position of the visit if the provider was not
 * available for chat (if, for instance, you're trying to chat and your chat request is
 * queued in front of three other patients) - note that this number may not change
 * during the wait for the provider.
 */
class SDKStartVisitResponse<T, E : SDKError>(
    result: T?,
    error: E?,
    throwable: Throwable?,
    validationReasons: Map<String, String>? = null,
    var intent: Intent? = null,
    val visitEndReason: String? = null,
    val chatReport: ChatReport? = null,
    val placeInLine: Int? = null

) : SDKValidatedResponse<T, E>(
    result,
    error,
    throwable,
    validationReasons
)
