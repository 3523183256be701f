/*
 * Configures the catch-all OTHER external exam, which takes no typed values: it has no input
 * configuration, validation always returns null and hasEnteredData is always false. The exam
 * therefore consists of camera attachments, which are required and may be several, up to the
 * gallery limit of 11.
 */
package com.torbevik.ui.external_exam.exams

import android.content.Context
import com.torbevik.R
import com.torbevik.ui.external_exam.base.EEInputConfig
import com.torbevik.ui.external_exam.base.ExternalExam
import com.torbevik.ui.external_exam.base.ExternalExamConfig
import com.torbevik.ui.external_exam.base.InputsValidationError

open class OtherExamConfig(protected val context: Context) : ExternalExamConfig {
    override val url = "tyto://external_exam?extra_screen=OTHER"

    /**
     * Read from resources on every access rather than stored, unlike the null hints of the other
     * configs.
     */
    override val hint: String get() = context.getString(R.string.ADD_EXTERNAL_EXAM_USING_CAMERA)
    override fun title(): String = ExternalExam.examTitle(context, eeType())
    override fun examIconResourceId(): Int = ExternalExam.examIconRes(eeType())

    override val itemsGalleryCountLimit = ITEMS_GALLERY_COUNT_LIMIT

    override fun attachmentRequired(): Boolean = true
    override fun multipleAttachmentMode(): Boolean = true

    override fun eeType(): String = "OTHER"
    override fun eeUnit(): String = ""
    override fun eeLocalizedUnit(): String = ""

    override fun inputsConfig(): Pair<EEInputConfig, EEInputConfig?>? = null

    override fun validateInputs(value1: String?, value2: String?): InputsValidationError? = null
    override fun hasEnteredData(value1: String?, value2: String?): Boolean = false

    companion object {
        const val ITEMS_GALLERY_COUNT_LIMIT = 11
    }
}
