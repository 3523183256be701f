/*
 * Presenter for a terms-of-use registration step. When the view attaches, it caches the analytics
 * category from the controller and tells the view whether to show the showAmWellToU entry. Each
 * click handler logs an analytics click under that category, then hands off to the login
 * controller or to the base next/back. showAmWellToU shows progress, fetches the enrollment
 * disclaimer and hides progress on any response. Only a successful response with a non-empty
 * result becomes a dialog URL sent to the dispatcher.
 */
package com.torbevik.ui.registration

import com.taldavo.sdk.entity.SDKError
import com.torbevik.R
import com.torbevik.amwell.core.managers.AmWellConsumerManager
import com.torbevik.amwell.core.rx.responses.SDKResponse
import com.torbevik.amwell.ui.base.BasePlatformPresenter
import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.LoginController
import com.torbevik.generated.NavigationController
import com.torbevik.generated.TermsOfUseController
import com.torbevik.localization.LocalizationHelper
import com.torbevik.ui.base.dialog.DialogUrlBuilder
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.IActionDispatcher

import javax.inject.Inject

class TermsOfUsePresenter : BasePlatformPresenter<TermsOfUsePresenter.View>() {

    @Inject
    lateinit var consumerManager: AmWellConsumerManager

    @Inject
    lateinit var controller: TermsOfUseController

    @Inject
    lateinit var loginController: LoginController

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    lateinit var dispatcher: IActionDispatcher

    /**
     * Stays empty until onTakeView assigns it, so any event tracked before the view attaches
     * carries an empty category.
     */
    private var analyticsCategory: String = ""

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        analyticsCategory = controller.analyticsCategory
        view.showAmWellToU(controller.enableAmWell())
    }


    fun openTermsOfUse() {
        analyticsReporter.trackActionForCategory(analyticsCategory, "terms_of_use", "Click")
        loginController.showTermsAndConditions()
    }

    fun openPrivacyPolicy() {
        analyticsReporter.trackActionForCategory(analyticsCategory, "privacy_policy", "Click")
        loginController.showPrivacyPolicy()
    }

    fun showAmWellToU() {
        // Progress is shown before subscribing, and the subscriber hides it for both successful
        // and failed responses.
        showProgress(dispatcher)
        addDisposable(
            consumerManager.fetchEnrollmentDisclaimer()
                .subscribe { response: SDKResponse<String, SDKError> ->
                    hideProgress(dispatcher)
                    // takeIf yields null for a failed response or a null or empty result, so
                    // nothing is dispatched; for example, a success whose result is "" shows no
                    // dialog.
                    response.takeIf { it.isSuccess && !it.result.isNullOrEmpty() }
                        ?.let {
                            val url = DialogUrlBuilder("tyto://amwell/dialog/dialog_registration_terms") {
                                // The result is known to be non-null here because the takeIf check
                                // above already rejected null.
                                messageWebViewContent(it.result!!)
                                // The button label is looked up through the localization helper by
                                // resource id and converted to a string.
                                positiveButton(LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK).toString())
                            }.prepare()
                            dispatcher.dispatchUrl(url)
                        }
                })
    }


    override fun navigationController(): NavigationController {
        return controller.navigation()
    }

    override fun next() {
        // The click is logged before super.next() runs, so it is recorded whatever the navigation
        // does.
        analyticsReporter.trackActionForCategory(analyticsCategory, "next", "Click")
        super.next()
    }

    override fun back() {
        analyticsReporter.trackActionForCategory(analyticsCategory, "back", "Click")
        super.back()
    }

    /**
     * The presenter only needs the view to toggle the visibility of the showAmWellToU entry.
     */
    interface View {
        fun showAmWellToU(show: Boolean)
    }

}
