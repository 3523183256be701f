/*
 * Presenter for the about screen. When the view is attached, it passes branded support data only
 * if both phone and email are present. On each resume, it derives an environment label from the
 * server address and sends it to the view. Other actions forward to the login controller or to the
 * URL dispatcher.
 */
package com.torbevik.ui.about

import com.torbevik.generated.LoginController
import com.torbevik.generated.SettingsController
import com.torbevik.generated.SupportData
import com.torbevik.ui.base.ApiCheckPresenter
import com.torbevik.ui.base.branding.IBrandingDataStore
import com.torbevik.ui.router.IActionDispatcher
import javax.inject.Inject

open class AboutPresenter : ApiCheckPresenter<AboutPresenter.View>() {

    @Inject
    lateinit var brandingDataStore: IBrandingDataStore
    @Inject
    lateinit var controller: LoginController
    @Inject
    lateinit var settingsController: SettingsController
    @Inject
    lateinit var dispatcher: IActionDispatcher

    interface View {
        fun setSupportData(supportData: SupportData)
        fun displayEnvironment(environment: String)
    }

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        with(brandingDataStore.getSupportData()) {
            // Both fields must be non-null and non-empty; otherwise the view keeps its resource
            // defaults.
            if (phone.isNullOrEmpty().not() && email.isNullOrEmpty().not())
                view.setSupportData(this)
        }
    }

    fun onResume() {
        displayEnvironment()
    }

    fun openUserGuide() {
        controller.showUserManual()
    }

    fun openAdditionalUserSettings(){
        // Opens debug settings by routing a URL through the dispatcher, not through a controller.
        dispatcher.dispatchUrl("tyto://debug_settings")
    }

    fun getTermsAndConditionsUrl(): String =
            settingsController.termsAndConditionsUrl


    //there are different values of the environment, so we need to parse it before displaying it
    private fun displayEnvironment() {
        // The label comes from the host's first dot segment, taking the part after the first
        // hyphen if any. For example, "x-staging.y" gives "staging", "staging.y" gives "staging",
        // and "x-cloud.y" gives "", which hides the label.
        val serverAddress = settingsController.getServerAddress(true)
        val splitString = serverAddress.split(".")
        val environment = if (splitString.isNotEmpty()) {
            val environments = splitString[0].split("-")
            if (environments.isNotEmpty()) {
                val value = if (environments.size > 1) environments[1] else environments[0]
                if (value.equals("cloud")) "" else value
            } else ""
        }
        else
            ""

        // Skipped when no view is attached.
        view?.displayEnvironment(environment)
    }

    fun openTermAndConditions() {
        controller.showTermsAndConditions()
    }

    override fun needToCheckApiState(): Boolean =
            false
}
