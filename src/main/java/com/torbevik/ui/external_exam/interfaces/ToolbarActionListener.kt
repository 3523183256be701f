package com.torbevik.ui.external_exam.interfaces

/**
 * A screen that handles the toolbar's back and done itself; true means it took the action.
 * On back it may run delayedBackAction later to leave after all.
 */
interface ToolbarActionListener {
    /**
     * Returning false leaves the host to handle back its own way at once.
     */
    fun onBackAction(delayedBackAction: () -> Unit): Boolean
    fun onDoneAction(): Boolean
}
