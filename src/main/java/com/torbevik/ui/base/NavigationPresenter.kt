/*
 * Base presenter that forwards back, next, skip and discard to an optional navigation controller.
 * All four are gated by one time-based debounce that every presenter shares. It also collects
 * RxJava disposables and clears them on destroy.
 */
package com.torbevik.ui.base

import com.torbevik.generated.NavigationController

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class NavigationPresenter<View> : ApiCheckPresenter<View>() {

    companion object {
        /**
         * These companion functions synchronize on the companion object, so threads never
         * interleave a read and a write of the shared timestamp.
         */
        @Synchronized
        private fun updateDebounceInternal() {
            NavigationPresenter.navigationDebounce = System.currentTimeMillis()
        }

        @Synchronized
        private fun canProceedInternal(): Boolean {
            // The comparison is strict: after an action at 1000, one at 1500 is refused and one at
            // 1501 passes.
            return System.currentTimeMillis() - NavigationPresenter.navigationDebounce > NAVIGATION_DEBOUNCE_MIN_TIME
        }

        private var navigationDebounce: Long = 0
        private var NAVIGATION_DEBOUNCE_MIN_TIME = 500L
    }

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes every added disposable and leaves the container usable.
        compositeDisposable.clear()
    }

    protected fun updateDebounce() {
        updateDebounceInternal()
    }

    protected fun canProceed(): Boolean {
        return canProceedInternal()
    }

    /**
     * With this default of null, each action still uses up a debounce window but navigates
     * nowhere.
     */
    protected open fun navigationController(): NavigationController? {
        return null
    }

    open fun back() {
        if (canProceed()) {
            // The timestamp is set before the controller is called, so any navigation call the
            // controller triggers at once falls inside the window and is dropped.
            updateDebounce()
            navigationController()?.back()
        }
    }

    open fun next() {
        if (canProceed()) {
            updateDebounce()
            navigationController()?.next()
        }
    }

    open fun skip() {
        if (canProceed()) {
            updateDebounce()
            navigationController()?.skip()
        }
    }

    open fun discard() {
        if (canProceed()) {
            updateDebounce()
            navigationController()?.discard()
        }
    }

    open fun shouldEnableBackButton(): Boolean {
        // A null controller yields true, so the back button is enabled by default.
        return navigationController()?.shouldEnableBackButton() ?: true
    }

    fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

}
