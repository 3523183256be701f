/*
 * Invoking it goes from the profile preview controller to its platform controller, then its
 * navigation controller, and calls discard(); the map is ignored.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

object DiscardProfilePreviewNavigation: (Api, Map<String, String>) -> Unit by ({ api: Api, _ ->
    api.getProfilePreviewController().platformController().navigationController().discard()
})
