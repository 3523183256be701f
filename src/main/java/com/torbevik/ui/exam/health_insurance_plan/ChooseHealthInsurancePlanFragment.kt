/*
 * Shows the health insurance plans in a list where one row can be selected, and lets the user
 * confirm that row with a Next button. The presenter sends the plans and any earlier choice
 * through displayHealthInsurancePlans. That method fills the adapter, selects the earlier plan
 * again by key and refreshes the button. Every cell click and every display call runs
 * validateNextBtn, so Next is enabled only while a valid row is selected. Tapping Next passes the
 * selected entry to the presenter.
 */
package com.torbevik.ui.exam.health_insurance_plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.generated.HealthInsurancePlanEntry
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.widget.celladapter.Cell
import com.torbevik.ui.widget.celladapter.select.SelectableCellAdapter
import com.torbevik.ui.widget.celladapter.select.mode.SingleSelectionManager
import nucleus.factory.RequiresPresenter

@RequiresPresenter(ChooseHealthInsurancePlanPresenter::class)
class ChooseHealthInsurancePlanFragment :
    NavigationFragment<ChooseHealthInsurancePlanPresenter, FragmentComponent>(),
    ChooseHealthInsurancePlanPresenter.View {

    /**
     * Created with the fragment and given a SingleSelectionManager; each cell reads its checked
     * state from this adapter's selection manager.
     */
    private val adapter = SelectableCellAdapter(SingleSelectionManager())

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_choose_health_insurance_plan, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.title = presenter.getPatientName()

        val btnNext = requireView().findViewById<Button>(R.id.btnNext)
        btnNext.onClick {
            // With no valid selection, the click does nothing.
            getSelectedHealthInsurancePlan()?.let(presenter::selectHealthInsurancePlan)
        }

        // This listener only re-checks the button; the cell changes the selection before it calls
        // the listener.
        adapter.registerCell(HealthInsurancePlanEntry::class.java, HealthInsurancePlanCell::class.java, object : Cell.Listener<Any> {
            override fun onCellClicked(item: Any) {
                validateNextBtn()
            }
        })

        val rvHealthInsurerPlans = requireView().findViewById<RecyclerView>(R.id.rvHealthInsurerPlans)
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        rvHealthInsurerPlans.addItemDecoration(dividerItemDecoration)

        requireView().findViewById<RecyclerView>(R.id.rvHealthInsurerPlans).adapter = adapter
    }

    override fun displayHealthInsurancePlans(healthInsurancePlans: List<HealthInsurancePlanEntry>, selectedInsurancePlan: HealthInsurancePlanEntry?) {
        adapter.setItems(healthInsurancePlans)
        // Restore the previously chosen plan, matched by key
        selectedInsurancePlan?.let { it ->
            var itemIndex = healthInsurancePlans.indexOfFirst {
                it.key == selectedInsurancePlan.key
            }
            // A saved plan whose key is not in the new list gives index -1, which leaves the
            // current selections unchanged.
            if(itemIndex >= 0) {
                // Clearing first keeps at most one row selected, and notifyDataSetChanged redraws
                // the check marks of every row.
                adapter.clearSelections(false)
                adapter.setSelection(itemIndex, true)
                adapter.notifyDataSetChanged()
            }
        }
        validateNextBtn()
    }

    override fun presenterComponent(): FragmentComponent = TorbeVikApplication.appComponent.plus().plus()

    private fun getSelectedHealthInsurancePlan(): HealthInsurancePlanEntry? {
        // Only the first selected position is used. For example, position 2 with three items
        // returns items[2], but with two items it returns null.
        val selectedItemPosition = adapter.getSelectedPositions().firstOrNull() ?: return null
        val hipEntries = adapter.getItems()
        // Guards against a stored position that is past the end of a shorter item list.
        if (hipEntries.size <= selectedItemPosition) return null
        return hipEntries[selectedItemPosition] as? HealthInsurancePlanEntry
    }

    private fun validateNextBtn() {
        val btnNext = requireView().findViewById<Button>(R.id.btnNext)
        btnNext.isEnabled = getSelectedHealthInsurancePlan() != null
    }
}
