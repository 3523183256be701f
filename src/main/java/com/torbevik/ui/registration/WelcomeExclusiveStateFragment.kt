/*
 * Shows the welcome screen for one organization. The presenter passes an OrganizationEntry to
 * displayOrganization, which fills in the title, description, logo and an optional launch button.
 * Clicks on the two buttons go back to the presenter as next() and openApp(). Everything shown
 * depends on the entry's fields, so two organizations can get different button sets.
 */
package com.torbevik.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.squareup.picasso.Picasso
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.generated.OrganizationEntry
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.dpToPx
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible

import kotlinx.android.synthetic.main.fragment_welcome_exclusive_state.*

import nucleus.factory.RequiresPresenter

/**
 * Welcome fragment for exclusive states
 */
@RequiresPresenter(WelcomeExclusiveStatePresenter::class)
class WelcomeExclusiveStateFragment : NavigationFragment<WelcomeExclusiveStatePresenter, FragmentComponent>(), WelcomeExclusiveStatePresenter.View {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_welcome_exclusive_state, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click handlers are attached only after super.onViewCreated, once the synthetic button
        // references can be found in the inflated layout.
        btnContinue.onClick { presenter.next() }
        btnLaunchApp.onClick { presenter.openApp() }
    }

    /**
     * The fragment component is built from the application-wide component by two chained plus()
     * calls.
     */
    override fun presenterComponent(): FragmentComponent {
        return TorbeVikApplication.appComponent
                .plus()
                .plus()
    }

    override fun displayOrganization(organizationEntry: OrganizationEntry) {
        tvTitle.text = getString(R.string.welcome_to_placeholder, organizationEntry.name)
        tvDescription.text = organizationEntry.registrationWelcomeText

        // The launch button appears only when both the app name and registrationExternalUrl are
        // non-empty. For example, if appName is "X" but the URL is null, the button is hidden.
        organizationEntry.app.let { app ->
            if (!app?.appName.isNullOrEmpty() && !organizationEntry.registrationExternalUrl.isNullOrEmpty()) {
                val btnText = organizationEntry.registrationOpenExternalUrl
                // A non-empty registrationOpenExternalUrl is used as the button label as it is.
                // Otherwise the label comes from launch_placeholder with the app name filled in.
                btnLaunchApp.text = if (btnText.isNullOrEmpty()) getString(R.string.launch_placeholder, app?.appName
                ) else btnText
                btnLaunchApp.visible()
                // When this flag is set, hiding Continue leaves the external launch as the only
                // way forward.
                if (organizationEntry.forceRegistrationThroughExternalUrl) btnContinue.gone()
            } else {
                btnLaunchApp.gone()
            }
        }


        // The logo is loaded only for a non-empty imageSource. resize(0, h) fixes the height at
        // 135 dp in pixels and lets Picasso keep the aspect ratio. The application instance stands
        // in when the fragment has no context.
        if(organizationEntry.imageSource.isNotEmpty()) {
            Picasso.get()
                    .load(organizationEntry.imageSource)
                    .resize(0, (context ?: TorbeVikApplication.instance).dpToPx(135))
                    .into(ivLogo)
        }
    }
}
