/*
 * Route handler that ignores its parameters and logs out through the Api's loginController.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object LogoutAcceptRoute: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) = api.loginController.logout()
}
