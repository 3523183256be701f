/*
 * Process-wide singleton that owns one DeviceConferenceClient. onCreate injects the dependencies,
 * then builds the client on the first call and registers it with the controller. setCsConference
 * forwards the cs conference to that client and has no effect before onCreate.
 */
package com.torbevik.device

import com.torbevik.TorbeVikApplication
import com.torbevik.generated.DeviceController
import com.torbevik.generated.IServiceController
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum.TytoModule.TytoModuleDeviceConnection
import com.torbevik.web_rtc.TytoConference
import javax.inject.Inject
import javax.inject.Named

class TytoDeviceConferenceControlService private constructor() {
    /**
     * Holder is initialized on first access, and the lazy delegate wraps it.
     */
    private object Holder { val INSTANCE = TytoDeviceConferenceControlService() }

    private var conferenceClient: DeviceConferenceClient? =  null

    companion object {
        val instance: TytoDeviceConferenceControlService by lazy { Holder.INSTANCE }
    }

    @Inject
    lateinit var deviceController: DeviceController
    @Inject
    lateinit var serviceController: IServiceController
    @Inject
    @field:Named("device")
    lateinit var conference: TytoConference
    @Inject
    lateinit var controller: DeviceController

    fun onCreate(applicationContext: TorbeVikApplication) {
        TytoLogger.d(TytoModuleDeviceConnection, "TytoDeviceConferenceControlService.kt:onCreate() onCreate")
        // Injection runs on every call, before the guard, so the injected fields are reassigned
        // even when a client already exists.
        TorbeVikApplication.appComponent.servicePlus().extend(TorbeVikApplication.instance.webRtcModule()).inject(this)
        if (null != conferenceClient) {
            return
        }
        conferenceClient = DeviceConferenceClient(conference, deviceController)
        // Registered with controller, a DeviceController field injected separately from the
        // deviceController given to the client.
        controller.initSession(conferenceClient!!)

    }

    fun setCsConference(csConference: TytoConference?) {
        conferenceClient?.csConference = csConference
    }

}
