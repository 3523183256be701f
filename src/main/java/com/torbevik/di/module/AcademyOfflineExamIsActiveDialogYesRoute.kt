/*
 * Forwards a Yes answer on the offline-exam-active dialog to the academy controller, ignoring
 * parameters.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object AcademyOfflineExamIsActiveDialogYesRoute : Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
        api.academyController.offlineExamIsActiveDialogYes()
        
  }
}
