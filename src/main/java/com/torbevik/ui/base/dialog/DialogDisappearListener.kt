/*
 * Callback interface for being told that a dialog has disappeared.
 */
package com.torbevik.ui.base.dialog

interface DialogDisappearListener {

    fun onDialogDissapeared()
}
