// Stand-in for the native core's StartGeneralImpressionController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.GeneralImpressionInstruction
import com.torbevik.generated.NavigationController
import com.torbevik.generated.StartGeneralImpressionController

/**
 * Keeps the EmptyApi only for navigation(). The internal constructor means only code in this
 * Kotlin module can create one.
 */
class GeneralImpressionControllerStub internal constructor(private val api: EmptyApi) : StartGeneralImpressionController() {
    /**
     * Returns a new empty list on every call, so anything a caller adds never reaches later
     * callers.
     */
    override fun getGeneralImpressionInstructions(): ArrayList<GeneralImpressionInstruction> {
        return ArrayList()
    }

    override fun navigation(): NavigationController {
        return api.navigation
    }
}
