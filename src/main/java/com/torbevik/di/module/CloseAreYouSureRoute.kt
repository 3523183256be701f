/*
 * Ignores its parameters and tells the exam controller on Api to open the close-confirmation
 * dialog.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object CloseAreYouSureRoute : ((Api, Map<String, String>) -> Unit) {
    override fun invoke(api: Api, params: Map<String, String>) {
        api.examForwardSentController.openAreYouSureDialogClose()
    }
}
