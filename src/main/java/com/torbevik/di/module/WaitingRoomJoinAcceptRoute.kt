/*
 * Ignores its parameters and asks the waiting room controller to join the online session.
 */
package com.torbevik.di.module

import com.torbevik.generated.Api

internal object WaitingRoomJoinAcceptRoute : Function2<Api, Map<String, String?>, Unit> {
  override fun invoke(api: Api, params: Map<String, String?>) {
    api.waitingRoomController.joinOnlineSession()
  }
}
