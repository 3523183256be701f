/*
 * Collects the primary subscriber's first name, last name, date of birth and relationship, and
 * keeps the presenter in step with them. The presenter fills the form through initDatePicker,
 * showSubscriberDetails and showRelationships. Every edit (text change, date change or
 * relationship tap) runs validateEntry, which sets the next button's state and pushes the current
 * values to the presenter, with the date as an MM-dd-yyyy string. Relationships are picked from a
 * list in a panel that opens when the relationship row is tapped and closes once one is chosen.
 */
package com.torbevik.amwell.ui.insurer

import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.taldavo.sdk.entity.SDKLocalDate
import com.taldavo.sdk.entity.insurance.Relationship
import com.taldavo.sdk.internal.entity.insurance.RelationshipImpl
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.ui.base.BasePlatformFragment
import com.torbevik.di.AmWellComponent
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum
import com.torbevik.ui.helper.CommonTextWatcher
import com.torbevik.ui.helper.InputFilters
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.DatePickerRtlSupport
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.select.SelectableCellAdapter
import com.torbevik.ui.widget.celladapter.select.mode.SingleSelectionManager

import java.text.ParseException
import java.util.Calendar
import java.util.TimeZone

import kotlinx.android.synthetic.main.fragment_amwell_insert_subscribers_details.*

import nucleus.factory.RequiresPresenter

/**
 * Implements the presenter's View callbacks and is itself the date picker's listener, so it is
 * passed as the listener on each picker init.
 */
@RequiresPresenter(AmWellInsertSubscribersDetailsPresenter::class)
class AmWellInsertSubscribersDetailsFragment :
        BasePlatformFragment<AmWellInsertSubscribersDetailsPresenter, AmWellComponent>(),
        AmWellInsertSubscribersDetailsPresenter.View,
        DatePicker.OnDateChangedListener {

    private var adapter: SelectableCellAdapter = SelectableCellAdapter(SingleSelectionManager())
    /**
     * The relationship that validateEntry checks and sends; while it is null the next button stays
     * disabled.
     */
    private var userSelectedRelationship: Relationship? = null

    companion object {

        fun newInstance(): AmWellInsertSubscribersDetailsFragment = AmWellInsertSubscribersDetailsFragment()
    }

    override fun presenterComponent(): AmWellComponent = TorbeVikApplication.appComponent.amWell()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_amwell_insert_subscribers_details, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.title = ""

        init()
    }

    @Suppress("UNCHECKED_CAST")
    private fun init() {

        // Runs before any listener is attached, so it sets the button from the fields as inflated
        // and already calls the presenter, which must therefore be available by onViewCreated.
        validateEntry()

        et_firstname.filters = arrayOf<InputFilter>(InputFilters.nameFilter, InputFilter.LengthFilter(64))
        et_lastname.filters = arrayOf<InputFilter>(InputFilters.nameFilter, InputFilter.LengthFilter(64))

        et_firstname.addTextChangedListener(enableTextWatcher)
        et_lastname.addTextChangedListener(enableTextWatcher)

        // Tapped rows update the stored relationship and the label, then revalidate and close the
        // panel.
        adapter.registerCell(RelationshipImpl::class.java, RelationshipCell::class.java, object : Cell.Listener<RelationshipImpl> {
            override fun onCellClicked(item: RelationshipImpl?) {

                // A null item is ignored and the previous selection is kept.
                if (item == null) return

                // Stored before validateEntry runs so that the button and the presenter see the
                // new relationship.
                userSelectedRelationship = item

                showSelectedRelationship(userSelectedRelationship)

                validateEntry()

                hideRelationshipSelectionView()
            }
        })

        rv_relationships_list.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        rv_relationships_list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rv_relationships_list.adapter = adapter

        btn_next.onClick {

            hideKeyboard()

            presenter.proceedNext()
        }

        // The relationship row opens the selection panel and first hides the keyboard.
        cl_relationships_content.onClick { hideKeyboard(); showRelationshipSelectionView() }
    }

    override fun initDatePicker() {

        val calendar = Calendar.getInstance()

        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR))

        cvDayOfBirth.minDate = -2114380800000

        // Today is the latest selectable birth date, so future dates can't be chosen.
        cvDayOfBirth.maxDate = calendar.timeInMillis

        cvDayOfBirth.setDirection(getString(R.string.layout_direction))

        // Starts the picker on today's date, with this fragment as listener so each date change
        // calls validateEntry.
        cvDayOfBirth.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this)
    }

    override fun showSubscriberDetails(primarySubscriberFirstName: String,
                                       primarySubscriberLastName: String,
                                       primarySubscriberDob: String,
                                       relationships: List<Relationship>,
                                       selectedRelationship: Relationship?) {

        // setText fires the text watcher, so validateEntry already runs here with the relationship
        // held before this call; the final validateEntry sends the complete state.
        et_firstname.setText(primarySubscriberFirstName)
        et_lastname.setText(primarySubscriberLastName)

        try {
            // Expects the MM-dd-yyyy format that validateEntry builds.
            applyCurrentDate(SDKLocalDate.valueOf(primarySubscriberDob, "MM-dd-yyyy", TimeZone.getDefault()))

        } catch (e: ParseException) {
            // On a parse failure the picker keeps its current date, and the rest of the form is
            // still filled.
            TytoLogger.e(TytoModuleEnum.TytoModule.TytoModuleGeneral, "AmWellInsertSubscribersDetailsFragment.kt::showSubscriberDetails() date ParseException $e")
        }

        showRelationships(relationships, selectedRelationship)

        validateEntry()
    }

    override fun showRelationships(relationships: List<Relationship>, selectedRelationship: Relationship?) {

        // Relationships whose value is 1 are left out of the list.
        val relationshipList = relationships.filter { it.value != 1 }

        adapter.items = relationshipList

        if (selectedRelationship != null) {
            // This can enable the button before the names are checked; the validateEntry that
            // follows in showSubscriberDetails recomputes it.
            btn_next.isEnabled = true
        }

        if (selectedRelationship != null) {

            var index = -1

            // Matches by name rather than identity, and the last match wins. With no match nothing
            // is selected in the list.
            relationshipList.indices.forEach { i ->
                if (relationshipList[i].name == selectedRelationship.name) {
                    index = i
                }
            }

            if (index != -1) {
                adapter.setSelection(index, true)
            }
        }

        // Stored even when it is absent from the filtered list, so it still counts for validation
        // and is shown.
        userSelectedRelationship = selectedRelationship

        showSelectedRelationship(userSelectedRelationship)
    }

    /**
     * One watcher is shared by both name fields.
     */
    private val enableTextWatcher: TextWatcher = object : CommonTextWatcher() {
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {

            validateEntry()
        }
    }

    /**
     * A null relationship clears the label.
     */
    private fun showSelectedRelationship(selectedRelationship: Relationship?) {

        if (selectedRelationship != null) {
            tv_relationship.text = selectedRelationship.localizedDisplayName
        } else {
            tv_relationship.text = null
        }
    }

    private fun showRelationshipSelectionView() {

        cl_relationships_selection.visible()
    }

    private fun hideRelationshipSelectionView() {

        cl_relationships_selection.gone()
    }

    /**
     * Enables next only when both names are non-blank and a relationship is chosen, then always
     * sends names, date and relationship to the presenter, even when they are incomplete.
     */
    private fun validateEntry() {

        var enableBtn = false

        if (!et_firstname.text.isNullOrBlank() &&
                !et_lastname.text.isNullOrBlank() &&
                userSelectedRelationship != null) {

            enableBtn = true
        }

        btn_next.isEnabled = enableBtn

        // 0 is for January
        var month = cvDayOfBirth.month + 1

        var day = cvDayOfBirth.dayOfMonth

        val yearStr: String = cvDayOfBirth.year.toString()

        // Month and day are zero-padded to two digits, e.g. month index 0, day 5, year 1990 gives
        // "01-05-1990".
        val monthStr: String = if (month < 10) "0$month" else month.toString()

        val dayStr: String = if (day < 10) "0$day" else day.toString()

        presenter.setPrimarySubscriberDetails(et_firstname.text.toString(),
                et_lastname.text.toString(),
                "$monthStr-$dayStr-$yearStr",
                userSelectedRelationship)
    }

    /**
     * The new date is read from the picker inside validateEntry, so the parameters are not used
     * here.
     */
    override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {

        validateEntry()
    }

    // Apply the given date to the date picker
    private fun applyCurrentDate(currentDate: SDKLocalDate?) {

        // A null date leaves the picker unchanged.
        if (currentDate != null) {

            // SDKLocalDate months are 1-12, the picker's are 0-11
            cvDayOfBirth.init(
                    currentDate.year,
                    currentDate.month - 1,
                    currentDate.day,
                    this@AmWellInsertSubscribersDetailsFragment)
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()

        // Detaches the shared watcher from the name fields of the view being destroyed.
        et_firstname.removeTextChangedListener(enableTextWatcher)
        et_lastname.removeTextChangedListener(enableTextWatcher)

    }
}
