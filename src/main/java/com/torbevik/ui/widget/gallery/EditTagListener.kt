/*
 * Callback told whether edit mode has just turned on or off.
 */
package com.torbevik.ui.widget.gallery

interface EditTagListener {

    fun onStateChanged(editMode: Boolean)

}
