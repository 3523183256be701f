/*
 * Maps each DialogType to a newly built dialog for the given context, item and action dispatcher,
 * handing the ringtone helper to every dialog but the progress dialog. SIMPLE_STOP_LAST produces
 * no dialog, so the result is nullable and callers must handle null. The private constructor
 * leaves the companion's create as the only entry point.
 */
package com.torbevik.ui.base.dialog

import android.content.Context
import com.torbevik.ui.base.dialog.tytodialog.BiometricSaveCredentialsDialog
import com.torbevik.ui.base.dialog.tytodialog.DeviceNotFoundDialog
import com.torbevik.ui.base.dialog.tytodialog.DeviceSearchingDialog
import com.torbevik.ui.base.dialog.tytodialog.TytoAlertDialog
import com.torbevik.ui.base.dialog.tytodialog.TytoDetailedAlertDialog
import com.torbevik.ui.base.dialog.tytodialog.TytoDialog
import com.torbevik.ui.base.dialog.tytodialog.TytoDialogItem
import com.torbevik.ui.base.dialog.tytodialog.TytoProgressDialog
import com.torbevik.ui.base.dialog.tytodialog.TytoTimerDialog
import com.torbevik.ui.base.dialog.tytodialog.TytoWebViewDialog
import com.torbevik.ui.base.dialog.tytodialog.button_list_dialog.TytoButtonListDialog
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.utils.RingtoneHelper

class TypedDialogFactory private constructor() {
    companion object {
        /**
         * Each call builds a new instance; nothing is cached between calls, and the item is passed
         * on as is for the dialog to read.
         */
        fun create(context: Context, dispatcher: IActionDispatcher, type: DialogType, item: TytoDialogItem, ringtoneHelper: RingtoneHelper): TytoDialog? {
            return when (type) {
                DialogType.SIMPLE_ERROR -> TytoAlertDialog(context, item, dispatcher, ringtoneHelper)
                // The only dialog built without the ringtone helper.
                DialogType.SIMPLE_PROGRESS -> TytoProgressDialog(context, item, dispatcher)
                DialogType.SIMPLE_COUNTDOWN -> TytoTimerDialog(context, item, dispatcher, ringtoneHelper)
                DialogType.SIMPLE_DETAILED -> TytoDetailedAlertDialog(context, item, dispatcher, ringtoneHelper)
                DialogType.SIMPLE_WEB_VIEW -> TytoWebViewDialog(context, item, dispatcher, ringtoneHelper)
                DialogType.SIMPLE_BUTTON_LIST -> TytoButtonListDialog(context, item, dispatcher, ringtoneHelper)
                DialogType.DIALOG_DEVICE_NOT_FOUND -> DeviceNotFoundDialog(context, item, dispatcher, ringtoneHelper)
                DialogType.DIALOG_DEVICE_SEARCHING -> DeviceSearchingDialog(context, item, dispatcher, ringtoneHelper)
                DialogType.DIALOG_BIOMETRIC_SAVE_CREDENTIALS -> BiometricSaveCredentialsDialog(context, item, dispatcher, ringtoneHelper)
                // Returns no dialog for this type, so callers get null back instead of an
                // instance.
                DialogType.SIMPLE_STOP_LAST -> null
                else -> throw IllegalArgumentException("Unknown dialog type: $type")
            }
        }
    }
}
