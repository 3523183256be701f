/*
 * Contract for prioritised dialogs: each exposes its TytoDialogItem, can be shown, and can be
 * updated in place with a new item.
 */
package com.torbevik.ui.base.dialog.tytodialog

import android.content.DialogInterface
import com.torbevik.utils.PriorityUniqueList

interface TytoDialog : DialogInterface, PriorityUniqueList.ComparableItem<TytoDialog> {
    fun item(): TytoDialogItem

    fun isShowing(): Boolean
    fun show()
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener)
    fun update(item: TytoDialogItem)
}
