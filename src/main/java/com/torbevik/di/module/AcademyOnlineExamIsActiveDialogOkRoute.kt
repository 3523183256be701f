/*
 * Forwards the OK on the online-exam-active dialog to the academy controller, ignoring route
 * parameters.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object AcademyOnlineExamIsActiveDialogOkRoute : Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
        api.academyController.onlineExamIsActiveDialogOk()
        
  }
}
