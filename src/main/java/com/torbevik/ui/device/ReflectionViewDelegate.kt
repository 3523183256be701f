/*
 * Supplies the current patient and attachment upload states, looked up by record id or by exam id
 * and checkup type.
 */
package com.torbevik.ui.device

import com.torbevik.generated.AttachmentUploadStateEntry
import com.torbevik.generated.PatientEntry

interface ReflectionViewDelegate {
    fun getAttachmentStatusByRecordId(id: String): AttachmentUploadStateEntry?
    fun patient(): PatientEntry?
    fun getAttachmentByExamIdAndCheckupType(
        examId: String,
        checkupType: String
    ): ArrayList<AttachmentUploadStateEntry>

}
