// Stand-in for the native core's CreateOfflineVisitController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.CreateOfflineVisitController
import com.torbevik.generated.PartnerOrganizationEntry

/**
 * Takes no EmptyApi and exposes no navigation; every action method is a no-op and both entry
 * getters return neutral().
 */
class CreateOfflineVisitControllerStub : CreateOfflineVisitController() {
    override fun chooseProvider() {}
    override fun getPartnerOrg(): PartnerOrganizationEntry = neutral()
    override fun agree() {}
    override fun cancel() {}
    override fun failedToCreateOfflineExamAlertPressed() {}
    override fun getOfflineIntegrationConsent(): String = ""
    /**
     * The id is ignored: any id, unknown ones included, yields neutral(), as getPartnerOrg does.
     */
    override fun getPartnerOrgById(id: Int): PartnerOrganizationEntry = neutral()
}
