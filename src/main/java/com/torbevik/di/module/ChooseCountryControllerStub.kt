// Stand-in for the native core's ChooseCountryController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.ChooseCountryController
import com.torbevik.generated.NavigationController
import com.torbevik.generated.RegistrationCountryEntry

class ChooseCountryControllerStub(private val api: EmptyApi) : ChooseCountryController() {
    override fun navigation(): NavigationController = api.navigation
    /**
     * Each call builds a fresh empty list, so a country picker has no entries to choose from.
     */
    override fun getCountries(): ArrayList<RegistrationCountryEntry> = ArrayList()
    /**
     * The selection is ignored: getSelectedCountryEntry returns neutral() whichever entry, or
     * null, was passed.
     */
    override fun selectCountry(countryEntry: RegistrationCountryEntry?) {}
    override fun getSelectedCountryEntry(): RegistrationCountryEntry = neutral()
}
