/*
 * Connects a device-side TytoConference to a WebRTCDataHandler. startConference joins the
 * conference's data stream by id, first releasing an earlier one that is still running. Received
 * messages and errors go to the handler on the main thread, and connectivity changes are mapped to
 * peer states. Outgoing data goes to the device conference, or to a separate csConference through
 * sendMessageToCs. setDataHandler must be called before the first connectivity change arrives.
 */
package com.torbevik.device

import android.media.AudioManager
import android.widget.FrameLayout
import com.torbevik.TorbeVikApplication
import com.torbevik.di.module.WebRtcModule
import com.torbevik.generated.DeviceController
import com.torbevik.generated.WebRTCDataHandler
import com.torbevik.generated.WebRTCPlatformClient
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum.TytoModule.TytoModuleConference
import com.torbevik.logs.TytoModuleEnum.TytoModule.TytoModuleDeviceConnection
import com.torbevik.ui.helper.toPeerState
import com.torbevik.web_rtc.TytoConference
import fm.icelink.ConnectionState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.UUID

class DeviceConferenceClient(val conference: TytoConference,
                             val deviceController: DeviceController) : WebRTCPlatformClient() {

    /**
     * Stays null until setDataHandler, so messages and errors that arrive before then are dropped.
     */
    private var handler: WebRTCDataHandler? = null
    /**
     * Target of sendMessageToCs, assigned from outside; while it is null, those messages are
     * discarded.
     */
    var csConference: TytoConference? = null
    /**
     * Random per instance and used only to tag log lines.
     */
    private val myId = UUID.randomUUID().toString()
    /**
     * Empty until the first successful start; startConference checks it to decide whether to
     * release first.
     */
    private var deviceConferenceId: String = ""

    /**
     * Holds the joinData subscription and is cleared before every join, so only one stream feeds
     * the handler.
     */
    private val disposables = CompositeDisposable()

    init {
        // Registered once here, so state changes reach onStateReceived for this object's whole
        // lifetime.
        conference.onRemoteConnectivityChange({ state, type -> this.onStateReceived(state, type) })
    }

    fun add(disposable: Disposable): Boolean {
        return disposables.add(disposable)
    }

    override fun sendMessageToCs(data: String?) {
        // Does nothing on null or empty data or when no csConference is set.
        if ( csConference != null && !data.isNullOrEmpty()) {
            csConference?.sendData(data!!)
        }
    }

    override fun startConference(conferenceId: String) {
        TytoLogger.d(TytoModuleDeviceConnection, "startConference-$conferenceId myId=$myId")
        if (conferenceId.isEmpty()) {
            TytoLogger.e(TytoModuleDeviceConnection, "Failed to start device conference. Conference ID is empty")
            return
        }

        // The new id is joined only in the release success callback; on failure the old
        // subscription is disposed and nothing new starts.
        if (deviceConferenceId.isNotEmpty() && !conference.isStopped()) {
            conference.release(deviceConferenceId, { TytoLogger.d(TytoModuleDeviceConnection, "startConference after stop-$conferenceId myId=$myId"); startConferenceInternal(conferenceId)}, { exception ->
                disposables.clear()
                TytoLogger.e(TytoModuleConference, "Fail to stop conference", exception)
            })
        } else {
            startConferenceInternal(conferenceId)
        }

    }

    private fun startConferenceInternal(conferenceId: String) {
        // Disposes any earlier subscription so the old conference's data stops reaching the
        // handler.
        disposables.clear()
        deviceConferenceId = conferenceId
        val layout: FrameLayout = FrameLayout(TorbeVikApplication.instance)
        conference.viewContainer = layout
        // Subscribes on the io scheduler and observes on the main thread, so handler callbacks run
        // on the UI thread.
        val disposable = conference.joinData(deviceConferenceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<String> { t -> onDataReceived(t) },
                        Consumer { t: Throwable ->
                            deviceController.failedToStartConference(deviceConferenceId)

                            TytoLogger.e(TytoModuleDeviceConnection, t?.message)
                            // Falls back to the error's description when it has no message.
                            onError(t.message ?: t.toString())
                        }
                )
        add(disposable)
    }

    override fun stopConference() {
        // The callbacks are empty, and deviceConferenceId is kept, so a later start releases again
        // unless the conference reports it is stopped.
        conference.release(deviceConferenceId, { }, { })
    }

    override fun sendMessage(data: String) {
        conference.sendData(data)
    }

    override fun setDataHandler(handler: WebRTCDataHandler) {
        this.handler = handler
    }

    private fun onDataReceived(data: String) {
        handler?.handleMessage(data)
    }

    private fun onError(error: String) {
        handler?.handleError(error)
    }

    private fun onStateReceived(state: ConnectionState, peerType: WebRtcModule.Companion.RemoteType) {
        TytoLogger.d(TytoModuleDeviceConnection, "onStateReceived:" + state.toString() + " myId=" + myId)

        // Throws if no handler has been set yet.
        handler!!.handleState(state.toPeerState())
        // Once connected, the current activity's volume keys control the ring stream.
        if (state == ConnectionState.Connected ) {
            TorbeVikApplication.instance.contextProvider.getActivityContext()?.setVolumeControlStream(AudioManager.STREAM_RING)
        }
    }

}
