// Stand-in for the native core's UsernameController (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.UsernameController

/**
 * Always reports read-only, non-confirm mode with an empty username, and setUsername drops
 * whatever it gets, null included.
 */
class UsernameControllerStub(private val api: EmptyApi) : UsernameController() {
    override fun navigation(): NavigationController = api.navigation
    override fun isEditableMode(): Boolean = false
    override fun isConfirmMode(): Boolean = false
    override fun setUsername(username: String?) {}
    override fun getUsername(): String = ""
}
