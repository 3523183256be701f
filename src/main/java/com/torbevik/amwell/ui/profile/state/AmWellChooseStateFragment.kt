/*
 * Shows the list of states a consumer can pick and forwards a tap to the presenter. The presenter
 * pushes the states through displayStates into the CellAdapter, which draws each StateImpl with
 * AmWellStateCell. init wires up the RecyclerView, so it must run from onViewCreated, once the
 * layout inflated in onCreateView exists.
 */
package com.torbevik.amwell.ui.profile.state

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import com.taldavo.sdk.entity.State
import com.taldavo.sdk.internal.entity.StateImpl
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.ui.base.BasePlatformFragment
import com.torbevik.amwell.ui.profile.state.cell.AmWellStateCell
import com.torbevik.di.AmWellComponent
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.CellAdapter
import kotlinx.android.synthetic.main.fragment_amwell_choose_state.*
import nucleus.factory.RequiresPresenter

@RequiresPresenter(AmWellChooseStatePresenter::class)
class AmWellChooseStateFragment : BasePlatformFragment<AmWellChooseStatePresenter, AmWellComponent>(), AmWellChooseStatePresenter.View {
    companion object {
        fun newInstance() = AmWellChooseStateFragment()
    }

    /**
     * There is one adapter per fragment instance, and displayStates only replaces its items. Data
     * set before or after init therefore lands in the same list.
     */
    private val adapter = CellAdapter()

    override fun presenterComponent(): AmWellComponent {
        return TorbeVikApplication.appComponent.amWell()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_amwell_choose_state, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = ""
        init()
    }

    override fun displayStates(states: List<State?>) {
        adapter.setItems(states)
    }

    private fun init() {
        // Divider
        rvStates.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        rvStates.adapter = adapter
        getBrandingHelperInstance().checkRecyclerViews(rvStates)
        // Cells are registered by the concrete StateImpl class, so only items of that class get
        // this cell. A click on anything that is not a State is ignored.
        adapter.registerCell(StateImpl::class.java, AmWellStateCell::class.java, object : Cell.Listener<Any> {
            override fun onCellClicked(item: Any?) {
                (item as? State)?.let { presenter.selectState(it) }
            }
        })
    }
}
