/*
 * Advances to the next step through the online support controller's navigation. Parameters are
 * unused.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object OnlineSupportDialogOkRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    api.showOnlineSupportController.navigation().next()
  }
}
