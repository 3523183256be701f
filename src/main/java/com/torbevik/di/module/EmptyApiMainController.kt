// Stand-in for the native core's MainController (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.MainController

class EmptyApiMainController : MainController() {
    override fun enter() {
    }

    override fun resetState() {
    }

    override fun shouldShowOnlyBrandedBackground(): Boolean {
        return false
    }

    override fun addAmWellServiceKey() {
    }
}
