// Stand-in for the native core's DeepLinkHandler (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.DeepLinkHandler
import com.torbevik.generated.RouterMap

/**
 * No link is handled before init; after init every link leads to the login screen.
 */
class EmptyApiDeepLinkHandler(private val api: EmptyApi) : DeepLinkHandler() {
    override fun handleDeepLink(link: String?) {
        api.dispatch(RouterMap.LOGIN)
    }

    override fun canHandleDeepLinkWithoutApiInitialized(link: String?): Boolean {
        return false
    }
}
