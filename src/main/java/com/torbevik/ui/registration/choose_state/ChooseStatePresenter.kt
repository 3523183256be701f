/*
 * Holds the logic for choosing a state during registration: it fills the view with the
 * controller's states, stores the name the user picked, checks it and hands it to the controller
 * before navigating on. The path depends on whether amWellDataStore has a logged-in consumer. With
 * one, the name is checked against the first supported country in awsdk and saved by name. Without
 * one, the name must match a controller entry, whose code is then checked against the SDK and
 * saved as an entry. A failed check shows a dialog instead of moving on.
 */
package com.torbevik.ui.registration.choose_state

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.taldavo.sdk.AWSDK
import com.torbevik.R
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.generated.AnalyticsReporter
import com.torbevik.generated.ChooseStateController
import com.torbevik.generated.NavigationController
import com.torbevik.generated.RegistrationStateEntry
import com.torbevik.ui.base.NavigationPresenter
import javax.inject.Inject

/**
 * <p>
 *     Choose state
 *
 *     Registration Flow.
 * </p>
 *
 */

open class ChooseStatePresenter : NavigationPresenter<ChooseStatePresenter.View>() {


    @Inject
    lateinit var awsdk: AWSDK

    @Inject
    lateinit var amWellDataStore: AmWellDataStore

    @Inject
    lateinit var controller: ChooseStateController

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    /**
     * This value stays empty until the view calls selectState, which it does right before next.
     */
    private var selectedState = ""


    override fun onTakeView(view: View) {
        super.onTakeView(view)
        // The logged-in path prefills a stored name string; the other path prefills the name of
        // the selected entry.
        if (isLoggedInWithAmWellUser()) {
            view.displayStates(controller.states, controller.selectedAmWellState)
        } else {
            view.displayStates(controller.states, controller.selectedState?.name)
        }
    }

    override fun navigationController(): NavigationController {
        return controller.navigation()
    }

    override fun next() {
        if (isLoggedInWithAmWellUser()) {
            // This check compares against the SDK's state names, not against controller.states.
            if (!isStateValidByName(selectedState)) {
                showErrorDialog()
                return
            }
            controller.selectAmWellState(selectedState)
        } else {
            // This is null when no controller entry has exactly this name.
            val state = getStateByName(selectedState)
            if (!stateValid(state)) {
                showErrorDialog()
                return
            }
            // A null state reaches this point only when stateValid skipped its checks; the method
            // then returns without saving or navigating.
            if (state == null) {
                return
            }
            controller.selectState(state)
        }
        // Navigation happens only after the controller holds the selection.
        super.next()
    }


    fun isEditableMode(): Boolean {
        return controller.isEditableMode()
    }

    fun isConfirmMode(): Boolean {
        return controller.isConfirmMode()
    }

    private fun showErrorDialog() {
        // Without a context no dialog appears, and next has already returned without navigating.
        if (view?.getContextFromView() == null) {
            return
        }

        AlertDialog.Builder(view?.getContextFromView()!!)
            .setTitle(R.string.REGISTRATION_SERVICE_uNAVAILABLE)
            ?.setPositiveButton(R.string.KEY_OK) { dialog, _ ->
                dialog.dismiss()
                // discard runs only after the user confirms the dialog.
                discard()
            }
            ?.create()
            ?.show()

    }

    /**
     * Matches the entry's code against the states of the first supported country only; for
     * example, an entry whose code appears in that list returns true.
     */
    private fun stateValid(state: RegistrationStateEntry?): Boolean {
        // Without an initialized AmWell SDK, supported countries or AmWell enabled, any state is accepted
        if (!awsdk.isInitialized || awsdk.supportedCountries.size <= 0
            || !controller.enableAmWell()
        ) {
            return true
        }

        // A missing entry fails only when the SDK checks are active.
        if (state == null) {
            return false
        }

        for (validState in awsdk.supportedCountries.get(0).states!!) {
            if (state.code == validState.code) {
                return true
            }
        }

        return false
    }


    /**
     * Unlike stateValid, this check does not consult controller.enableAmWell and compares names
     * instead of codes.
     */
    private fun isStateValidByName(name: String?): Boolean {
        // Without an initialized AmWell SDK or supported countries, any state is accepted
        if (!awsdk.isInitialized || awsdk.supportedCountries.size <= 0) {
            return true
        }

        val state = awsdk.supportedCountries.get(0).states?.firstOrNull {
            it.name == name
        }
        return state != null
    }

    fun selectState(stateName: String) {
        trackSelect(stateName)
        selectedState = stateName
    }

    /**
     * This only checks the controller's list, so the button can be enabled for a name that next
     * later rejects against the SDK.
     */
    fun isValid(stateName: String) = getStateByName(stateName) != null

    private fun getStateByName(stateName: String?): RegistrationStateEntry? =
        controller.states.firstOrNull {
            it.name == stateName
        }

    private fun isLoggedInWithAmWellUser() = amWellDataStore.loggedInConsumer != null

    // --------------------- Analytics ----------------------------------
    fun trackImpression() {
        analyticsReporter.trackActionForCategory("Signup_state_UA", "View_state_page","Impression")
    }

    fun trackBack() {
        analyticsReporter.trackActionForCategory("Signup_state_UA", "back","Click")
    }

    fun trackNext() {
        analyticsReporter.trackActionForCategory("Signup_state_UA", "next","Click")
    }

    private fun trackSelect(state: String) {
        // The chosen name is embedded in the action, for example "Select_Ohio".
        analyticsReporter.trackActionForCategory("Signup_state_UA", "Select_$state","Click")
    }

    /**
     * The fragment implements this contract; getContextFromView may return null once the fragment
     * is detached.
     */
    interface View {
        fun displayStates(states: List<RegistrationStateEntry>, selectedState: String?)

        fun getContextFromView(): Context?
    }
}
