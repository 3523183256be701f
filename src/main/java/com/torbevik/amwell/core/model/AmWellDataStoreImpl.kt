/*
 * Keeps the authentication and consumer in two private in-memory fields behind plain getters and
 * setters, with no validation or synchronization; clear() sets both back to null, the same state
 * as a new instance.
 */
package com.torbevik.amwell.core.model

import com.taldavo.sdk.entity.Authentication
import com.taldavo.sdk.entity.consumer.Consumer

class AmWellDataStoreImpl : AmWellDataStore {

    private var auth: Authentication? = null
    private var loggedConsumer: Consumer? = null

    override var authentication: Authentication?
        get() = auth
        set(value) {
            auth = value
        }

    override var loggedInConsumer: Consumer?
        get() = loggedConsumer
        set(value) {
            loggedConsumer = value
        }

    override fun clear() {
        auth = null
        loggedConsumer = null
    }
}
