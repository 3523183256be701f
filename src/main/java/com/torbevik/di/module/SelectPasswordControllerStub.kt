// Stand-in for the native core's SelectPasswordController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.SelectPasswordController
import com.torbevik.generated.UserEntry

/**
 * Keeps no state. setPassword and setConfirmPassword discard their input, so both getters return
 * the empty string even right after a set.
 */
class SelectPasswordControllerStub(private val api: EmptyApi) : SelectPasswordController() {
    override fun navigation(): NavigationController = api.navigation
    /**
     * Neither editable nor confirm mode is ever reported.
     */
    override fun isEditableMode(): Boolean = false
    override fun isConfirmMode(): Boolean = false
    /**
     * The UserEntry comes from neutral(), the same helper ProfilePreviewControllerStub uses for
     * its getUserEntry.
     */
    override fun getUserEntry(): UserEntry = neutral()
    override fun getPassword(): String = ""
    override fun setPassword(password: String?) {}
    override fun getConfirmPassword(): String = ""
    override fun setConfirmPassword(confirmPassword: String?) {}
    override fun getAnalyticsCategory(): String = ""
}
