// Stand-in for the native core's ShareWithFriendController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NativeError
import com.torbevik.generated.NavigationController
import com.torbevik.generated.ResultListener
import com.torbevik.generated.ShareWithFriendController

class ShareWithFriendControllerStub(private val api: EmptyApi) : ShareWithFriendController() {
    override fun navigation(): NavigationController = api.navigation
    /**
     * Hands the listener and 0 to api.answer instead of sharing anything. The email and both names
     * are unused.
     */
    override fun shareExam(email: String?, firstName: String?, lastName: String?, cb: ResultListener<Int, NativeError>?) {
        api.answer(cb, 0)
    }
    /**
     * completeFlow does nothing, and both name getters below return the empty string.
     */
    override fun completeFlow() {}
    override fun getPatientName(): String = ""
    override fun getRecipientName(): String = ""
}
