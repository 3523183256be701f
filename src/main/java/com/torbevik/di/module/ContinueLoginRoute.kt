/*
 * Passes the username and password parameters to the login controller to continue login.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object ContinueLoginRoute : (Api, Map<String, String>) -> Unit {
    override fun invoke(api: Api, params: Map<String, String>) {
        val loginController = api.loginController
        // Missing keys become empty strings, and the call is still made.
        val username = params["username"] ?: ""
        val password = params["password"] ?: ""

        loginController.continueLogin(username, password)
    }
}
