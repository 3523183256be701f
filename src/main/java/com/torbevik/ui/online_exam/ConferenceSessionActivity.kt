/*
 * Runs the patient's side of a video conference with a clinician during an online exam. It uses a
 * Nucleus presenter: button taps, gestures and phone call state changes go to the presenter, and
 * the presenter calls back through the View and DeviceExamViewCallBack methods to update the
 * screen. Status overlays (muted video, bad network, phone call) are stacked inside
 * infoConferenceView and keyed by their layout id. The device exam panel's visibility decides the
 * avatar size, the local video size and whether slow-network mode applies. While the activity is
 * stopped, a one-second polling loop asks the presenter whether the screen should finish.
 */
package com.torbevik.ui.online_exam

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView

import com.squareup.picasso.Picasso
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ConferenceComponent
import com.torbevik.generated.CheckupData
import com.torbevik.generated.CheckupViewType
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.UserPreferences
import com.torbevik.generated.VisitEntry
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.base.StatusBarMode
import com.torbevik.ui.device.DeviceExamState
import com.torbevik.ui.device.DeviceExamStatusReflectionView
import com.torbevik.ui.device.DeviceExamViewCallBack
import com.torbevik.ui.helper.dpToPx
import com.torbevik.ui.helper.fadeIn
import com.torbevik.ui.helper.fadeOut
import com.torbevik.ui.helper.getStringByNativeId
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.isVisible
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.main.WhatToDoNextActivity
import com.torbevik.utils.PermissionUtil

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.android.synthetic.main.activity_conference_session.*

import nucleus.factory.RequiresPresenter

@RequiresPresenter(ConferenceSessionPresenter::class)
class ConferenceSessionActivity : DaggerNucleusAppCompatActivity<ConferenceSessionPresenter,
        ConferenceComponent>(), ConferenceSessionPresenter.View, DeviceExamViewCallBack {

    /**
     * Holds the last "press back again" toast. onBackPressed checks whether its view is still on
     * screen to decide whether a second press should move the task to the back.
     */
    private var backToast: Toast? = null
    /**
     * Created in onCreate and shared by the clinician view and the info overlay, so taps on either
     * one toggle the bars and switch the camera.
     */
    private var gestureDetector: GestureDetector? = null
    /**
     * Set to true by startOtherActionsCheckLoop in onStop. Set to false in onStart and onDestroy,
     * and by the loop itself after it finishes the activity. The posted runnable reads it on every
     * tick and stops reposting once it is false.
     */
    private var isOtherActionsCheckLoopActive = false
    private lateinit var telephonyManager: TelephonyManager


    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, so the check
     * loop's runnable runs on that thread.
     */
    private val handler = Handler()
    /**
     * Both flags start as true, which means video and mic are on. Each click listener flips its
     * flag, and the icon pair is made to match it: the normal icon is visible when the flag is
     * true, and the disabled icon when it is false.
     */
    private var isConferenceSessionVideoBtnChecked = true
    private var isConferenceSessionMicBtnChecked = true

    /**
     * Passes the raw TelephonyManager call state to the presenter. The safe call means nothing
     * happens if no presenter is attached when the callback fires.
     */
    private val callStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            presenter?.apply {
                callStateChanged(state)
            }
        }
    }

    /**
     * Puts "Online" in front of the base class's screen key so this screen can be told apart from
     * other screens that share the same base key.
     */
    override fun getActivityScreenKey(): String = "Online" + super.getActivityScreenKey()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_conference_session)
        // Registers this activity as the device panel's callback, so the panel can reach video,
        // preferences and toolbar methods through it.
        findViewById<DeviceExamStatusReflectionView>(R.id.deviceContainerWrapper).apply {
            deviceExamViewCallBack = this@ConferenceSessionActivity
        }
        conferenceSessionCloseBtn.onClick {
            presenter.abortConference()
        }
        conferenceSessionSwitchCameraBtn.onClick {
            presenter.switchCamera()
        }
        findViewById<ImageView>(R.id.conferenceSessionDeviceBtn).setOnClickListener {
            presenter.openPairingScreen()
        }
        // The normal and disabled video icons share this listener, and only one of them is visible
        // at a time. A click flips the flag (for example, true becomes false), shows the disabled
        // icon, and then tells the presenter the new state.
        val videoOnClickListener = View.OnClickListener {
            isConferenceSessionVideoBtnChecked = !isConferenceSessionVideoBtnChecked
            updateVideoButtonState()

            presenter.enableVideo(isConferenceSessionVideoBtnChecked)
        }
        findViewById<ImageView>(R.id.conferenceSessionVideoBtn).setOnClickListener (videoOnClickListener)
        findViewById<ImageView>(R.id.conferenceSessionVideoBtnDisabled).setOnClickListener (videoOnClickListener)
        // Works like the video listener, but swaps the mic icons inline. The presenter is told the
        // new state only after the icons have been updated.
        val micOnClickListener = View.OnClickListener {
            isConferenceSessionMicBtnChecked = !isConferenceSessionMicBtnChecked
            if (isConferenceSessionMicBtnChecked) {
                findViewById<ImageView>(R.id.conferenceSessionMicBtn).visibility = VISIBLE
                findViewById<ImageView>(R.id.conferenceSessionMicBtnDisabled).visibility = INVISIBLE
            } else {
                findViewById<ImageView>(R.id.conferenceSessionMicBtn).visibility = INVISIBLE
                findViewById<ImageView>(R.id.conferenceSessionMicBtnDisabled).visibility = VISIBLE
            }
            presenter.enableMic(isConferenceSessionMicBtnChecked)
        }
        findViewById<ImageView>(R.id.conferenceSessionMicBtn).setOnClickListener(micOnClickListener)
        findViewById<ImageView>(R.id.conferenceSessionMicBtnDisabled).setOnClickListener(micOnClickListener)

        // Tints the mic icon with the branding color. If the branding helper returns null for
        // "colorBranding", the app's primary color is used.
        getBrandingHelperInstance().setTint(conferenceSessionMicBtn, getBrandingHelperInstance().getColor("colorBranding")
                ?: resources.getColor(R.color.colorPrimary))

        gestureDetector = GestureDetector(this, PatientViewGestureDetector())

        // Returning true consumes every event, so the detector receives the whole down/up sequence
        // it needs to recognise single and double taps.
        findViewById<FrameLayout>(R.id.clinicianConferenceView).setOnTouchListener { _, event ->
            gestureDetector?.onTouchEvent(event)
            true
        }

        // Tags the logger with the current visit id. onDestroy resets it to an empty string.
        val visit = presenter.controller.visit
        TytoLogger.visitId = "" + visit.id
        telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Reports the SIM state before the call listener is registered. The listener is removed
        // again in onDestroy with LISTEN_NONE.
        presenter.checkSimState(telephonyManager.simState)
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        // The log-push button starts hidden. If shown, a click pushes the logger's buffered logs
        // and shows a toast.
        onlineLogDebugFab.apply {
            visibility = View.GONE
            onClick {
                Toast.makeText(this@ConferenceSessionActivity, "Loges pushed", Toast.LENGTH_LONG).show()
                TytoLogger.triggerLogPush()
            }
        }

        // Asks the presenter for the current device status so the device button starts in the
        // right state.
        presenter.updateDeviceStatus()

        askForPermissionsIfNeeded()


    }

    /**
     * Fills the placeholder shown in place of clinician video. Only clinicianSex "F" picks the
     * female avatar; any other value, null included, falls back to the male one.
     */
    override fun setupDefaultView(visit: VisitEntry) {

        val defaultImageRes = when (visit.clinicianSex) {
            "F" -> R.drawable.ic_clinician_female
            else -> R.drawable.ic_clinician_male
        }

        val url = visit.clinicianImageUrl
        // Remote images are resized to 128dp square and centred inside that box. While loading or
        // after a failure, the default avatar for the clinician's sex is shown.
        if (!url.isNullOrEmpty()) {
            Picasso.get().apply {
                load(url)
                        .resize(dpToPx(128), dpToPx(128))
                        .centerInside()
                        .placeholder(defaultImageRes)
                        .error(defaultImageRes)
                        .into(defaultConferenceView.findViewById<CircleImageView>(R.id.iv_avatar))
            }
        } else {
            defaultConferenceView.findViewById<CircleImageView>(R.id.iv_avatar).setImageResource(defaultImageRes)
        }

        defaultConferenceView.findViewById<TextView>(R.id.tv_label).text = getString(R.string.KEY_DOC_NAME_ONLINE, visit.clinicianTitle)
    }

    /**
     * Only the bottom bar's visibility is checked, and the toolbar fades along with it, so the two
     * always toggle together.
     */
    private fun toggleBottomBar() {
        if (bottomBar.isVisible) {
            bottomBar.fadeOut()
            toolbar.fadeOut()
        } else {
            bottomBar.fadeIn()
            toolbar.fadeIn()
        }
    }

    /**
     * Requests the call permissions with request code 312, but only when at least one of them is
     * still missing.
     */
    private fun askForPermissionsIfNeeded() {
        if (!PermissionUtil.isAllPermissionAdded(this, WhatToDoNextActivity.CALL_PERMISSIONS)) {
            PermissionUtil.requestPermissions(this, 312, WhatToDoNextActivity.CALL_PERMISSIONS)
        }
    }

    /**
     * Builds the DI component for the presenter by extending the app component with the WebRTC
     * module.
     */
    override fun presenterComponent(): ConferenceComponent {
        return TorbeVikApplication.appComponent.plus()
                .extend(TorbeVikApplication.instance.webRtcModule())
    }

    /**
     * Both ids are read from string intent extras and parsed on each access. If an extra is
     * missing or not a number, the getter throws.
     */
    override val clinicianId: Int get() = intent.getStringExtra("clinician_id").toInt()
    override val patientId: Int get() = intent.getStringExtra("patient_id").toInt()


    /**
     * A non-zero native string id takes precedence. The plain name is used only when nativeStr is
     * 0.
     */
    override fun setToolbar(name: String, nativeStr: Int) {
        if (nativeStr != 0)
            conferenceSessionTitle.text = getStringByNativeId(nativeStr)
        else
            conferenceSessionTitle.text = name
    }

    override fun setToolbar(strRes: Int) {
        conferenceSessionTitle.setText(strRes)
    }

    override fun onDeviceOnline() {
        findViewById<ImageView>(R.id.conferenceSessionDeviceBtn).apply {
            background = resources.getDrawable(R.drawable.ic_tyto_device_on)
        }
    }

    override fun onDeviceOffline() {
        setDeviceButtonStateOffline()
    }

    override fun onDeviceError() {
        setDeviceButtonStateOffline()
    }

    override fun onDeviceConnecting() {
        setDeviceButtonStateOffline()
    }

    /**
     * Shared by the offline, error and connecting states. The grey icon is used when the presenter
     * reports "NO_DEVICE" ownership; otherwise the regular "off" icon is used. It also hides the
     * device panel, which makes the local view larger again and re-evaluates slow-network mode.
     */
    private fun setDeviceButtonStateOffline() {
        conferenceSessionDeviceBtn.apply {
            val res: Drawable?
            if((presenter.getDeviceOwnership() == "NO_DEVICE")){
                res = resources.getDrawable(R.drawable.ic_tyto_device_off_grey)
            } else {
                res = resources.getDrawable(R.drawable.ic_tyto_device_off)
            }
            background = res
        }
        setShowDeviceView(false)
    }

    override fun onDeviceConnectionLost() {
        presenter.updateDeviceStatus()
    }

    override fun showTdBadNetworkMessage() {
        findViewById<DeviceExamStatusReflectionView>(R.id.deviceContainerWrapper).showTdBadNetworkMessage()
    }

    override fun hideTdBadNetworkMessage() {
        findViewById<DeviceExamStatusReflectionView>(R.id.deviceContainerWrapper).hideTdBadNetworkMessage()
    }

    /**
     * Showing the panel shrinks the avatar to 90dp, hides the label and minimizes the local view;
     * hiding it reverses each step and restores 128dp. The slow-network check reads the panel's
     * visibility, so it must run after the visibility is set. requestLayout is needed because the
     * avatar height was changed directly on its layout params.
     */
    override fun setShowDeviceView(show: Boolean) {
        if (show) {
            defaultConferenceView.findViewById<CircleImageView>(R.id.iv_avatar).layoutParams.height = dpToPx(90)
            defaultConferenceView.findViewById<TextView>(R.id.tv_label).gone()
            findViewById<DeviceExamStatusReflectionView>(R.id.deviceContainerWrapper).visible()
            presenter.minimizeLocalView()
        } else {
            defaultConferenceView.findViewById<CircleImageView>(R.id.iv_avatar).layoutParams.height = dpToPx(128)
            defaultConferenceView.findViewById<TextView>(R.id.tv_label).visible()
            findViewById<DeviceExamStatusReflectionView>(R.id.deviceContainerWrapper).gone()
            presenter.maximizeLocalView()
        }
        checkSlowNetworkModeEnabled()

        defaultConferenceView.requestLayout()
    }

    override fun onConferenceAborted() {
        finish()
    }

    /**
     * When the user turns off their own video, the self-mute overlay is added to
     * infoConferenceView. Turning video back on removes only that overlay.
     */
    override fun onVideoEnabledByUser(enable: Boolean) {
        if (enable) {
            removeViewsFromConferenceView(R.layout.view_mute_self_video_layout)
        } else {
            setRemoteConferenceView(R.layout.view_mute_self_video_layout)
        }
    }

    /**
     * If the clinician's video is off, the clinician view is gone and cannot receive touches. The
     * gesture handler is then attached to the info overlay instead, so taps still work, and it is
     * removed again when the clinician's video returns.
     */
    override fun onVideoEnabledByCs(enable: Boolean) {
        findViewById<FrameLayout>(R.id.clinicianConferenceView).visibility = if (enable) VISIBLE else GONE

        if(!enable) {
            findViewById<FrameLayout>(R.id.infoConferenceView).apply {
                setOnTouchListener { _, event ->
                    gestureDetector?.onTouchEvent(event)
                    true
                }
            }
        } else {
            findViewById<FrameLayout>(R.id.infoConferenceView).apply {
                setOnTouchListener(null)
            }
        }

    }

    override fun onDataSent(result: Boolean) {
        TODO("not implemented")
    }

    override fun onDataReceived(data: String) {
        TODO("not implemented")
    }

    override fun enableTDVideo() {
        findViewById<DeviceExamStatusReflectionView>(R.id.deviceContainerWrapper).videoExam()
    }

    override fun disableTDVideo() {
        findViewById<DeviceExamStatusReflectionView>(R.id.deviceContainerWrapper).disableTDVideo()
    }

    /**
     * Removes the bad-network overlay and re-enables both video icons. The visible icon is chosen
     * from the saved flag, and the camera switch button is shown again.
     */
    override fun disableBadNetworkView() {
        removeViewsFromConferenceView(R.layout.view_bad_network_video_layout)
        updateVideoButtonState()
        findViewById<ImageView>(R.id.conferenceSessionVideoBtn).isEnabled = true
        findViewById<ImageView>(R.id.conferenceSessionVideoBtnDisabled).isEnabled = true
        findViewById<AppCompatImageView>(R.id.conferenceSessionSwitchCameraBtn).visible()
    }

    /**
     * Adds the bad-network overlay, disables both video icons and hides the camera switch button.
     * The flag is left unchanged, so disableBadNetworkView can restore the same icon later.
     */
    override fun enableBadNetworkView() {
        setRemoteConferenceView(R.layout.view_bad_network_video_layout)
        updateVideoButtonState()
        findViewById<ImageView>(R.id.conferenceSessionVideoBtn).isEnabled = false
        findViewById<ImageView>(R.id.conferenceSessionVideoBtnDisabled).isEnabled = false
        findViewById<AppCompatImageView>(R.id.conferenceSessionSwitchCameraBtn).gone()
    }

    private fun updateVideoButtonState(){
        if (isConferenceSessionVideoBtnChecked) {
            findViewById<ImageView>(R.id.conferenceSessionVideoBtn).visibility = VISIBLE
            findViewById<ImageView>(R.id.conferenceSessionVideoBtnDisabled).visibility = INVISIBLE
        } else {
            findViewById<ImageView>(R.id.conferenceSessionVideoBtnDisabled).visibility = VISIBLE
            findViewById<ImageView>(R.id.conferenceSessionVideoBtn).visibility = INVISIBLE
        }
    }

    /**
     * Slow-network mode applies only when the device panel is visible and both the local and the
     * clinician's video are off. For example, if the panel is visible and only the clinician's
     * video is off, the bad-network view is disabled.
     */
    private fun checkSlowNetworkModeEnabled() {
        val deviceVisible = deviceContainerWrapper.isVisible
        val localVideoEnabled = presenter.isLocalVideoEnabled
        val csVideoEnabled = presenter.isCSVideoEnabled

        if (deviceVisible && !csVideoEnabled && !localVideoEnabled) {
            enableBadNetworkView()
        } else {
            disableBadNetworkView()
        }

    }


    /**
     * While a phone call is active, the call overlay is added and all four video and mic icons are
     * disabled, so neither state can be toggled. onPhoneCallEnd reverses each step.
     */
    override fun onPhoneCallStart() {
        setRemoteConferenceView(R.layout.view_phone_call_layout)

        conferenceSessionVideoBtn.isEnabled = false
        conferenceSessionMicBtn.isEnabled = false
        findViewById<ImageView>(R.id.conferenceSessionVideoBtnDisabled).isEnabled = false
        findViewById<ImageView>(R.id.conferenceSessionMicBtnDisabled).isEnabled = false
    }

    override fun onPhoneCallEnd() {
        removeViewsFromConferenceView(R.layout.view_phone_call_layout)

        conferenceSessionVideoBtn.isEnabled = true
        conferenceSessionMicBtn.isEnabled = true
        findViewById<ImageView>(R.id.conferenceSessionVideoBtnDisabled).isEnabled = true
        findViewById<ImageView>(R.id.conferenceSessionMicBtnDisabled).isEnabled = true
    }

    override fun enableCSVideo() {
    }

    /**
     * Clears every overlay, including the mute, bad-network and phone-call overlays, not just one
     * layout.
     */
    override fun disableCSVideo() {
        removeViewsFromConferenceView()
    }

    /**
     * The device panel is shown for every checkup view type except NONE, DEVICE_CONTROL and
     * CHARGING. Its visibility is set before the status is forwarded to the panel.
     */
    override fun onCheckupStatus(viewType: CheckupViewType, deviceExamState: DeviceExamState, data: CheckupData?) {
        setShowDeviceView(!(viewType == CheckupViewType.NONE || viewType == CheckupViewType.DEVICE_CONTROL || viewType == CheckupViewType.CHARGING))
        findViewById<DeviceExamStatusReflectionView>(R.id.deviceContainerWrapper).onCheckupStatus(viewType, deviceExamState, data)
    }

    override val conferenceView: ViewGroup get() {
        return findViewById<FrameLayout>(R.id.clinicianConferenceView)
    }

    // Overlay views use their layout id as view id, so each is added at most once
    private fun setRemoteConferenceView(@LayoutRes layout: Int): View {
        // If a view with this layout id already exists in the overlay container, it is returned as
        // is. Otherwise the layout is inflated, given the layout id as its view id so later
        // lookups and removals can find it, added to the container, and branded.
        findViewById<FrameLayout>(R.id.infoConferenceView).findViewById<View>(layout)?.let {
            return it
        } ?: let {
            val view = layoutInflater.inflate(layout, null)
            view.id = layout
            findViewById<FrameLayout>(R.id.infoConferenceView).addView(view)
            getBrandingHelperInstance().applyBranding(view)

            return view
        }
    }

    private fun removeViewsFromConferenceView() {
        findViewById<FrameLayout>(R.id.infoConferenceView).removeAllViews()
    }

    /**
     * Does nothing if no overlay with this layout id is currently attached.
     */
    private fun removeViewsFromConferenceView(@LayoutRes layout: Int) {
        findViewById<FrameLayout>(R.id.infoConferenceView).findViewById<View>(layout)?.let {
            findViewById<FrameLayout>(R.id.infoConferenceView).removeView(it)
        }

    }

    /**
     * The check loop runs only while the activity is stopped: onStop starts it and onStart turns
     * it off here.
     */
    override fun onStart() {
        super.onStart()
        stopOtherActionsCheckLoop()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onStop() {
        super.onStop()
        startOtherActionsCheckLoop()
    }

    /**
     * Clears the visit id from the logger, stops listening for call state changes, and stops the
     * check loop from reposting.
     */
    override fun onDestroy() {
        super.onDestroy()
        TytoLogger.visitId = ""
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE)
        isOtherActionsCheckLoopActive = false
    }

    /**
     * The first back press shows a toast. A second press while that toast is still on screen moves
     * the task to the background instead of finishing the activity.
     */
    override fun onBackPressed() {
        if (backToast != null && backToast?.view != null && backToast?.view?.windowVisibility == View.VISIBLE)
            moveTaskToBack(true)
        else {
            backToast = Toast.makeText(applicationContext, R.string.conference_session_back_message, Toast.LENGTH_LONG)
            backToast?.show()
        }
    }

    /**
     * Returning true from onDown is required, because otherwise the detector ignores the rest of
     * the gesture. A confirmed single tap toggles the bars, and a double tap switches the camera.
     */
    inner class PatientViewGestureDetector : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

        override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
            // onDoubleTapEvent is called for the down, move and up events of the second tap.
            // Acting only on ACTION_UP makes the camera switch once per double tap.
            if (e?.actionMasked == MotionEvent.ACTION_UP) presenter.switchCamera()
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            toggleBottomBar()
            return true
        }
    }

    /**
     * Reads from the visit whether video from the device should be received.
     */
    override fun receiveVideoFromTD(): Boolean {
        return presenter.controller.visit.receiveVideoFromTD
    }

    override fun statusBarColor(): StatusBarMode {
        return StatusBarMode.BLACK
    }

    override fun activeDeviceVideo() {
        presenter.controller.activeVideoDevice()
    }

    override fun getUserPreferences(): UserPreferences {
        return presenter.getUserPreferences()
    }

    override fun setToolbarText(title: String) {
        conferenceSessionTitle.text = title
    }

    /**
     * The online flow never supplies a default patient, so null is always returned.
     */
    override fun getDefaultPatient(): PatientEntry? = null

    override fun isOnlineExam(): Boolean = true

    override fun isAcademy(): Boolean = false

    override fun getConferenceViewContainer(): ViewGroup {
        return presenter.tdConference.viewContainer
    }

    override fun runRunnableOnUiThread(action: Runnable) {
        runOnUiThread(action)
    }

    override fun needToShowSlowNetowrkMessage(): Boolean {
        return presenter.needToShowSlowNetowrkMessage
    }

    override val isBottomToolbarVisible: Boolean get() {
        return bottomBar.isVisible
    }

    /**
     * Retry asks the presenter to join the conference again using this activity. Close only
     * dismisses the dialog and leaves the screen open.
     */
    override fun failedToConectToClinicianConference() {
        AlertDialog.Builder(this)
                .setTitle(R.string.failed_to_start_video_call_alert_title)
                .setMessage(R.string.failed_to_start_video_call_alert_message)
                .setPositiveButton(R.string.KEY_RETRY) { dialog, _ ->
                    presenter.join(this)
                    dialog?.dismiss()
                }
                .setNegativeButton(R.string.KEY_CLOSE) { dialog, _ ->
                    dialog?.dismiss()
                }
                .create()
                .show()
    }

    override fun isSecureView(): Boolean {
        return true
    }

    /**
     * Every OTHER_ACTIONS_CHECK_LOOP_DELAY_MS, the runnable asks the presenter whether the
     * activity should finish. If so, it clears the flag, logs and finishes without reposting. If
     * not, it logs and reposts itself for the next tick.
     */
    private fun startOtherActionsCheckLoop() {
        isOtherActionsCheckLoopActive = true
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (!isOtherActionsCheckLoopActive)
                    return //deactivated, do nothing

                if (isOtherActionsCheckLoopActive) {
                    if (presenter.needToFinishConferenceSessionActivity()) {
                        isOtherActionsCheckLoopActive = false
                        TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "ConferenceSessionActivity.kt::OtherActionsCheckLoop:: finish&return")
                        finish()
                        return //finish and return
                    }
                }

                TytoLogger.d(TytoModuleEnum.TytoModule.TytoModuleGeneral, "ConferenceSessionActivity.kt::OtherActionsCheckLoop:: postDelayed")
                handler.postDelayed(this, OTHER_ACTIONS_CHECK_LOOP_DELAY_MS) // reposting for next iteration
            }
        }, OTHER_ACTIONS_CHECK_LOOP_DELAY_MS)

    }

    private fun stopOtherActionsCheckLoop() {
        isOtherActionsCheckLoopActive = false
    }

    companion object {
        /**
         * The polling interval is 1000 ms, so a finish request from the presenter is picked up
         * within about one second while the activity is stopped.
         */
        private const val OTHER_ACTIONS_CHECK_LOOP_DELAY_MS = 1000L
    }

}
