/*
 * Shows the user's active shared exam links in a divided vertical list, with one button that
 * revokes all of them. The fragment asks its presenter for entries each time it resumes, and the
 * presenter answers through showActiveSharedExams with a sorted list or through showToastOnScreen
 * with a message resource. The adapter is set up in onViewCreated, which runs before onResume, so
 * the list is attached before any result arrives.
 */
package com.torbevik.ui.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.generated.SharedExamEntry
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.showToast
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.celladapter.CellAdapter
import kotlinx.android.synthetic.main.fragment_active_shared_exams.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(ActiveSharedExamsPresenter::class)
class ActiveSharedExamsFragment : NavigationFragment<ActiveSharedExamsPresenter, FragmentComponent>(), ActiveSharedExamsPresenter.View {

    private var adapter: CellAdapter = CellAdapter()

    override fun presenterComponent(): FragmentComponent = TorbeVikApplication.appComponent.plus().plus()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.SETTINGS_SCREEN_OPTION_CANCEL_SHARE_LINKS)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        return inflater.inflate(R.layout.fragment_active_shared_exams, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        createAdapter()

        btn_revokeAccessToAllSharedLinks.onClick {
            presenter.revokeAccessToAllSharedLinks()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume, not only on first creation, keeps the list current when the
        // user returns to this screen.
        presenter.getActiveSharedExams()
    }

    private fun createAdapter() {
        // Maps each SharedExamEntry item to an ActiveSharedExamCell row.
        adapter.registerCell(SharedExamEntry::class.java, ActiveSharedExamCell::class.java, object: ActiveSharedExamCell.ActiveSharedExamCellListener {
            override fun onCellClicked(item: SharedExamEntry) {

            }
        })

        rvActiveSharedExams.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        rvActiveSharedExams.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvActiveSharedExams.adapter = adapter

        getBrandingHelperInstance().checkRecyclerViews(rvActiveSharedExams)
    }

    override fun showActiveSharedExams(entries: List<SharedExamEntry>) {
        // An empty result shows the empty-state text and disables the revoke button, since there
        // is nothing to revoke. A non-empty result hides the text and enables the button.
        if (entries.isEmpty()) {
            tv_share_exams_empty.visible()
            btn_revokeAccessToAllSharedLinks.isEnabled = false
        } else {
            tv_share_exams_empty.gone()
            btn_revokeAccessToAllSharedLinks.isEnabled = true
        }

        // Entries are handed over in the order received, so the presenter's newest-first sort is
        // the order on screen.
        adapter.setItems(entries)
    }

    /**
     * message is a string resource id. It is resolved against the fragment's resources before the
     * toast is shown.
     */
    override fun showToastOnScreen(message: Int) {
        val msg = getString(message)
        showToast(msg)
    }
}
