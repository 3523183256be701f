// Stand-in for the native core's ChooseHealthInsurancePlanController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.ChooseHealthInsurancePlanController
import com.torbevik.generated.HealthInsurancePlanEntry
import com.torbevik.generated.NavigationController

/**
 * Selections passed in are dropped, so getSelectedHealthInsurancePlan keeps returning the
 * neutral() entry whatever selectHealthInsurancePlan received, null included.
 */
class ChooseHealthInsurancePlanControllerStub(private val api: EmptyApi) : ChooseHealthInsurancePlanController() {
    /**
     * Shares the navigation object of the EmptyApi passed in at construction.
     */
    override fun navigation(): NavigationController = api.navigation
    override fun getSelectedHealthInsurancePlan(): HealthInsurancePlanEntry = neutral()
    override fun selectHealthInsurancePlan(healthInsurancePlan: HealthInsurancePlanEntry?) {}
    /**
     * A new empty list on each call, so a caller's changes to it never carry over to the next
     * call.
     */
    override fun getHealthInsurancePlanEntries(): ArrayList<HealthInsurancePlanEntry> = ArrayList()
    override fun getSelectedPatientName(): String = ""
}
