/*
 * Pairs a title string with a value string as one immutable record.
 */
package com.torbevik.ui.patient_history.model

data class VisitSummary(
    val title: String,
    val value: String
)
