/*
 * Shows a patient's registration data as a list and lets the user cancel, delete or, through the
 * base presenter, edit it. The presenter pushes the patient through onPatientDataChanged when it
 * takes the view, and the fragment turns it into header text followed by ProfilePreviewItemModel
 * rows handed to updateItems. The controller's edit-flow flag decides the up button, the button
 * row, back handling, the delete menu and whether custom fields appear.
 */
package com.torbevik.ui.registration.preview

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.generated.PatientEntry
import com.torbevik.ui.helper.applyBranding
import com.torbevik.ui.helper.formatBirthDay
import com.torbevik.ui.helper.genderAsString
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.registration.preview.cell.ProfilePreviewItemModel
import com.torbevik.ui.registration.preview.cell.ProfilePreviewItemType
import nucleus.factory.RequiresPresenter

@RequiresPresenter(PatientProfilePreviewPresenter::class)
class PatientProfilePreviewFragment : BaseProfileFragment<PatientProfilePreviewPresenter, FragmentComponent>(),
        PatientProfilePreviewPresenter.View {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.cancelButton).visible()
        view.findViewById<Button>(R.id.cancelButton)
                .onClick {
                    presenter.cancel()
                }
        // Needed so that onCreateOptionsMenu is called and the delete item can appear.
        setHasOptionsMenu(true)
        (context as? AppCompatActivity)?.run {
            supportActionBar?.title = ""
        }

        // Outside the edit flow the up arrow is hidden and the button row is shown; the edit flow
        // swaps the two.
        if (!presenter.isEditFlow()) {
            (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            requireView().findViewById<LinearLayout>(R.id.layoutButtons).visible()
        }
        else {
            (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            requireView().findViewById<LinearLayout>(R.id.layoutButtons).gone()
        }
    }

    override fun onBackpressed(): Boolean {
        // Outside the edit flow it returns true without calling super, so the base back handling
        // never runs there.
        return if (presenter.isEditFlow()) (super.onBackpressed()) else (true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Delete is offered only for a non-primary patient, only while editing, and only when
        // settingsController.isAmWell is false.
        if (!presenter.patient().isPrimary && presenter.isEditFlow() && !presenter.settingsController.isAmWell) {
            inflater.inflate(R.menu.patient_edit, menu)
            menu.applyBranding()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.edit_patient_delete) {
            presenter.delete()
        }
        // super is still called after delete, and its result is returned for every item.
        return super.onOptionsItemSelected(item)
    }

    override fun onPatientDataChanged(patient: PatientEntry, isEditFlow: Boolean) {

        val data = mutableListOf<Any>()
        data.add(getString(R.string.KEY_PATIENT_REGISTRATION_APPROVE_DATA))
        // First and last name are joined with one space, e.g. "Ann" and "Lee" give "Ann Lee".
        data.add(ProfilePreviewItemModel(ProfilePreviewItemType.NAME, getString(R.string.profile_name), patient.firstName + " " + patient.lastName, true))
        // dateOfBirth must be non-null here; a null value throws NullPointerException and no list
        // is shown.
        data.add(ProfilePreviewItemModel(ProfilePreviewItemType.BIRTHDAY, getString(R.string.KEY_DATE_OF_BIRTH), patient.dateOfBirth!!.formatBirthDay(), true))
        data.add(ProfilePreviewItemModel(ProfilePreviewItemType.GENDER, getString(R.string.KEY_GENDER), getString(genderAsString(patient.sex)), true))
        if (presenter.isProfessional()) {
            data.add(ProfilePreviewItemModel(ProfilePreviewItemType.EXTERNAL_ID, getString(R.string.KEY_PATIENT_REGISTRATION_PATIENT_ID), patient.externalId, true))
        }

        // Custom fields are listed only outside the edit flow, each under its display name.
        if (!isEditFlow)
            for (entry in patient.customFields) {
                data.add(ProfilePreviewItemModel(ProfilePreviewItemType.CUSTOM_FIELD, entry.displayName, entry.value, true))
            }

        updateItems(data)
    }

    override fun presenterComponent(): FragmentComponent = TorbeVikApplication.appComponent.plus().plus()

}
