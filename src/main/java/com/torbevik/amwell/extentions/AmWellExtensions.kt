/*
 * Turns server validation reason codes into localized message strings.
 */
package com.torbevik.amwell.extentions

import android.content.Context
import com.torbevik.R

/**
 * Returns null only when reason is null; any unrecognized code falls back to the generic
 * invalid-value message.
 */
internal fun Context.parseReasonName(reason: String?, field: String? = null): String? {
    // field only matters for FIELD_INVALID_VALUE, where createPaymentRequest.creditCardYear gets
    // the past-expiration-date message instead.
    return when (reason) {
        null -> null
        "FIELD_OUT_OF_RANGE" -> getString(R.string.KEY_INVALID_VALUE)
        "FIELD_REQUIRED" -> getString(R.string.AMWELL_INSURANCE_VALIDATION_PROVIDE_VALUE)
        "FIELD_INVALID_SELECTION" -> getString(R.string.AMWELL_INSURANCE_VALIDATION_INVALID_SELECTION)
        "FIELD_INVALID_FORMAT" -> getString(R.string.AMWELL_INSURANCE_VALIDATION_INVALID_FORMAT)
        "FIELD_INVALID_VALUE" -> if (field == "createPaymentRequest.creditCardYear") getString(R.string.EXPIRATION_DATE_PAST) else getString(R.string.KEY_INVALID_VALUE)
        "FIELD_TOO_SHORT" -> getString(R.string.AMWELL_INSURANCE_VALIDATION_TOO_SHORT)
        else -> getString(R.string.KEY_INVALID_VALUE)
    }
}
