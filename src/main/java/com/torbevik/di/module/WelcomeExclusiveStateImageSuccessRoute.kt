/*
 * Route action that ignores its parameter map and calls onImageSuccess on
 * welcomeExclusiveStateController.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object WelcomeExclusiveStateImageSuccessRoute: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) = api.welcomeExclusiveStateController.onImageSuccess()
}
