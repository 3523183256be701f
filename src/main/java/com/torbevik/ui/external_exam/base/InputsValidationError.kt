/*
 * Carries the outcome of checking two entered values: a validity flag for each and the error text
 * to show.
 */
package com.torbevik.ui.external_exam.base

data class InputsValidationError (
    var isValue1Valid: Boolean,
    var isValue2Valid: Boolean,
    var errorsString: String
)
