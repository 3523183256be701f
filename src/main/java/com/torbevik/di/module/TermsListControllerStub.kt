// Stand-in for the native core's TermsListController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.FlowModel
import com.torbevik.generated.PlatformController
import com.torbevik.generated.TermsListController

class TermsListControllerStub(private val api: EmptyApi) : TermsListController() {
    /**
     * Created once per list controller and reused.
     */
    private val platform = PlatformControllerStub(api)

    override fun platformController(): PlatformController = platform
    /**
     * Opening a term does nothing, whatever termData holds, null included.
     */
    override fun openTerm(termData: FlowModel?) {}
}
