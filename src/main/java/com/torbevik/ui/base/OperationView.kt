/*
 * Error-view contract whose show and hide overrides just delegate to ErrorView's defaults.
 */
package com.torbevik.ui.base

import com.torbevik.generated.NativeError

interface OperationView : ErrorView {

    override fun showError(error: NativeError) {
        super.showError(error)
    }

    override fun hideError() {
        super.hideError()
    }
}
