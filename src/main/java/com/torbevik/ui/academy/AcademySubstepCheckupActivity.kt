/*
 * Runs an academy practice checkup step on a device-exam screen. Checkup status and algo data are
 * fanned out to three exam views: status, instruction and fullscreen. Each view gets this activity
 * as its callback, plus settings read from the presenter. Lifecycle events are forwarded to all
 * three views after the activity's own super call. The exam is marked offline and academy, and the
 * back key does nothing, so the step moves on only through the next button or presenter calls.
 */
package com.torbevik.ui.academy

import android.os.Bundle
import android.view.ViewGroup
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.ConferenceComponent
import com.torbevik.generated.AlgoData
import com.torbevik.generated.AttachmentUploadStateEntry
import com.torbevik.generated.CheckupData
import com.torbevik.generated.CheckupViewType
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.UserPreferences
import com.torbevik.ui.base.DaggerNucleusAppCompatActivity
import com.torbevik.ui.base.StatusBarMode
import com.torbevik.ui.device.CheckupType
import com.torbevik.ui.device.DeviceExamState
import com.torbevik.ui.device.DeviceExamViewCallBack
import com.torbevik.ui.device.InstructionsCallback
import com.torbevik.ui.helper.onClick
import kotlinx.android.synthetic.main.activity_academy_substep_checkup.*
import kotlinx.android.synthetic.main.activity_academy_substep_checkup.view.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(AcademySubstepCheckupPresenter::class)
class AcademySubstepCheckupActivity : DaggerNucleusAppCompatActivity<AcademySubstepCheckupPresenter, ConferenceComponent>(),
	AcademySubstepCheckupPresenter.View, DeviceExamViewCallBack, InstructionsCallback {

	override fun getUserPreferences(): UserPreferences {
		return presenter.getUserPreferences()
	}

	override fun isOnlineExam(): Boolean {
		return false
	}

	/**
	 * Together with isOnlineExam returning false, this tells the exam views this is offline
	 * academy practice.
	 */
	override fun isAcademy(): Boolean {
		return true
	}

	override fun presenterComponent(): ConferenceComponent {
		// The conference component extends the activity component with the application's WebRTC
		// module, so the presenter can expose tdConference.
		return TorbeVikApplication.appComponent.plus().extend(TorbeVikApplication.instance.webRtcModule())
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_academy_substep_checkup)
		setSupportActionBar(toolbarWrapper.toolbar)
		// No up arrow is shown, since leaving is not offered from the toolbar.
		supportActionBar?.setDisplayHomeAsUpEnabled(false)
		// The presenter is set up before initUI reads detection delays and units from it.
		presenter.onCreate()
		initUI()
	}

	private fun initUI() {
		btn_next.onClick {
			presenter.nextSubStep()
		}
		// The views report back to this activity through these callbacks.
		deviceExamInstruction.instructionsCallback = this
		deviceExamFullscreen.instructionsCallback = this

		deviceExamStatus.deviceExamViewCallBack = this
		deviceExamInstruction.deviceExamViewCallBack = this
		deviceExamFullscreen.deviceExamViewCallBack = this

		// Detection delays are set only on the status view.
		deviceExamStatus.uvulaDetectionDelay = presenter.uvulaDetectionDelay()
		deviceExamStatus.earDetectionDelay = presenter.earDrumDetectionDelay()

		deviceExamInstruction.useMetricSystem = presenter.useMetricSystem()
		deviceExamFullscreen.useMetricSystem = presenter.useMetricSystem()
		deviceExamStatus.useMetricSystem = presenter.useMetricSystem()
	}

	/**
	 * Each update goes to all three views so they stay in the same state.
	 */
	override fun onCheckupStatus(viewType: CheckupViewType, deviceExamState: DeviceExamState, data: CheckupData?) {
		deviceExamStatus.onCheckupStatus(viewType, deviceExamState, data)
		deviceExamInstruction.onCheckupStatus(viewType, deviceExamState, data)
		deviceExamFullscreen.onCheckupStatus(viewType, deviceExamState, data)
	}

	override fun onAlgoData(algoData: AlgoData) {
		deviceExamStatus.onAlgoData(algoData)
		deviceExamInstruction.onAlgoData(algoData)
		deviceExamFullscreen.onAlgoData(algoData)
	}

	/**
	 * Only the status view shows the bad-network message.
	 */
	override fun showTdBadNetworkMessage() {
		deviceExamStatus.showTdBadNetworkMessage()
	}

	override fun hideTdBadNetworkMessage() {
		deviceExamStatus?.hideTdBadNetworkMessage()
	}

	override fun onHelpPressed(checkupType: CheckupType) {
		// Pending alerts are cleared before the presenter opens help for this checkup type.
		TorbeVikApplication.instance.clearAlertQueue()
		presenter.help(checkupType)
	}

	override fun onResume() {
		super.onResume()
		deviceExamStatus.onResume()
		deviceExamInstruction.onResume()
		deviceExamFullscreen.onResume()
	}

	override fun onPause() {
		super.onPause()
		deviceExamStatus.onPause()
		deviceExamInstruction.onPause()
		deviceExamFullscreen.onPause()
	}

	override fun onStart() {
		super.onStart()
		// The presenter starts before the views, and the action bar is hidden once they have
		// started.
		presenter.onStart()
		deviceExamStatus.onStart()
		deviceExamInstruction.onStart()
		deviceExamFullscreen.onStart()
		supportActionBar?.hide()
	}

	override fun onStop() {
		super.onStop()
		deviceExamStatus.onStop()
		deviceExamInstruction.onStop()
		deviceExamFullscreen.onStop()
	}

	override fun getActivityScreenKey(): String = "AcademySplash"

	override fun setToolbarText(title: String) {
		supportActionBar?.title = title
	}

	override fun getConferenceViewContainer(): ViewGroup {
		// The conference video is drawn in the presenter's conference container.
		return presenter.tdConference.viewContainer
	}

	override fun activeDeviceVideo() {}

	override fun receiveVideoFromTD(): Boolean {
		return true
	}

	override fun needToShowSlowNetowrkMessage(): Boolean = presenter.needToShowSlowNetworkMessage

	override fun getDefaultPatient(): PatientEntry? {
		return presenter.getDefaultPatient()
	}

	/**
	 * Lets exam views run work on the main thread.
	 */
	override fun runRunnableOnUiThread(action: Runnable) {
		runOnUiThread(action)
	}

	override fun statusBarColor(): StatusBarMode {
		return StatusBarMode.BLACK
	}

	/**
	 * Empty on purpose here, so the back key cannot leave the checkup step.
	 */
	override fun onBackPressed() {}

	override fun onDeleteAttachment(attachment: AttachmentUploadStateEntry) {
	}
}
