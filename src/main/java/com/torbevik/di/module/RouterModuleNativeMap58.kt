package com.torbevik.di.module

import com.torbevik.generated.Api

/**
 * Answers no to the offline-exam-active academy dialog; params ignored.
 */
internal object RouterModuleNativeMap58 : Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
        api.academyController.offlineExamIsActiveDialogNo()
        
  }
}
