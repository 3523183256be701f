/*
 * Runs a live video visit between the patient and the clinician. When the view attaches, it enters
 * the visit through OnlineSessionController and subscribes to network mode, visit status, device
 * connectivity and app background events, then joins the clinician conference. Lifecycle calls
 * (onResume, onPause, destroy) and phone call events pause and resume local and remote audio and
 * video through csConference. The needToResume flags make sure only what this presenter switched
 * off is switched back on. A bit mask from the controller decides which video streams and the slow
 * network view are shown, and leave tears everything down and resets the audio mode.
 */
package com.torbevik.ui.online_exam

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.telephony.TelephonyManager
import android.view.ViewGroup

import com.torbevik.R
import com.torbevik.data.RxBus
import com.torbevik.device.TytoDeviceConferenceControlService
import com.torbevik.di.module.WebRtcModule.Companion.RemoteType
import com.torbevik.generated.CheckupData
import com.torbevik.generated.CheckupListener
import com.torbevik.generated.CheckupViewType
import com.torbevik.generated.DeviceController
import com.torbevik.generated.NativeError
import com.torbevik.generated.OnlineSessionController
import com.torbevik.generated.PatientsController
import com.torbevik.generated.PhoneState
import com.torbevik.generated.ResultListener
import com.torbevik.generated.TdNetworkMode
import com.torbevik.generated.UserPreferences
import com.torbevik.generated.VisitEntry
import com.torbevik.generated.VisitStatusType
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum.TytoModule.TytoModuleOnlineVisit
import com.torbevik.ui.base.DeviceStateCheckPresenter
import com.torbevik.ui.base.DeviceStateView
import com.torbevik.ui.device.CheckupStep
import com.torbevik.ui.device.DeviceExamState
import com.torbevik.ui.device.deviceExamStateFromJsonString
import com.torbevik.ui.helper.toPeerState
import com.torbevik.ui.router.ActivityContextResolver
import com.torbevik.ui.router.ActivityMonitor
import com.torbevik.ui.router.IActionDispatcher
import com.torbevik.utils.isBitEnabledAtPosition
import com.torbevik.web_rtc.TytoConference

import fm.icelink.ConnectionState
import fm.icelink.IAction1

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Named

/**
 * Every override here calls super: onTakeView before its own setup, onDropView after leave, and
 * destroy before its own cleanup.
 */
class ConferenceSessionPresenter : DeviceStateCheckPresenter<ConferenceSessionPresenter.View>() {

    /**
     * Callbacks the presenter uses to show conference, phone, network and checkup state on screen.
     * patientId and clinicianId are read in onTakeView, and conferenceView is read in join.
     */
    interface View : DeviceStateView {
        val patientId: Int
        val clinicianId: Int
        val conferenceView: ViewGroup
        fun setupDefaultView(visit: VisitEntry)
        fun failedToConectToClinicianConference()
        fun onPhoneCallStart()
        fun onPhoneCallEnd()
        fun enableBadNetworkView()
        fun disableBadNetworkView()
        fun enableCSVideo()
        fun disableCSVideo()
        fun enableTDVideo()
        fun disableTDVideo()
        fun onVideoEnabledByUser(enable: Boolean)
        fun onVideoEnabledByCs(enable: Boolean)
        fun showTdBadNetworkMessage()
        fun hideTdBadNetworkMessage()
        fun setToolbar(strRes: Int)

        /**
         * refreshClinicianTitle passes the clinician title and a checkup title to this overload.
         */
        fun setToolbar(name: String = "", nativeStr: Int = 0)
        fun onCheckupStatus(
            viewType: CheckupViewType,
            deviceExamState: DeviceExamState,
            data: CheckupData?
        )

        fun onDataSent(result: Boolean)
        fun onDataReceived(data: String)
        fun onConferenceAborted()
        fun setShowDeviceView(show: Boolean)
        val isBottomToolbarVisible: Boolean
    }

    /**
     * Conference with the clinician; every join, mute, pause, camera and release call in this
     * class goes through it.
     */
    @Named("clinician")
    @Inject
    lateinit var csConference: TytoConference

    @Named("device")
    @Inject
    lateinit var tdConference: TytoConference

    @Inject
    lateinit var controller: OnlineSessionController

    @Inject
    lateinit var patientsController: PatientsController

    @Inject
    lateinit var dispatcher: IActionDispatcher

    @Inject
    lateinit var deviceController: DeviceController

    @Inject
    lateinit var activityMonitor: ActivityMonitor
    /**
     * Set from controller.getVisit() in onTakeView; readable outside, but written only here.
     */
    var visit: VisitEntry? = null
        private set
    private val disposables = CompositeDisposable()
    /**
     * Each needToResume flag records a stream this presenter switched off for a phone call, the
     * background or a pause. The enable methods turn back on only those streams and clear each
     * flag once its stream is resumed.
     */
    private var needToResumeVideo: Boolean = false
    private var needToResumeAudio: Boolean = false
    private var needToResumeRemoteVideo: Boolean = false
    private var needToResumeRemoteAudio: Boolean = false
    /**
     * Set when a call rings or goes off hook; updateSpeakerOutput consumes it once the app is in
     * the foreground and no call is active.
     */
    private var needToUpdateSpeakerOutput: Boolean = false
    /**
     * lastPhoneState gates the resuming of media. lastPhoneStateForController only tracks what was
     * last sent to controller.onChangedPhoneState, so the same state is not sent twice in a row.
     */
    private var lastPhoneState: PhoneState = PhoneState.NA
    private var lastPhoneStateForController: PhoneState = PhoneState.NA
    // Bit mask: 0 local video, 1 clinician video, 2 device video, 3 slow network mode
    private var lastNetworkModeState = 7
    /**
     * -1 means no call state is pending. Otherwise it holds the raw TelephonyManager state seen
     * while in the background, which onResume replays and then resets to -1.
     */
    private var phoneCallStateWhileInBackground = -1

    /**
     * Copied from the visit in onTakeView; join and leave read videoSessionId, so neither may run
     * before onTakeView has set it.
     */
    private lateinit var videoSessionId: String
    private lateinit var dataSessionId: String
    private var appStateDisposable: Disposable? = null
    /**
     * User choices are kept apart from automatic pauses so a resume does not override them.
     * audioMutedByUser is restored by enableLocalAndRemoteAudioIfAllowed, and videoMutedByUser
     * blocks automatic video enabling in enableVideo.
     */
    private var videoMutedByUser = false
    private var audioMutedByUser = false

    /**
     * Collects subscriptions that leave clears; returns whether the composite accepted the
     * disposable.
     */
    fun add(disposable: Disposable) = disposables.add(disposable)

    /**
     * Order matters here: controller.enter must come before getVisit, and the visit must be read
     * before the session ids that join uses. Every listener is registered before join is called at
     * the end.
     */
    override fun onTakeView(view: View) {
        super.onTakeView(view)
        view.hideTdBadNetworkMessage()
        controller.enter(view.patientId, view.clinicianId)
        visit = controller.getVisit()
        // visit!! throws if the controller has no visit after enter.
        videoSessionId = visit!!.videoSessionId
        dataSessionId = visit!!.dataSessionId
        view.setToolbar(visit!!.clinicianTitle)
        view.setupDefaultView(visit!!)
        view.setShowDeviceView(false)
        controller.listenForNetworkModeStatus(object : ResultListener<Int, NativeError> {
            override fun onSuccess(response: Int) {
                TytoLogger.d(
                    TytoModuleOnlineVisit,
                    "ConferenceSessionPresenter.kt:onTakeView():listenForNetworkModeStatus Network mode changed to: $response"
                )
                switchNetworkMode(response)
            }

            override fun onFail(response: NativeError) {
                TytoLogger.e(
                    TytoModuleOnlineVisit,
                    "ConferenceSessionPresenter.kt:onTakeView():listenForNetworkModeStatus error: $response"
                )
            }
        })
        controller.listenForVisitStatus(object : ResultListener<VisitStatusType, NativeError> {
            override fun onSuccess(response: VisitStatusType) {
                TytoLogger.d(
                    TytoModuleOnlineVisit,
                    "ConferenceSessionPresenter.kt:onTakeView():listenForVisitStatus Visit status changed to: $response"
                )
                // A visit that is completed, cancelled or back to pending ends the conference; any
                // other status keeps it running.
                when (response) {
                    VisitStatusType.COMPLETED, VisitStatusType.CANCELLED, VisitStatusType.PENDING -> leave()
                    else -> {}
                }
            }

            override fun onFail(response: NativeError) {
                TytoLogger.e(
                    TytoModuleOnlineVisit,
                    "ConferenceSessionPresenter.kt:onTakeView():listenForVisitStatus error: %s",
                    response
                )
            }
        })
        controller.listenForTdConnectivityStatus(object : ResultListener<TdNetworkMode, NativeError> {
            override fun onSuccess(response: TdNetworkMode) {
                // needToShowSlowNetowrkMessage mirrors the last device connectivity result: only
                // BAD shows the message, and any other mode hides it.
                if (response == TdNetworkMode.BAD) {
                    needToShowSlowNetowrkMessage = true
                    view.showTdBadNetworkMessage()
                } else {
                    needToShowSlowNetowrkMessage = false
                    view.hideTdBadNetworkMessage()
                }
                TytoLogger.d(
                    TytoModuleOnlineVisit,
                    "ConferenceSessionPresenter.kt:onTakeView():listenForTdConnectivityStatus status: $response"
                )
            }

            override fun onFail(response: NativeError) {
                TytoLogger.e(
                    TytoModuleOnlineVisit,
                    "ConferenceSessionPresenter.kt:onTakeView():listenForTdConnectivityStatus onFail:$response"
                )
            }
        })
        // Remote connection changes on the clinician conference are forwarded to the controller as
        // peer state, split by remote type in postPeerState.
        csConference.onRemoteConnectivityChange { connectionState, remoteType ->
            postPeerState(
                connectionState,
                remoteType
            )
        }

        // Going to the background mutes the local mic and disables remote audio. Returning
        // restores both unless a phone call is active. The subscription is disposed in leave.
        appStateDisposable =
            RxBus.listen(ActivityContextResolver.AppStateChanged::class.java).subscribe {
                TytoLogger.d(
                    TytoModuleOnlineVisit,
                    "ConferenceSessionPresenter.kt:onTakeView() AppStateChanged-${it.inBackground}"
                )
                if (it.inBackground) {
                    disableLocalAudioIfNeeded()
                    disableRemoteAudioIfNeeded()
                } else {
                    enableLocalAndRemoteAudioIfAllowed()
                }
            }

        // Joined last, after the session ids are set and all listeners are in place.
        join(view)
    }

    override fun onDropView() {
        // Leaves the conference before the base class detaches the view.
        leave()
        super.onDropView()
    }

    override fun deviceController(): DeviceController {
        return deviceController
    }

    /**
     * Converts the connection state with toPeerState and reports it as device state for TD or
     * conference state for CS; any other remote type is ignored.
     */
    private fun postPeerState(connectionState: ConnectionState, remoteType: RemoteType) {
        val state = connectionState.toPeerState()
        when (remoteType) {
            RemoteType.TD -> controller.setDeviceState(state)
            RemoteType.CS -> controller.setConferenceState(state)
            else -> Unit
        }
    }


    /**
     * Written only by the device connectivity listener in onTakeView; true while the last reported
     * mode was BAD.
     */
    var needToShowSlowNetowrkMessage = false
    /**
     * The calibration step takes priority and shows only the calibration string. Otherwise the
     * toolbar shows the clinician title of the current visit, plus the checkup title when data is
     * given. Nothing changes if the controller has no visit.
     */
    private fun refreshClinicianTitle(
        data: CheckupData? = null,
        deviceExamState: DeviceExamState? = null
    ) {
        if (deviceExamState?.checkupStep == CheckupStep.CALIBRATION) {
            view?.setToolbar(R.string.KEY_CALIBRATION)
            return
        }
        val visit = controller.getVisit()
        visit?.let {
            if (data == null) {
                view?.setToolbar(it.clinicianTitle)
            } else view?.setToolbar(it.clinicianTitle, data.title)
        }
    }

    /**
     * Log sending is turned off before joining, and leave later calls triggerLogPush. The join
     * stream is subscribed on io and observed on main: each emitted text goes to
     * controller.postConferenceData, and an error informs the view. The subscription is added to
     * disposables so leave stops it. The conference stays registered with
     * TytoDeviceConferenceControlService until leave sets it to null.
     */
    fun join(view: View) {
        TytoLogger.disableLogSend()
        csConference.join(videoSessionId, view.conferenceView)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    textDataReceived(it)
                },
                {
                    view.failedToConectToClinicianConference()
                    TytoLogger.e(
                        TytoModuleOnlineVisit,
                        "Fail to join conference\n" +
                                "message-${it.message}\n" +
                                "stackTrace-${it.stackTrace}\n" +
                                "localizedMessage-${it.localizedMessage}"
                    )
                })
            .apply {
                add(this)
            }
        TytoDeviceConferenceControlService.instance.setCsConference(csConference)
    }

    @Suppress("DEPRECATION")
    private fun updateSpeakerOutput() {
        if (lastPhoneState == PhoneState.IN_A_CALL) return
        val activity = activityMonitor.getActivityContext()
        if (needToUpdateSpeakerOutput && activity != null) {
            if (!activityMonitor.isAppInBackground()) {
                val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager

                TytoLogger.d(TytoModuleOnlineVisit, "UpdateSpeakerOutput")
                needToUpdateSpeakerOutput = false
                audioManager.apply {
                    mode = AudioManager.MODE_IN_COMMUNICATION
                    isSpeakerphoneOn = true
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun isHeadsetOn(audioManager: AudioManager): Boolean {
        return if (Build.VERSION.SDK_INT < 23) {
            audioManager.isWiredHeadsetOn || audioManager.isBluetoothA2dpOn
        } else {
            audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any { deviceInfo ->
                val deviceType = deviceInfo.type
                TytoLogger.d(TytoModuleOnlineVisit, "UpdateSpeakerOutput deviceType-$deviceType")
                deviceType == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                        deviceType == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                        deviceType == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                        deviceType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
            }
        }
    }

    /**
     * Called from the visit status listener, onDropView and destroy. clear, unlike dispose,
     * empties disposables but leaves the composite able to accept new subscriptions. The release
     * callbacks do nothing. changeDefaultVolumeControl runs last to put the audio mode back to
     * normal.
     */
    fun leave() {
        TytoLogger.d(TytoModuleOnlineVisit, "ConferenceSessionPresenter.kt:leave() leave conference")
        TytoLogger.triggerLogPush()
        disposables.clear()
        TytoDeviceConferenceControlService.instance.setCsConference(null)
        csConference.release(videoSessionId, IAction1 { }, IAction1 { })
        appStateDisposable?.dispose()
        appStateDisposable = null

        changeDefaultVolumeControl()
    }

    /**
     * Undoes the MODE_IN_COMMUNICATION set by updateSpeakerOutput; skipped when no activity is
     * available.
     */
    private fun changeDefaultVolumeControl() {
        val activity = activityMonitor.getActivityContext()
        if (activity !== null) {
            val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.mode = AudioManager.MODE_NORMAL
        }
    }

    private fun textDataReceived(data: String) {
        // Forwards each text message received on the clinician conference to the controller.
        controller.postConferenceData(data)
    }

    fun openPairingScreen() {
        dispatcher.dispatchUrl("tyto://pairing_screen")
    }

    /**
     * Restores media paused by onPause or a call, re-registers the checkup listener, replays a
     * call state that arrived in the background, and then reapplies the network mode with force so
     * its video settings win. Example: with mask 5, the remote video resumed above is disabled
     * again, because restoreNetworkMode finds bit 1 clear.
     */
    fun onResume() {
        enableLocalAndRemoteVideoIfAllowed()
        enableLocalAndRemoteAudioIfAllowed()
        csConference.refreshRemoteView()
        listenToTdStatus()
        // If the replayed state is off hook, callStateChanged pauses all the streams the lines
        // above just restored.
        if (phoneCallStateWhileInBackground > -1) {
            callStateChanged(phoneCallStateWhileInBackground)
            phoneCallStateWhileInBackground = -1
        }
        updateSpeakerOutput()
        updateDeviceStatus()
        restoreNetworkMode()
    }

    private fun listenToTdStatus() {
        // Each checkup update is parsed into a DeviceExamState, refreshes the toolbar title and is
        // then passed to the view.
        controller.listenToCheckupStatus(object : CheckupListener() {
            override fun onCheckupStatus(
                viewType: CheckupViewType,
                jsonData: String,
                data: CheckupData?
            ) {
                val state = deviceExamStateFromJsonString(jsonData)
                refreshClinicianTitle(data, state)
                view?.onCheckupStatus(viewType, state, data)
            }
        })
    }

    /**
     * Does nothing during a call. Each flag resumes its stream once and is cleared, so a repeated
     * call does not resume the stream a second time.
     */
    private fun enableLocalAndRemoteVideoIfAllowed() {
        if (lastPhoneState == PhoneState.IN_A_CALL) return
        if (needToResumeVideo) {
            TytoLogger.d(
                TytoModuleOnlineVisit,
                "ConferenceSessionPresenter.kt:enableLocalAndRemoteVideoIfAllowed() resumeVideo after phone call "
            )
            needToResumeVideo = false
            csConference.resumeVideo()
        }
        if (needToResumeRemoteVideo) {
            TytoLogger.d(
                TytoModuleOnlineVisit,
                "ConferenceSessionPresenter.kt:enableLocalAndRemoteVideoIfAllowed() enableRemoteVideo"
            )
            needToResumeRemoteVideo = false
            csConference.enableRemoteVideo()
        }
    }

    private fun enableLocalAndRemoteAudioIfAllowed() {
        if (lastPhoneState == PhoneState.IN_A_CALL) return
        if (needToResumeAudio) {
            TytoLogger.d(
                TytoModuleOnlineVisit,
                "ConferenceSessionPresenter.kt:enableLocalAndRemoteAudioIfAllowed() resumeAudio phone call "
            )
            needToResumeAudio = false
            // Restores the user's own mic choice instead of unmuting, so a mic the user muted
            // stays muted.
            csConference.mute(audioMutedByUser)
        }
        if (needToResumeRemoteAudio) {
            TytoLogger.d(
                TytoModuleOnlineVisit,
                "ConferenceSessionPresenter.kt:enableLocalAndRemoteAudioIfAllowed() enableRemoteAudio"
            )
            needToResumeRemoteAudio = false
            csConference.enableRemoteAudio()
        }
    }

    /**
     * Remote video is disabled only if this presenter has not already disabled it; local video is
     * always paused and flagged for onResume.
     */
    fun onPause() {
        TytoLogger.d(TytoModuleOnlineVisit, "ConferenceSessionPresenter.kt:onPause() pauseVideo")
        disableRemoteVideoIfNeeded()
        disableLocalVideo()
    }

    /**
     * Clears the local resume flags so nothing restarts, then calls leave only while a view is
     * still attached.
     */
    override fun destroy() {
        super.destroy()
        TytoLogger.d(TytoModuleOnlineVisit, "ConferenceSessionPresenter.kt:onDestroy()")
        needToResumeVideo = false
        needToResumeAudio = false
        if (view != null) {
            leave()
        }
    }

    /**
     * Always mutes and sets the flag, with no guard. The later unmute comes from audioMutedByUser,
     * not from the conference's current state.
     */
    private fun disableLocalAudioIfNeeded() {
        needToResumeAudio = true
        csConference.mute(true)
    }

    private fun disableLocalVideo() {
        needToResumeVideo = true
        csConference.pauseVideo()
    }

    /**
     * The flag also marks remote audio as already disabled by this presenter, so a second trigger,
     * such as going to the background during a call, does not disable it again.
     */
    private fun disableRemoteAudioIfNeeded() {
        if (needToResumeRemoteAudio) return
        needToResumeRemoteAudio = true
        csConference.disableRemoteAudio()
    }

    /**
     * force disables remote video even when the flag is already set; restoreNetworkMode uses it to
     * turn remote video off after onResume may have turned it on.
     */
    private fun disableRemoteVideoIfNeeded(force: Boolean = false) {
        if (needToResumeRemoteVideo && !force) return
        needToResumeRemoteVideo = true
        csConference.disableRemoteVideo()
    }

    fun enableMic(enable: Boolean) {
        // Records the user's choice so automatic mute and resume keep it.
        audioMutedByUser = !enable
        csConference.mute(!enable)
    }

    fun minimizeLocalView() {
        csConference.minimizeLocalView()
    }

    fun maximizeLocalView() {
        csConference.maximizeLocalView()
    }

    fun enableAudioRecording(enable: Boolean) {
        csConference.recordAudio(enable)
    }

    /**
     * The public entry point always counts as a user action.
     */
    fun enableVideo(enable: Boolean) {
        enableVideo(enable, true)
    }

    /**
     * A user call records the choice; network mode calls (byUser false) do not. The condition
     * reads as (enable && !videoMutedByUser) || !enable: disabling always goes through, while
     * enabling needs the user not to have turned video off. Example: the user turned video off and
     * then the mask sets bit 0; the conference is left alone and the view only gets
     * onVideoEnabledByCs(true).
     */
    private fun enableVideo(enable: Boolean, byUser: Boolean) {
        if (byUser) videoMutedByUser = !enable
        if (enable && !videoMutedByUser || !enable) {
            TytoLogger.d(
                TytoModuleOnlineVisit,
                "ConferenceSessionPresenter.kt:enableVideo() enable=" + enable + " byUser=$byUser"
            )
            // disableVideo takes the inverse of enable. Errors are ignored; on success the view is
            // told through the callback that matches who asked.
            csConference.disableVideo(!enable)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (byUser) view?.onVideoEnabledByUser(enable)
                    else view?.onVideoEnabledByCs(enable)
                }, {
                })
                .apply {
                    add(this)
                }
        } else if (!byUser) view?.onVideoEnabledByCs(enable)
    }


    /**
     * Skips an unchanged mask unless forced. Example: 5 (binary 0101) enables local video,
     * disables clinician video, enables device video and hides the bad network view. Device video
     * is toggled only while the checkup view type is VIDEO.
     */
    private fun switchNetworkMode(response: Int, forceMode: Boolean = false) {
        TytoLogger.d(
            TytoModuleOnlineVisit,
            "ConferenceSessionPresenter.kt:switchNetworkMode() New network status: " + response
        )
        if (lastNetworkModeState == response && !forceMode) return
        this.lastNetworkModeState = response
        enableVideo(isLocalVideoEnabled, false)
        if (isCSVideoEnabled) enableCSVideo()
        else disableCSVideo(forceMode)
        if (isTDVideoEnabled) {
            if (controller.getViewType() == CheckupViewType.VIDEO) view?.enableTDVideo()
        } else {
            if (controller.getViewType() == CheckupViewType.VIDEO) view?.disableTDVideo()
        }
        if (isSlowNetworkModeEnabled) view?.enableBadNetworkView()
        else view?.disableBadNetworkView()
    }

    /**
     * The initial mask 7 (binary 0111) starts with local, clinician and device video on and slow
     * network mode off.
     */
    val isLocalVideoEnabled get() = lastNetworkModeState.isBitEnabledAtPosition(0)
    val isCSVideoEnabled get() = lastNetworkModeState.isBitEnabledAtPosition(1)
    val isTDVideoEnabled get() = lastNetworkModeState.isBitEnabledAtPosition(2)
    val isSlowNetworkModeEnabled get() = lastNetworkModeState.isBitEnabledAtPosition(3)

    /**
     * Reapplies the stored mask with force so the same-value check in switchNetworkMode does not
     * skip it.
     */
    private fun restoreNetworkMode() = switchNetworkMode(lastNetworkModeState, true)

    /**
     * Also resumes any local and remote video this presenter paused, unless a call is active.
     */
    private fun enableCSVideo() {
        enableLocalAndRemoteVideoIfAllowed()
        view?.enableCSVideo()
    }

    private fun disableCSVideo(forceMode: Boolean = false) {
        disableRemoteVideoIfNeeded(forceMode)
        view?.disableCSVideo()
    }

    fun switchCamera() {
        csConference.switchCamera()
    }

    fun abortConference() {
        controller.tryAbortConference()
    }

    /**
     * Maps IDLE to FREE, OFFHOOK to IN_A_CALL, and anything else, such as RINGING, to NA. Ringing
     * or off hook schedules a speaker update, and NA then returns before any other change. In the
     * background, the raw state is kept for onResume and nothing else happens. Otherwise the
     * controller hears only real changes: IDLE restores media and the speaker, and OFFHOOK pauses
     * all four streams and sets their resume flags.
     */
    fun callStateChanged(state: Int) {
        val phoneState = when (state) {
            TelephonyManager.CALL_STATE_IDLE -> PhoneState.FREE
            TelephonyManager.CALL_STATE_OFFHOOK -> PhoneState.IN_A_CALL
            else -> PhoneState.NA
        }
        TytoLogger.d(
            TytoModuleOnlineVisit,
            "ConferenceSessionPresenter.kt:callStateChanged() New phone state = $phoneState" + "state=$state"
        )
        if (state == TelephonyManager.CALL_STATE_RINGING || phoneState == PhoneState.IN_A_CALL)
            needToUpdateSpeakerOutput = true
        if (phoneState == PhoneState.NA) return
        // Only the latest state is kept, so an earlier state seen in the background is
        // overwritten.
        if (activityMonitor.isAppInBackground()) {
            phoneCallStateWhileInBackground = state
            TytoLogger.d(
                TytoModuleOnlineVisit,
                "ConferenceSessionPresenter.kt:callStateChanged() app In background"
            )
            return
        }
        lastPhoneState = phoneState
        if (lastPhoneStateForController != phoneState) {
            TytoLogger.d(
                TytoModuleOnlineVisit,
                "ConferenceSessionPresenter.kt:callStateChanged() New phone state controller.onChangedPhoneState $phoneState"
            )
            lastPhoneStateForController = phoneState
            controller.onChangedPhoneState(phoneState)
        }
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            view?.onPhoneCallEnd()
            enableLocalAndRemoteVideoIfAllowed()
            enableLocalAndRemoteAudioIfAllowed()
            updateSpeakerOutput()
        }

        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            view?.onPhoneCallStart()
            disableRemoteVideoIfNeeded()
            disableRemoteAudioIfNeeded()
            disableLocalVideo()
            disableLocalAudioIfNeeded()
        }
    }

    fun checkSimState(simState: Int) {
        // Returns if the SIM is ready or the controller already holds FREE. Otherwise it reports
        // FREE once: a SIM not ready while the last report was IN_A_CALL sends FREE, and later
        // calls return early.
        if (TelephonyManager.SIM_STATE_READY == simState || lastPhoneStateForController == PhoneState.FREE) return
        TytoLogger.d(
            TytoModuleOnlineVisit,
            "ConferenceSessionPresenter.kt:checkSimState() checkSimState phone state controller.onChangedPhoneState ${PhoneState.FREE}"
        )
        lastPhoneStateForController = PhoneState.FREE
        controller.onChangedPhoneState(PhoneState.FREE)
    }

    fun getUserPreferences(): UserPreferences = patientsController.userPreferences

    fun getDeviceOwnership(): String = deviceController.deviceOwnership
    fun needToFinishConferenceSessionActivity() =
        controller.needToFinishConferenceSessionActivity()
}
