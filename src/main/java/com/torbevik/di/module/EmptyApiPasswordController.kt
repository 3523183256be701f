package com.torbevik.di.module

import com.torbevik.generated.NativeError
import com.torbevik.generated.PasswordController
import com.torbevik.generated.ResultListener
import com.torbevik.generated.UserEntry

/**
 * Both operations throw NotImplementedError before reaching the callback, so neither a success nor
 * a failure result is ever delivered.
 */
class EmptyApiPasswordController : PasswordController() {
    override fun validatePassword(
        password: String,
        user: UserEntry,
        isExpired: Boolean,
        callback: ResultListener<Boolean, String>
    ) {
        TODO("not implemented")
    }

    override fun changePassword(
        username: String,
        oldPassword: String,
        newPassword: String,
        isExpired: Boolean,
        callback: ResultListener<Int, NativeError>
    ) {
        TODO("not implemented")
    }

}
