/*
 * Supplies the terms URL to the view and watches navigations for the one that signals acceptance,
 * advancing the flow once. onTakeView resets the one-shot flag and loads controller.url, and
 * handleUrl then answers the fragment's check for each navigation.
 */
package com.torbevik.ui.registration

import com.torbevik.generated.NavigationController
import com.torbevik.generated.RegistrationWebViewTosController
import com.torbevik.ui.base.NavigationPresenter

import javax.inject.Inject

class RegistrationWebViewTosPresenter : NavigationPresenter<RegistrationWebViewTosPresenter.View>() {

    @Inject
    lateinit var controller: RegistrationWebViewTosController

    interface View {
        fun setWebViewUrl(url: String)
    }

    private var wasHandled: Boolean = false

    override fun navigationController(): NavigationController = controller.navigation()

    override fun onTakeView(view: RegistrationWebViewTosPresenter.View) {
        super.onTakeView(view)

        wasHandled = false

        val url: String = controller.url

        view.setWebViewUrl(url)
    }

    /**
     * Returns false, meaning block the load, for the first URL fully matching
     * controller.conditionRegex, which also calls next(), and for every URL after it. Any other
     * URL, or null, returns true.
     */
    fun handleUrl(url: String?): Boolean {
        //check if need to process only one success event
        if (wasHandled) return false

        url?.let {
            val regex = Regex(controller.conditionRegex)
            if (it.matches(regex)) {
                wasHandled = true
                next()
                return false
            }
        }

        return true
    }
}
