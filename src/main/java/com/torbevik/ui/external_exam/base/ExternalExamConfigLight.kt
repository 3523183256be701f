/*
 * Holds only the url, title and icon id of an exam, as mutable fields with data-class equality and
 * copy.
 */
package com.torbevik.ui.external_exam.base

data class ExternalExamConfigLight(
        var url: String,
        var title: String,
        var examIconResourceId: Int
)
