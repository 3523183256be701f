/*
 * String keys that TytoButtonCell compares with a model's buttonType to choose one of its three
 * button styles.
 */
package com.torbevik.ui.base.dialog.tytodialog.button_list_dialog

object ButtonTypeConsts {
    const val TYPE_DEFAULT = "Default"
    const val TYPE_TROUBLESHOOT = "Troubleshoot"
    const val TYPE_WATCH_TUTORIAL = "WatchTutorial"
    const val TYPE_ASSISTANCE = "Assistance"
    const val TYPE_TEXT_BUTTON_PRIMARY_ALIGNED_TO_END = "TextButtonPrimaryAlignedToEnd"
    const val TYPE_TEXT_BUTTON_GREY_ALIGNED_TO_END = "TextButtonGreyAlignedToEnd"
}
