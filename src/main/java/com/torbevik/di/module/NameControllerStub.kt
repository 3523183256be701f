// Stand-in for the native core's NameController (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NameController
import com.torbevik.generated.NavigationController

/**
 * Keeps no names: setFirstName and setLastName discard their input, so getFirstName, getLastName
 * and getHeader all return empty strings. Both mode checks are false, and navigation goes to the
 * EmptyApi's NavigationController.
 */
class NameControllerStub(private val api: EmptyApi) : NameController() {
    override fun navigation(): NavigationController = api.navigation
    override fun isEditableMode(): Boolean = false
    override fun isConfirmMode(): Boolean = false
    override fun getHeader(): String = ""
    override fun setFirstName(firstName: String?) {}
    override fun getFirstName(): String = ""
    override fun setLastName(lastName: String?) {}
    override fun getLastName(): String = ""
}
