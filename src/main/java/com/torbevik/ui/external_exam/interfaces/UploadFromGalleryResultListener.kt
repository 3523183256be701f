package com.torbevik.ui.external_exam.interfaces

import android.content.Intent

/**
 * Gets the gallery picker's result as it came back to the host activity.
 */
interface UploadFromGalleryResultListener {
    /**
     * data may be null, for example when the picker is cancelled.
     */
    fun onUploadFromGalleryResult(resultCode: Int, data: Intent?)
}
