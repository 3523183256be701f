/*
 * Ignores its parameters and reports an image failure to the welcome exclusive state controller.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object WelcomeImageFailRoute : ((Api, Map<String, String>) -> Unit) {
    override fun invoke(api: Api, params: Map<String, String>) {
        api.welcomeExclusiveStateController.onImageFail()
    }
}
