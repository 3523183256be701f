/*
 * Presenter for the feedback screen shown after an academy substep. updateModel caches the
 * controller's current step and substep. nextSubStep and previousSubStep first report the step's
 * title as complete or repeated, then ask the controller to move forward or back. If no step is
 * cached, reporting is skipped and getCheckupType returns an empty string.
 */
package com.torbevik.ui.academy

import com.torbevik.generated.AcademyController
import com.torbevik.generated.AcademyStep
import com.torbevik.generated.AcademySubStep
import com.torbevik.generated.LocaleHelper
import com.torbevik.generated.NavigationController
import com.torbevik.ui.base.NavigationPresenter

import javax.inject.Inject

class AcademySubstepFeedbackPresenter : NavigationPresenter<AcademySubstepFeedbackPresenter.View>() {
    @Inject
    lateinit var controller: AcademyController

    @Inject
    lateinit var localeHelper: LocaleHelper

    /**
     * This stays null until updateModel runs, so the presenter may only move the controller
     * without reporting.
     */
    private var step: AcademyStep? = null
    private var substep: AcademySubStep? = null

    override fun navigationController(): NavigationController = controller.navigation()

    fun nextSubStep() {
        if (step != null) {
            controller.reportStepComplete(step!!.title)
        }
        controller.moveToNextSubStep()
    }

    fun previousSubStep() {
        if (step != null) {
            controller.reportStepRepeat(step!!.title)
        }
        controller.moveToPreviousSubStep()
    }

    fun updateModel() {
        step = controller.academyStep
        substep = controller.academySubStep
    }

    interface View {}

    fun getCheckupType(): String {
        return step?.checkupType ?: ""
    }
}
