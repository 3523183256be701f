/*
 * Runs one IceLink peer-to-peer conference: it captures local camera media, tracks remote peers
 * through signalling, and lays out their views on screen. startLocalMedia builds the local media
 * and a LayoutManager. joinAsync creates an AutoSignalling whose callback, handleRemoteClient,
 * builds one Connection per accepted remote client, with audio, video and data streams chosen by
 * the enable flags. State-change handlers on each connection and data channel remove views,
 * reconnect, notify connectivityCallback and peerConnectionSubject, and record timing. mediaTable
 * and layoutManager are shared between signalling callbacks and main-thread posts under
 * synchronized(this), and dataChannel is written under channelLock. startLocalMedia is expected
 * before joinAsync so the send streams get a non-null localMedia; stopLocalMedia, leaveAsync and
 * finalizeRelease tear things down.
 */
package com.torbevik.web_rtc.icelink

import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.data.RxBus
import com.torbevik.di.module.WebRtcModule
import com.torbevik.generated.IServiceController
import com.torbevik.generated.VP8Params
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.helper.dpToPx
import com.torbevik.ui.main.MainActivity
import com.torbevik.ui.router.ActivityMonitor
import com.torbevik.utils.getDiffInSeconds
import com.torbevik.web_rtc.TytoConnectionMetaData
import fm.icelink.AudioStream
import fm.icelink.BandwidthAdaptationPolicy
import fm.icelink.Connection
import fm.icelink.ConnectionCollection
import fm.icelink.ConnectionState
import fm.icelink.ConnectionStats
import fm.icelink.DataChannel
import fm.icelink.DataChannelReceiveArgs
import fm.icelink.DataChannelState
import fm.icelink.Future
import fm.icelink.FutureState
import fm.icelink.IAction1
import fm.icelink.IAction2
import fm.icelink.IFunction0
import fm.icelink.IFunction1
import fm.icelink.IceServer
import fm.icelink.LayoutAlignment
import fm.icelink.LayoutScale
import fm.icelink.MediaSourceState
import fm.icelink.PathUtility
import fm.icelink.Promise
import fm.icelink.Stream
import fm.icelink.VideoStream
import fm.icelink.android.LayoutManager
import fm.icelink.websync4.PeerClient
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.subjects.PublishSubject
import java.util.UUID

/**
 * Wraps an IceLink peer-to-peer conference with local and remote media.
 *
 * The [LayoutManager] provides methods such as [LayoutManager.addRemoteView]
 * / [LayoutManager.removeRemoteView] to easily manage layouts with one or more
 * remote peers.
 */
class IceLinkApi(
    val context: Context,
    private val gson: Gson,
    private var cameraType: CameraType = CameraType.FRONT,
    private val dataChannelName: String?,
    val conferenceType: WebRtcModule.Companion.ConferenceType,
    val remoteType: WebRtcModule.Companion.RemoteType,
    val vp8Params: VP8Params,
    val activityMonitor: ActivityMonitor,
    val audioStreamType: Int,
    val serviceController: IServiceController
) {
    /**
     * Set to true when a remote client arrives while the app is in the background;
     * refreshRemoteViews acts on it and then resets it to false.
     */
    var needToRefreshRemoteViews: Boolean = false

    /**
     * Prefix for every log line of this instance, chosen once from remoteType.
     */
    val logKey = when (remoteType) {
        WebRtcModule.Companion.RemoteType.CS -> "CSConferenceWrapper"
        WebRtcModule.Companion.RemoteType.TD -> "TDConferenceWrapper"
    }

    /**
     * Random per instance and used only in log lines, to tell instances apart.
     */
    val myId = UUID.randomUUID().toString()

    /**
     * The four flags are read by handleRemoteClient when it builds streams, and the two send flags
     * are also read by startLocalMedia, negated, to disable local audio or video. Changing them
     * affects only media and connections created afterwards.
     */
    var audioReceiveEnabled: Boolean = false
    var audioSendEnabled: Boolean = false
    var videoReceiveEnabled: Boolean = false
    var videoSendEnabled: Boolean = false

    /**
     * Non-null only while a data channel is in the Connected state. When it is null, sendData
     * sends nothing and received messages are not emitted.
     */
    var dataChannel: DataChannel? = null

    /**
     * Timing state: startLocalMedia resets it, each Connected event sets the first and last
     * connected times, and Closed or Failed events and stopLocalMedia log durations computed from
     * it.
     */
    private var conferenceStartTime: Long? = null
    private var conferenceLastConnectedTime: Long? = null
    private var conferenceFirstConnectedTime: Long? = null
    private var numberOfDisconnections: Int = 0
    /**
     * Time of the last stats dump, used by sendConferenceStateIfNeeded to space dumps at least 30
     * seconds apart while connected.
     */
    private var lastConferenceStatsSendTime: Long? = null

    /**
     * Created fresh by startLocalMedia and handed to both the local media and every RemoteMedia;
     * it is still null if a remote client is handled before startLocalMedia runs.
     */
    var aecContext: AecContext? = null

    /**
     * A table of all connected remote medias in a call.
     */
    private val mediaTable: HashMap<String, RemoteMedia> = HashMap()
    /**
     * One entry per Connection created in handleRemoteClient, matched by connection id inside that
     * connection's state-change handler.
     */
    private val connectionMetaDataList: ArrayList<TytoConnectionMetaData> = ArrayList()
    /**
     * Invoked from connection state changes only when the connection's metadata allows notifying
     * the app.
     */
    var connectivityCallback: ((ConnectionState, WebRtcModule.Companion.RemoteType) -> Unit)? = null

    /**
     * Created in startLocalMedia and destroyed and set to null once stopLocalMedia's stop future
     * completes.
     */
    var localMedia: LocalMedia<*>? = null
        private set
    /**
     * All connections are created from a single *local media* object.
     */
    private val connections: ConnectionCollection = ConnectionCollection()
    /**
     * Assigned only in joinAsync and never reset to null here, so it also marks that a join has
     * happened.
     */
    private var signalling: AutoSignalling? = null
    /**
     * Compared against newer UA peers in handleRemoteClient to decide whether this session must
     * log out.
     */
    private var myUserId: String = ""
    /**
     * Lock held while the data-channel state handler writes dataChannel.
     */
    val channelLock = Any()
    /**
     * Decided by startLocalMedia and passed to each RemoteMedia, so it must be settled before
     * remote clients are handled.
     */
    var enableH264: Boolean = false
        private set

    /**
     * This object provides a method called [LayoutManager.setLocalView] to add a
     * local view to the visual interface.
     */
    var layoutManager: LayoutManager? = null
        private set

    /**
     * Emitter of the most recent channelData subscription; each new subscription replaces it, so
     * only the latest subscriber receives data.
     */
    private var eventEmitter: ObservableEmitter<String>? = null

    /**
     * Stays true after leaveAsync, because signalling is never cleared.
     */
    fun wasConnected(): Boolean = signalling != null

    /**
     * Main-thread handler; every layout-manager creation and local-view attachment is posted
     * through it.
     */
    private val uiHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Emits true when a data channel connects and false when one closes or fails. Being a
     * PublishSubject, it gives late subscribers no earlier value.
     */
    var peerConnectionSubject: PublishSubject<Boolean> = PublishSubject.create()
        private set

    fun observerPeerConnectivity(): Observable<Boolean> = peerConnectionSubject

    /**
     * Recomputed on every access, so TD logs switch module as the pairing-session state changes.
     */
    val logTag: TytoModuleEnum.TytoModule
        get() {
            return when (remoteType) {
                WebRtcModule.Companion.RemoteType.CS -> TytoModuleEnum.TytoModule.TytoModuleOnlineVisit
                WebRtcModule.Companion.RemoteType.TD -> if (serviceController.isInPairingSession()) {
                    TytoModuleEnum.TytoModule.TytoModulePairing
                } else {
                    TytoModuleEnum.TytoModule.TytoModuleDeviceConnection
                }
            }
        }

    /**
     * Gets the local view container.
     */
    val localViewContainer: ViewGroup?
        get() {
            return layoutManager?.container
        }

    /**
     * Sets the local view container. The local view is only attached if
     * [startLocalMedia] has already created the local media.
     *
     * @param container
     * The **ViewGroup** that hosts the local and remote views.
     */
    fun setLocalViewContainer(container: ViewGroup) {
        // Runs on the main thread. It builds a new LayoutManager, attaches the local view if local
        // media exists, then moves every known remote view into it. layoutManager is swapped only
        // at the end, inside the lock, so handleRemoteClient sees either the old manager or the
        // fully populated new one.
        uiHandler.post {
            var layoutManagerRef: LayoutManager = createLayoutManager(container)
            if (null != localMedia) {
                var view = localMedia!!.view as View
                layoutManagerRef.setLocalView(view)
            }
            synchronized(this) {
                for (mediaMapEntry in mediaTable.entries) {
                    var view = mediaMapEntry.value.view
                    // An Android view can have only one parent, so each remote view is detached
                    // from its old container before being added to the new layout.
                    if (view.parent is ViewGroup) {
                        var parent = view.parent as ViewGroup
                        parent.removeView(mediaMapEntry.value.view)
                    }
                    layoutManagerRef.addRemoteView(mediaMapEntry.value.id, mediaMapEntry.value.view)
                }
                layoutManager = layoutManagerRef
            }
        }
    }

    /**
     * Starts *join peer-to-peer flow*.
     *
     * @param webSyncServerUrl
     * The WebRTC signalling server url.
     * @param domainKey
     * The domain of the WebRTC server.
     * @param iceServers
     * The [fm.icelink.IceServer] for this call.
     * @param sessionId
     * The session ID that is assigned to this call.
     */
    fun joinAsync(
        webSyncServerUrl: String,
        domainKey: String,
        iceServers: Array<out IceServer>,
        sessionId: String,
        userId: String
    ): Future<Any> {
        // Clears any remote mute state from a previous call, so medias of the new call start
        // unmuted.
        lastDisableRemoteAudio = false
        lastDisableRemoteVideo = false
        myUserId = userId
        TytoLogger.d(logTag, logKey + "::joinAsync() myId-" + myId + " sessionId-" + sessionId )
        // A previous session is left first; its leave future is not awaited before the new
        // signalling replaces it.
        if (signalling != null) {
            leaveAsync()
        }

        // The IFunction1 is called for each remote client and returns the Connection to use, or
        // null to reject that client; the IAction2 does nothing.
        signalling = AutoSignalling(
            webSyncServerUrl,
            domainKey,
            sessionId,
            "",
            IFunction1 {
                return@IFunction1 handleRemoteClient(it, iceServers)
            },
            IAction2 { p0, p1 ->
            }
        )

        return signalling!!.joinAsync()
    }

    /**
     * Leaves a call and cleans up.
     */
    fun leaveAsync(): Future<Any> {
        // Returns the signalling's leave future, or throws TypeCastException when joinAsync has
        // never run.
        return signalling?.leaveAsync() ?: throw TypeCastException("null cannot be cast to non-null type fm.icelink.Future<kotlin.Any>")
    }

    /**
     * Cleans up the call.
     */
    private fun cleanup(): Future<Any> {
        // Clears mediaTable and closes every connection, then resolves with null. An exception
        // rejects the promise, but only while it is still pending.
        val promise: Promise<Any> = Promise()
        try {
            mediaTable.clear()
            connections.forEach(
                IAction2<Connection, Int> {
                    t, _ ->
                         t.close()
                }
            )
            promise.resolve(null)
        } catch (ex: Exception) {
            if (promise.state == FutureState.Pending) {
                promise.reject(ex)
            }
        }
        return promise
    }



    /**
     * Flips between the two camera inputs of the current CameraSource. For example, with
     * cameraType BACK it changes to frontInput and records FRONT. It does nothing when there is no
     * video track.
     */
    fun switchVideoDevice() {
        var videoTrack = localMedia?.videoTrack
        if (videoTrack != null) {
            val switchToFront = cameraType == CameraType.BACK
            val source: fm.icelink.android.CameraSource = videoTrack.source as fm.icelink.android.CameraSource
            val input = if (switchToFront) source.frontInput else source.backInput
            source.changeInput(input)
            cameraType = if (switchToFront) CameraType.FRONT else CameraType.BACK
        }

    }

    // Mute and unmute the local audio.
    // >param mute True to mute the audio,False to unmute the audio.
    fun setAudioMuted(mute: Boolean) {
        TytoLogger.d(logTag, logKey + "::setAudioMuted() mute-" + mute + " myId-" + myId )
        localMedia?.setAudioMuted(mute)
    }

    // Toggle the local audio recording when its state differs from the requested one.
    // >param record True to record,False to stop recording.
    fun setAudioRecording(record: Boolean) {
        // Toggles only when the current recording state differs from the one requested. With no
        // local media the condition is true, but the safe call makes it do nothing.
        if (localMedia == null || localMedia!!.isRecordingAudio != record) {
            localMedia?.toggleAudioRecording()
        }
    }

    // Mute and unmute the local video.
    // >param mute True to mute the video,False to unmute the video.
    fun setVideoMuted(mute: Boolean) {
        TytoLogger.d(logTag, logKey + "::setVideoMuted() mute-" + mute + "myId-" + myId)
        localMedia?.setVideoMuted(mute)
        // An alpha of 0 hides the local preview while muted; the view keeps its place in the
        // layout.
        val view = localMedia?.view as? View
        if (view != null) {
            view.alpha = if (mute) 0f else 1f
        }
    }

    // Get a boolean value which indicate the audio on or off.
    // >return Returns true if audio is enabled;otherwise,false.
    fun isAudioEnabled(): Boolean {
        if (localMedia == null) {
            return false
        }
        return !localMedia!!.audioMuted
    }

    // Get a boolean value which indicate the video on or off.
    // >return Returns true if video is enabled;otherwise,false.
    fun isVideoEnabled(): Boolean {
        if (localMedia == null) {
            return false
        }
        return !localMedia!!.videoMuted
    }

    /**
     * Counts Connecting as well as Connected, so a peer still negotiating already counts.
     */
    fun hasConnectedPeers(): Boolean {
        return connections.any(IFunction1 { c ->
            c.state == ConnectionState.Connected || c.state == ConnectionState.Connecting
        })
    }


    /**
     * Handles the new remote client asynchronously.
     *
     * @param remoteClient
     * The [PeerClient] that represents the
     * remote client.
     */
    private fun handleRemoteClient(remoteClient: PeerClient, iceServers: Array<out IceServer>): Connection? {

        // browserKey is read only for the log line below.
        var browserKey = remoteClient.getBoundRecords()["tyto.app"]
        TytoLogger.d(
            logTag,
            logKey + "::handleRemoteClient() Received remote client " + remoteClient.getInstanceId() + ", browserKey: " + browserKey + " myId=" + myId
        )

        // UA peers never get a connection: null is returned. When RemotePeerHelper judges the UA
        // peer a newer connection from the same user, compared against the signalling send time
        // and myUserId, a logout event is published; otherwise the peer is only logged and
        // rejected. signalling is non-null here because this callback comes from the
        // AutoSignalling built in joinAsync.
        if (RemotePeerHelper.isUaPeer(remoteClient)) {

            if (RemotePeerHelper.isNewerUaPeerConnecting(
                    remoteClient,
                    signalling!!.sendRequestTime,
                    myUserId
                )
            ) {
                TytoLogger.e(
                    logTag,
                    logKey + "::handleRemoteClient() Received same remote client UA. LOGOUT " + remoteClient.instanceId + "  myId-" + myId
                )
                RxBus.publish(MainActivity.LogOutEvent("Received same remote client UA. LOGOUT"))
            } else {
                TytoLogger.e(
                    logTag,
                    logKey + "::handleRemoteClient() Received remote client UA rejecting " + remoteClient.instanceId + ", browserKey: " + browserKey + " myId-" + myId
                )
            }
            return null
        }


        // Views added while in the background are rebuilt later through refreshRemoteViews.
        if (activityMonitor.isAppInBackground()) {
            needToRefreshRemoteViews = true
        }

        val streams: MutableList<Stream> = ArrayList()
        // A new RemoteMedia is built for every accepted client; the two false arguments are passed
        // positionally to its constructor.
        val remoteMedia = RemoteMedia(context, enableH264, false, false, aecContext, audioStreamType)

        // Before the new media is registered, clearRemoteMedias removes and destroys all earlier
        // remote medias, so after this block the table holds only this peer's media.
        if (!mediaTable.containsKey(remoteMedia.id)) {

            clearRemoteMedias()

            TytoLogger.d(
                logTag,
                logKey + "::handleRemoteClient() Add remote view " + remoteMedia.view.toString() + " to layout manager " + layoutManager + " myId-" + myId
            )


            // Same lock as the layoutManager swap in setLocalViewContainer, so the view is added
            // to whichever manager is current and is recorded in mediaTable.
            synchronized(this) {
                if (layoutManager != null) {
                    layoutManager?.addRemoteView(remoteMedia.id, remoteMedia.view);
                }
                mediaTable[remoteMedia.id] = remoteMedia
            }
            // The last requested remote mute state is applied to the new peer, so a peer that
            // reconnects keeps the user's choice.
            remoteMedia.setAudioMuted(lastDisableRemoteAudio)
            remoteMedia.setVideoMuted(lastDisableRemoteVideo)

            var view = remoteMedia.view
            if (lastDisableRemoteVideo)
                view.alpha = 0f
        }

        // Each direction is included only if its flag is set. For example, audioSendEnabled true
        // and audioReceiveEnabled false gives AudioStream(localMedia, null), a send-only stream.
        // The library's bandwidth adaptation is enabled only when useTytoABR is false.
        if (audioSendEnabled || audioReceiveEnabled) {
            val audioStream = AudioStream(if (audioSendEnabled) localMedia else null, if (audioReceiveEnabled) remoteMedia else null)
            if (!TorbeVikApplication.instance.settingsController.useTytoABR()) {
                audioStream.setBandwidthAdaptationPolicy(BandwidthAdaptationPolicy.Enabled)
            }
            streams.add(audioStream)
        }

        if (videoSendEnabled || videoReceiveEnabled) {
            val stream =
                VideoStream(if (videoSendEnabled) localMedia else null, if (videoReceiveEnabled) remoteMedia else null)
            if (!TorbeVikApplication.instance.settingsController.useTytoABR()) {
                stream.setBandwidthAdaptationPolicy(BandwidthAdaptationPolicy.Enabled)
            }
            streams.add(stream)
        }
        // A data stream is added only with a non-empty channel name and a conference type of DATA
        // or ALL.
        if (!dataChannelName.isNullOrEmpty() &&
            (conferenceType == WebRtcModule.Companion.ConferenceType.DATA || conferenceType == WebRtcModule.Companion.ConferenceType.ALL)
        ) {
            val dc = object : fm.icelink.DataChannel(dataChannelName) {
                init {
                    // Received strings are emitted to channelData subscribers, and may trigger a
                    // stats dump, only while a connected channel is recorded in dataChannel.
                    onReceive = TytoFmAction(
                        IAction1 {
                                args: DataChannelReceiveArgs ->
                            var me = remoteClient.getBoundRecords()["name"]
                            var peerName = me?.valueJson?.substring(1, me!!.valueJson.length-1)

                            if (null != this@IceLinkApi.dataChannel) {
                                emitEvent(args.dataString as String)
                                sendConferenceStateIfNeeded()
                            }

                        }
                        , logTag
                    )
                    // A channel reaching Connected becomes the current dataChannel, replacing any
                    // earlier one. Closed or Failed clears it, disabling the receive handler, and
                    // both cases report through peerConnectionSubject.
                    addOnStateChange(
                        IAction1
                        { optChannel: fm.icelink.DataChannel? ->
                            var me = remoteClient.getBoundRecords()["name"]
                            var peerName = me?.valueJson?.substring(1, me!!.valueJson.length-1)
                            if (optChannel?.state == DataChannelState.Connected) {
                                synchronized(channelLock) {
                                    this@IceLinkApi.dataChannel = optChannel
                                }
                                peerConnectionSubject.onNext(true)
                                TytoLogger.d(
                                    logTag, logKey + "::handleRemoteClient() Peer joined, %s myId=$myId",
                                    peerName
                                )
                            } else if (optChannel?.state == DataChannelState.Closed || optChannel?.state == DataChannelState.Failed) {
                                synchronized(channelLock) {
                                    clearDataChannel()
                                }
                                peerConnectionSubject.onNext(false)
                                TytoLogger.d(
                                    logTag, logKey + "::handleRemoteClient() Peer left, %s myId=$myId",
                                    peerName
                                )
                            }
                        }
                    )
                }
            }
            streams.add(fm.icelink.DataStream(dc))
        }
        val apiParameter: Array<Stream> = streams.toTypedArray()
        // The metadata entry is added before the state handler is attached, so
        // getConectionMetaData can find it on the first state change.
        var connection = Connection(*apiParameter)

        connectionMetaDataList.add(TytoConnectionMetaData(connection.id))


        connections.add(connection)
        connection.setIceServers(iceServers)

        // Each state change of this connection runs through here, possibly from a library thread
        // rather than the main thread.
        connection.addOnStateChange(IAction1<Connection> {
            var br = remoteClient.boundRecords?.toString()

            var cmd = getConectionMetaData(it)
            TytoLogger.i(
                logTag,
                logKey + "::handleRemoteClient() addOnStateChange=" + it.state.toString() + " myId=" + myId + " connectionId=" + it.id + dataChannelName
            )
            // The app is notified only if the metadata is still listed and shouldUpdateApp agrees.
            // The remote type comes from the bound records text: containing "BROWSER" maps to CS,
            // anything else, including null, to TD.
            val shouldNotifyApp = if (null != cmd) {
                cmd.setLatState(it.state)
                if (cmd.shouldUpdateApp()) {
                    TytoLogger.d(
                        logTag,
                        logKey + "::handleRemoteClient() addOnStateChange=" + it.state.toString() + "notify app myId=" + myId + " connectionId=" + it.id
                    )
                    connectivityCallback?.invoke(it.state, if (br?.contains("BROWSER")==true) WebRtcModule.Companion.RemoteType.CS else WebRtcModule.Companion.RemoteType.TD)
                    true
                } else {
                    TytoLogger.d(
                        logTag,
                        logKey + "::handleRemoteClient() DISABLED - addOnStateChange=" + it.state.toString() + " myId=" + myId + " connectionId=" + it.id
                    )
                    false
                }
            } else {
                TytoLogger.d(
                    logTag,
                    logKey + "::handleRemoteClient() DISABLED - addOnStateChange 1 =" + it.state.toString() + " myId=" + myId + " connectionId=" + it.id
                )
                false
            }
            // On Closing or Failing, the media is removed and destroyed only while its view is
            // still registered in the current layoutManager; with no layoutManager, nothing is
            // removed here.
            if (it.state == ConnectionState.Closing || it.state == ConnectionState.Failing) {
                if (layoutManager?.getRemoteView(remoteMedia.id) != null) {
                    synchronized(this) {
                        layoutManager?.removeRemoteView(remoteMedia.id)
                        mediaTable.remove(remoteMedia.id)
                    }
                    remoteMedia.destroy()
                }

            }
            // A reconnect is attempted only when the app was notified, so connections whose
            // metadata was cleared by finalizeRelease are not reconnected.
            if (it.state == ConnectionState.Failed && shouldNotifyApp) {
                // Try to reconnect to the remote peer.
                signalling?.reconnect(remoteClient, it)
            }

            // durationConnected counts from the most recent Connected event. For example,
            // connected at 10 s and closed at 70 s logs 60; it logs 0 if the connection never
            // connected.
            if (it.state == ConnectionState.Closed || it.state == ConnectionState.Failed) {
                numberOfDisconnections++
                var durationConnected =
                    if (conferenceLastConnectedTime != null) getDiffInSeconds(
                        conferenceLastConnectedTime!!,
                        System.currentTimeMillis()
                    ) else 0
                TytoLogger.i(
                    logTag,
                    logKey + "::onRemotePeerDisConnected was connected for " + durationConnected + " numberOfDisconnections=" + numberOfDisconnections + " state=" + it.state + " connectionId=" + it.id
                )
            }
            // The first connected time is kept for the whole conference, and the last connected
            // time moves on each reconnect.
            if (it.state == ConnectionState.Connected) {
                if (conferenceFirstConnectedTime == null) {
                    conferenceFirstConnectedTime = System.currentTimeMillis()
                }
                conferenceLastConnectedTime = System.currentTimeMillis()

                conferenceStartTime?.let {
                    TytoLogger.i(
                        logTag,
                        logKey + "::handleRemoteClient() peer connected after " + getDiffInSeconds(
                            it,
                            System.currentTimeMillis()
                        ) + "s"
                    )
                }
            }
        })
        return connection
    }

    /**
     * Linear search by connection id; returns null once finalizeRelease has cleared the list.
     */
    private fun getConectionMetaData(c: Connection): TytoConnectionMetaData? {
        for (vcMetaData in connectionMetaDataList) {
            if (vcMetaData.myConnectionId == c.id) {
                return vcMetaData
            }
        }
        return null
    }

    /**
     * Clears the remote medias.
     */
    private fun clearRemoteMedias() {
        // Returns early when the table is empty, so no lock is taken and nothing is logged.
        if (mediaTable.isEmpty()) {
            return
        }
        TytoLogger.d(logTag, logKey + "::clearRemoteMedias() clearRemoteMedias myId-" + myId)
        synchronized(this) {
            for (mediaMapEntry in mediaTable.entries) {
                layoutManager?.removeRemoteView(mediaMapEntry.key)
                mediaMapEntry.value.destroy()
            }
            mediaTable.clear()
        }
    }

    /**
     * The send runs on the AsyncTask thread pool. The returned Completable completes at once when
     * subscribed, whether or not a channel existed or the send succeeded.
     */
    fun sendData(data: String): Completable {
        AsyncTask.execute {
            TytoLogger.d(logTag, logKey + "::sendData()" + "myId-" + myId + "\n" + data)
            dataChannel?.sendDataString(data)
        }
        return Completable.fromAction { }
    }

    /**
     * Starts local media capture and attaches the local view to the given container.
     */
    fun startLocalMedia(container: ViewGroup): Future<fm.icelink.LocalMedia> {
        // Resets per-conference timing and counters before the media starts.
        conferenceStartTime = System.currentTimeMillis()
        conferenceLastConnectedTime = null
        conferenceFirstConnectedTime = null
        lastConferenceStatsSendTime = null
        numberOfDisconnections = 0
        return Promise.wrapPromise(IFunction0 {
            TytoLogger.d(logTag, logKey + "::startLocalMedia() myId-" + myId)

            // Check H264 support.
            enableH264 = false
            if (fm.icelink.openh264.Utility.isSupported()) {
                // Download the OpenH264 library to the app's files directory.
                var extractionPath = context.filesDir.path
                fm.icelink.openh264.Utility.downloadOpenH264(extractionPath).waitForResult()

                // Explicitly load the OpenH264 library.
                System.load(PathUtility.combinePaths(extractionPath, fm.icelink.openh264.Utility.getLoadLibraryName()))

                // Enable H264 support.
                enableH264 = true
            }

            // A new AecContext is created for each start and is shared with remote medias created
            // later.
            aecContext = AecContext()
            // useTytoABR selects CameraLocalMedia, which also takes remoteType and vp8Params;
            // otherwise FmCameraLocalMedia is used. The send flags are negated into disable flags:
            // audioSendEnabled false disables local audio.
            val customLocalMedia =
                TorbeVikApplication.instance.settingsController.useTytoABR()
            localMedia =
                if (customLocalMedia) CameraLocalMedia(
                    context,
                    enableH264,
                    !audioSendEnabled,
                    !videoSendEnabled,
                    aecContext,
                    remoteType,
                    vp8Params,
                    ) else
                    FmCameraLocalMedia(context, enableH264, !audioSendEnabled, !videoSendEnabled, aecContext)

            // Make local view scale to cover the area available for it in container.
            localMedia?.viewSink?.setViewScale(LayoutScale.Cover);
            val view = localMedia?.view as View
            // Runs on the main thread. It replaces layoutManager with a new one for this container
            // and attaches the local view with a 1 dp black border.
            uiHandler.post {
                synchronized(this) {
                    view?.contentDescription = "localView"

                    layoutManager = createLayoutManager(container)

                    val padding = context.dpToPx(1)
                    view.setPadding(padding, padding, padding, padding)
                    view.setBackgroundColor(context.resources.getColor(R.color.background_black0))

                    // Specify the local view to be near the right-hand side.
                    layoutManager?.setLocalView(view)
                }
            }
            // The future returned by start becomes the result of startLocalMedia.
            localMedia?.start()
        })
    }

    /**
     * Stop local media capture.
     */
    fun stopLocalMedia(): Future<fm.icelink.LocalMedia> {
        // Durations are measured when stopLocalMedia is called. For example, started 100 s ago and
        // first connected 90 s ago logs up for 100 and connected for 90.
        var durationConnected =
            if (conferenceFirstConnectedTime != null) getDiffInSeconds(
                conferenceFirstConnectedTime!!,
                System.currentTimeMillis()
            ) else 0
        var durationWasUp =
            if (conferenceStartTime != null) getDiffInSeconds(
                conferenceStartTime!!,
                System.currentTimeMillis()
            ) else 0

        TytoLogger.i(
            logTag,
            logKey + "::disconnectConferenceWithCallback was up for " + durationWasUp + " connected for total " + durationConnected + " numberOfDisconnections=" + numberOfDisconnections
        )
        return Promise.wrapPromise(IFunction0<Future<fm.icelink.LocalMedia>> {
            // A second stop, or a stop before start, resolves at once.
            if (localMedia == null) {
                TytoLogger.e(logTag, logKey + "::stopLocalMedia() already stopped myId-" + myId)
                return@IFunction0 Promise.resolveNow()
            }
            return@IFunction0 localMedia!!.stop()
                .then(IAction1 {
                    synchronized(this) {
                        layoutManager?.let {
                            it.removeRemoteViews();
                            it.unsetLocalView();
                            layoutManager = null
                        }

                    }
                    if (localMedia != null) {
                        localMedia!!.destroy()
                        localMedia = null
                    }
                })
        })
    }

    /*
     * Stops the local video source if it is running.
     */
    fun pauseLocalVideo(): Future<Any> {
        TytoLogger.d(logTag, logKey + "::pauseLocalVideo() myId-" + myId)
        var source = localMedia?.videoTrack?.source
        // Only a Started source is stopped; any other state, or no video source, gives an
        // already-resolved future.
        return if (source?.state == MediaSourceState.Started) {
            source.stop();
        } else {
            Promise.resolveNow<Any>()
        }
    }

    /*
     * Restarts the local video source if it is stopped.
     */
    fun resumeLocalVideo(): Future<Any> {
        TytoLogger.d(logTag, logKey + "::resumeLocalVideo() myId-" + myId)
        var source = localMedia?.videoTrack?.source
        // Only a Stopped source is restarted; any other state gives an already-resolved future.
        return if (source?.state == MediaSourceState.Stopped) {
            source.start();
        } else {
            Promise.resolveNow<Any>()
        }
    }

    /*
     * Emits the data received on the data channel.
     */
    fun channelData() = Observable.create<String> { emitter ->
        eventEmitter = emitter
    }

    /**
     * Events go only to the latest channelData subscriber and are dropped while none exists or
     * after it is disposed.
     */
    fun emitEvent(data: String) {
        if (eventEmitter?.isDisposed == false) {
            eventEmitter?.onNext(data)
        }
    }

    /**
     * Ends the current channelData stream with an error; later emitEvent calls are dropped until
     * channelData is subscribed again.
     */
    fun onError(message: String) {
        if (eventEmitter?.isDisposed == false) {
            eventEmitter?.onError(Throwable(message))
        }
    }

    /**
     * Remembered so remote medias created later in handleRemoteClient start with the same video
     * state; joinAsync resets it.
     */
    var lastDisableRemoteVideo = false;
    /**
     * Unmutes and shows the remote video.
     */
    fun enableRemoteVideo() {
        // Unmutes each current remote media and restores its view's alpha, which
        // disableRemoteVideo set to 0.
        lastDisableRemoteVideo = false;
        TytoLogger.d(logTag, logKey + "::enableRemoteVideo() myId-" + myId)
        for (mediaMapEntry: MutableMap.MutableEntry<String, RemoteMedia> in mediaTable.entries) {
            mediaMapEntry.value.setVideoMuted(false)
            var view = mediaMapEntry.value.view
            view.alpha = 1f
        }

    }

    /**
     * Mutes and hides the remote video.
     */
    fun disableRemoteVideo() {
        // Mutes and hides each current remote media and records the choice for peers that join
        // later.
        lastDisableRemoteVideo = true;
        TytoLogger.d(logTag, logKey + "::disableRemoteVideo() myId-" + myId)
        for (mediaMapEntry: MutableMap.MutableEntry<String, RemoteMedia> in mediaTable.entries) {
            mediaMapEntry.value.setVideoMuted(true)
            var view = mediaMapEntry.value.view
            view.alpha = 0f
        }
    }

    /**
     * Remembered so remote medias created later start with the same audio state; joinAsync resets
     * it.
     */
    var lastDisableRemoteAudio = false;

    /**
     * Unmutes the remote audio.
     */
    fun enableRemoteAudio() {
        lastDisableRemoteAudio = false;
        TytoLogger.d(logTag, logKey + "::enableRemoteAudio() myId-" + myId)
        for (mediaMapEntry: MutableMap.MutableEntry<String, RemoteMedia> in mediaTable.entries) {
            mediaMapEntry.value.setAudioMuted(false)
        }
    }

    /**
     * Mutes the remote audio.
     */
    fun disableRemoteAudio() {
        lastDisableRemoteAudio = true;
        TytoLogger.d(logTag, logKey + "::disableRemoteAudio() myId-" + myId)
        for (mediaMapEntry: MutableMap.MutableEntry<String, RemoteMedia> in mediaTable.entries) {
            mediaMapEntry.value.setAudioMuted(true)
        }
    }

    /**
     * This method will make sure all connection objects and data channels are destroyed
     */
    fun finalizeRelease() {
        // After the metadata list is cleared, state changes of old connections find no metadata,
        // so they neither notify connectivityCallback nor reconnect. Disabling each entry first
        // also covers any reference still held elsewhere.
        clearDataChannel()
        connectionMetaDataList.forEach { td -> td.enabled = false }
        connectionMetaDataList.clear()
        connections.removeAll()
    }

    fun clearDataChannel() {
        // The TytoFmAction wrapper is disabled and replaced by a no-op receive handler before the
        // reference is dropped, so late messages on the old channel go nowhere.
        if (dataChannel?.onReceive is TytoFmAction<*>) {
            (dataChannel?.onReceive as TytoFmAction<*>).enabled = false
        }
        dataChannel?.setOnReceive(IAction1 { t: DataChannelReceiveArgs? -> })
        dataChannel = null
    }

    /**
     * Does nothing unless remote views exist and a background arrival set the flag. It then
     * removes every remote view and adds them all back, in two passes, to the current layout
     * manager.
     */
    fun refreshRemoteViews() {
        if (mediaTable.isEmpty()) {
            return
        }
        if (!needToRefreshRemoteViews) {
            TytoLogger.d(logTag, logKey + "::refreshRemoteViews() - false myId-" + myId)
            return
        }
        TytoLogger.d(logTag, logKey + "::refreshRemoteViews() myId-" + myId)
        needToRefreshRemoteViews = false

        synchronized(this) {
            for (mediaMapEntry in mediaTable.entries) {
                layoutManager?.removeRemoteView(mediaMapEntry.key)
            }
            for (mediaMapEntry in mediaTable.entries) {
                layoutManager?.addRemoteView(mediaMapEntry.value.id, mediaMapEntry.value.view)
            }
        }
    }

    /**
     * The local view floats at the bottom right, inset 20 dp horizontally and 70 dp vertically, at
     * the larger 120 by 160 dp size.
     */
    internal fun createLayoutManager(container: ViewGroup): LayoutManager {
        var layoutManager = LayoutManager(container)
        layoutManager.setAlignment(LayoutAlignment.BottomRight)
        layoutManager.setFloatWidth(context.dpToPx(LOCAL_VIEW_MAX_WIDTH))
        layoutManager.setFloatHeight(context.dpToPx(LOCAL_VIEW_MAX_HEIGHT))
        layoutManager.setFloatMarginX(context.dpToPx(20))
        layoutManager.setFloatMarginY(context.dpToPx(70))
        return layoutManager
    }


    /**
     * Enum of local media camera type.
     */
    enum class CameraType {
        BACK,
        FRONT
    }


    /**
     * Skipped while connected with at least one connection and a dump less than 30 s old. For
     * example, a dump 10 s ago is skipped, while one 31 s ago runs. Before any Connected event it
     * runs on every received message.
     */
    internal fun sendConferenceStateIfNeeded() {
        // Skip while connected and stats were logged less than 30 seconds ago.
        if (conferenceLastConnectedTime != null && lastConferenceStatsSendTime != null && getDiffInSeconds(
                lastConferenceStatsSendTime!!,
                System.currentTimeMillis()
            ) < 30 && connections.count > 0
        ) {
            return
        }
        lastConferenceStatsSendTime = System.currentTimeMillis()
        connections.forEach(
            IAction2<Connection, Int> { c, _ ->
                val mediaStreamStats = c.getStats()
                mediaStreamStats?.then(IAction1<ConnectionStats> {
                    TytoLogger.i(
                        logTag,
                        logKey + ":: ice route: isReflexive = " + it.isReflexive + " isHost = " + it.isHost + " isRelayed = " + it.isRelayed
                    )
                    it.videoStream?.let { stats ->
                        stats.receiver?.let { rstats ->
                            TytoLogger.i(logTag, logKey + ":: videoReceived stats: " + rstats.toJson())
                        }
                        stats.sender?.let { sstats ->
                            TytoLogger.i(logTag, logKey + ":: videoSent stats: " + sstats.toJson())
                        }
                    }
                    it.audioStream?.let { stats ->
                        stats.receiver?.let { rstats ->
                            TytoLogger.i(logTag, logKey + ":: audioReceived stats: " + rstats.toJson())
                        }
                        stats.sender?.let { sstats ->
                            TytoLogger.i(logTag, logKey + ":: audioSent stats: " + sstats.toJson())
                        }
                    }
                    it.dataStream?.let { dss ->
                        TytoLogger.i(logTag, logKey + ":: mediaStreamStats dataStream stats: " + dss.toJson())
                    }
                },
                    IAction1<Exception> {
                        TytoLogger.i(logTag, logKey + ":: mediaStreamStats error " + it.message)
                    }
                )
            }
        )
    }

    /**
     * Shrinks the floating local view to 85 by 113 dp; maximizeLocalView restores 120 by 160 dp.
     */
    fun minimizeLocalView() {
        layoutManager?.setFloatWidth(context.dpToPx(LOCAL_VIEW_MIN_WIDTH))
        layoutManager?.setFloatHeight(context.dpToPx(LOCAL_VIEW_MIN_HEIGHT))
    }

    fun maximizeLocalView() {
        layoutManager?.setFloatWidth(context.dpToPx(LOCAL_VIEW_MAX_WIDTH))
        layoutManager?.setFloatHeight(context.dpToPx(LOCAL_VIEW_MAX_HEIGHT))
    }

    /**
     * Sizes are in dp and converted with dpToPx where they are used.
     */
    companion object {
        private const val LOCAL_VIEW_MIN_WIDTH = 85
        private const val LOCAL_VIEW_MAX_WIDTH = 120
        private const val LOCAL_VIEW_MIN_HEIGHT = 113
        private const val LOCAL_VIEW_MAX_HEIGHT = 160
    }

}
