/*
 * Callbacks for deleting a gallery image and removing its last item.
 */
package com.torbevik.ui.widget.gallery

interface ImageGalleryListener {
    fun onDelete(model: ImageGalleryCellModel)
    fun onLastItemRemoved()
}
