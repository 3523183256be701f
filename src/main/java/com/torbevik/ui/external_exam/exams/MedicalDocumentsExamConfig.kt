/*
 * Configures the medical documents exam on top of OtherExamConfig. It has no value inputs, shows a
 * camera hint, allows multiple attachments up to 11 gallery items, and has no unit.
 */
package com.torbevik.ui.external_exam.exams

import android.content.Context

import com.torbevik.R
import com.torbevik.ui.external_exam.base.EEInputConfig
import com.torbevik.ui.external_exam.base.ExternalExam

class MedicalDocumentsExamConfig(context: Context) : OtherExamConfig(context) {

    override fun title() = ExternalExam.examTitle(context, eeType())

    override fun examIconResourceId() = ExternalExam.examIconRes(eeType())

    override val hint get() = context.getString(R.string.ADD_DOCUMENT_USING_CAMERA)

    override val itemsGalleryCountLimit: Int = ITEMS_GALLERY_COUNT_LIMIT

    override fun inputsConfig(): Pair<EEInputConfig, EEInputConfig?>? = null

    override val url get() = "tyto://external_exam?extra_screen=MEDICAL_DOCUMENTS"

    override fun multipleAttachmentMode(): Boolean = true

    /**
     * Ignores both values and always returns false, since this exam takes no value inputs.
     */
    override fun hasEnteredData(value1: String?, value2: String?): Boolean = false

    /**
     * This type string is passed to ExternalExam to look up both the title and the icon.
     */
    override fun eeType() = "MEDICAL_DOCUMENT"

    override fun eeUnit(): String = ""

    override fun eeLocalizedUnit() = eeUnit()

    companion object {
        const val ITEMS_GALLERY_COUNT_LIMIT = 11
    }

}
