/*
 * Moves the academy back one sub-step through the Api's academy controller; parameters are unused.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object AcademyMoveBackRoute : Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
        api.academyController.moveToPreviousSubStep()
        
  }
}
