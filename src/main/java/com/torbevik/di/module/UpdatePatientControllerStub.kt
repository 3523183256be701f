// Stand-in for the native core's UpdatePatientController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.UpdatePatientController

/**
 * Takes no api; its single click handler does nothing.
 */
class UpdatePatientControllerStub : UpdatePatientController() {
    override fun onUpdateFailedOkClick() {}
}
