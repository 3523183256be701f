/*
 * Compares a PatientEntry with an SDK Consumer, either to decide whether they are the same person
 * or whether the stored consumer data differs and needs updating.
 */
package com.torbevik.amwell.extentions

import com.taldavo.sdk.entity.consumer.Consumer
import com.torbevik.generated.PatientEntry
import com.torbevik.ui.helper.isSameDate
import com.torbevik.ui.helper.tytoToDate

internal fun PatientEntry.matchConsumer(consumer: Consumer): Boolean {
    // Names must be non-empty and match exactly, case included.
    var firstNameMatch = !firstName.isNullOrEmpty() && firstName == consumer.firstName
    var lastNameMatch = !lastName.isNullOrEmpty() && lastName == consumer.lastName
    val dobMatch = dateOfBirth.isSameDate(consumer.dob.tytoToDate())
    val genderMatch = consumer.gender.toTytoGender() == sex
    val consumerMiddleName = consumer.middleName
    if (consumerMiddleName.isNullOrEmpty() || (firstNameMatch && lastNameMatch)) {
        // no middle name to fall back on, or both names already match
    }
    else if (firstNameMatch && !lastNameMatch) {
        // The middle name can repair one mismatched name: if first names match, consumer middle is
        // "Ann" and entry lastName is "Ann Smith", lastName counts as matching.
        lastNameMatch = !lastName.isNullOrEmpty() && lastName.contains(consumerMiddleName)
    }
    else if (!firstNameMatch && lastNameMatch) {
        firstNameMatch = !firstName.isNullOrEmpty() && firstName.contains(consumerMiddleName)
    }
    return firstNameMatch && lastNameMatch && dobMatch && genderMatch
}

/**
 * A non-dependent consumer also needs updating when a non-empty amwellState differs from its
 * residence name; an empty state never triggers this.
 */
internal fun PatientEntry.needToUpdateMainConsumer(consumer: Consumer) =
    needToUpdateConsumer(consumer) ||
        (!consumer.isDependent &&
            !amwellState.isNullOrEmpty() &&
            amwellState != consumer.legalResidence.name)

/**
 * An empty entry name forces an update even when the consumer's name is empty too.
 */
internal fun PatientEntry.needToUpdateConsumer(consumer: Consumer)  =
    amwellTelehealthID != consumer.sourceId ||
        firstName.isNullOrEmpty() ||
        firstName != consumer.firstName ||
        lastName.isNullOrEmpty() ||
        lastName != consumer.lastName ||
        !dateOfBirth.isSameDate(consumer.dob.tytoToDate()) ||
        consumer.gender.toTytoGender() != sex
