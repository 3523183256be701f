// Stand-in for the native core's DeviceController (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.DataListener
import com.torbevik.generated.DeviceController
import com.torbevik.generated.RemotePeerState
import com.torbevik.generated.WebRTCPlatformClient

class EmptyApiDeviceController(private val api: EmptyApi) : DeviceController() {
    override fun getDeviceOwnership(): String {
        return ""
    }

    override fun setHelpBlockStatus(isBlocked: Boolean) {
    }

    override fun setPlayingInstructionState(isPlaying: Boolean) {
    }

    override fun initSession(client: WebRTCPlatformClient?) {
    }

    override fun getConferenceSessionId(): String {
        return ""
    }

    /**
     * Answered with false: no device is connected here.
     */
    override fun isDeviceConnected(callback: DataListener<Boolean>?) {
        api.post { callback?.onData(false) }
    }

    /**
     * The listener is never called; callBackKey is not read.
     */
    override fun subscribeOnDeviceStatus(
        callback: DataListener<RemotePeerState>?,
        callBackKey: String?
    ) {
    }

    override fun unsubscribeOnDeviceStatus(callBackKey: String?) {
    }

    override fun failedToStartConference(conferenceId: String?) {
    }

    override fun isDeviceConnectedSync(): Boolean {
        return false
    }

    override fun getCurrentDeviceConnectionStatus(): String {
        return ""
    }
}
