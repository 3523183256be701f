/*
 * Base fragment that links the action bar's up button and the back press to its navigation
 * presenter. Back presses go through a debounce that every fragment instance shares.
 */
package com.torbevik.ui.base

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

abstract class NavigationFragment<P : NavigationPresenter<*>, R> : DaggerNucleusSupportFragment<P, R>(), IFragment {
    open fun isSecureView(): Boolean = false

    companion object {
        /**
         * This sits in the companion object, so one timestamp of the last accepted back press
         * covers every NavigationFragment subclass and instance.
         */
        private var debounceBack = 0L
        private var DEBOUNCE_BACK_TIME = 500L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The up arrow shows only when the presenter allows back, and the presenter answers true
        // when it has no controller.
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(presenter.shouldEnableBackButton())
        }
    }

    // Always consumes the back press; navigation happens only outside the debounce window
    open fun onBackpressed(): Boolean {
        // With a 500 ms window, a press at 1000 goes through. A press at 1400 is ignored but still
        // consumed. A press at 1600 goes through. The presenter then applies its own debounce.
        if (System.currentTimeMillis() - debounceBack > DEBOUNCE_BACK_TIME) {
            debounceBack = System.currentTimeMillis()
            if (presenter.shouldEnableBackButton()){
                presenter.back()
            }
        }
        return true
    }

    /**
     * The key is the runtime class name, so subclasses get distinct keys without overriding this,
     * while two instances of one class share a key.
     */
    override fun getScreenKey(): String = this::class.java.simpleName

    open fun getSoftInputMode(): Int {
        return -1
    }

}
