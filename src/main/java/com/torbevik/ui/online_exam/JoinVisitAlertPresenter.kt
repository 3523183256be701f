/*
 * Presenter for an incoming-visit alert screen that passes the user's choice to
 * JoinVisitAlertController: accept, decline, ringer timeout or cancel. Cancelling goes through a
 * confirmation dialog first, and only a confirmed cancel dispatches the cancel URL and closes the
 * window. All five injected fields must be filled before any method runs.
 */
package com.torbevik.ui.online_exam

import androidx.appcompat.app.AlertDialog

import com.torbevik.R
import com.torbevik.generated.JoinVisitAlertController
import com.torbevik.ui.base.ApiCheckPresenter
import com.torbevik.ui.router.ContextProvider
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.ui.router.IAlertManager
import com.torbevik.utils.RingtoneHelper

import javax.inject.Inject

class JoinVisitAlertPresenter : ApiCheckPresenter<JoinVisitAlertPresenter.View>() {
    interface View {

        fun closeWindow()

        fun showPincodeScreenIfNeeded()
    }

    @Inject
    lateinit var alertManager: IAlertManager

    @Inject
    lateinit var contextProvider: ContextProvider

    @Inject
    lateinit var controller: JoinVisitAlertController

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @Inject
    lateinit var ringtoneHelper: RingtoneHelper

    override fun onTakeView(view: View) {
        super.onTakeView(view)
    }

    fun setViewStyle(isRingerLike: Boolean) {
        controller.setViewStyle(isRingerLike)
    }

    fun onCreate() {
        alertManager.clearQueue()
    }

    fun joinVisit() {
        // The view, if attached, is asked to show the pincode screen before the controller hears
        // of the acceptance. If no view is attached, only the controller is told.
        view?.showPincodeScreenIfNeeded()

        controller.userAccepted()
    }

    fun dontJoinVisit() {
        controller.userDeclined()
    }

    fun onTimeOut() {
        controller.onRingerTimOut()
    }

    fun cancelVisit() {
        // The `!!` throws if the provider has no context, so the dialog needs an available
        // context.
        val context = contextProvider.getContext()!!
        AlertDialog.Builder(context)
            .setMessage(R.string.WAITING_ROOM_CANCEL_MEETING_ARE_YOU_SURE)
            .setPositiveButton(R.string.REGISTRATION_WEB_VIEW_DISCARD_CONSENT_DIALOG_YES) { di, which ->
                dispatcher.dispatchUrl("tyto://visit_ringer/cancel/accept")
                di?.dismiss()
                view?.closeWindow()
            }
            .setNegativeButton(R.string.FEEDBACK_NO) { di, which ->
                di?.dismiss()
            }
            .setCancelable(true)
            .create()
            .show()
    }

    fun canCancelVisit(): Boolean {
        return controller.canCancelVisit()
    }
}
