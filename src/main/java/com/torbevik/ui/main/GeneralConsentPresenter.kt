/*
 * Gives the general consent screen access to location, patient data and web view settings. Each
 * call is delegated straight to the injected GeneralConsentController, which also supplies the
 * navigation controller the base presenter needs.
 */
package com.torbevik.ui.main

import com.torbevik.generated.GeneralConsentController
import com.torbevik.generated.LocationEntry
import com.torbevik.generated.NavigationController
import com.torbevik.generated.PatientEntry
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

class GeneralConsentPresenter : NavigationPresenter<GeneralConsentPresenter.View>() {

    /**
     * Set by injection; any call made before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var generalConsentController: GeneralConsentController

    interface View

    override fun navigationController(): NavigationController = generalConsentController.navigation()

    fun enableVisitGeoLocation(): Boolean = generalConsentController.enableVisitGeolocation()

    fun getLastLocation(): LocationEntry? = generalConsentController.getLastLocation()

    fun setLocation(value: LocationEntry?) = generalConsentController.setLocation(value)

    fun changeLocation() = generalConsentController.changeLocation()

    fun getPatient(): PatientEntry? = generalConsentController.getPatient()

    fun enableGeneralConsentWebView(): Boolean = generalConsentController.enableGeneralConsentWebView()
    fun generalConsentWebUrl(): String = generalConsentController.generalConsentWebUrl()

}
