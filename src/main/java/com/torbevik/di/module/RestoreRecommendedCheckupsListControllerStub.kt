// Stand-in for the native core's RestoreRecommendedCheckupsListController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.RestoreRecommendedCheckupsListController

class RestoreRecommendedCheckupsListControllerStub(private val api: EmptyApi) : RestoreRecommendedCheckupsListController() {
    override fun navigation(): NavigationController = api.navigation
    /**
     * Always 0; no patient is selected, so nothing is looked up.
     */
    override fun getPatientId(): Int = 0
}
