/*
 * Shows a full-screen consent step for a partner organization, with its logo and agreement text,
 * and forwards Agree and Cancel to the presenter. The action bar is hidden and its up arrow
 * disabled while this screen is shown. setOrganization dereferences the view with !!, so it needs
 * the view to exist when it is called.
 */
package com.torbevik.ui.exam

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.squareup.picasso.Picasso
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.generated.PartnerOrganizationEntry
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.onClick

import nucleus.factory.RequiresPresenter

@RequiresPresenter(ConfirmAuthPartnerOrganizationPresenter::class)
class ConfirmAuthPartnerOrganizationFragment : NavigationFragment<ConfirmAuthPartnerOrganizationPresenter, FragmentComponent>(),
    ConfirmAuthPartnerOrganizationPresenter.View {

    /**
     * Answers true on every back press without asking the presenter.
     */
    override fun onBackpressed(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_confirm_auth_partner_organization, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        view.findViewById<Button>(R.id.btnAgree).onClick {
            presenter.agree()
        }
        view.findViewById<Button>(R.id.btnCancel).onClick {
            presenter.cancel()
        }
    }

    override fun setOrganization(organization: PartnerOrganizationEntry, offlineIntegrationConsent: String?) {
        // With no context the organization is not shown at all.
        val ctx = context ?: return
        val displayMetrics = DisplayMetrics()
        (ctx as? Activity)?.window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val halfScreenHeight = displayMetrics.heightPixels / 2
        view!!.findViewById<ImageView>(R.id.ivLogo).maxHeight = halfScreenHeight
        // A width of 0 lets Picasso keep the aspect ratio while fitting the height, and
        // onlyScaleDown leaves logos smaller than half the screen at their own size.
        Picasso.get()
            .load(organization.logo)
            .resize(0, halfScreenHeight)
            .onlyScaleDown()
            .centerInside()
            .into(view!!.findViewById<ImageView>(R.id.ivLogo))

        // A non-empty consent text from the caller replaces the default agreement, which inserts
        // the organization name into both placeholders of the string resource.
        if (offlineIntegrationConsent.isNullOrEmpty()) {
            view!!.findViewById<TextView>(R.id.tvAgreement).text = ctx.resources?.getString(
                R.string.auth_partner_org_agreement, organization.name, organization.name
            )
        } else {
            view!!.findViewById<TextView>(R.id.tvAgreement).text = offlineIntegrationConsent
        }
    }

    override fun presenterComponent() = TorbeVikApplication.appComponent.plus().plus()
}
