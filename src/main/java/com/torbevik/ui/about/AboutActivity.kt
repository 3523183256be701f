/*
 * Builds the about screen. The toolbar's up button finishes the activity. Version, build and
 * default contact text are filled in first. Taps on terms and the user guide are forwarded to
 * AboutPresenter. The presenter later calls setSupportData, which overwrites the US/CA contact
 * fields and hides the worldwide group, so branded data replaces the string-resource defaults set
 * in onCreate. The presenter also calls displayEnvironment, which shows the environment label only
 * for a non-empty value. onResume forwards to the presenter so that label is recomputed on every
 * return to the screen.
 */
package com.torbevik.ui.about

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.generated.SupportData
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import kotlinx.android.synthetic.main.activity_about.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(AboutPresenter::class)
class  AboutActivity: DaggerNucleusAppCompatActivity<AboutPresenter, ActivityComponent>(), AboutPresenter.View {

    override fun getActivityScreenKey(): String {
        return "About${super.getActivityScreenKey()}"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        val toolbar = toolbarWrapper.findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The navigation listener closes the screen instead of relying on the action bar's default
        // up handling.
        toolbarWrapper.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        tv_version_num.text = "4.2.0.3091-pa"
        tv_build_num.text = 45091.toString()

        tv_us_ca_phone_value.text = getString(R.string.about_screen_loacl_phone)
        tv_us_ca_email_value.text = getString(R.string.about_screen_loacl_email)
        tv_ww_phone_value.text = getString(R.string.about_screen_ww_phone)
        tv_ww_email_value.text = getString(R.string.about_screen_ww_email)
        // The help-center text is wrapped in an anchor; LinkMovementMethod on the next line is
        // what makes that link respond to taps.
        tv_web_value.text = Html.fromHtml("<a href=\"https://support.helpdesk.example\">${getString(R.string.ABOUT_WEB_TYTO_HELP_CENTER)}</a>")
        tv_web_value.movementMethod = LinkMovementMethod.getInstance()

        tv_terms_and_conditions.onClick { presenter.openTermAndConditions() }
        tv_terms_and_conditions.movementMethod = LinkMovementMethod.getInstance()

        tv_user_guide.onClick { presenter.openUserGuide() }

        // The advanced settings section is always hidden on this screen.
        cl_advanced_settings.visibility = View.GONE
    }

    override fun setSupportData(supportData: SupportData) {
        // Branded support data replaces the worldwide block entirely; only the US/CA fields stay
        // visible, now holding the branded phone and email.
        group_ww.visibility = View.GONE

        tv_us_ca_support.text = getString(R.string.SETTINGS_SCREEN_SUPPORT)
        tv_us_ca_phone_value.text = supportData.phone
        tv_us_ca_email_value.text = supportData.email
    }

    override fun displayEnvironment(environment: String) {
        // An empty string hides the label instead of showing an empty formatted line.
        if (environment.isEmpty()) {
            tv_environment.gone()
        } else {
            tv_environment.text = getString(R.string.KEY_ENV, environment)
            tv_environment.visible()
        }
    }

    /**
     * A null serviceController is treated as not logged in, so no service is registered.
     */
    override fun shouldRegisterService(): Boolean = serviceController?.isUserLoggedIn() ?: false

    override fun presenterComponent(): ActivityComponent {
        return TorbeVikApplication.appComponent.plus()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun needToCheckApiState(): Boolean = false

    override fun shouldCheckInternetConnection(): Boolean = false

}
