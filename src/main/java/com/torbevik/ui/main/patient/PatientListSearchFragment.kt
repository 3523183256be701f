/*
 * Shows a clinician's patient list with a toolbar search, an optional location filter and a
 * device-status icon, and passes every user action to PatientListSearchPresenter. The presenter
 * sends results back through the View callbacks, which fill the patient adapter.
 * updatePatientsList chooses between re-running the current query and showing recent patients.
 * Typing is debounced on a main-thread handler, and the isStopped flag keeps a pending search from
 * running after onStop. onStop empties the list and records whether the search text must be
 * cleared, which onResume then applies.
 */
package com.torbevik.ui.main.patient

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.generated.PatientEntry
import com.torbevik.generated.UserEntry
import com.torbevik.logs.TytoLogger
import com.torbevik.ui.base.DaggerNucleusSupportFragment
import com.torbevik.ui.base.Layout
import com.torbevik.ui.base.dialog.DialogDisappearListener
import com.torbevik.ui.helper.applyBranding
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.showForSeconds
import com.torbevik.ui.helper.visible
import com.torbevik.ui.main.cell.PatientCell
import com.torbevik.ui.widget.celladapter.toggle.ToggleCellAdapter

import kotlinx.android.synthetic.main.fragment_patients_list_search.*

import nucleus.factory.RequiresPresenter

@Layout(R.layout.fragment_patients_list_search)
@RequiresPresenter(PatientListSearchPresenter::class)
class PatientListSearchFragment : DaggerNucleusSupportFragment<PatientListSearchPresenter, FragmentComponent>(), PatientListSearchPresenter.View,
    DialogDisappearListener {

    companion object {
        fun newInstance(): PatientListSearchFragment {
            return PatientListSearchFragment()
        }
    }

    /**
     * Builds the fragment's Dagger component from the application component through two nested
     * plus() calls.
     */
    override fun presenterComponent(): FragmentComponent = TorbeVikApplication.appComponent.plus().plus()

    /**
     * Set in onViewCreated; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var patientsAdapter: ToggleCellAdapter
    /**
     * Stays null until onCreateOptionsMenu runs, so the device-icon callbacks use safe calls and
     * do nothing before then.
     */
    private var toolbarMenu: Menu? = null
    /**
     * Captured from the presenter in onStop, then applied and reset in the next onResume.
     */
    private var isNeedToClearPatientListForProfMode: Boolean = false
    private var searchViewInstance: SearchView? = null
    /**
     * Assigned in setupSearchView. onResume reads it only when the clear flag is set, so the menu
     * must have been created by then.
     */
    private lateinit var searchViewTextView: TextView
    /**
     * Bound to the main looper, so the debounced search runnables run on the UI thread.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Holds the most recently posted debounce runnable; each keystroke replaces it.
     */
    private var searchRunnable: Runnable? = null
    private val SEARCH_DELAY = 500L
    /**
     * Volatile because onStart and onStop write this flag while the posted runnable reads it.
     */
    @Volatile
    private var isStopped: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        super.onStart()
        isStopped = false
        // Recent patients are refreshed before the presenter's own onStart.
        presenter.refreshRecentPatients()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
        // Read before the list is emptied below, so onResume knows whether to reset the search.
        isNeedToClearPatientListForProfMode = presenter.isNeedToClearPatientListForProfMode()
        // Empties the visible list while stopped; this also hides the "choose patient" heading.
        showListOfPatients(mutableListOf())
        searchViewInstance?.onActionViewCollapsed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setup recycler view
        patientsAdapter = ToggleCellAdapter()
        patientsAdapter.registerCell(PatientEntry::class.java, PatientCell::class.java, object : PatientCell.PatientCellListener {
                override fun onCellClicked(item: PatientEntry) {
                    presenter.whatToDoNext(item)
                }

                override fun onEditClicked(patient: PatientEntry) {
                    presenter.editPatient(patient)
                }
            })
        // The professional mode flag is set before the adapter is attached to the RecyclerView.
        patientsAdapter.isProfessionalMode = true
        updateLocations()
        patientRecyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        patientRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        patientRecyclerView.setHasFixedSize(true)
        patientRecyclerView.adapter = patientsAdapter
        getBrandingHelperInstance().checkRecyclerViews(patientRecyclerView)
        fab_add_patient.onClick {
            presenter.addPatient()
        }

        logDebugFab.gone()
        logDebugFab.visible()
        // A tap shows a toast and asks TytoLogger to push its logs.
        logDebugFab.onClick {
            Toast.makeText(context, "Loges pushed", Toast.LENGTH_LONG).show()
            TytoLogger.triggerLogPush()
        }

        fab_add_patient.setOnClickListener { presenter.addPatient() }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The spinner appears only for more than one location. The inserted "All" entry takes position
     * 0, so the position handed to onLocationChanged counts it: with presenter locations [A, B],
     * position 1 means A. With zero or one location the row is hidden.
     */
    private fun updateLocations() {
        val locations = presenter.getLocations()
        if (locations.size > 1) {
            locations.add(0, getString(R.string.KEY_ALL))
            locationSpinner.adapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, locations)
            locationSpinner.setSelection(presenter.getActiveLocationIndex(), false)
            locationSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The location is changed first so that the refresh below loads recent
                    // patients for the new location.
                    presenter.onLocationChanged(position)
                    presenter.refreshRecentPatients()
                }
            }
            clLocation.visible()
        } else {
            clLocation.gone()
        }
    }

    override fun onResume() {
        super.onResume()

        presenter.onResume()

        // Hides the heading when the adapter is empty, for example after onStop emptied it.
        tv_choose_patient.visibility = if (patientsAdapter.items.isEmpty()) View.GONE else View.VISIBLE
        if (isNeedToClearPatientListForProfMode) {
            // Clearing the text leaves the query empty, so updatePatientsList falls through to
            // recent patients.
            searchViewTextView.clearComposingText()
            searchViewTextView.text = ""
            updatePatientsList()
            isNeedToClearPatientListForProfMode = false
        }
        refreshMenuItemsVisibility()
    }

    private fun refreshMenuItemsVisibility() {
        toolbarMenu?.findItem(R.id.device_state)?.setVisible(presenter.deviceRelatedMessagesEnabled())
    }

    /**
     * toolbarMenu is stored before the visibility refresh and the device status request, so their
     * callbacks can find the device_state item.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_device_tutorial, menu)
        toolbarMenu = menu
        refreshMenuItemsVisibility()
        menu.applyBranding()
        setupSearchView(menu)
        presenter.updateDeviceStatus()
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setupSearchView(menu: Menu) {
        // The non-null cast throws unless the inflated menu contains menu_search with a SearchView
        // action view.
        searchViewInstance = menu.findItem(R.id.menu_search)?.actionView as SearchView
        searchViewInstance?.queryHint = getString(R.string.PROFESSIONAL_EXAM_SEARCH_PATIENT)
        searchViewInstance?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                hideKeyboard()
                if (!query.isNullOrEmpty()) {
                    // Submit searches at once and then cancels any pending debounced search, so
                    // that search does not run again 500 ms later.
                    presenter.findPatientBySearchString(query, false, true)
                    patientsAdapter.textToHighlight = query
                    handler.removeCallbacks(searchRunnable)
                } else {
                    updatePatientsList()
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                runSearchQuery(newText)
                return true
            }
        })
        searchViewInstance?.setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                hideKeyboard()
                updatePatientsList()
                // Returning false keeps the SearchView's default close behaviour after the list is
                // reset.
                return false
            }
        })

        // Leaves room for one action item. For example, a 1080 px screen minus a 144 px item gives
        // a 936 px limit.
        searchViewInstance?.maxWidth = getSearchViewMaxWidth()
        // The !! means this requires searchViewInstance to have been set just above.
        searchViewTextView = searchViewInstance!!.findViewById<View>(R.id.search_src_text) as SearchView.SearchAutoComplete
        searchViewTextView.setTag("branding.EditText_textSelectionCursorBubbleColor.colorTytoDark_textColor.colorTytoDark_textColorHintFull.colorTytoDark_brandingEnd")
        searchViewTextView.setTextColor(resources.getColor(R.color.colorGunMetal))
        searchViewTextView.setHintTextColor(resources.getColor(R.color.colorGunMetal))
        searchViewTextView.let { getBrandingHelperInstance().applyBranding(it) }
    }

    // Debounces typing: the search runs only after SEARCH_DELAY without further input
    private fun runSearchQuery(newText: String?) {
        handler.removeCallbacks(searchRunnable)
        // Captures newText. Typing "a" then "ab" within 500 ms cancels the first runnable, and
        // only "ab" is searched. A single character sets the highlight but triggers no search.
        // Empty text shows recent patients.
        searchRunnable = Runnable {
            // Checked when the runnable runs rather than when it is posted, because the fragment
            // may stop during the delay.
            if (!isStopped) {
                if (!newText.isNullOrEmpty()) {
                    if (newText.length >= 2) {
                        presenter.findPatientBySearchString(newText, true, false)
                    }
                } else {
                    updatePatientsList()
                }
                patientsAdapter.textToHighlight = newText
            }
        }
        handler.postDelayed(searchRunnable, SEARCH_DELAY)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.tutorials -> presenter.showTutorials()
            R.id.device_state -> presenter.showPairingScreen()
        }
        // Every item falls through to super, so handled items still report the default result.
        return super.onOptionsItemSelected(item)
    }

    private fun getSearchViewMaxWidth() = (resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.action_item_width))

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
        // Posts the animation start 100 ms later on the current thread's looper. The as? cast
        // skips it if the icon is not an AnimationDrawable or the menu is gone.
        Handler().postDelayed({ (toolbarMenu?.findItem(R.id.device_state)?.icon as? AnimationDrawable)?.start() }, 100)
        presenter.updateConnectionAlerts()
    }

    override fun onDeviceConnectionLost() {
        // Leaves the choice of icon to the presenter's device status update.
        presenter.updateDeviceStatus()
    }

    override fun showListOfPatients(list: List<PatientEntry>) {
        patientsAdapter.items = list
        tv_choose_patient.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showFilteredPatients(list: List<PatientEntry>) {
        // Switches the heading text before the filtered list is shown.
        tv_choose_patient.text = getString(R.string.REGISTRATION_FAMILY_MENU_FAMILY_TITLE)
        showListOfPatients(list)
    }


    /**
     * Reads the query from the menu's SearchView. A query of two or more characters, the same
     * minimum as runSearchQuery, is re-run through the debounce, so its results arrive after
     * SEARCH_DELAY. Otherwise the highlight is cleared and recent patients appear at once.
     */
    override fun updatePatientsList() {
        val searchView = toolbarMenu?.findItem(R.id.menu_search)?.actionView as? SearchView
        if (searchView != null && searchView.query.length > 1) {
            runSearchQuery(searchView.query.toString())
        } else {
            patientsAdapter.textToHighlight = ""
            tv_choose_patient.text = getString(R.string.PATIENT_SEARCH_PREVIOUS_PATIENTS)
            showListOfPatients(presenter.getRecentPatients())
        }
    }

    override fun showCreatePatientButton(show: Boolean) {
        if (show) fab_add_patient.visible() else fab_add_patient.gone()
    }

    override fun onDialogDissapeared() {
        presenter.onDialogDissapeared()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The presenter is notified after super for every request code and result.
        presenter.onRequestPermissionResult()
    }

    override fun setClinicianData(user: UserEntry) {
        // Builds the label as HTML so that the display name appears in bold after the clinician
        // prefix.
        tv_clinician_name.text = Html.fromHtml(getString(R.string.KEY_CLINICIAN) + ": <b>" + user.displayName + "</b>")
    }

    override fun showLastLoginIndicator(date: String) {
        tvLastLogin.text = Html.fromHtml(getString(R.string.msg_last_login_date_placeholder, date))
        // The last-login text is set before showForSeconds shows the view.
        tvLastLogin.showForSeconds()
    }
}
