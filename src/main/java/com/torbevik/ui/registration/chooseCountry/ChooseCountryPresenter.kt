/*
 * Country choice logic behind the fragment's View. When a view attaches, it receives the
 * controller's countries and current selection. The fragment calls isValid to gate Next, and it
 * calls selectCountry to record the typed name before next() resolves that name to an entry. Names
 * are matched exactly against the controller's list, and only a match updates the controller and
 * navigates. Every tracking call reports under the same category.
 */
package com.torbevik.ui.registration.chooseCountry

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.taldavo.sdk.AWSDK
import com.torbevik.R
import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.ChooseCountryController
import com.torbevik.generated.NavigationController
import com.torbevik.generated.RegistrationCountryEntry
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

class ChooseCountryPresenter : NavigationPresenter<ChooseCountryPresenter.View>() {

    @Inject lateinit var controller: ChooseCountryController
    @Inject lateinit var awsdk: AWSDK
    @Inject lateinit var analyticsReporter: AnalyticsReporter

    /**
     * Holds the name exactly as typed. It is not checked until next() looks it up.
     */
    private var selectedCountry = ""

    interface View {

        fun displayCountries(countries: List<RegistrationCountryEntry>, selectedCountry: RegistrationCountryEntry?)

        fun getContextFromView(): Context?
    }

    override fun onTakeView(view: View) {
        super.onTakeView(view)

        // The selection may be null, and the view then shows an empty field.
        view.displayCountries(controller.countries, controller.selectedCountryEntry)
    }

    override fun navigationController(): NavigationController = controller.navigation()

    override fun next() {
        val selectedCountryEntry = getCountryByName(selectedCountry)

        // A name with no matching country leaves the controller unchanged and skips navigation, so
        // next() does nothing.
        selectedCountryEntry?.let {
            controller.selectCountry(it)
            super.next()
        }
    }

    private fun showErrorDialog() {
        if (view?.getContextFromView() == null) {
            return
        }
        val errorDialog = AlertDialog.Builder(view?.getContextFromView() ?: throw NullPointerException())
            .setTitle(R.string.AMWELL_ERROR_NO_STATES_FOR_COUNTRY)
            .setPositiveButton(R.string.KEY_OK) { dialog, _ -> dialog.dismiss() }
        errorDialog.create()?.show()
    }

    fun selectCountry(countryName: String) {
        trackSelect(countryName)
        selectedCountry = countryName
    }

    fun isValid(countryName: String): Boolean {
        return getCountryByName(countryName) != null
    }

    /**
     * Linear scan with an exact, case-sensitive comparison that returns the first entry with that
     * name. For example, "france" does not match "France", so isValid returns false for it.
     */
    private fun getCountryByName(countryName: String): RegistrationCountryEntry? {
        controller.countries.forEach { country ->
            if (country.name == countryName) {
                return country
            }
        }

        return null
    }

    fun trackImpression() {
        analyticsReporter.trackActionForCategory("Signup_country_UA", "View_country_page", "Impression")
    }

    fun trackBack() {
        analyticsReporter.trackActionForCategory("Signup_country_UA", "back", "Click")
    }

    fun trackNext() {
        analyticsReporter.trackActionForCategory("Signup_country_UA", "next", "Click")
    }

    fun trackSelect(state: String) {
        // The action embeds the raw selected text, so "Canada" is reported as "Select_Canada".
        analyticsReporter.trackActionForCategory("Signup_country_UA", "Select_$state", "Click")
    }
}
