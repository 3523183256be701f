/*
 * Supplies the forward-exam screen with its actions and display flags. Each method makes a single
 * call to one of three injected controllers: controller for actions and exam data,
 * settingsController for configuration, whatToDoController for the support and send options. All
 * of them are lateinit, so injection must happen before the view asks for anything, or reading a
 * field throws. Navigation goes through the navigation object that controller provides.
 */
package com.torbevik.ui.exam

import com.torbevik.generated.ForwardExamController
import com.torbevik.generated.NavigationController
import com.torbevik.generated.SettingsController
import com.torbevik.generated.WhatToDoController
import com.torbevik.ui.base.LocalizationView
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

open class ForwardExamPresenter : NavigationPresenter<ForwardExamPresenter.View>() {
    @Inject lateinit var controller: ForwardExamController
    @Inject lateinit var settingsController: SettingsController
    @Inject lateinit var whatToDoController: WhatToDoController



    override fun navigationController(): NavigationController {
        return controller.navigation()
    }

    fun sendToClinician() {
        controller.sendToClinician()
    }

    fun seeClinician() {
        controller.seeOnline()
    }

    fun getPatient() = controller.patient

    fun canUsePatientsSearch() = settingsController.canUsePatientSearch()

    fun getCachedUser() = controller.cachedUser

    fun saveAndExit() {
        controller.saveAndExit()
    }

    fun onlineSupport() {
        controller.seeOnlineSupport()
    }
    /**
     * This comes from whatToDoController, while canSeeClinician comes from settingsController. The
     * fragment combines the two answers to pick which online row is shown.
     */
    fun hasOnlineSupport(): Boolean {
        return whatToDoController.enableOnlineSupport()
    }

    fun canSeeClinician(): Boolean {
        return settingsController.isEnableOnlineAfterOffline()
    }

    fun canSendToClinician(): Boolean {
        return whatToDoController.enableSendToClinician()
    }

    fun isAmWell(): Boolean {
        return settingsController.isAmWell()
    }

    fun enableStore(): Boolean {
        return settingsController.enableStore()
    }

    /**
     * The fragment treats an empty result from this lookup as missing and shows its local text
     * instead.
     */
    fun supportTitle(): String {
        return settingsController.getServerResource("SUPPORT_TITLE")
    }

    fun supportSubtitle(): String {
        return settingsController.getServerResource("SUPPORT_SUBTITLE")
    }

    /**
     * Adds no members beyond LocalizationView.
     */
    interface View : LocalizationView

}
