// Stand-in for the native core's ShowOnlineSupportController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.ShowOnlineSupportController

class ShowOnlineSupportControllerStub(private val api: EmptyApi) : ShowOnlineSupportController() {
    /**
     * Returns the one navigation controller held by api, not a dialog-specific one.
     */
    override fun navigation(): NavigationController = api.navigation
}
