/*
 * Displays a visit summary as a vertical list of titled text sections, with the presenter deciding
 * the screen title, which menu items appear and what the review button does. Once listeners are
 * attached, onViewCreated calls onViewReady, and the presenter answers through showDoctorTitle and
 * showVisitSummary, which write straight into the inflated views with requireView(). The close
 * item, the share item and back presses all pass through presenter flags, so the fragment holds no
 * navigation state of its own.
 */
package com.torbevik.ui.patient_history.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.ui.base.BasePlatformFragment
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.helper.applyBranding
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.localDateFormat
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible
import com.torbevik.ui.patient_history.cells.VisitSummaryCell
import com.torbevik.ui.patient_history.model.VisitSummary
import com.torbevik.ui.widget.celladapter.CellAdapter

import kotlinx.android.synthetic.main.fragment_visit_summary.view.*

import nucleus.factory.RequiresPresenter

@RequiresPresenter(VisitSummaryFragmentPresenter::class)
open class VisitSummaryFragment : BasePlatformFragment<VisitSummaryFragmentPresenter, FragmentComponent>(), VisitSummaryFragmentPresenter.View {

    override fun presenterComponent(): FragmentComponent {
        // Derived from the application-wide component through two chained plus() calls.
        return TorbeVikApplication.appComponent.plus().plus()
    }

    /**
     * One adapter lives as long as the fragment and is reused by every showVisitSummary call.
     */
    private val adapter = CellAdapter()

    companion object {
        // The title is stored in the arguments bundle under the key "title".
        fun newInstance(title: String): VisitSummaryFragment {
            val fragment = VisitSummaryFragment()
            val args = Bundle()
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val actionBar = (this.activity as? AppCompatActivity)?.supportActionBar
        // The title is a string resource id from the presenter, and nothing is set when the
        // activity has no support action bar.
        actionBar?.let { it.title = getString(presenter.getTitleId()) }
        // Options menu callbacks are requested only when the presenter wants a close or share
        // item.
        if (presenter.addCloseMenuItem() || presenter.addShareMenuItem()) setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_visit_summary, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In share mode the review button gets a new label and sends to the online clinician.
        // Otherwise it opens the exams.
        if (presenter.isAmwellShareMode()) {
            requireView().btnExamsReview.setText(R.string.SEE_CLINICIAN_ONLINE)
            requireView().btnExamsReview.onClick {
                presenter.sendToAmwellOnline()
            }
        } else {
            requireView().btnExamsReview.onClick {
                presenter.onShowExams()
            }
        }
        // Called last, so the click handlers are already set when the presenter starts pushing
        // data.
        presenter.onViewReady()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (presenter.addCloseMenuItem()) {
            inflater.inflate(R.menu.exam_summary_menu, menu)
            val actionBar = (this.activity as? AppCompatActivity)?.supportActionBar
            // In close mode the up arrow is hidden, which leaves the close item as the visible
            // exit.
            actionBar?.setDisplayHomeAsUpEnabled(false)
        }
        if (presenter.addShareMenuItem()) {
            inflater.inflate(R.menu.share, menu)
            // Route clicks on the share action view through the regular menu handling
            menu.findItem(R.id.share)?.actionView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    onOptionsItemSelected(menu.findItem(R.id.share))
                }
            })
        }
        // Runs after both inflations, so branding covers every item added above.
        menu.applyBranding()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun isSecureView(): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item?.itemId
        when (itemId) {
            (R.id.close_menu_item) -> {
                presenter.next()
            }
            (R.id.share) -> {
                presenter.shareExam()
            }
            else -> {
                print("VisitSummaryFragment onOptionsItemSelected")
            }
        }
        // Even after the presenter handles an item, the result still comes from super.
        return super.onOptionsItemSelected(item)
    }

    override fun showDoctorTitle(clinicianTitle: String) {
        // The header is the label, a space, then the clinician title, as in "Clinician" + " " +
        // "A" giving "Clinician A".
        val doctorTitle = getString(R.string.PROFESSIONAL_EXAM_CLINICIAN) + " " + clinicianTitle
        requireView().tv_clinician_header.text = doctorTitle
    }

    override fun showVisitSummary(
        discussion: String,
        recommendation: String,
        diagnoses: String,
        followUpItems: String,
        prescriptions: String,
        procedures: String,
        time: Long?,
        attachmentCount: Int
    ) {
        // Date and button visibility are settled before the list is built.
        setDatAndAttachmentsUI(time, attachmentCount)
        val list = mutableListOf<VisitSummary>()
        // Sections are added in a fixed order, and any section whose text is empty is skipped.
        if (discussion.isNotEmpty()) {
            list.add(VisitSummary(getString(R.string.DISCUSSION), discussion))
        }
        if (recommendation.isNotEmpty()) {
            list.add(VisitSummary(getString(R.string.RECOMMENDATION), recommendation))
        }
        if (diagnoses.isNotEmpty()) {
            list.add(VisitSummary(getString(R.string.VISIT_SuMMARY_AMWELL_NOTES_DIAGNOSES_TITLE), diagnoses))
        }
        if (followUpItems.isNotEmpty()) {
            list.add(VisitSummary(getString(R.string.VISIT_SuMMARY_AMWELL_NOTES_FOLLOWUP_TITLE), followUpItems))
        }
        if (prescriptions.isNotEmpty()) {
            list.add(VisitSummary(getString(R.string.VISIT_SuMMARY_AMWELL_NOTES_PRESCRIPTIONS_TITLE), prescriptions))
        }
        if (procedures.isNotEmpty()) {
            list.add(VisitSummary(getString(R.string.VISIT_SuMMARY_AMWELL_NOTES_PROCEDURE_TITLE), procedures))
        }
        // When all six texts are empty, two placeholder rows, Discussion and Recommendation, are
        // shown with "___".
        if (list.isEmpty()) {
            list.add(
                VisitSummary(
                    getString(R.string.DISCUSSION),
                    "___"
                )
            )
            list.add(
                VisitSummary(
                    getString(R.string.RECOMMENDATION),
                    "___"
                )
            )
        }
        adapter.registerCell(
            VisitSummary::class.java,
            VisitSummaryCell::class.java,
            object : VisitSummaryCell.VisitSummaryCellListener {
                override fun onCellClicked(item: VisitSummary) {
                    // Summary cells are not clickable
                }
            }
        )
        // The list replaces whatever items the adapter held from an earlier call.
        adapter.setItems(list)


        requireView().rv_summaryResults.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        requireView().rv_summaryResults.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().rv_summaryResults.adapter = adapter
    }

    private fun setDatAndAttachmentsUI(
        time: Long?,
        attachmentCount: Int
    ) {
        // A non-null time hides the review button in every case and shows the date only when it is
        // positive. With time = 0 both are hidden. With time = null and attachmentCount = 2 the
        // date is hidden and the button is shown.
        if (time != null) {
            if (time > 0L) {
                requireView().tv_summaryDate.text = localDateFormat(time)
                requireView().tv_summaryDate.visible()
            } else {
                requireView().tv_summaryDate.gone()
            }
            requireView().btnExamsReview.gone()
        } else {
            requireView().tv_summaryDate.gone()
            requireView().btnExamsReview.visibility = when {
                attachmentCount > 0 -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * In close mode, back behaves like the close item and the event is consumed. Otherwise the
     * presenter handles back, and true is returned unless the presenter says the screen should
     * close.
     */
    override fun onBackpressed(): Boolean {
        if (presenter.addCloseMenuItem()) {
            presenter.next()
            return true
        }
        presenter.back()
        return !presenter.shouldClose()
    }
}
