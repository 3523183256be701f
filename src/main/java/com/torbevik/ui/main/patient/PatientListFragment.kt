/*
 * Shows the patient list screen: a recycler view of patient cells, an edit toggle, an add button
 * and a toolbar device-status icon. User actions such as cell and edit clicks, add, menu picks,
 * permission results and dialog dismissal are forwarded to PatientListPresenter, which pushes
 * results back through the View callbacks. The toolbar menu is held in toolbarMenu only after
 * onCreateOptionsMenu runs, so device-state callbacks that arrive earlier only refresh connection
 * alerts and leave the icon alone. Edit mode is local UI state: toggleEditButtons swaps the two
 * edit buttons and sets the adapter's checked mode.
 */
package com.torbevik.ui.main.patient

import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.generated.PatientEntry
import com.torbevik.logs.TytoLogger
import com.torbevik.ui.base.DaggerNucleusSupportFragment
import com.torbevik.ui.base.Layout
import com.torbevik.ui.base.dialog.DialogDisappearListener
import com.torbevik.ui.helper.applyBranding
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.showForSeconds
import com.torbevik.ui.helper.visible
import com.torbevik.ui.main.cell.PatientCell
import com.torbevik.ui.widget.celladapter.toggle.ToggleCellAdapter

import kotlinx.android.synthetic.main.fragment_patients_list.*

import nucleus.factory.RequiresPresenter

@Layout(R.layout.fragment_patients_list)
@RequiresPresenter(PatientListPresenter::class)
class PatientListFragment : DaggerNucleusSupportFragment<PatientListPresenter, FragmentComponent>(), PatientListPresenter.View, DialogDisappearListener {

    /**
     * Builds the Dagger component with two chained plus() calls on the application component.
     */
    override fun presenterComponent(): FragmentComponent = TorbeVikApplication.appComponent.plus().plus()

    /**
     * Set only by the presenter through changeEditPatientViewVisibility; onStop reads it to decide
     * whether to leave edit mode.
     */
    private var canEditPatients: Boolean = false
    /**
     * Assigned in onViewCreated, so calling showListOfPatients or toggleEditButtons before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var patientsAdapter: ToggleCellAdapter

    /**
     * Null until onCreateOptionsMenu runs; every icon and visibility update uses safe calls, so
     * those updates are skipped while it is null.
     */
    private var toolbarMenu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the device and tutorial items
        // never appear.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        patientsAdapter = ToggleCellAdapter().apply {

            // Cell taps go to presenter.whatToDoNext and edit taps go to presenter.editPatient.
            registerCell(PatientEntry::class.java, PatientCell::class.java, object : PatientCell.PatientCellListener {
                override fun onCellClicked(item: PatientEntry) {
                    presenter.whatToDoNext(item)
                }

                override fun onEditClicked(patient: PatientEntry) {
                    presenter.editPatient(patient)
                }
            })

        }

        patientRecyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        patientRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        patientRecyclerView.setHasFixedSize(true)
        patientRecyclerView.adapter = patientsAdapter

        getBrandingHelperInstance().checkRecyclerViews(patientRecyclerView)

        patientEditBtn.onClick {
            toggleEditButtons(true)
        }
        patientEditDoneBtn.onClick {
            toggleEditButtons(false)
        }
        patientFab.onClick {
            presenter.addPatient()
        }

        // Hidden from the start; its click handler is still wired, so showing it is enough to
        // enable the log push.
        logDebugFab.visibility = View.GONE
        logDebugFab.onClick {
            Toast.makeText(context, "Loges pushed", Toast.LENGTH_LONG).show()
            TytoLogger.triggerLogPush()
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
        // The device_state item's visibility is checked again on every resume; this does nothing
        // while the menu is not yet created.
        refreshMenuItemsVisibility()
    }

    private fun refreshMenuItemsVisibility() {
        toolbarMenu?.findItem(R.id.device_state)?.isVisible = presenter.deviceRelatedMessagesEnabled()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen drops edit mode, so on return the Edit button shows again and the
        // adapter is unchecked.
        if (canEditPatients) {
            toggleEditButtons(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.device_tutorial, menu)
        toolbarMenu = menu
        // Visibility is also applied here because onResume can run before the menu exists.
        refreshMenuItemsVisibility()
        menu.applyBranding()

        // Asks for the device status once the menu exists, so the onDevice* callbacks that follow
        // have an item whose icon they can set.
        presenter.updateDeviceStatus()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.device_state -> presenter.showPairingScreen()
            R.id.tutorials -> presenter.showTutorials()
        }
        // Always returns the superclass result, so the selection is not reported as consumed here.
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

        // Start the connecting animation shortly after the icon has been set
        Handler().postDelayed({
            // The icon is looked up from the menu again, and the animation starts only if it is
            // still an AnimationDrawable; if the menu is gone or the icon was replaced, nothing
            // happens.
            val icon = toolbarMenu?.findItem(R.id.device_state)?.icon
            if (icon is AnimationDrawable) {
                icon.start()
            }
        }, 100)
        presenter.updateConnectionAlerts()
    }

    override fun onDeviceConnectionLost() {
        // Only asks for a fresh status; whichever onDevice* callback follows sets the icon.
        presenter.updateDeviceStatus()
    }

    override fun changeEditPatientViewVisibility(canEdit: Boolean) {
        canEditPatients = canEdit
        // Only the Edit button is toggled here; the Done button keeps its current visibility.
        patientEditBtn.visibility = if (canEditPatients) View.VISIBLE else View.GONE
    }

    override fun showListOfPatients(list: List<PatientEntry>) {
        patientsAdapter.setItems(list)
    }

    override fun onDialogDissapeared() {
        presenter.onDialogDissapeared()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        presenter.onRequestPermissionResult()
    }

    /**
     * Returns an id only when newInstance stored one: newInstance(7) gives 7, while newInstance()
     * or newInstance(0) gives null.
     */
    override fun patientId() = if (arguments != null && arguments!!.containsKey("patient_id")) arguments!!.getInt("patient_id") else null

    override fun showCreatePatientButton(show: Boolean) {
        if (show) {
            patientFab.visible()
        } else {
            patientFab.gone()
        }
    }

    override fun showLastLoginIndicator(date: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The date is put into the string resource and the result is parsed as HTML; API 24
            // and later pass FROM_HTML_MODE_LEGACY, while older versions use the one-argument
            // form.
            tvLastLogin.text = Html.fromHtml(this.getString(R.string.msg_last_login_date_placeholder, date), Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            tvLastLogin.text = Html.fromHtml(this.getString(R.string.msg_last_login_date_placeholder, date))
        }
        tvLastLogin.showForSeconds()
    }

    private fun toggleEditButtons(edit: Boolean) {
        // With edit true, Edit is hidden and Done is shown; with false, the reverse.
        patientEditBtn.visibility = if (edit) View.GONE else View.VISIBLE
        patientEditDoneBtn.visibility = if (edit) View.VISIBLE else View.GONE

        patientsAdapter.setChecked(edit)
    }

    companion object {
        fun newInstance(patientId: Int? = null): PatientListFragment {
            return PatientListFragment().apply {

                arguments = Bundle().apply {
                    // Null, zero and negative ids are not stored, so patientId() returns null for
                    // them.
                    if (patientId != null && patientId > 0) {
                        putInt("patient_id", patientId)
                    }
                }
            }
        }

    }

}
