// Stand-in for the native core's ShowCreateOfflineExternalExamAlertController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.ShowCreateOfflineExternalExamAlertController

class ShowCreateOfflineExternalExamAlertControllerStub(private val api: EmptyApi) : ShowCreateOfflineExternalExamAlertController() {
    override fun navigation(): NavigationController = api.navigation
    /**
     * Both alert choices do nothing, so neither the pairing screen nor an offline exam opens.
     */
    override fun goToQrParingScreen() {}
    override fun externalOnlyOfflineExam() {}
}
