/*
 * Route handler that ignores its parameters and sends the waitingRoomController to the main screen
 * with cleared state.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object MainScreenWithClearStateRoute: Function2<Api, Map<String, String>, Unit> {
  override fun invoke(api: Api, params: Map<String, String>) = api.waitingRoomController.goToMainScreenWithClearState()
}
