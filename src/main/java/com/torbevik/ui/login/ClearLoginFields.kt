/*
 * Invoking this function object empties the username and password fields of the given login
 * activity.
 */
package com.torbevik.ui.login

import kotlinx.android.synthetic.main.activity_login.*

internal class ClearLoginFields(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        activity.edtUserName.setText("")
        activity.edtPassword.setText("")
    }
}
