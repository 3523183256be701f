/*
 * Declares the contract for a conference session: joining by session id with a local view
 * container or as data only, each returning an Observable of strings, releasing through success
 * and failure callbacks, and toggling local and remote audio and video. Disabling video and
 * sending data report completion as a Completable, and remote connection-state changes reach the
 * caller through one registered callback tagged with the remote type.
 */
package com.torbevik.web_rtc

import android.view.ViewGroup

import com.torbevik.di.module.WebRtcModule

import fm.icelink.ConnectionState
import fm.icelink.IAction1

import io.reactivex.Completable
import io.reactivex.Observable

interface TytoConference {

    /**
     * Carries no options; both join methods default to a fresh instance.
     */
    class Setting

    fun join(
        sessionId: String,
        localViewContainer: ViewGroup,
        setting: Setting = Setting()
    ): Observable<String>

    fun joinData(sessionId: String, setting: Setting = Setting()): Observable<String>

    fun release(
        sessionId: String?,
        successBlock: IAction1<Any>?,
        failBlock: IAction1<Exception>?,
    )

    var viewContainer: ViewGroup

    fun isStopped(): Boolean

    fun refreshRemoteView()

    fun isAudioEnabled(): Boolean
    fun hasConnectedPeers(): Boolean
    fun pauseVideo()
    fun resumeVideo()
    fun recordAudio(record: Boolean)
    fun disableVideo(disable: Boolean): Completable
    fun sendData(data: String): Completable
    fun disableVideoInline(disable: Boolean)

    fun minimizeLocalView()
    fun maximizeLocalView()

    fun mute(mute: Boolean)
    fun switchCamera()

    fun isVideoEnabled(): Boolean
    fun enableRemoteVideo()

    fun disableRemoteVideo()

    fun enableRemoteAudio()

    fun disableRemoteAudio()

    fun onRemoteConnectivityChange(callback: (ConnectionState, WebRtcModule.Companion.RemoteType) -> Unit)
}
