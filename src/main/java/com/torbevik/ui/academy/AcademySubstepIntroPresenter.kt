/*
 * Presenter for the academy substep intro screen. It caches the controller's current step and
 * substep and turns them into display values, falling back to empty strings when either is null.
 * The model is loaded once in onCreate and again each time the view calls updateModel.
 */
package com.torbevik.ui.academy

import android.os.Bundle

import com.torbevik.generated.AcademyController
import com.torbevik.generated.AcademyProgressItem
import com.torbevik.generated.AcademyStep
import com.torbevik.generated.AcademySubStep
import com.torbevik.generated.LocaleHelper
import com.torbevik.generated.NavigationController
import com.torbevik.ui.base.NavigationPresenter

import javax.inject.Inject

class AcademySubstepIntroPresenter : NavigationPresenter<AcademySubstepIntroPresenter.View>() {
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

    fun updateModel() {
        step = controller.academyStep
        substep = controller.academySubStep
    }

    interface View {}

    /**
     * This reads straight from the controller and ignores the cached step, so it needs no
     * updateModel call.
     */
    fun getAcademyProgress(): List<AcademyProgressItem> {
        return controller.academyProgress
    }

    fun getTitleString(): String {
        // When the substep or its title is null, an empty key is translated instead.
        return localeHelper.translateByKeyString(substep?.title ?: "")
    }

    fun getStepType(): String {
        return step?.type ?: ""
    }

    /**
     * Unlike the feedback presenter, this reports nothing before advancing.
     */
    fun nextSubStep() {
        controller.moveToNextSubStep()
    }
}
