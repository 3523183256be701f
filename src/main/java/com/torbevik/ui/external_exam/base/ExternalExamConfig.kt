/*
 * Describes one external exam type for the screens that collect it: where its data goes, how it is
 * labelled and shown, how many attachments it takes, and how up to two entered values are
 * configured and validated.
 */
package com.torbevik.ui.external_exam.base

import kotlin.Pair

interface ExternalExamConfig {

    val url: String
    fun multipleAttachmentMode(): Boolean
    fun hasEnteredData(value1: String? = "", value2: String? = "") : Boolean
    fun attachmentRequired(): Boolean
    fun title(): String
    fun examIconResourceId(): Int
    fun eeType(): String
    fun eeUnit(): String
    fun eeLocalizedUnit(): String
    val itemsGalleryCountLimit: Int
    val hint: String?
    fun inputsConfig(): Pair<EEInputConfig, EEInputConfig?>?
    fun validateInputs(value1: String?, value2: String?): InputsValidationError?
}
