// Stand-in for the native core's GeneralConsentController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.GeneralConsentController
import com.torbevik.generated.LocationEntry
import com.torbevik.generated.NavigationController
import com.torbevik.generated.PatientEntry

/**
 * Both switches, visit geolocation and the consent web view, report false, and
 * generalConsentWebUrl is empty. setLocation and changeLocation do nothing, so getLastLocation
 * keeps returning neutral(), as getPatient does. Navigation is delegated to the EmptyApi's
 * NavigationController.
 */
class GeneralConsentControllerStub(private val api: EmptyApi) : GeneralConsentController() {
    override fun navigation(): NavigationController = api.navigation
    override fun enableVisitGeolocation(): Boolean = false
    override fun getLastLocation(): LocationEntry = neutral()
    override fun setLocation(lastLocation: LocationEntry?) {}
    override fun changeLocation() {}
    override fun getPatient(): PatientEntry = neutral()
    override fun enableGeneralConsentWebView(): Boolean = false
    override fun generalConsentWebUrl(): String = ""
}
