/*
 * Connects the gender screen to the injected GenderController for its modes, header, stored gender
 * and navigation, and sends each screen event to AnalyticsReporter under one shared category. The
 * click handlers send their analytics event before passing the click on to the controller.
 */
package com.torbevik.ui.registration

import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.Gender
import com.torbevik.generated.GenderController
import com.torbevik.generated.NavigationController
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

class GenderPresenter : NavigationPresenter<GenderPresenter.View>() {

    @Inject
    lateinit var controller: GenderController

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter
    override fun navigationController(): NavigationController = controller.navigation()

    interface View {}

    fun isEditableMode(): Boolean = controller.isEditableMode

    fun isConfirmMode(): Boolean = controller.isConfirmMode

    /**
     * On null the fragment restores nothing, so both options stay shown as off.
     */
    fun getGender(): Gender? = controller.gender

    fun setGender(gender: Gender) {
        controller.gender = gender
    }

    fun onMaleClicked() {
        trackMale()
        controller.onMaleClicked()
    }

    fun onFemaleClicked() {
        trackFemale()
        controller.onFemaleClicked()
    }

    fun getHeader():String = controller.header

    /**
     * All five tracking methods pass the same first argument and differ only in the second and
     * third, which name the event and its kind.
     */
    fun trackImpression(){
        analyticsReporter.trackActionForCategory("Signup_gender_UA", "Visit_Signup_gender", "Impression")
    }

    fun trackBack(){
        analyticsReporter.trackActionForCategory("Signup_gender_UA", "back", "Click")
    }

    fun trackNext(){
        analyticsReporter.trackActionForCategory("Signup_gender_UA", "next", "Click")
    }

    fun trackFemale(){
        analyticsReporter.trackActionForCategory("Signup_gender_UA", "Female", "Click")
    }

    fun trackMale(){
        analyticsReporter.trackActionForCategory("Signup_gender_UA", "Male", "Click")
    }

}
