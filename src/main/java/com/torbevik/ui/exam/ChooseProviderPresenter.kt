/*
 * Backs the provider screen by turning view events into calls on the injected
 * ChooseProviderController and SettingsController. refreshClinician shows progress, asks the
 * controller for providers asynchronously, then hides progress and passes the list or the error to
 * the view. The view can detach before the reply arrives, hence the safe calls in the callbacks.
 * Status is shown only when the controller reports it is not offline.
 */
package com.torbevik.ui.exam

import com.torbevik.generated.ChooseProviderController
import com.torbevik.generated.ClinicianEntry
import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.ProviderEntry
import com.torbevik.generated.ResultListener
import com.torbevik.generated.SettingsController
import com.torbevik.ui.base.NavigationPresenter
import com.torbevik.ui.base.OperationView

import javax.inject.Inject

open class ChooseProviderPresenter : NavigationPresenter<ChooseProviderPresenter.View>() {

    @Inject
    lateinit var controller: ChooseProviderController

    @Inject
    lateinit var settingsController: SettingsController

    override fun navigationController(): NavigationController = controller.navigation()

    fun onResume() {
        // Providers are loaded only when the controller declines to continue on its own; a true
        // result skips the request and its progress indicator.
        if (!controller.tryAutoContinue()) {
            refreshClinician()
        }
    }

    fun refreshClinician() {
        // Without an attached view no request is made at all.
        if (view != null) {
            view?.showProgress()
            controller.getProviders(object : ResultListener<java.util.ArrayList<ProviderEntry>, NativeError> {
                override fun onSuccess(response: java.util.ArrayList<ProviderEntry>) {
                    view?.hideProgress()
                    view?.setProviders(response)
                }

                override fun onFail(error: NativeError) {
                    view?.hideProgress()
                    view?.showError(error)
                }
            })
        }
    }

    fun selectProvider(provider: ProviderEntry) {
        controller.selectProvider(provider)
    }

    fun playTutorial() {
        controller.playTutorial()
    }

    fun showAvailabilityHours(entry: ClinicianEntry) {
        controller.showAvailableHoursDialog(entry)
    }

    /**
     * Returns the server resource under this key as is; the fragment treats an empty string as no
     * message.
     */
    fun clinicianSelectionMessage(): String = settingsController.getServerResource("CLINICIAN_SELECTION_MESSAGE")

    override fun back() {
        // Back discards the navigation step instead of using the default back handling.
        navigationController().discard()
    }

    fun shouldShowStatus(): Boolean {
        return !controller.isOffline()
    }

    interface View : OperationView {
        fun showProgress()
        fun hideProgress()
        fun setProviders(providers: List<ProviderEntry>)
    }
}
