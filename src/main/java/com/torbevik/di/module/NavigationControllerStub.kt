// Stand-in for the native core's NavigationController (see NativeApiStub): steps that do nothing;
// back stays enabled.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController

class NavigationControllerStub : NavigationController() {
    override fun skip() {}
    override fun back() {}
    override fun next() {}
    override fun discard() {}
    /**
     * Always true, so back is offered even though back() above has no effect.
     */
    override fun shouldEnableBackButton(): Boolean = true
}
