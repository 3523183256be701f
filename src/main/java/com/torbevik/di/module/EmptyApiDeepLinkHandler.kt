package com.torbevik.di.module

import com.torbevik.generated.DeepLinkHandler

/**
 * Both methods throw NotImplementedError, including the pre-initialization check.
 */
class EmptyApiDeepLinkHandler : DeepLinkHandler() {
    override fun handleDeepLink(link: String?) {
        TODO("not implemented")
    }

    /**
     * Throws rather than returning false for any link, null included.
     */
    override fun canHandleDeepLinkWithoutApiInitialized(link: String?): Boolean {
        TODO("not implemented")
    }
}
