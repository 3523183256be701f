/*
 * Backs a view for the current academy substep by caching the controller's current step and
 * substep. It exposes their checkup type, step type and translated title, each falling back to an
 * empty string. Moves to the next or previous substep go straight to the injected
 * AcademyController.
 */
package com.torbevik.ui.academy

import android.os.Bundle
import com.torbevik.generated.AcademyController
import com.torbevik.generated.AcademyStep
import com.torbevik.generated.AcademySubStep
import com.torbevik.generated.LocaleHelper
import com.torbevik.generated.NavigationController
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

class AcademySubstepPrecheckupPresenter : NavigationPresenter<AcademySubstepPrecheckupPresenter.View>() {

    @Inject
    lateinit var controller: AcademyController

    @Inject
    lateinit var localeHelper: LocaleHelper

    private var step: AcademyStep? = null
    private var substep: AcademySubStep? = null

    override fun navigationController(): NavigationController = controller.navigation()


    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        updateModel()
    }

    /**
     * Runs in onCreate; the getters read these cached copies, so they show controller changes only
     * after this is called again.
     */
    fun updateModel() {
        step = controller.academyStep
        substep = controller.academySubStep
    }

    val checkupType: String
        get() = step?.checkupType ?: ""

    val stepType: String
        get() = step?.type ?: ""

    /**
     * A missing substep or title passes an empty key to translateByKeyString.
     */
    val stepTitle: String
        get() = localeHelper.translateByKeyString(substep?.title ?: "")

    fun nextSubStep() {
        controller.moveToNextSubStep()
    }

    /**
     * The replay is reported only when the substep has a checkup, using its lowercased type; the
     * `!!` throws if that type is null. The step back happens either way.
     */
    fun replayVideo() {
        substep?.checkup?.let {
            controller.reportReplayAcademyTutorial(it.type!!.toLowerCase())
        }
        controller.moveToPreviousSubStep()
    }


    interface View
}
