// Stand-in for the native core's BiometricSaveCredentialsDialogController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.BiometricSaveCredentialsDialogController
import com.torbevik.generated.NavigationController

class BiometricSaveCredentialsDialogControllerStub(private val api: EmptyApi) : BiometricSaveCredentialsDialogController() {
    /**
     * api.navigation is read on each call, not captured when the stub is built.
     */
    override fun navigation(): NavigationController = api.navigation
}
