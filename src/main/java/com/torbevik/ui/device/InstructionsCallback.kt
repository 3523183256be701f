/*
 * Callback for help presses on a checkup type and for deleting an attachment.
 */
package com.torbevik.ui.device

import com.torbevik.generated.AttachmentUploadStateEntry

interface InstructionsCallback {
    fun onHelpPressed(checkupType: CheckupType)
    fun onDeleteAttachment(attachment: AttachmentUploadStateEntry)
}
