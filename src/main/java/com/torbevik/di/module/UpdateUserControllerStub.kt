// Stand-in for the native core's UpdateUserController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.UpdateUserController

class UpdateUserControllerStub : UpdateUserController() {
    /**
     * Does nothing, so pressing OK after a failed update changes no state.
     */
    override fun onUpdateFailedOkClick() {}
}
