package com.torbevik.ui.external_exam.interfaces

import com.torbevik.ui.external_exam.AddAnImageDialog
import com.torbevik.ui.external_exam.TakePhotoFragment

/**
 * Asked of the host activity by an external exam screen: open the add-an-image dialog, the
 * gallery picker or the camera, each answering through the given listener.
 */
interface AddAnImageRequest {
    fun showAddAnImageDialog(listener: AddAnImageDialog.AddAnImageDialogResultListener)
    /**
     * isMultipleAttachmentMode sets whether the picker runs in multiple attachment mode; the
     * listener gets the raw activity result.
     */
    fun showUploadFromGalleryDialog(isMultipleAttachmentMode: Boolean, listener: UploadFromGalleryResultListener)
    fun showTakePhotoFragment(listener: TakePhotoFragment.TakePhotoResultListener)
}
