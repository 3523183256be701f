package com.torbevik.ui.base

import android.os.Bundle

import com.torbevik.TorbeVikApplication
import com.torbevik.helpers.ApiInitHelper

import nucleus.presenter.Presenter

/**
 * Base presenter: when its screen needs the API and the API is not initialized, the app is sent
 * back to the splash screen, as the secure activities do.
 */
abstract class ApiCheckPresenter<View> : Presenter<View>() {

    /**
     * Override to return false for a presenter whose screen may be shown before the API is
     * initialized.
     */
    open fun needToCheckApiState(): Boolean {
        return true
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        if (needToCheckApiState() && !ApiInitHelper.isInitialized()) {
            // The presenter is still created. Only the splash screen is dispatched.
            TorbeVikApplication.instance.dispatcher.dispatchUrl("tyto://splash")
        }
    }
}
