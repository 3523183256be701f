// Stand-in for the native core's TermsDetailedController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.PlatformController
import com.torbevik.generated.TermsDetailedController

class TermsDetailedControllerStub(private val api: EmptyApi) : TermsDetailedController() {
    /**
     * Created once, so repeated platformController() calls share one lazily built flow model.
     */
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
}
