/*
 * Fragment for the terms-of-use step of registration, paired with TermsOfUsePresenter. It inflates
 * its layout and dismisses the keyboard. It turns phrases in the new-user message into tappable
 * spans that open the terms and the privacy policy, and it wires the accept button to
 * presenter.next. The presenter calls back through showAmWellToU to show or hide a second terms
 * link.
 */
package com.torbevik.ui.registration

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.helper.wrapSpannable

import kotlinx.android.synthetic.main.fragment_terms_of_use.*

import nucleus.factory.RequiresPresenter

@RequiresPresenter(TermsOfUsePresenter::class)
class TermsOfUseFragment : NavigationFragment<TermsOfUsePresenter, FragmentComponent>(), TermsOfUsePresenter.View
{


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        return inflater.inflate(R.layout.fragment_terms_of_use, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Dismisses any soft keyboard still open when this screen appears.
        hideKeyboard()

        // Set listeners.
        buttonAccept.onClick{ presenter.next() }

        // Change text.
        val newUserMessage = getString( R.string.NEW_USER_MESSAGE )
        var clickableText = wrapSpannable( newUserMessage, getString( R.string.KEY_TERMS_OF_USE ), onClick = { presenter.openTermsOfUse() } )
        // The already-wrapped text is passed back in, so both the terms and the privacy spans end
        // up in one text.
        clickableText = wrapSpannable( clickableText, getString( R.string.KEY_PRIVACY_POLICY ), onClick = { presenter.openPrivacyPolicy() } )

        tvTermsDescription.text = clickableText // Set data.

        // Enable link movements.
        tvTermsDescription.movementMethod = LinkMovementMethod.getInstance()
        // The display text and the key are the same string, so the whole text becomes one link.
        tvAmWellTerms.text = wrapSpannable(getString(R.string.KEY_TERMS_OF_USE), getString( R.string.KEY_TERMS_OF_USE ), onClick = { presenter.showAmWellToU() }) // Set data.
        // Enable link movements.
        tvAmWellTerms.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun showAmWellToU(show: Boolean)
    {
        if( show ) tvAmWellTerms.visible()
        else tvAmWellTerms.gone()
    }

    // Builds the presenter's dependencies from the application component through two plus() calls.
    override fun presenterComponent() = TorbeVikApplication.appComponent.plus().plus()
}
