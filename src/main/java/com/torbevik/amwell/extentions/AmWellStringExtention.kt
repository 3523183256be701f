/*
 * Converts genders between SDK strings and Gender, and makes prefixed random ids.
 */
package com.torbevik.amwell.extentions

import com.torbevik.generated.Gender
import java.util.UUID

/**
 * The receiver is ignored.
 */
internal fun String.amWellGuidInternal(): String = "TYTO-M-${UUID.randomUUID()}"

/**
 * Case-insensitive; anything but male maps to FEMALE.
 */
internal fun String.toTytoGender(): Gender  {
    return when (lowercase()) {
        "male" -> Gender.MALE
        else -> Gender.FEMALE
    }
}

internal fun Gender.toAmWellGender(): String {
    return when (this) {
        Gender.FEMALE -> "FEMALE"
        else -> "MALE"
    }
}
