// Stand-in for the native core's ValidateApprovedEulaController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.FlowModel
import com.torbevik.generated.NavigationController
import com.torbevik.generated.ValidateApprovedEulaController

class ValidateApprovedEulaControllerStub(private val api: EmptyApi) : ValidateApprovedEulaController() {
    override fun navigation(): NavigationController = api.navigation
    /**
     * Records nothing, so approving leaves no trace in this object.
     */
    override fun userApprovedEula() {}
    /**
     * Both the privacy policy and terms of use getters return the empty string.
     */
    override fun getTytoPrivacyPolicy(): String = ""
    override fun getTytoTermsOfUse(): String = ""
    /**
     * openCategory and openTerm ignore their FlowModel, null included, and open nothing.
     */
    override fun openCategory(category: FlowModel?) {}
    override fun openTerm(serverEula: FlowModel?) {}
}
