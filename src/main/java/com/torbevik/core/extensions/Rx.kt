/*
 * Disposes an RxJava Disposable only if it is not already disposed.
 */
package com.torbevik.core.extensions

import io.reactivex.disposables.Disposable

fun Disposable.safeDispose() {
    if (!this.isDisposed) {
        this.dispose()
    }
}
