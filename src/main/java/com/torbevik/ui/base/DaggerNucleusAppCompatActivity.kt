package com.torbevik.ui.base

import android.os.Bundle
import android.view.WindowManager

import androidx.fragment.app.Fragment

import com.torbevik.R
import com.torbevik.ui.helper.Injector

import nucleus.factory.PresenterFactory
import nucleus.presenter.Presenter

/**
 * A secure nucleus activity whose presenter is injected through the Dagger component C that
 * presenterComponent gives, right after the presenter is created.
 */
abstract class DaggerNucleusAppCompatActivity<P : Presenter<*>, C> : SecureNucleusAppCompatActivity<P>() {

    abstract fun presenterComponent(): C

    override fun getActivityScreenKey(): String = "Activity"

    open fun isSecureView(): Boolean = false

    open fun containerId(): Int = R.id.container

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory is wrapped before super.onCreate creates the presenter. A null factory is
        // left as it is, so nothing is injected.
        presenterFactory?.let { factory ->
            presenterFactory = PresenterFactory<P> {
                // A null component skips injection.
                factory.createPresenter().also { presenter -> presenterComponent()?.let { Injector(it).inject(presenter) } }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, since isSecureView may give a different answer by then.
        updateSecureView()
    }

    open fun changeFragment(fragment: Fragment, backStack: Boolean = true) {
        val transaction = supportFragmentManager.beginTransaction().replace(containerId(), fragment)
        if (backStack) {
            transaction.addToBackStack(null)
        }
        // This commit goes through even after state is saved, but such a change can be lost on
        // restore.
        transaction.commitAllowingStateLoss()
    }

    fun updateSecureView() {
        // FLAG_SECURE keeps the screen out of screenshots and the recent apps view.
        if (isSecureView()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
