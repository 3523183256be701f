package com.torbevik.di.module

import com.torbevik.generated.DataListener
import com.torbevik.generated.DeviceController
import com.torbevik.generated.RemotePeerState
import com.torbevik.generated.WebRTCPlatformClient

class EmptyApiDeviceController : DeviceController() {
    override fun getDeviceOwnership(): String {
        TODO("not implemented")
    }

    override fun setHelpBlockStatus(isBlocked: Boolean) {
        TODO("not implemented")
    }

    override fun setPlayingInstructionState(isPlaying: Boolean) {
        TODO("not implemented")
    }

    override fun initSession(client: WebRTCPlatformClient?) {
        TODO("not implemented")
    }

    override fun getConferenceSessionId(): String {
        TODO("not implemented")
    }

    /**
     * The DataListener is never invoked; the call throws instead of reporting connected or
     * disconnected.
     */
    override fun isDeviceConnected(callback: DataListener<Boolean>?) {
        TODO("not implemented")
    }

    /**
     * No subscription is registered under callBackKey, so there is nothing for
     * unsubscribeOnDeviceStatus to remove; both calls throw.
     */
    override fun subscribeOnDeviceStatus(
        callback: DataListener<RemotePeerState>?,
        callBackKey: String?
    ) {
        TODO("not implemented")
    }

    override fun unsubscribeOnDeviceStatus(callBackKey: String?) {
        TODO("not implemented")
    }

    override fun failedToStartConference(conferenceId: String?) {
        TODO("not implemented")
    }

    /**
     * Throws rather than returning false, unlike a stub that reports no connection.
     */
    override fun isDeviceConnectedSync(): Boolean {
        TODO("not implemented")
    }

    override fun getCurrentDeviceConnectionStatus(): String {
        TODO("not implemented")
    }
}
