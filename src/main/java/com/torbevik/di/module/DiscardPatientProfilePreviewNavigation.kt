/*
 * Invoking it reaches the patient profile preview's navigation controller through its platform
 * controller and calls discard(); the map is ignored.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object DiscardPatientProfilePreviewNavigation : (Api, Map<String, String>) -> Unit by ({ api: Api, _: Map<String, String> ->
    api.getPatientProfilePreviewController().platformController().navigationController().discard()
})
