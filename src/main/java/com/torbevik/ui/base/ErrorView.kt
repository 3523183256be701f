package com.torbevik.ui.base

import com.torbevik.generated.NativeError

/**
 * A view told of an operation's error; by default it shows nothing, so a view overrides what it
 * displays.
 */
interface ErrorView {

    fun showError(error: NativeError) {
    }

    fun hideError() {
    }
}
