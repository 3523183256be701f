/*
 * Holds the current authentication and logged-in consumer, both nullable, and resets them
 * together.
 */
package com.torbevik.amwell.core.model

import com.taldavo.sdk.entity.Authentication
import com.taldavo.sdk.entity.consumer.Consumer

interface AmWellDataStore {

    var authentication: Authentication?

    var loggedInConsumer: Consumer?

    fun clear()
}
