/*
 * Opens the academy through the Api's academy controller; route parameters are ignored.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object AcademyControllerRoute : Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
        api.academyController.openAcademy()
        
  }
}
