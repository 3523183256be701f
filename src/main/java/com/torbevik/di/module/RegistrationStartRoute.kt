/*
 * Ignores its parameters and enters the registration flow through its controller.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object RegistrationStartRoute : Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) {
        api.registrationController.enter()
        
  }
}
