/*
 * Shortcut extensions that fetch an AlertDialog's positive, negative or neutral button by its
 * constant, plus a TytoDialog helper that gives an empty click listener.
 */
package com.torbevik.ui.base.dialog

import android.content.DialogInterface
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.torbevik.ui.base.dialog.tytodialog.TytoDialog

fun AlertDialog.positiveButton(): Button? {
    return getButton(AlertDialog.BUTTON_POSITIVE)
}

fun AlertDialog.negativeButton(): Button? {
    return getButton(AlertDialog.BUTTON_NEGATIVE)
}

fun AlertDialog.neutralButton(): Button? {
    return getButton(AlertDialog.BUTTON_NEUTRAL)
}

/**
 * Always returns null, whatever the dialog.
 */
fun TytoDialog.nullClickListener(): DialogInterface.OnClickListener? = null
