package com.torbevik.ui.base

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.torbevik.R

import nucleus.presenter.Presenter

/**
 * Hosts the screens of a flow as fragments: every intent that reaches it (start or new intent)
 * goes to onReceive, which opens the screen its extras name. Back goes to the shown flow
 * fragment when goBack allows it.
 */
abstract class FlowHolderActivity<P : Presenter<*>, C> : DaggerNucleusAppCompatActivity<P, C>() {

    abstract fun onReceive(extras: Bundle?)

    /**
     * True lets the shown flow fragment handle back.
     */
    open fun goBack(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before reinitToolbar looks up the toolbar and before onReceive opens a
        // screen in the container.
        setContentView(R.layout.activity_flow_holder)
        // Each flow screen, when it comes up (opened or back from the stack), sets the window's
        // soft input mode and secure flag.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                // Only a fragment whose id is the container's counts. Any other resumed fragment
                // changes nothing.
                if (f.id == containerId()) {
                    updateSoftInputMode()
                    updateSecureView()
                }
            }
        }, false)
        reinitToolbar()
        onReceive(intent.extras)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the newest intent.
        setIntent(intent)
        onReceive(intent.extras)
    }

    open fun reinitToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun changeFragment(fragment: Fragment, backStack: Boolean) {
        reinitToolbar()
        super.changeFragment(fragment, backStack)
    }

    /**
     * Applies the shown flow fragment's soft input mode; false when it sets none.
     */
    open fun updateSoftInputMode(): Boolean {
        // -1 means no mode, which is also the result when the shown fragment is not a
        // NavigationFragment.
        val mode = (flowFragment() as? NavigationFragment<*, *>)?.getSoftInputMode() ?: -1
        if (mode == -1) {
            return false
        }
        window.setSoftInputMode(mode)
        return true
    }

    override fun isSecureView(): Boolean = (flowFragment() as? NavigationFragment<*, *>)?.isSecureView() ?: false

    override fun onBackPressed() {
        // When goBack is false, back does nothing at all.
        if (goBack()) {
            val fragment = flowFragment()
            if (fragment is NavigationFragment<*, *>) {
                fragment.onBackpressed()
            } else {
                super.onBackPressed()
            }
        }
    }

    private fun flowFragment(): Fragment? = supportFragmentManager.findFragmentById(containerId())
}
