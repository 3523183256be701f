// Stand-in for the native core's WelcomeExclusiveStateController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.OrganizationEntry
import com.torbevik.generated.WelcomeExclusiveStateController

/**
 * neutral() fills the non-null OrganizationEntry return type. Opening the app and both image
 * reports change nothing.
 */
class WelcomeExclusiveStateControllerStub(private val api: EmptyApi) : WelcomeExclusiveStateController() {
    override fun navigation(): NavigationController = api.navigation
    override fun getOrganizationEntry(): OrganizationEntry = neutral()
    override fun openApp() {}
    override fun onImageSuccess() {}
    override fun onImageFail() {}
}
