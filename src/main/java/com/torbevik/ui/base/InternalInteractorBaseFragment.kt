package com.torbevik.ui.base

import android.content.Context

import androidx.fragment.app.Fragment

import com.torbevik.ui.base.branding.BrandingHelper
import com.torbevik.ui.base.branding.BrandingHelperHolder

/**
 * A fragment that talks to its host (parent fragment, else activity) through the interactor T
 * the host implements; null while detached.
 */
abstract class InternalInteractorBaseFragment<T> : Fragment(), BrandingHelperHolder {

    var innerFlowInteractor: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        innerFlowInteractor = (parentFragment ?: context) as? T
    }

    override fun getBrandingHelperInstance(): BrandingHelper = BrandingHelper.getInstance()

    override fun onDetach() {
        super.onDetach()
        innerFlowInteractor = null
    }
}
