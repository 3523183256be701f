// Stand-in for the native core's RegistrationWebViewTosController (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NavigationController
import com.torbevik.generated.RegistrationWebViewTosController

class RegistrationWebViewTosControllerStub(private val api: EmptyApi) : RegistrationWebViewTosController() {
    override fun navigation(): NavigationController = api.navigation
    /**
     * Both the URL and the condition pattern are returned as empty strings.
     */
    override fun getUrl(): String = ""
    override fun getConditionRegex(): String = ""
}
