/*
 * Holds the display data for one gallery image. The companion converts upload-state entries into
 * models, singly or as a list.
 */
package com.torbevik.ui.widget.gallery

import com.torbevik.generated.AttachmentUploadStateEntry

data class ImageGalleryCellModel(val id: String,
                                 val url: String,
                                 var tag: String = "",
                                 val showTag: Boolean = false,
                                 val editTag: Boolean = false,
) {
    companion object {
        fun fromAttachmentUploadStateEntry(entry: AttachmentUploadStateEntry): ImageGalleryCellModel {
            return ImageGalleryCellModel(entry.id,
                                         entry.url,
                                         entry.tag,
                                         entry.checkupType == "SKIN",
                                         entry.checkupType == "SKIN")
        }

        fun fromAttachmentsUploadStateEntries(entries: ArrayList<AttachmentUploadStateEntry>): ArrayList<ImageGalleryCellModel> {
            // The mapped list is copied into an ArrayList to match the declared return type.
            return entries.map { fromAttachmentUploadStateEntry(it) }.toCollection(ArrayList())
        }
    }
}
