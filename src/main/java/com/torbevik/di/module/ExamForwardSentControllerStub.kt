// Stand-in for the native core's ExamForwardSentController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.ExamForwardSentController
import com.torbevik.generated.NavigationController
import com.torbevik.generated.PartnerOrganizationEntry

/**
 * Returns empty strings from all four string getters, phone number included, plus a neutral()
 * partner organization and the EmptyApi's NavigationController. Both are-you-sure dialog openers
 * do nothing, so this class never opens a dialog.
 */
class ExamForwardSentControllerStub(private val api: EmptyApi) : ExamForwardSentController() {
    override fun navigation(): NavigationController = api.navigation
    override fun getPartnerOrg(): PartnerOrganizationEntry = neutral()
    override fun getOfflineIntegrationAppInstruction(): String = ""
    override fun getEndOfflineFlowPhoneNumber(): String = ""
    override fun getEndOfflineFlowScreenTitle(): String = ""
    override fun getOfflineIntegrationPhoneInstruction(): String = ""
    override fun openAreYouSureDialog() {}
    override fun openAreYouSureDialogClose() {}
}
