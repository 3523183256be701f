// Stand-in for the native core's AcademyContinueController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.AcademyContinueController

class AcademyContinueControllerStub : AcademyContinueController() {
    override fun isNeedOpenWelcomeScreen(): Boolean = false
    override fun isWelcomeScreenDispatched(): Boolean = false
    override fun callNext() {}
    override fun callDiscard() {}
}
