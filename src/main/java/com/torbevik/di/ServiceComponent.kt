/*
 * Service-scoped child graph that injects the messaging service and can spawn a conference graph
 * from a supplied WebRtcModule.
 */
package com.torbevik.di

import com.torbevik.di.module.WebRtcModule
import com.torbevik.di.scope.ServiceScope
import com.torbevik.firebase.MessagingService

import dagger.Subcomponent

@ServiceScope
@Subcomponent
interface ServiceComponent {
    fun extend(module: WebRtcModule): ConferenceComponent

    fun inject(service: MessagingService)
}
