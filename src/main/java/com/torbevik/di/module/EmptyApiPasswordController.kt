// Stand-in for the native core's PasswordController (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NativeError
import com.torbevik.generated.PasswordController
import com.torbevik.generated.ResultListener
import com.torbevik.generated.UserEntry

/**
 * Both operations answer success at once; the password is not checked.
 */
class EmptyApiPasswordController(private val api: EmptyApi) : PasswordController() {
    override fun validatePassword(
        password: String,
        user: UserEntry?,
        isExpired: Boolean,
        callback: ResultListener<Boolean, String>
    ) {
        api.answer(callback, true)
    }

    override fun changePassword(
        username: String?,
        oldPassword: String?,
        newPassword: String,
        isExpired: Boolean,
        callback: ResultListener<Int, NativeError>
    ) {
        api.answer(callback, 0)
    }

}
