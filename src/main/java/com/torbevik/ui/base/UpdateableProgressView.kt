package com.torbevik.ui.base

/**
 * Progress view whose progress can be updated.
 */
interface UpdateableProgressView : ProgressView {
    /**
     * @return <code>true</code> if the dialog is showing or <code>false</code> otherwise.
     */
    val isShowing: Boolean

    /**
     * Updates progress.
     * @param value the new progress value
     */
    fun setProgress(value: Int)
}
