package com.torbevik.di.module

import com.torbevik.generated.GeneralImpressionInstruction
import com.torbevik.generated.NavigationController
import com.torbevik.generated.StartGeneralImpressionController

/**
 * Both members throw NotImplementedError. Even navigation() gives no controller to fall back on.
 */
class GeneralImpressionControllerStub internal constructor() : StartGeneralImpressionController() {
    override fun getGeneralImpressionInstructions(): ArrayList<GeneralImpressionInstruction> {
        TODO("not implemented")
    }

    override fun navigation(): NavigationController {
        TODO("not implemented")
    }
}
