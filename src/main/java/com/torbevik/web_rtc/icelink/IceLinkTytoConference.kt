/*
 * Presents IceLinkApi as a TytoConference, and the constructor turns audio and video on or off
 * before any join. join and joinData both go through start, which subscribes to the channel data,
 * starts local media only when it is given a container, and then joins; every failure on the way
 * goes through fail to api.onError. release leaves the session only when a connection was made,
 * then stops local media and finalizes on both the success and the failure path. The stopped flag
 * links start, release and isStopped, and almost every other override hands straight to api.
 */
package com.torbevik.web_rtc.icelink

import android.content.Context
import android.view.ViewGroup
import com.google.gson.Gson
import com.torbevik.data.RxBus
import com.torbevik.di.module.WebRtcModule
import com.torbevik.generated.IServiceController
import com.torbevik.generated.VP8Params
import com.torbevik.logs.TytoLogger
import com.torbevik.ui.router.ActivityMonitor
import com.torbevik.web_rtc.TytoConference
import fm.icelink.ConnectionState
import fm.icelink.Future
import fm.icelink.IAction1
import fm.icelink.IceServer
import fm.icelink.Promise
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * [TytoConference] over IceLink: joins the session through [IceLinkApi] on the WebSync server,
 * with audio and video both ways unless the conference carries data only. The data received on
 * the data channel is emitted by [join]/[joinData]; a failure to start media or to join ends that
 * stream with an error.
 */
class IceLinkTytoConference(
    context: Context,
    var webSyncUrl: String,
    private val domainKey: String,
    var iceServers: Array<IceServer>,
    var userId: String,
    conferenceType: WebRtcModule.Companion.ConferenceType,
    remoteType: WebRtcModule.Companion.RemoteType,
    dataChannel: String,
    gson: Gson,
    vp8Params: VP8Params,
    activityMonitor: ActivityMonitor,
    audioStreamType: Int,
    serviceController: IServiceController
) : TytoConference {

    /**
     * Published when the app is about to close; every conference then releases itself.
     */
    class StopBeforeAppCloseEvent(val reason: String)

    /**
     * The apply block sets the four media flags on the new api before any join can read them.
     */
    private val api = IceLinkApi(
        context, gson, IceLinkApi.CameraType.FRONT, dataChannel, conferenceType, remoteType,
        vp8Params, activityMonitor, audioStreamType, serviceController
    ).apply {
        /**
         * For example, ConferenceType.DATA gives media = false, so nothing is sent or received;
         * every other type gives true for all four flags.
         */
        val media = conferenceType != WebRtcModule.Companion.ConferenceType.DATA
        audioSendEnabled = media
        audioReceiveEnabled = media
        videoSendEnabled = media
        videoReceiveEnabled = media
    }

    /**
     * Starts true, so a new conference reports stopped until start runs; release sets it back to
     * true.
     */
    private var stopped = true
    /**
     * Reading viewContainer before join or before the setter runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var container: ViewGroup

    /**
     * The setter also moves the api's local view; join assigns container directly, because start
     * passes the same group to startLocalMedia.
     */
    override var viewContainer: ViewGroup
        get() = container
        set(value) {
            container = value
            api.setLocalViewContainer(value)
        }

    init {
        // Every instance listens for the event; release gets only nulls, so no callback runs and
        // the log shows a null sessionId.
        RxBus.listen(StopBeforeAppCloseEvent::class.java).subscribe {
            TytoLogger.i(api.logTag, api.logKey + "::StopBeforeAppCloseEvent " + it.reason)
            release(null, null, null)
        }
    }

    override fun join(sessionId: String, localViewContainer: ViewGroup, setting: TytoConference.Setting): Observable<String> {
        // Stored first, so viewContainer reads the group as soon as join returns.
        container = localViewContainer
        return start(sessionId, localViewContainer)
    }

    /**
     * With no container, start skips local media and goes straight to joining.
     */
    override fun joinData(sessionId: String, setting: TytoConference.Setting): Observable<String> = start(sessionId, null)

    /**
     * Subscribes to the channel data first, so a failure while starting is delivered, then starts
     * the local media (when there is a view for it) and joins.
     */
    private fun start(sessionId: String, mediaContainer: ViewGroup?): Observable<String> =
        Observable.create { emitter ->
            emitter.setDisposable(api.channelData().subscribe({ emitter.onNext(it) }, { emitter.onError(it) }))
            // Cleared before media starts, so isStopped is false even while media is starting or
            // after it fails.
            stopped = false
            val media: Future<fm.icelink.LocalMedia> =
                if (mediaContainer != null) api.startLocalMedia(mediaContainer) else Promise.resolveNow()
            // The join starts only after local media has resolved; its success is ignored, because
            // data reaches the caller through the channelData subscription.
            media.then(IAction1<fm.icelink.LocalMedia> {
                api.joinAsync(webSyncUrl, domainKey, iceServers, sessionId, userId)
                    .then(IAction1<Any> { }, IAction1<Exception> { fail("join", it) })
            }, IAction1<Exception> { fail("startLocalMedia", it) })
        }

    private fun fail(step: String, e: Exception) {
        // When the exception has no message, its toString is passed to onError instead.
        TytoLogger.e(api.logTag.name, api.logKey + "::" + step + " failed", e)
        api.onError(e.message ?: e.toString())
    }

    override fun release(sessionId: String?, successBlock: IAction1<Any>?, failBlock: IAction1<Exception>?) {
        TytoLogger.d(api.logTag, api.logKey + "::release() sessionId-" + sessionId)
        stopped = true
        // Without a connection there is nothing to leave, so an already resolved future runs the
        // same chain.
        val left: Future<Any> = if (api.wasConnected()) api.leaveAsync() else Promise.resolveNow()
        left.then(IAction1<Any> {
            // If stopping media fails here, finalizeRelease is not run and failBlock receives the
            // stop error.
            api.stopLocalMedia().then(IAction1<fm.icelink.LocalMedia> {
                api.finalizeRelease()
                successBlock?.invoke(it)
            }, IAction1<Exception> { failBlock?.invoke(it) })
        }, IAction1<Exception> { leaveError ->
            api.stopLocalMedia().then(IAction1<fm.icelink.LocalMedia> {
                // After a failed leave, media is still stopped and finalized, but failBlock always
                // receives the leave error, even when the stop succeeds.
                api.finalizeRelease()
                failBlock?.invoke(leaveError)
            }, IAction1<Exception> { failBlock?.invoke(leaveError) })
        })
    }

    /**
     * Reports only the flag, not whether api is still connected.
     */
    override fun isStopped(): Boolean = stopped

    override fun refreshRemoteView() = api.refreshRemoteViews()

    override fun isAudioEnabled(): Boolean = api.isAudioEnabled()

    override fun hasConnectedPeers(): Boolean = api.hasConnectedPeers()

    override fun pauseVideo() {
        api.pauseLocalVideo()
    }

    override fun resumeVideo() {
        api.resumeLocalVideo()
    }

    override fun recordAudio(record: Boolean) = api.setAudioRecording(record)

    /**
     * The mute runs only when the Completable is subscribed; disableVideoInline applies it at
     * once.
     */
    override fun disableVideo(disable: Boolean): Completable = Completable.fromAction { api.setVideoMuted(disable) }

    override fun sendData(data: String): Completable = api.sendData(data)

    override fun disableVideoInline(disable: Boolean) = api.setVideoMuted(disable)

    override fun minimizeLocalView() = api.minimizeLocalView()

    override fun maximizeLocalView() = api.maximizeLocalView()

    override fun mute(mute: Boolean) = api.setAudioMuted(mute)

    override fun switchCamera() = api.switchVideoDevice()

    override fun isVideoEnabled(): Boolean = api.isVideoEnabled()

    override fun enableRemoteVideo() = api.enableRemoteVideo()

    override fun disableRemoteVideo() = api.disableRemoteVideo()

    override fun enableRemoteAudio() = api.enableRemoteAudio()

    override fun disableRemoteAudio() = api.disableRemoteAudio()

    override fun onRemoteConnectivityChange(callback: (ConnectionState, WebRtcModule.Companion.RemoteType) -> Unit) {
        // Replaces any earlier callback, so only one listener receives connectivity changes.
        api.connectivityCallback = callback
    }
}
