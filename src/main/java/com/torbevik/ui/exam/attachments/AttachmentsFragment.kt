/*
 * Shows a patient's exam attachments in a list and passes every user action to
 * AttachmentsPresenter, which drives the screen back through the View methods it overrides.
 * onCreate prepares the progress dialog and options menu. onViewCreated wires the buttons,
 * registers AttachmentCell with the CellAdapter and picks the cancel-button mode from presenter
 * flags. setViewMode, updateAttachments and the progress methods may be called off the main
 * thread, so those that touch views post their work with runOnUiThread. isEditMode is the one
 * piece of shared state: setViewMode writes it and each cell reads it through canDelete.
 */
package com.torbevik.ui.exam.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.generated.AttachmentEntry
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.base.UpdateableProgressView
import com.torbevik.ui.base.progress.SimpleUpdateableProgressView
import com.torbevik.ui.exam.attachments.cell.AttachmentCell
import com.torbevik.ui.helper.applyBranding
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.celladapter.CellAdapter

import kotlinx.android.synthetic.main.fragment_attachments.*

import nucleus.factory.RequiresPresenter

@RequiresPresenter(AttachmentsPresenter::class)
class AttachmentsFragment : NavigationFragment<AttachmentsPresenter, FragmentComponent>(),
    AttachmentsPresenter.View {
    override fun isSecureView(): Boolean = true

    private val adapter = CellAdapter()
    /**
     * Stays false, so no cell can be deleted, until setViewMode reports a mode that is not
     * view-only.
     */
    private var isEditMode: Boolean = false
    /**
     * Built on first use in onCreate; the context!! there throws if it is first read while the
     * fragment is detached.
     */
    private val progress: UpdateableProgressView by lazy { SimpleUpdateableProgressView(context!!) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progress.setMessage(R.string.Processing)
        setHasOptionsMenu(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_attachments, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.tutorial, menu)
        menu.applyBranding()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                presenter.back()
            }

            R.id.tutorials -> {
                presenter.showTutorials()
            }

            R.id.exam_review_close -> {
                presenter.closeExamReview()
            }
            R.id.exam_review_discard -> {
                presenter.discard()
            }

            else -> {
                print("AttachmentsFragment onOptionsItemSelected id not found")
            }
        }



        // Every branch, handled or not, returns whatever the base class returns for the item.
        return super.onOptionsItemSelected(item)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarHeader()

        btnNext.onClick {
            presenter.next()
        }

        layoutAddExam.onClick {
            presenter.addExternalExam()
        }

        // The listener reads isEditMode when a cell asks, not when it is registered, so later
        // setViewMode calls take effect. onDelete ignores the position and removes by entry.
        adapter.registerCell(
            AttachmentEntry::class.java,
            AttachmentCell::class.java,
            object : AttachmentCell.AttachmentCellListener {
                override fun onDelete(entry: AttachmentEntry, position: Int) {
                    presenter.removeExternalExam(entry)
                }

                override fun canDelete() = isEditMode

                override fun onCellClicked(item: AttachmentEntry?) {
                    // A click on a cell with no entry does nothing.
                    item?.let { presenter.openAttachmentPreview(it) }
                }

                override fun getUserPreferences() = presenter.userPreferences
            }
        )
        rvAttachments.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        rvAttachments.adapter = adapter
        getBrandingHelperInstance().checkRecyclerViews(rvAttachments)
        progress.setMessage(R.string.Processing)

        initPatientClinicianInfo()
        // Only the first matching flag applies, in this order: discard, then back, then patient
        // search, then close. For example, if discard is off and back is on, the home-as-up arrow
        // is shown and cancelButton keeps its layout state.
        if (presenter.showDiscardMenuOption()){
            cancelButton.text = getString(R.string.KEY_DISCARD)
            cancelButton.visible()
            cancelButton.onClick {
                presenter.discard()
            }

        }else if(presenter.showBackButton()){
            (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }else if (presenter.canUsePatientsSearch()){
            cancelButton.gone()
        }else{
            cancelButton.text = getString(R.string.KEY_CLOSE)
            cancelButton.visible()
            cancelButton.onClick {
                presenter.closeExamReview()
            }
        }
    }

    private fun setToolbarHeader() {
        // Leaves the title unchanged when the host is not an AppCompatActivity or has no action
        // bar.
        val supportActionBar = (activity as? AppCompatActivity)?.supportActionBar ?: return
        supportActionBar.title =
            context?.resources?.getString(R.string.X_EXAMS_TITLE, presenter?.patient?.firstName ?: "")
    }

    override fun setViewMode(onlyView: Boolean, canGoNext: Boolean, enableResend: Boolean) {
        // onlyView both hides the add-exam row and turns off deletion in the cells.
        layoutAddExam.visibility = if (onlyView) View.GONE else View.VISIBLE
        isEditMode = !onlyView
        // enableResend overrides canGoNext: the button is shown with the resend label even when
        // canGoNext is false. The other branch only changes visibility and leaves the current
        // label.
        if (enableResend) {
            btnNext.apply {
                text = getString(R.string.KEY_RESEND_EXAMS)
                visible()
            }
        } else
            btnNext.visibility = if (canGoNext) View.VISIBLE else View.GONE

    }

    private fun initPatientClinicianInfo() {
        presenter.patient?.let {
            cl_patient_clinician_info.findViewById<TextView>(R.id.tv_patient_name).text =
                it.fullName
        }

        // Clinician title and name are shown only when patient search is available; the name comes
        // from the presenter's cached user.
        if (presenter.canUsePatientsSearch()) {
            cl_patient_clinician_info.findViewById<TextView>(R.id.tv_clinician_title).visible()

            cl_patient_clinician_info.findViewById<TextView>(R.id.tv_clinician_name).apply {
                text = presenter.getCachedUser().displayName
                visible()
            }
        } else {
            cl_patient_clinician_info.findViewById<TextView>(R.id.tv_clinician_title).gone()
            cl_patient_clinician_info.findViewById<TextView>(R.id.tv_clinician_name).gone()
        }
    }

    override fun updateAttachments(attachments: ArrayList<AttachmentEntry>) {
        val attachmentCount = attachments.size
        // all skin attachments share one key, so only the first of them is shown
        val shownAttachments =
        attachments.distinctBy {
            // Each SKIN entry gets the list size as its key, an Int that no entry object equals,
            // so only the first SKIN entry survives. Other entries key on themselves, so only
            // equal entries are dropped. For example, [SKIN a, SKIN b, X] gives keys 3, 3, X and
            // shows [a, X].
            return@distinctBy if (it.checkupType == "SKIN"){
                attachmentCount
            }else
                it
        }

        activity?.runOnUiThread {
            adapter.setItems(shownAttachments)
            btnNext?.apply {
                // Uses the count before duplicates were removed, so next is disabled only for an
                // empty list.
                isEnabled = attachmentCount > 0
            }

        }
    }

    override fun updateProgress(value: Int) {
        activity?.runOnUiThread {
            // Progress updates are dropped while the dialog is hidden.
            progress.takeIf { it.isShowing }?.setProgress(value)
        }


    }

    override fun showProgress() {
        activity?.runOnUiThread {
            // The isShowing check keeps a repeated call from showing the dialog a second time.
            progress.takeIf { !it.isShowing }?.showProgress()
        }

    }

    override fun isProgressShowing(): Boolean {
        return progress.isShowing
    }

    override fun hideProgress() {
        activity?.runOnUiThread {
            progress.hideProgress()
        }


    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Null means no activity is attached, which callers cannot tell apart from false unless they
     * check.
     */
    override fun isDestroyed(): Boolean? {
        return activity?.isDestroyed
    }

    override fun showMessage(stringId: Int) {
        Toast.makeText(
            this.context ?: TorbeVikApplication.getInstance(),
            stringId,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun presenterComponent(): FragmentComponent =
        TorbeVikApplication.appComponent.plus().plus()
}
