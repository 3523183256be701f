/*
 * Screen listing a patient's history entries, with a presenter supplying the data. onViewCreated
 * sets up the list and its click handling. onResume asks the presenter for data each time the
 * screen returns. The presenter pushes results back through showPatientHistory, and clicks on a
 * row go back to the presenter.
 */
package com.torbevik.ui.patient_history.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.showToast
import com.torbevik.ui.patient_history.cells.History
import com.torbevik.ui.patient_history.cells.HistoryVisitCell
import com.torbevik.ui.widget.celladapter.CellAdapter
import kotlinx.android.synthetic.main.fragment_patient_history.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(PatientHistoryFragmentPresenter::class)
open class PatientHistoryFragment : NavigationFragment<PatientHistoryFragmentPresenter, FragmentComponent>(), PatientHistoryFragmentPresenter.View {

    /**
     * The same adapter instance is registered once in createAdapter and later refilled by
     * showPatientHistory.
     */
    private var adapter = CellAdapter()

    override fun showToastOnScreen(message: Int) {
        showToast(getString(message))
    }

    override fun presenterComponent() = TorbeVikApplication.appComponent.plus().plus()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.PATIENTS_HISTORY)
        return inflater.inflate(R.layout.fragment_patient_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createAdapter()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so returning to the screen asks the
        // presenter again.
        presenter.onViewReady()
        
    }

    private fun createAdapter() {

        with(adapter) {

            // Binds History items to HistoryVisitCell and forwards each row click to the presenter
            // with the clicked History.
            registerCell(
                History::class.java,
                HistoryVisitCell::class.java,
                object : HistoryVisitCell.HistoryVisitCellListener {
                    override fun onCellClicked(item: History) {
                        presenter.onCellClicked(item)
                    }
                }
            )
        }

        with(rvPatientHistory){
            addItemDecoration(DividerItemDecoration(this@PatientHistoryFragment.context, DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(this@PatientHistoryFragment.context, RecyclerView.VERTICAL, false)
            // Inside with(rvPatientHistory), a bare adapter would mean the RecyclerView's own
            // property, so the fragment's field needs the qualified this.
            adapter = this@PatientHistoryFragment.adapter
        }
        getBrandingHelperInstance().checkRecyclerViews(rvPatientHistory)
    }

    override fun showPatientHistory(entries: List<History>) {
        // The whole list is replaced with the given entries on each call.
        adapter.setItems(entries)
    }

    companion object {
        fun newInstance(title: String): PatientHistoryFragment {
            val fragment = PatientHistoryFragment()
            val bundle = Bundle()
            // The title goes into the arguments bundle under the key "title".
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun isSecureView() = true
}
