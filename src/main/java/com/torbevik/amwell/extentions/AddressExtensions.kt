/*
 * Builds an address from awsdk.newAddress and copies onto it each receiver field that is not null.
 */
package com.torbevik.amwell.extentions

import com.taldavo.sdk.AWSDK
import com.taldavo.sdk.entity.Address

fun Address.clone(awsdk: AWSDK): Address {
    return awsdk.newAddress.apply {
        // A null source field is skipped, so the target keeps the value it already has.
        this@clone.country?.let { this.country  = it }
        this@clone.state?.let { this.state = it }
        this@clone.city?.let { this.city = it }
        this@clone.zipCode?.let { this.zipCode = it }
        this@clone.address1?.let { this.address1 = it }
        this@clone.address2?.let { this.address2 = it }
    }
}
