/*
 * The dialog kinds TypedDialogFactory switches on; SIMPLE_STOP_LAST maps to no dialog at all.
 */
package com.torbevik.ui.base.dialog

enum class DialogType {
    SIMPLE_ERROR,
    SIMPLE_PROGRESS,
    SIMPLE_STOP_LAST,
    SIMPLE_COUNTDOWN,
    SIMPLE_DETAILED,
    SIMPLE_WEB_VIEW,
    SIMPLE_BUTTON_LIST,
    DIALOG_DEVICE_SEARCHING,
    DIALOG_DEVICE_NOT_FOUND,
    DIALOG_BIOMETRIC_SAVE_CREDENTIALS,
}
