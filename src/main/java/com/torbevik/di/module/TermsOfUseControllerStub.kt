// Stand-in for the native core's TermsOfUseController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.TermsOfUseController

class TermsOfUseControllerStub(private val api: EmptyApi) : TermsOfUseController() {
    override fun navigation(): NavigationController = api.navigation
    override fun getAnalyticsCategory(): String = ""
    /**
     * AmWell is always disabled here; the analytics category is an empty string.
     */
    override fun enableAmWell(): Boolean = false
}
