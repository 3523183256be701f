package com.torbevik.amwell.extentions

import com.taldavo.sdk.entity.consumer.Consumer
import com.torbevik.generated.PatientEntry
import com.torbevik.ui.helper.tytoToDate

/**
 * Relation is -1 and patientId is empty, so the entry is not linked to any local patient record
 * yet.
 */
internal fun Consumer.toPatientEntry(): PatientEntry = PatientEntry(
    relation = -1,
    patientId = "",
    firstName = firstName,
    lastName = lastName,
    name = firstName + lastName,
    dateOfBirth = dob.tytoToDate(),
    sex = gender.toTytoGender(),
    isRemoteSession = false,
    withSmsIfRemote = false,
    autoEntered = false,
    email = "",
    customFields = mutableListOf(),
    amwellTelehealthID = "${sourceId ?: ""}",
    amwellState = "${legalResidence.name ?: ""}"
)
