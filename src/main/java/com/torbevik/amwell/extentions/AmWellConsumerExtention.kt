/*
 * Maps an SDK Consumer to a PatientEntry, filling local-only fields with -1, empty or false.
 */
package com.torbevik.amwell.extentions

import com.taldavo.sdk.entity.consumer.Consumer
import com.torbevik.generated.PatientEntry
import com.torbevik.ui.helper.tytoToDate

/**
 * The full-name field joins first and last name with no separator.
 */
internal fun Consumer.toPatientEntry(): PatientEntry = PatientEntry(
    -1,
    "",
    firstName,
    lastName,
    firstName + lastName,
    dob.tytoToDate(),
    gender.toTytoGender(),
    false,
    false,
    false,
    "",
    arrayListOf(),
    "${sourceId ?: ""}",
    "${legalResidence.name ?: ""}"
)
