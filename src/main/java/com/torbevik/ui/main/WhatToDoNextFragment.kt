/*
 * Builds a screen of action cells (practice or offline exam, online visit, online support, patient
 * history) and a toolbar whose device item shows the device's connection state. After the view is
 * created, each cell is shown or hidden, labelled and wired to the presenter according to the
 * presenter's flags and texts, with the divider decided last from the cells' visibility. The
 * presenter then drives the fragment through View callbacks for device state, patient name and the
 * history count. Every cell click goes through one debounce timestamp kept in the companion
 * object.
 */
package com.torbevik.ui.main

import android.Manifest
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.DaggerNucleusSupportFragment
import com.torbevik.ui.base.Layout
import com.torbevik.ui.helper.applyBranding
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.isVisible
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.showToast
import com.torbevik.ui.helper.visible
import com.torbevik.utils.PermissionUtil

import nucleus.factory.RequiresPresenter

/**
 * The presenter pushes state into this fragment through the View interface, and the fragment pulls
 * flags and texts from the presenter when it builds each cell.
 */
@Layout(R.layout.fragment_what_to_do_next)
@RequiresPresenter(WhatToDoNextPresenter::class)
class WhatToDoNextFragment : DaggerNucleusSupportFragment<WhatToDoNextPresenter, FragmentComponent>(),
        WhatToDoNextPresenter.View {

	/**
	 * Null until onCreateOptionsMenu runs, so device callbacks that arrive earlier use safe calls
	 * and change no icon.
	 */
	private var toolbarMenu: Menu? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Without this flag onCreateOptionsMenu is never called, so toolbarMenu stays null and the
		// device item never appears.
		setHasOptionsMenu(true)
		return super.onCreateView(inflater, container, savedInstanceState)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)


		configureOfflineExam()
		configureOnlineExam()
		configureOnlineSupport()
		configureDivider()
		configurePatientHistory()
	}

	override fun onResume() {
		super.onResume()
		presenter.onResume()
		// The menu may not exist yet on the first resume; the null guard in
		// checkMenuItemsVisibility makes this a no-op until it does.
		checkMenuItemsVisibility()
	}

	override fun setHistorytBubleNumber(number: Int) {
		requireView().findViewById<TextView>(R.id.tvUnreadBubble).text = number.toString()
		// Zero hides the whole bubble, though its text is still set to "0".
		requireView().findViewById<RelativeLayout>(R.id.vUnreadBubble).visibility = if (number == 0) View.GONE else View.VISIBLE
	}

	override fun getPatientId(): Int? {
		// newInstance always sets a bundle and stores only positive ids, and Bundle.getInt gives 0
		// for a missing key, so this returns 0 rather than null when no id was passed.
		return arguments?.getInt("patient_id")
	}

	override fun setPatientName(firstName: String, lastName: String) {
		activity?.let {
			it.title = String.format("%s %s", firstName, lastName)
		}
	}

	override fun presenterComponent() =
			TorbeVikApplication.appComponent.plus().plus()

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.device_tutorial, menu)
		// Stored so the device callbacks can reach the device_state item later.
		toolbarMenu = menu
		checkMenuItemsVisibility()
		menu.applyBranding()
		// Asked only after the menu is stored, so the state callback has an item whose icon it can
		// set.
		presenter.updateDeviceStatus()
		super.onCreateOptionsMenu(menu, inflater)
	}

	private fun checkMenuItemsVisibility() {
		if (toolbarMenu != null) {
			toolbarMenu!!.findItem(R.id.device_state)?.isVisible = presenter.deviceRelatedMessagesEnabled()
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.device_state -> presenter.showPairingScreen()
			R.id.tutorials -> presenter.showTutorials()
		}
		// Handled items still fall through to the superclass, and its result is returned.
		return super.onOptionsItemSelected(item)
	}

	override fun onDeviceOnline() {
		toolbarMenu?.findItem(R.id.device_state)?.setIcon(R.drawable.ic_tyto_device_on)
		presenter.updateConnectionAlerts()
	}

	override fun onDeviceOffline() {
		toolbarMenu?.findItem(R.id.device_state)?.setIcon(R.drawable.ic_tyto_device_off)
		presenter.updateConnectionAlerts()
	}

	override fun onDeviceError() {
		toolbarMenu?.findItem(R.id.device_state)?.setIcon(R.drawable.ic_tyto_device_incompatible)
		presenter.updateConnectionAlerts()
	}

	override fun onDeviceConnecting() {
		toolbarMenu?.findItem(R.id.device_state)?.setIcon(R.drawable.connecting_animation)
		// The animation is started on the next pass of the current thread's looper after 100 ms;
		// if the icon is not an AnimationDrawable, the cast yields null and nothing starts.
		Handler().postDelayed({
			val cameraAnimation = (
					toolbarMenu
							?.findItem(R.id.device_state)
							?.icon
							as? AnimationDrawable
					)
			cameraAnimation?.start()
		}, 100)
		presenter.updateConnectionAlerts()
	}

	override fun onDeviceConnectionLost() {
		// Only asks for the status again; no icon is set here.
		presenter.updateDeviceStatus()
	}

	override fun onRequestPermissionsResult(
			requestCode: Int,
			permissions: Array<out String>,
			grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		val activity = activity ?: return
		// Checks the current grant state of CALL_PERMISSIONS rather than reading grantResults, and
		// shows a toast if any permission is still missing.
		if (!PermissionUtil.isAllPermissionAdded(activity, CALL_PERMISSIONS)) {
			context?.let { it.showToast(this.getString(R.string.permissions_not_granted)) }
		}
	}

	/**
	 * Reports the back press as handled in every case and leaves navigation to the presenter.
	 */
	fun onBackPressed(): Boolean {
		presenter.onBack()
		return true
	}

	private fun configureOfflineExam() {
		if (presenter.enableOfflineExam()) {
			requireView().findViewById<ImageView>(R.id.ivPracticeOrOffline).setImageResource(R.drawable.ic_exam_forward)
			requireView().findViewById<TextView>(R.id.tvPracticeOrOffline).setText(R.string.EXAM_AND_FORWARD)
			val offlineDescription = presenter.offlineDescription()
			if (offlineDescription.isEmpty()) {
				requireView().findViewById<TextView>(R.id.tvPracticeOrOfflineDescription).gone()
			} else {
				requireView().findViewById<TextView>(R.id.tvPracticeOrOfflineDescription).text = offlineDescription
				requireView().findViewById<TextView>(R.id.tvPracticeOrOfflineDescription).visible()
			}


			val title = presenter.availabilityHoursHeader()
			// Uses the support hours when online support is on and the general availability hours
			// otherwise, matching the hours the online cells show.
			val hours = if (presenter.enableOnlineSupport()) {
				presenter.supportHoursMessage()
			} else {
				presenter.availabilityHoursMessage()
			}

			// The hours row needs a header, an hours message and the presenter's consent; for
			// example, an empty hours message hides it even when the header is set.
			if (title.isNotEmpty() && hours.isNotEmpty() && presenter.shouldShowAvilableHoursInOfflineCell()) {
				requireView().findViewById<TextView>(R.id.availableHoursInOfflineText).text = title

				requireView().findViewById<LinearLayout>(R.id.availableHoursLayoutInOffline).onClick {
					if (!preventClick()) {
						presenter.showAvailabilityHours()
					}
				}

				requireView().findViewById<LinearLayout>(R.id.availableHoursLayoutInOffline).visible()
			} else {
				requireView().findViewById<LinearLayout>(R.id.availableHoursLayoutInOffline).gone()
			}
		} else {
			if (presenter.enablePracticeMode()) {
				requireView().findViewById<ImageView>(R.id.ivPracticeOrOffline).setImageResource(R.drawable.ic_practice_mode)
				requireView().findViewById<TextView>(R.id.tvPracticeOrOffline).setText(R.string.PRACTICE_MODE_TITLE)
				requireView().findViewById<TextView>(R.id.tvPracticeOrOfflineDescription).gone()
			} else {
				// With neither offline exam nor practice mode, the whole cell is hidden, though
				// the click listener below is still attached.
				requireView().findViewById<ConstraintLayout>(R.id.whatToDoNextPracticeOrOffline).gone()
			}
			requireView().findViewById<LinearLayout>(R.id.availableHoursLayoutInOffline).gone()
		}

		requireView().findViewById<ConstraintLayout>(R.id.whatToDoNextPracticeOrOffline).onClick {
			if (!preventClick()) {
				presenter.goPracticeOrOffline()
			}
		}
	}

	private fun configurePatientHistory() {
		if (presenter.enablePatientHistory()) {
			requireView().findViewById<ConstraintLayout>(R.id.patientHistory).onClick {
				if (!preventClick()) {
					presenter.goPatientHistory()
				}
			}
			requireView().findViewById<ConstraintLayout>(R.id.patientHistory).visible()
		} else {
			requireView().findViewById<ConstraintLayout>(R.id.patientHistory).gone()
		}
	}

	private fun configureOnlineExam() {
		// Online visit and online support exclude each other: with online exam on,
		// enableOnlineSupport picks exactly one of the two cells, and with it off both are hidden.
		if (presenter.enableOnlineExam() && !presenter.enableOnlineSupport()) {

			val title = presenter.availabilityHoursHeader()
			val hours = presenter.availabilityHoursMessage()

			if (title.isNotEmpty() && hours.isNotEmpty()) {
				requireView().findViewById<TextView>(R.id.availableHoursText).text = title

				requireView().findViewById<LinearLayout>(R.id.availableHoursLayout).onClick {
					if (!preventClick()) {
						presenter.showAvailabilityHours()
					}
				}

				requireView().findViewById<LinearLayout>(R.id.availableHoursLayout).visible()
			} else {
				requireView().findViewById<LinearLayout>(R.id.availableHoursLayout).gone()
			}

			requireView().findViewById<ConstraintLayout>(R.id.whatToDoNextOnlineVisit).onClick {
				if (!preventClick()) {
					presenter.goOnlineVisit()
				}
			}
			requireView().findViewById<ConstraintLayout>(R.id.whatToDoNextOnlineVisit).visible()
		} else {
			requireView().findViewById<ConstraintLayout>(R.id.whatToDoNextOnlineVisit).gone()
		}
	}

	private fun configureOnlineSupport() {
		if (presenter.enableOnlineExam() && presenter.enableOnlineSupport()) {

			var title = presenter.supportTitle()
			if (title.isEmpty()) {
				// Falls back to the bundled string when the presenter gives no title.
				title = getString(R.string.what_to_do_online_support)
			}
			requireView().findViewById<TextView>(R.id.tv_what_to_do_online_support).text = title

			val subtitle = presenter.supportSubtitle()
			if (subtitle.isEmpty()) {
				requireView().findViewById<TextView>(R.id.tvSupportSubtitle).gone()
			} else {
				requireView().findViewById<TextView>(R.id.tvSupportSubtitle).text = subtitle
				requireView().findViewById<TextView>(R.id.tvSupportSubtitle).visible()
			}


			val title1 = presenter.availabilityHoursHeader()
			val hours = presenter.supportHoursMessage()

			if (title1.isNotEmpty() && hours.isNotEmpty()) {
				requireView().findViewById<TextView>(R.id.SupportHoursText).text = title1

				requireView().findViewById<LinearLayout>(R.id.SupportHoursLayout).onClick {
					if (!preventClick()) {
						presenter.showAvailabilityHours()
					}
				}

				requireView().findViewById<LinearLayout>(R.id.SupportHoursLayout).visible()
			} else {
				requireView().findViewById<LinearLayout>(R.id.SupportHoursLayout).gone()
			}

			requireView().findViewById<ConstraintLayout>(R.id.whatToDoNextOnlineSupport).onClick {
				if (!preventClick()) {
					presenter.goOnlineSupport()
				}
			}

			requireView().findViewById<ConstraintLayout>(R.id.whatToDoNextOnlineSupport).visible()
		} else {
			requireView().findViewById<ConstraintLayout>(R.id.whatToDoNextOnlineSupport).gone()
		}
	}

	/**
	 * Reads the visibility the three configure calls before it have set, so it must run after them
	 * in onViewCreated. The divider stays only when exactly two cells are visible: one cell gives
	 * 1 and three cells give 3, and both hide it. Patient history does not count.
	 */
	private fun configureDivider() {
		var counter = 0

		if (requireView().findViewById<ConstraintLayout>(R.id.whatToDoNextOnlineSupport).isVisible) {
			counter++
		}

		if (requireView().findViewById<ConstraintLayout>(R.id.whatToDoNextOnlineVisit).isVisible) {
			counter++
		}

		if (requireView().findViewById<ConstraintLayout>(R.id.whatToDoNextPracticeOrOffline).isVisible) {
			counter++
		}


		if (counter != 2) {
			// Only ever hidden here, never made visible again.
			requireView().findViewById<View>(R.id.divider).gone()
		}

	}

	/**
	 * Returns true to suppress a click that comes within CLICK_TIME_PERIOD of the last accepted
	 * one. For example, with previousClickTime at 1000, a click at 1400 (gap 400) is suppressed
	 * and a click at 1600 (gap 600) is accepted and stored. A gap of exactly 500 is also
	 * suppressed.
	 */
	private fun preventClick(): Boolean {
		if (System.currentTimeMillis() - previousClickTime > CLICK_TIME_PERIOD) {
			previousClickTime = System.currentTimeMillis()
			return false
		} else {
			return true
		}
	}


	companion object {
		/**
		 * Lives in the companion, so one timestamp is shared by every cell and every instance of
		 * this fragment.
		 */
		private var previousClickTime: Long = 0

		private var CLICK_TIME_PERIOD: Long = 500

		fun newInstance(patientId: Int? = null): WhatToDoNextFragment {
			val fragment = WhatToDoNextFragment()
			val bundle = Bundle()
			patientId?.let {
				// Zero and negative ids are left out, so getPatientId later reads 0 for them.
				if (it > 0) {
					bundle.putInt("patient_id", it)
				}
			}
			fragment.arguments = bundle
			return fragment
		}

		/**
		 * Permissions checked in onRequestPermissionsResult to decide whether to warn the user.
		 */
		val CALL_PERMISSIONS = arrayOf(
				Manifest.permission.CAMERA,
				Manifest.permission.RECORD_AUDIO
		)
	}

}
