/*
 * Holds one mutable entry: a type, optional units, two optional float inputs, comment, gallery
 * items, timestamps and a deletion flag.
 */
package com.torbevik.ui.external_exam.base

data class EEData(
        var id: String?,
        var eeType: String,
        var eeUnit: String?,
        var input1: Float?,
        var input2: Float?,
        var comment: String?,
        var galleryItems: List<EEGalleryItem>,
        var timestampCreated: Long,
        var timestampModified: Long,
        var markedForDeletion: Boolean,
        var eeLocalizedUnit: String?
)
