// Stand-in for the native core's ListRecommendedCheckupsBySymptomsListController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.ListRecommendedCheckupsBySymptomsListController
import com.torbevik.generated.NavigationController

/**
 * getPatientId always returns 0, whatever patient the screen was opened for. Navigation comes from
 * EmptyApi.
 */
class ListRecommendedCheckupsBySymptomsListControllerStub(private val api: EmptyApi) : ListRecommendedCheckupsBySymptomsListController() {
    override fun navigation(): NavigationController = api.navigation
    override fun getPatientId(): Int = 0
}
