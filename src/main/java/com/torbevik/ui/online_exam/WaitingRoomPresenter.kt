/*
 * Drives the online-visit waiting room screen: when it takes its view it enters the waiting room
 * for the view's patient and clinician ids. It then pushes SLA status, tips, visit details and a
 * waiting-time message into the view. The waiting-time message is built once per onTakeView from
 * branded HTML and refreshed in updateUi. updateUi substitutes the controller's user message
 * parameters into it and skips the text update when those parameters are unchanged. onResume
 * registers the visit status and service line listeners before resuming the controller and
 * subscribing, and onPause unsubscribes. Navigation goes out as dispatcher URLs, and most other
 * methods forward to the injected controllers.
 */
package com.torbevik.ui.online_exam

import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.DeviceController
import com.torbevik.generated.DevicePairingController
import com.torbevik.generated.NativeError
import com.torbevik.generated.ResultListener
import com.torbevik.generated.SettingsController
import com.torbevik.generated.TipEntry
import com.torbevik.generated.VisitStatusType
import com.torbevik.generated.WaitingRoomController
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.DeviceStateCheckPresenter
import com.torbevik.ui.base.DeviceStateView
import com.torbevik.ui.router.ActivityMonitor
import com.torbevik.ui.router.IActionDispatcher

import javax.inject.Inject

class WaitingRoomPresenter : DeviceStateCheckPresenter<WaitingRoomPresenter.View>() {

    /**
     * patientId and clinicianId are read in onTakeView to enter the waiting room.
     */
    interface View : DeviceStateView {
        val patientId: Int
        val clinicianId: Int

        fun updateWaitingTimeView(waitingTimeHtml: String)
        fun updateClinicianSlaStatus(slaTime: Int, delay: Boolean)
        fun setTips(tips: ArrayList<TipEntry>)
        fun setVisitRequestDetails(visitIdString: String, date: Long, createdOnDate: Long)
        fun setProfMode(usePatientSearch: Boolean)
        fun showServiceLineChangedNotification(line: String?)
    }

    // Parameters of the last user message; their keys are replaced by their values
    // in the waiting time message.
    private var lastUserMessageParams: HashMap<String, String>? = null
    /**
     * Template that updateUi substitutes into; it stays empty when the server sends no waiting
     * room HTML, so the view then gets an empty message.
     */
    private var waitingTimeMessage = ""
    @Inject
    lateinit var controller: WaitingRoomController
    @Inject
    lateinit var pairingController: DevicePairingController
    @Inject
    lateinit var deviceController: DeviceController
    @Inject
    lateinit var analyticsReporter: AnalyticsReporter
    @Inject
    lateinit var settingsController: SettingsController
    @Inject
    lateinit var activityMonitor: ActivityMonitor
    @Inject
    lateinit var dispatcher: IActionDispatcher

    override fun deviceController(): DeviceController {
        return deviceController
    }

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        // Must be set before updateUi runs below, because updateUi builds the shown text from it.
        waitingTimeMessage = WaitingRoomWebViewContent.getBrandedWaitingRoomTitle(settingsController)
        controller.enter(view.patientId, view.clinicianId)
        // Cleared so the first updateUi after taking a view always pushes a message instead of
        // returning early on parameters seen by an earlier view.
        lastUserMessageParams = null
        updateUi()
        val controller: WaitingRoomController = controller
        // Patient search is offered only when the controller allows it and the app was not entered
        // through a deep link.
        val usePatientSearch = controller.canUsePatientSearch() && !settingsController.isDeepLinkFlow()
        view.setProfMode(usePatientSearch)
        val tips = waitingRoomTips
        view.setTips(tips)
        val visitId = controller.visitIdString
        val visitDate = controller.visitDate
        val visitCreatedOnDate = controller.visitCreatedOnDate
        view.setVisitRequestDetails(visitId, visitDate, visitCreatedOnDate)
    }

    fun onResume() {
        // Cleared on every resume; set again when the About screen is opened from the waiting room
        activityMonitor.setAboutScreenLaunchedFromWaitingRoom(false)
        // Each visit status update re-runs updateUi; failures are only logged.
        controller.waitForClinician(object : ResultListener<VisitStatusType, NativeError> {
            override fun onSuccess(response: VisitStatusType) {
                TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleOnlineVisit,
                    "WaitingRoomPresenter.kt:onTakeView() Visit status: $response"
                )
                updateUi()
            }

            override fun onFail(response: NativeError) {
                TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleOnlineVisit,
                    "WaitingRoomPresenter.kt:onTakeView() %s", response
                )
            }
        })
        controller.setServiceLineChangedHandler(object : ResultListener<String, NativeError> {
            override fun onSuccess(response: String) {
                // The view can be detached when this fires, in which case the notification is
                // skipped.
                val v = view
                v?.showServiceLineChangedNotification(response)
            }

            override fun onFail(response: NativeError) {
                TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleOnlineVisit,
                    "WaitingRoomPresenter.kt:onTakeView() %s", response
                )
            }
        })
        controller.onResume()
        subscribe()
        updateDeviceStatus()
    }

    fun showVisitAcceptedNotification(): Boolean {
        return controller.showVisitAcceptedNotification()
    }

    private fun updateUi() {
        val controller: WaitingRoomController = controller
        val delayedVisit = controller.visitDelay
        val v = view
        // Integer division truncates, so an slaTime of 150 is passed as 2.
        v?.updateClinicianSlaStatus(controller.slaTime / 60, delayedVisit)
        val latestUserMessageParams = controller.userMessageParams
        // Only the text update is skipped on equal parameter maps; the SLA status above has
        // already been pushed. A null previous value always falls through.
        if (lastUserMessageParams != null) {
            if (lastUserMessageParams == latestUserMessageParams) {
                return
            }
        }
        lastUserMessageParams = latestUserMessageParams
        // Each key is replaced literally wherever it occurs, in map iteration order; for example
        // {"WAIT" to "5"} turns "about WAIT min" into "about 5 min". A null or empty map shows the
        // template unchanged.
        if (lastUserMessageParams != null && !lastUserMessageParams!!.isEmpty()) {
            var updatedMessage = waitingTimeMessage
            for ((key, value) in lastUserMessageParams!!) {
                updatedMessage = updatedMessage.replace(key, value)
            }
            val v = view
            v?.updateWaitingTimeView(updatedMessage)
        } else {
            val v = view
            v?.updateWaitingTimeView(waitingTimeMessage)
        }
    }

    private val waitingRoomTips: ArrayList<TipEntry>
        get() = controller.waitingRoomTips

    fun reportTipsClickAnalytics(actionName: String) {
        analyticsReporter.trackActionForCategory(
            "Waiting_room_UA",
            actionName,
            "Click"
        )
    }

    fun onPause() {
        // Pairs with subscribe in onResume.
        unsubscribe()
    }

    fun onStop() {
        controller.onStop();
    }

    fun cancelVisit() {
        controller.tryCancelVisit()
    }

    fun showPairingScreen() {
        // The volume notification is switched off before navigating away.
        setShowVolumeNotification(false)
        dispatcher.dispatchUrl("tyto://pairing_screen/show_td_connection")
    }

    fun onConnectionLost() {
        // The alert is shown only when the pairing controller permits it from the waiting room.
        if (pairingController.showConnectionLostAlertFromWaitingRoom()) {
            pairingController.showConnectionAlert(false)
        }
    }

    fun updateConnectionAlerts() {
        pairingController.updateConnectionAlert(false)
    }

    fun showSupportScreen() {
        setShowVolumeNotification(false)
        // This flag is cleared again on the next onResume.
        activityMonitor.setAboutScreenLaunchedFromWaitingRoom(true)
        dispatcher.dispatchUrl("tyto://about")
    }

    fun showVolumeNotification(): Boolean = controller.showVolumeNotification()
    fun setShowVolumeNotification(show: Boolean) {
        controller.setShowVolumeNotification(show)
    }

    fun goToMainScreenWithClearState() {
        dispatcher.dispatchUrl("tyto://main_screen_with_clear_state")
    }

    fun onCallStateChanged() {
        controller.onCallStateChanged()
    }

    fun shouldStateRingerService() = controller.shouldStateRingerService()
    fun deviceRelatedMessagesEnabled() = settingsController.getDeviceRelatedMessagesEnabled()

    fun needToFinishWaitingRoomActivity() = controller.needToFinishWaitingRoomActivity();

}
