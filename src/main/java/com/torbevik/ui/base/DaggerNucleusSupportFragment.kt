/*
 * Base nucleus fragment that wraps its presenter factory so each new presenter is injected through
 * presenterComponent before nucleus hands it over. It also supplies the shared branding helper,
 * and it inflates the layout from a @Layout annotation in place of the default view.
 */
package com.torbevik.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.base.branding.BrandingHelperHolder
import com.torbevik.ui.helper.Injector

import nucleus.factory.PresenterFactory
import nucleus.presenter.Presenter
import nucleus.view.NucleusSupportFragment

/**
 * A nucleus fragment whose presenter is injected through the Dagger component C that
 * presenterComponent gives; a fragment annotated with @Layout gets that layout as its view.
 */
abstract class DaggerNucleusSupportFragment<P : Presenter<*>, C> : NucleusSupportFragment<P>(), BrandingHelperHolder {

    abstract fun presenterComponent(): C

    override fun onCreate(savedInstanceState: Bundle?) {
        // The wrap must happen before super.onCreate, where nucleus creates the presenter; a null
        // factory is left as it is.
        presenterFactory?.let { factory ->
            presenterFactory = PresenterFactory<P> {
                // A null component skips injection, so the presenter's @Inject fields stay unset.
                factory.createPresenter().also { presenter -> presenterComponent()?.let { Injector(it).inject(presenter) } }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun getBrandingHelperInstance(): BrandingHelper = BrandingHelper.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without @Layout the superclass view is used; attachToRoot false leaves attaching the
        // view to the fragment manager.
        val layout = javaClass.getAnnotation(Layout::class.java) ?: return super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(layout.layoutRes, container, false)
    }
}
