/*
 * Runs one flow step that asks the user for a service key and applies it to the logged-in
 * consumer. execute opens AddServiceKeyDialogFragment and wires its onSubmit to handleServiceKey.
 * handleServiceKey checks the key, then calls AmWellConsumerManager.addServiceKey while a progress
 * indicator is shown. It then moves the flow forward with next or returns with back. Every outcome
 * except a missing consumer is reported with a short toast.
 */
package com.torbevik.amwell.steps.add_service_key

import android.widget.Toast

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.amwell.core.managers.AmWellConsumerManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.generated.PlatformController
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.IActionDispatcher

import javax.inject.Inject

class AmWellAddServiceKeyStep(
    platformController: PlatformController
) : BasePlatformStep(platformController) {

    @Inject lateinit var amWellConsumerManager: AmWellConsumerManager
    @Inject lateinit var amWellDataStore: AmWellDataStore
    @Inject lateinit var dispatcher: IActionDispatcher

    override fun component(): Any = TorbeVikApplication.appComponent.amWell()

    override fun execute() {
        super.execute()

        val fragmentManager = contextProvider.getActivityContext()?.fragmentManager
        val addServiceKeyDialog = AddServiceKeyDialogFragment()
        addServiceKeyDialog.onSubmit = { viewKey ->
            handleServiceKey(viewKey)
        }
        addServiceKeyDialog.show(fragmentManager)
    }

    private fun handleServiceKey(serviceKey: String) {
        // Blank input fails at once without contacting the manager; this includes a missing text
        // field, since the dialog substitutes an empty string.
        if (serviceKey.isEmpty()) {
            showStatus(contextProvider.getContext()!!.getString(R.string.AMWELL_ERROR_FAILED_TO_ADD_SERVICE_KEY))
            back()
        } else {
            val consumer = amWellDataStore.loggedInConsumer
            // With no logged-in consumer the step goes back without showing any message.
            if (consumer != null) {
                showProgress(dispatcher)
                amWellConsumerManager.addServiceKey(consumer, serviceKey)
                    .subscribe { response ->
                        hideProgress(dispatcher)
                        // Progress is hidden as the response arrives. Success moves forward with
                        // the coupon-applied message; anything else goes back with the same error
                        // used for empty input.
                        if (response.isSuccess) {
                            showStatus(contextProvider.getContext()!!.getString(R.string.KEY_COUPON_APPLIED))
                            next()
                        } else {
                            showStatus(contextProvider.getContext()!!.getString(R.string.AMWELL_ERROR_FAILED_TO_ADD_SERVICE_KEY))
                            back()
                        }
                    }
            } else {
                back()
            }
        }
    }

    /**
     * The toast is built with the activity context, while the status strings are looked up through
     * the plain context.
     */
    private fun showStatus(status: String) {
        val context = contextProvider.getActivityContext()
        Toast.makeText(context, status, Toast.LENGTH_SHORT).show()
    }
}
