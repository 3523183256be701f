/*
 * Callback that pairs a validity flag with the integer position it concerns.
 */
package com.torbevik.ui.exam.survey.listener

interface ValidationListener {
    fun onValid(isValid: Boolean, position: Int)
}
