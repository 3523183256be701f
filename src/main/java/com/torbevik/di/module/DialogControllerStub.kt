// Stand-in for the native core's DialogController (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.DialogController

/**
 * handleAction discards every action map, null included.
 */
class DialogControllerStub : DialogController() {
    override fun handleAction(action: HashMap<String, String>?) {}
}
