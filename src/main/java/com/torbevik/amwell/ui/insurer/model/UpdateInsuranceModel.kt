/*
 * Holds the input of an insurance update form in mutable, nullable fields, and tracks whether the
 * relationship was ever assigned.
 */
package com.torbevik.amwell.ui.insurer.model

import com.taldavo.sdk.entity.insurance.Relationship

class UpdateInsuranceModel {
    var insurer: Insurer? = null
    var subscriberId: String? = null
    var subscriberSuffix: String? = null
    /**
     * Any assignment, even of the same value or null, marks the relationship as changed.
     */
    var relationship: Relationship? = null
        set(newValue) {
            relationshipChanged = true
            field = newValue
        }
    private var relationshipChanged: Boolean = false
        get()=field


    var primarySubscriberFirstName :String?=null
    var primarySubscriberLastName :String?=null
    var primarySubscriberDob :String?=null

    fun isRelationshipChanged(): Boolean {
        return relationshipChanged
    }

    /**
     * Setting false here is the only way to clear the flag raised by the relationship setter.
     */
    fun setRelationshipChanged(isRelationshipChanged: Boolean) {
        relationshipChanged = isRelationshipChanged
    }
}
