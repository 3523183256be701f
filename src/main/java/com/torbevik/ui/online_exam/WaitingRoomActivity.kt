/*
 * The activity is a thin view for WaitingRoomPresenter. Lifecycle callbacks and button taps go to
 * the presenter, and the presenter sends back waiting time, SLA, visit details, tips and device
 * state through the View methods. A phone call state listener is registered in onCreate and
 * removed in onDestroy. Tip actions and video requests become URLs that go through the presenter's
 * dispatcher.
 */
package com.torbevik.ui.online_exam

import android.content.Context
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.widget.Toast

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ActivityComponent
import com.torbevik.generated.TipEntry
import com.torbevik.ui.base.ActivityUrlBuilder
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.localDateFormat
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.setVisible
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.tips.ITipActionListener

import kotlinx.android.synthetic.main.activity_waiting_room.*

import nucleus.factory.RequiresPresenter

/**
 * Waiting room of an online visit (tyto://waiting_room?patient_id&clinician_id): shows the waiting
 * time, the clinician's SLA, the visit request and tips until the core moves on to the
 * conference; back or cancel asks the core to cancel the visit.
 */
@RequiresPresenter(WaitingRoomPresenter::class)
class WaitingRoomActivity : DaggerNucleusAppCompatActivity<WaitingRoomPresenter, ActivityComponent>(),
    WaitingRoomPresenter.View, ITipActionListener {

    /**
     * Set in onCreate and used again in onDestroy, so the listener is added to and removed from
     * the same manager.
     */
    private lateinit var telephonyManager: TelephonyManager

    /**
     * Kept as a field so the same instance can be unregistered in onDestroy. The state and number
     * are dropped, so the presenter only learns that the call state changed.
     */
    private val callStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            presenter?.onCallStateChanged()
        }
    }

    override val patientId: Int
        get() = intent.getStringExtra("patient_id")?.toIntOrNull() ?: -1

    /**
     * Parsed the same way as patientId, with -1 when the extra is absent or not a number.
     */
    override val clinicianId: Int
        get() = intent.getStringExtra("clinician_id")?.toIntOrNull() ?: -1

    override fun getActivityScreenKey(): String = "WaitingRoom" + super.getActivityScreenKey()

    override fun presenterComponent(): ActivityComponent = TorbeVikApplication.appComponent.plus()

    // The core tells whether this screen is registered with the service controller; the answer
    // is read on start and kept, so stop and destroy follow the same answer.
    private var registerService = true

    override fun shouldRegisterService(): Boolean = registerService

    override fun onStart() {
        // Assigned before super.onStart() runs, so anything the base start reads through
        // shouldRegisterService already sees the new answer.
        registerService = presenter.shouldStateRingerService()
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_waiting_room)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.EXAM_WAITING_ROOM)
        // Each button only forwards to the presenter, except the camera test, which is opened
        // directly from this screen.
        btn_cancel_visit.onClick { presenter.cancelVisit() }
        btn_next_patient.onClick { presenter.goToMainScreenWithClearState() }
        btn_support.onClick { presenter.showSupportScreen() }
        btn_test_camera.onClick { PrepareForSessionActivity.openTestMyCameraActivity(this) }
        iv_device_status.onClick { presenter.showPairingScreen() }
        // The hint is hidden at once and the presenter is told not to show it again; onResume asks
        // showVolumeNotification again to set its visibility.
        tv_volume_notification.onClick {
            presenter.setShowVolumeNotification(false)
            tv_volume_notification.gone()
        }
        telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The listener asks only for call state changes and stays registered until onDestroy.
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    override fun onResume() {
        super.onResume()
        // This is checked first on every resume. When the presenter says the room is over, the
        // screen finishes without resuming the presenter or touching the views.
        if (presenter.needToFinishWaitingRoomActivity()) {
            finish()
            return
        }
        presenter.onResume()
        tv_volume_notification.setVisible(presenter.showVolumeNotification())
        presenter.updateConnectionAlerts()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE)
        super.onDestroy()
    }

    /**
     * super.onBackPressed is not called, so back never closes the screen by itself. It shows a
     * note and asks for cancellation, and what happens next is up to the presenter.
     */
    override fun onBackPressed() {
        Toast.makeText(this, R.string.waiting_room_back_message, Toast.LENGTH_SHORT).show()
        presenter.cancelVisit()
    }

    override fun updateWaitingTimeView(waitingTimeHtml: String) {
        // The waiting time arrives as ready-made HTML; with null base and history URLs it is
        // loaded as plain data.
        wv_waiting_time.loadDataWithBaseURL(null, waitingTimeHtml, "text/html", "UTF-8", null)
    }

    override fun updateClinicianSlaStatus(slaTime: Int, delay: Boolean) {
        // A delayed clinician shows the fixed "join soon" text and slaTime is ignored. Otherwise
        // slaTime fills the average-waiting format, for example 15.
        tv_sla.text = if (delay) getString(R.string.WAITING_ROOM_CLINICIAN_WILL_JOIN_SOON)
        else getString(R.string.WAITING_ROOM_AVG_WAITING, slaTime)
    }

    override fun setTips(tips: ArrayList<TipEntry>) {
        // An empty list hides the view and leaves its earlier tips in place, unreplaced.
        tips_view.setVisible(tips.isNotEmpty())
        if (tips.isNotEmpty()) {
            tips_view.setTips(tips, this)
        }
    }

    override fun setVisitRequestDetails(visitIdString: String, date: Long, createdOnDate: Long) {
        tv_visit_id.text = visitIdString
        // The creation date is used when it is positive; 0 or less falls back to the visit date.
        tv_visit_date.text = localDateFormat(if (createdOnDate > 0) createdOnDate else date)
    }

    override fun setProfMode(usePatientSearch: Boolean) {
        btn_next_patient.setVisible(usePatientSearch)
    }

    override fun showServiceLineChangedNotification(line: String?) {
        if (!line.isNullOrEmpty()) {
            Toast.makeText(this, line, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Every device callback goes through here, so when the presenter turns device messages off the
     * icon is hidden whatever the state.
     */
    private fun showDeviceStatus(iconRes: Int) {
        if (presenter.deviceRelatedMessagesEnabled()) {
            iv_device_status.visible()
            iv_device_status.setImageResource(iconRes)
        } else {
            iv_device_status.gone()
        }
    }

    override fun onDeviceOnline() = showDeviceStatus(R.drawable.ic_tyto_device_on)

    override fun onDeviceOffline() = showDeviceStatus(R.drawable.ic_tyto_device_off)

    override fun onDeviceError() = showDeviceStatus(R.drawable.ic_tyto_device_incompatible)

    override fun onDeviceConnecting() = showDeviceStatus(R.drawable.ic_tyto_device_off)

    /**
     * A lost connection shows the same icon as offline, and it is the only state also reported to
     * the presenter.
     */
    override fun onDeviceConnectionLost() {
        showDeviceStatus(R.drawable.ic_tyto_device_off)
        presenter.onConnectionLost()
    }

    override fun onAction(action: String) {
        presenter.dispatcher.dispatchUrl(action)
    }

    override fun onStopAutoSwipe() {
        tips_view.stopAutoSwipe()
    }

    override fun onClickAnalytics(actionName: String) {
        presenter.reportTipsClickAnalytics(actionName)
    }

    override fun onPlayVideo(url: String) {
        presenter.dispatcher.dispatchUrl(ActivityUrlBuilder("tyto://video_player")
            .parameter("video_url", url)
            .prepare())
    }
}
