/*
 * Adds nothing to the base alert dialog except an on-show listener, set at construction, that
 * calls speakText each time the dialog is shown.
 */
package com.torbevik.ui.base.dialog.tytodialog

import android.content.Context
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.utils.RingtoneHelper

class TytoAlertDialog(
        context: Context,
        item: TytoDialogItem,
        dispatcher: IActionDispatcher,
        ringtoneHelper: RingtoneHelper
) :
        TytoBaseAlertDialog(context, item, dispatcher, ringtoneHelper) {

    init {
        setOnShowListener {
            speakText()
        }
    }
}
