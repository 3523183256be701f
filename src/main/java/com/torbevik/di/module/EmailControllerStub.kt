// Stand-in for the native core's EmailController (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.EmailController
import com.torbevik.generated.NavigationController

/**
 * setEmail discards its input, so getEmail always returns an empty string, even right after a set.
 */
class EmailControllerStub(private val api: EmptyApi) : EmailController() {
    override fun navigation(): NavigationController = api.navigation
    override fun isEditableMode(): Boolean = false
    override fun isConfirmMode(): Boolean = false
    override fun setEmail(email: String?) {}
    override fun getEmail(): String = ""
}
