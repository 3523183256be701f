/*
 * Drives the state picker. On attach it reads the logged-in consumer and lists the states for the
 * country of its legal residence; it goes back instead if the consumer, the residence or the
 * country is missing. selectState updates the consumer's state through the consumer manager, with
 * a progress indicator shown around the call. On success it stores the returned consumer, passes
 * the state name to the controller and moves to the next step; otherwise it shows an error dialog.
 */
package com.torbevik.amwell.ui.profile.state

import com.taldavo.sdk.entity.State
import com.taldavo.sdk.entity.consumer.Consumer
import com.torbevik.R
import com.torbevik.amwell.core.managers.AmWellConsumerManager
import com.torbevik.amwell.core.managers.AmWellManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.amwell.ui.base.BasePlatformPresenter
import com.torbevik.generated.AmWellChooseStateController
import com.torbevik.localization.LocalizationHelper
import com.torbevik.ui.base.dialog.DialogUrlBuilder
import com.torbevik.ui.helper.hideProgress
import com.torbevik.ui.helper.showProgress
import com.torbevik.ui.router.IActionDispatcher
import javax.inject.Inject

class AmWellChooseStatePresenter : BasePlatformPresenter<AmWellChooseStatePresenter.View>() {
    @Inject
    lateinit var controller: AmWellChooseStateController

    @Inject
    lateinit var amWellManager: AmWellManager

    @Inject
    lateinit var amWellConsumerManager: AmWellConsumerManager

    @Inject
    lateinit var amWellDataStore: AmWellDataStore

    @Inject
    lateinit var dispatcher: IActionDispatcher

    override fun platformController() = controller.platformController()

    private var consumer: Consumer? = null

    override fun onTakeView(view: View) {
        super.onTakeView(view)
        consumer = amWellDataStore.loggedInConsumer
        // Returning right after back() keeps getStates from running with a null country.
        if (consumer == null || consumer?.legalResidence == null || consumer?.legalResidence!!.country == null) {
            back()
            return
        }
        view.displayStates(amWellManager.getStates(consumer?.legalResidence!!.country))
    }

    fun selectState(state: State) {
        consumer?.let {
            showProgress(dispatcher)
            // Inside this callback, it is the update result, not the consumer. The progress
            // indicator is hidden before either outcome is handled.
            amWellConsumerManager.updateConsumerState(it, state).subscribe {
                hideProgress(dispatcher)
                if (it.isSuccess) {
                    // If the result carries no consumer, the stored one stays as it was, but the
                    // flow still advances.
                    it?.result?.let { consumer ->
                        amWellDataStore.loggedInConsumer = consumer
                    }
                    controller.selectState(state.name)
                    next()
                } else {
                    DialogUrlBuilder("tyto://general/status") {
                        title(R.string.AMWELL_STATE_UPDATE_FAILED_TITLE)
                        message(R.string.AMWELL_STATE_UPDATE_FAILED_MESSAGE)
                        parameter(
                            "positive_button_text",
                            "${LocalizationHelper.getNativeIdByResourceId(R.string.KEY_OK)}"
                        )
                    }.also {
                        // The dismiss callback is empty, so the user stays on the list and can
                        // pick again.
                        dialogRegistry.show(it) {}
                    }
                }
            }
        }
    }

    interface View {
        fun displayStates(states: List<State?>)
    }
}
