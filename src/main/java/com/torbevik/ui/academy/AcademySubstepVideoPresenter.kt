/*
 * Supplies the video activity with data from the AcademyController's current step and substep. It
 * forwards the activity's progress, completion and advance calls back to the controller. Step and
 * substep are cached in onCreate and on each updateModel call, and checkupType and videoUrl read
 * those cached copies.
 */
package com.torbevik.ui.academy

import android.os.Bundle
import com.torbevik.generated.AcademyController
import com.torbevik.generated.AcademyStep
import com.torbevik.generated.AcademySubStep
import com.torbevik.generated.DeviceController
import com.torbevik.generated.LocaleHelper
import com.torbevik.generated.NavigationController
import com.torbevik.generated.SettingsController
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

class AcademySubstepVideoPresenter : NavigationPresenter<AcademySubstepVideoPresenter.View>() {

    @Inject
    lateinit var controller: AcademyController

    @Inject
    lateinit var deviceController: DeviceController

    @Inject
    lateinit var localeHelper: LocaleHelper

    @Inject
    lateinit var settingsController: SettingsController

    private var step: AcademyStep? = null
    private var substep: AcademySubStep? = null

    override fun navigationController(): NavigationController = controller.navigation()


    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)

        updateModel()
    }

    /**
     * The activity calls this in every onStart so the cached values follow the controller.
     */
    fun updateModel() {
        step = controller.academyStep
        substep = controller.academySubStep
    }

    val checkupType: String
        get() = step?.checkupType ?: ""

    /**
     * A null or empty substep url yields "" without calling settingsController. Otherwise
     * getVideoTutorialUrl turns the file name into the URL the player loads.
     */
    val videoUrl: String
        get() {
            val fileName = substep?.url
            return if(!fileName.isNullOrEmpty()) {
                settingsController.getVideoTutorialUrl(fileName!!)
            } else ""
        }

    fun reportSeenVideoFully() {
        controller.reportSeenVideoFully()
    }

    /**
     * The activity sends the player's progress here on skip and on back.
     */
    fun setVideoPlayingProgress(progress: Float) {
        controller.setVideoPlayingProgress(progress)
    }

    fun nextSubStep() {
        controller.moveToNextSubStep()
    }

    interface View
}
