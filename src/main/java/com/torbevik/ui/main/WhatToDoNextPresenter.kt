/*
 * Presents the next steps for one patient: practice mode, offline or online exams, online support,
 * patient history and help. When a view is attached, the presenter enters WhatToDoController with
 * the view's patient id, then shows that patient's name and the history badge count. onResume
 * refreshes the device status and the badge. Most actions forward to the controller, and
 * navigation goes through the dispatcher as URL strings. The text getters read server resources by
 * key from SettingsController. All injected fields are lateinit, so injection must finish before
 * any method runs.
 */
package com.torbevik.ui.main

import com.torbevik.generated.DeviceController
import com.torbevik.generated.DevicePairingController
import com.torbevik.generated.SettingsController
import com.torbevik.generated.WhatToDoController
import com.torbevik.ui.base.DeviceStateCheckPresenter
import com.torbevik.ui.base.DeviceStateView
import com.torbevik.ui.router.IActionDispatcher

import javax.inject.Inject

/**
 * The DeviceStateCheckPresenter base class gets its DeviceController through the
 * deviceController() override below, which returns the injected instance.
 */
class WhatToDoNextPresenter: DeviceStateCheckPresenter<WhatToDoNextPresenter.View>() {

    @Inject
    lateinit var controller: WhatToDoController

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var pairingController: DevicePairingController

    @Inject
    lateinit var deviceController: DeviceController

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        // -1 when the view carries no patient id
        controller.enter(view.getPatientId() ?: -1)

        // selectedPatient is read only after enter, so it matches the id just passed in, which is
        // -1 when the view gives none.
        val patient = controller.selectedPatient
        view.setPatientName(patient.firstName, patient.lastName)

        view.setHistorytBubleNumber(controller.getHistoryNotifications())
    }

    override fun deviceController(): DeviceController = deviceController

    fun onResume() {
        updateDeviceStatus()
        // view is nullable here, so the badge update is skipped when no view is attached, while
        // updateDeviceStatus still runs.
        view?.setHistorytBubleNumber(controller.getHistoryNotifications())
    }

    fun showTutorials() {
        dispatcher.dispatchUrl("tyto://help")
    }

    fun tryPracticeMode() {
        controller.tryPracticeMode()
    }

    fun showAvailabilityHours() {
        controller.showAvailableHoursDialog()
    }

    /**
     * Offline exam takes priority. When enableOfflineExam() returns true the external exam starts,
     * otherwise practice mode starts, so one call never starts both.
     */
    fun goPracticeOrOffline() {
        if (controller.enableOfflineExam()) {
            controller.startExternalExam()
        } else {
            controller.startPracticeMode()
        }
    }

    fun goPatientHistory() {
        controller.patientHistory()
    }

    fun showPairingScreen() {
        dispatcher.dispatchUrl("tyto://pairing_screen/show_td_connection")
    }

    fun goOnlineVisit() {
        controller.startOnlineSession()
    }

    fun goOnlineSupport() {
        controller.startOnlineSupportSession()
    }

    fun onBack() {
        dispatcher.dispatchUrl("tyto://main")
    }

    fun updateConnectionAlerts() {
        pairingController.updateConnectionAlert(false)
    }

    fun shouldShowAvilableHoursInOfflineCell() = settingsController.offlineExamsAreForOnlineOnly()

    fun availabilityHoursHeader(): String = settingsController.getServerResource("GENERAL_AVAILABILITY_HOURS_TITLE")

    fun availabilityHoursMessage(): String = settingsController.getServerResource("GENERAL_AVAILABILITY_HOURS_MESSAGE")

    fun supportHoursMessage(): String = settingsController.getServerResource("GENERAL_SUPPORT_AVAILABILITY_HOURS_MESSAGE")

    fun offlineDescription(): String = settingsController.getServerResource("OFFLINE_DESCRIPTION")

    fun supportTitle(): String = settingsController.getServerResource("SUPPORT_TITLE")

    fun supportSubtitle(): String = settingsController.getServerResource("SUPPORT_SUBTITLE")

    fun enablePracticeMode() = controller.enablePracticeMode()

    fun enableOnlineExam() = controller.enableOnlineExam()

    fun enableOnlineSupport() = controller.enableOnlineSupport()

    fun enableOfflineExam() = controller.enableOfflineExam()

    fun enablePatientHistory() = controller.enablePatientHistory()

    fun deviceRelatedMessagesEnabled() = settingsController.deviceRelatedMessagesEnabled

    interface View: DeviceStateView {

        /**
         * Takes the count from WhatToDoController.getHistoryNotifications(), pushed on attach and
         * again on every onResume.
         */
        fun setHistorytBubleNumber(number: Int)

        fun getPatientId(): Int?

        fun setPatientName(firstName: String, lastName: String)
    }
}
