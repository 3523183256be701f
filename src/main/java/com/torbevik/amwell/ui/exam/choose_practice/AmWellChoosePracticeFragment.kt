/*
 * Shows the list of practices on screen. The presenter named in RequiresPresenter pushes practices
 * into a CellAdapter through setPractices and turns the swipe-refresh spinner on and off through
 * showProgress and hideProgress. Pull-to-refresh, cell clicks, the hours button and logo loading
 * all go back to the presenter, so the fragment keeps no selection state of its own. The
 * RecyclerView, the adapter and the listener are wired in init, which runs from onViewCreated once
 * the layout is inflated.
 */
package com.torbevik.amwell.ui.exam.choose_practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taldavo.sdk.entity.practice.Practice
import com.taldavo.sdk.internal.entity.practice.PracticeImpl
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.ui.base.BasePlatformFragment
import com.torbevik.amwell.ui.exam.choose_practice.list.AmWellPracticeCell
import com.torbevik.amwell.ui.exam.choose_practice.list.PracticeListener
import com.torbevik.di.AmWellComponent
import com.torbevik.ui.base.ProgressView
import com.torbevik.ui.base.progress.RefreshProgressView
import com.torbevik.ui.widget.celladapter.CellAdapter
import kotlinx.android.synthetic.main.fragment_amwel_choose_practice.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(AmWellChoosePracticePresenter::class)
class AmWellChoosePracticeFragment : BasePlatformFragment<AmWellChoosePracticePresenter, AmWellComponent>(),
    AmWellChoosePracticePresenter.View {
    /**
     * There is one adapter per fragment instance, and init attaches it to the RecyclerView of each
     * newly created view.
     */
    private val adapter = CellAdapter()

    /**
     * Set in onViewCreated for each new view because the SwipeRefreshLayout only exists after the
     * view is inflated; touching this before onViewCreated would fail.
     */
    private lateinit var progress: ProgressView

    override fun presenterComponent(): AmWellComponent = TorbeVikApplication.appComponent.amWell()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_amwel_choose_practice, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progress = RefreshProgressView(srlPractices as SwipeRefreshLayout)
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(R.string.AMWELL_SELECT_PRACTICE))
        init()
    }

    override fun setPractices(practices: List<Practice>) {
        adapter.setItems(practices)
    }

    override fun showProgress() {
        progress.showProgress()
    }

    override fun hideProgress() {
        progress.hideProgress()
    }

    private fun init() {
        // Pulling down reloads the practices, and the presenter shows and hides the spinner
        // through this view.
        srlPractices.setOnRefreshListener {
            presenter.refreshServices()
        }

        rvPractices.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        rvPractices.adapter = adapter
        getBrandingHelperInstance().checkRecyclerViews(rvPractices)
        // Only items whose runtime class is PracticeImpl are bound to AmWellPracticeCell. One
        // listener is shared by every cell and sends each event to the presenter.
        adapter.registerCell(PracticeImpl::class.java, AmWellPracticeCell::class.java, object : PracticeListener {
            override fun onShowAvailableHours(practice: Practice) {
                presenter.showAvailabilityHours(practice)
            }

            override fun onCellClicked(item: Practice?) {
                // Clicks that carry no practice are ignored.
                item?.let { presenter.selectPractice(item) }
            }

            override fun loadPracticeImage(practice: Practice?, view: ImageView, logoType: String) {
                presenter.loadPracticeImage(practice, view, logoType)
            }
        })
    }

    companion object {
        fun newInstance() = AmWellChoosePracticeFragment()
    }
}
