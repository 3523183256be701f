// Stand-in for the native core's WifiValidationController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.WifiValidationController

/**
 * cancel does nothing, so cancelling validation has no effect here.
 */
class WifiValidationControllerStub : WifiValidationController() {
    override fun cancel() {}
}
