/*
 * Immutable settings for one input: title, unit and decimal places.
 */
package com.torbevik.ui.external_exam.base

data class EEInputConfig(val title: String, val unit: String, val decimalPlaces: Int)
