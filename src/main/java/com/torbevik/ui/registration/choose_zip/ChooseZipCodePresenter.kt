/*
 * Holds the zip code typed on the registration screen, checks it against the state already chosen,
 * and passes it to ChooseZipCodeController. When the View attaches, it gets the controller's
 * stored code. selectZipCode caches the entry, and both validateZipCode and next read that cache,
 * so selectZipCode has to run first. Each user action also sends an analytics event under one
 * category.
 */
package com.torbevik.ui.registration.choose_zip

import com.torbevik.core.location.AndroidLocationManager
import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.ChooseZipCodeController
import com.torbevik.generated.NavigationController
import com.torbevik.ui.base.NavigationPresenter

import javax.inject.Inject

open class ChooseZipCodePresenter : NavigationPresenter<ChooseZipCodePresenter.View>() {
    @Inject lateinit var analyticsReporter: AnalyticsReporter
    @Inject lateinit var controller: ChooseZipCodeController
    @Inject lateinit var locationManager: AndroidLocationManager

    /**
     * Stays empty until selectZipCode runs; in that case next() would pass an empty string to the
     * controller.
     */
    private var selectedZipCode: String = ""

    override fun navigationController(): NavigationController {
        return controller.navigation()
    }

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        view.displayZipCode(controller.getSelectedZipCode())
    }

    override fun next() {
        controller.selectZipCode(selectedZipCode)
    }

    fun storeEnteredZipCode(zipCode: String) {
        controller.saveEnteredZipCode(zipCode)
    }

    fun selectZipCode(zipCode: String) {
        trackSelect(zipCode)
        this.selectedZipCode = zipCode
    }

    fun trackImpression() {
        analyticsReporter.trackActionForCategory("Signup_Zip_Code_UA", "View_state_page",
                "Impression")
    }

    fun trackBack() {
        analyticsReporter.trackActionForCategory("Signup_Zip_Code_UA", "back", "Click")
    }

    fun trackNext() {
        analyticsReporter.trackActionForCategory("Signup_Zip_Code_UA", "next", "Click")
    }

    fun showNumericKeyboard(): Boolean {
        return controller.showNumericKeyboard()
    }

    fun validateZipCode(): Boolean {
        val stateCode = controller.getSelectedState()
        // Without a selected state there is nothing to check against
        if (stateCode.isEmpty()) {
            return true
        }

        // The first argument joins state and zip with a space, for example state "CA" and zip
        // "90210" become "CA 90210"; the zip is also passed on its own.
        return locationManager.validateZipCode("${stateCode} $selectedZipCode", selectedZipCode)
    }

    private fun trackSelect(zipCode: String) {
        // The typed zip becomes part of the action name, for example "Select_90210", so each
        // different entry is reported as its own action.
        analyticsReporter.trackActionForCategory("Signup_Zip_Code_UA", "Select_${zipCode}",
                "Click")
    }

    interface View {
        fun displayZipCode(zipCode:String)
    }
}
