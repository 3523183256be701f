// Stand-in for the native core's ChooseStateController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.ChooseStateController
import com.torbevik.generated.NavigationController
import com.torbevik.generated.RegistrationStateEntry

/**
 * Selections are dropped: neither selectState nor selectAmWellState stores anything, so their
 * getters keep returning neutral() and an empty string.
 */
class ChooseStateControllerStub(private val api: EmptyApi) : ChooseStateController() {
    override fun navigation(): NavigationController = api.navigation
    /**
     * Both mode flags and enableAmWell below answer false on every call.
     */
    override fun isEditableMode(): Boolean = false
    override fun isConfirmMode(): Boolean = false
    /**
     * A new empty list on each call, so there is nothing to iterate.
     */
    override fun getStates(): ArrayList<RegistrationStateEntry> = ArrayList()
    override fun selectState(registrationStateEntry: RegistrationStateEntry?) {}
    override fun getSelectedState(): RegistrationStateEntry = neutral()
    override fun selectAmWellState(amWellState: String?) {}
    override fun getSelectedAmWellState(): String = ""
    override fun enableAmWell(): Boolean = false
}
