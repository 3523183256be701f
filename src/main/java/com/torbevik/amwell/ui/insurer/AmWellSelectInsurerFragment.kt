/*
 * Shows a two-pane screen for choosing an insurer: a summary pane with the patient's current plan
 * and continue/skip actions, and a searchable list of insurers. The presenter delivers plans
 * through showHealthPlans. The fragment keeps the full list in allAvailablePlans and feeds the
 * adapter either that list or a filtered subset from the search field. The adapter holds which
 * insurer is checked, and the select button is enabled only while one is. The search menu item and
 * the back key both depend on which pane is visible: showPlansList and hidePlansList switch the
 * panes and the menu item together.
 */
package com.torbevik.amwell.ui.insurer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.ui.base.BasePlatformFragment
import com.torbevik.amwell.ui.insurer.model.Insurer
import com.torbevik.di.AmWellComponent
import com.torbevik.ui.helper.applyBranding
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.visible

import java.util.ArrayList
import java.util.Locale

import nucleus.factory.RequiresPresenter

@RequiresPresenter(AmWellSelectInsurerPresenter::class)
class AmWellSelectInsurerFragment : BasePlatformFragment<AmWellSelectInsurerPresenter, AmWellComponent>(),
    AmWellSelectInsurerPresenter.View {

    companion object {
        fun newInstance() = AmWellSelectInsurerFragment()
    }

    /**
     * The component comes from the application-wide component, so every instance of this fragment
     * uses the same app-level graph.
     */
    override fun presenterComponent(): AmWellComponent {
        return TorbeVikApplication.appComponent.amWell()
    }

    /**
     * Kept from onCreateOptionsMenu so showPlansList and hidePlansList can show or hide the search
     * item later; it stays null until the menu is created.
     */
    private var menu: Menu? = null
    private var searchViewInstance: SearchView? = null
    private var searchViewTextView: TextView? = null
    /**
     * Shared by the search listener, the cell click listener and the select button, which reads
     * its checked item.
     */
    private var adapter = InsurerAdapter()
    /**
     * Empty until showHealthPlans runs, which keeps showPlansList from opening the list pane. It
     * is the source for filtering and is restored whenever the query is cleared or the search
     * closes.
     */
    var allAvailablePlans: List<Insurer> = ArrayList<Insurer>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, so the search view would not be
        // set up.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_amwell_select_insurer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title = ""
        init()
    }

    /**
     * Consumes the back press only while the list pane is open, meaning the selection pane is gone
     * and the list is visible. It then returns to the selection pane. Every other state falls
     * through to the base handling.
     */
    override fun onBackpressed(): Boolean {
        return if (requireView().findViewById<ConstraintLayout>(R.id.cl_insurer_selection).visibility == View.GONE) {
            if (requireView().findViewById<ConstraintLayout>(R.id.cl_insurers_list).visibility == View.VISIBLE) {
                hidePlansList()
                true
            } else
                super.onBackpressed()
        } else
            super.onBackpressed()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)
        menu.applyBranding()

        val searchItem = menu.findItem(R.id.menu_search)
        // Hidden at first, because search applies only to the list pane; showPlansList makes it
        // visible.
        searchItem?.isVisible = false

        this.menu = menu
        setupSearchView(menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setupSearchView(menu: Menu?) {
        val searchItem = menu?.findItem(R.id.menu_search)
        (searchItem?.actionView as SearchView).apply {
            queryHint = getString(R.string.REGISTRATION_SEARCH_INSURER_PLACE_HOLDER)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    this@AmWellSelectInsurerFragment.hideKeyboard()
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // A null or empty query clears the highlight and restores the full list. Any
                    // other text both highlights and filters, so every keystroke rebuilds the
                    // adapter items from allAvailablePlans.
                    if (newText?.isNotEmpty() == true) {
                        adapter.setTextToHighlight(newText)
                        adapter.setItems(filterHealthPlansListByQuery(newText))
                    } else {
                        adapter.setTextToHighlight(null)
                        adapter.setItems(allAvailablePlans)
                    }

                    return true
                }
            })
            setOnCloseListener(object : SearchView.OnCloseListener {
                override fun onClose(): Boolean {
                    this@AmWellSelectInsurerFragment.hideKeyboard()
                    adapter.setTextToHighlight(null)
                    adapter.setItems(allAvailablePlans)
                    // Returning false leaves the SearchView's default close behaviour (clearing
                    // and collapsing) in place after the list has been reset.
                    return false
                }
            })

            // The field may take the screen width minus one action item, for example 1080 px − 144
            // px = 936 px.
            maxWidth = getSearchViewMaxWidth()

            searchViewInstance = this
            // The inner text field is styled here. Its tag is set before
            // getBrandingHelperInstance().applyBranding runs on it.
            searchViewTextView = findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)!!
            searchViewTextView?.apply {
                tag =
                    "branding.EditText_textSelectionCursorBubbleColor.colorTytoDark_textColor.colorTytoDark_textColorHintFull.colorTytoDark_brandingEnd"
                setTextColor(this@AmWellSelectInsurerFragment.resources.getColor(R.color.colorGunMetal))
                setHintTextColor(this@AmWellSelectInsurerFragment.resources.getColor(R.color.colorGunMetal))
                getBrandingHelperInstance().applyBranding(this)
            }
        }
    }

    private fun getSearchViewMaxWidth(): Int {
        return resources.displayMetrics.widthPixels -
                resources.getDimensionPixelSize(R.dimen.action_item_width)
    }

    private fun init() {
        // Every fresh view starts on the selection pane with the list hidden, which the back
        // handling relies on.
        requireView().findViewById<ConstraintLayout>(R.id.cl_insurer_selection).visible()
        requireView().findViewById<ConstraintLayout>(R.id.cl_insurers_list).gone()

        adapter.registerCell(
            Insurer::class.java,
            HealthPlanCell::class.java,
            object : HealthPlanCell.HealthPlanCellListener {
                // Checking an item must be followed by re-validation so the select button reflects
                // the new checked state.
                override fun onCellClicked(item: Insurer) {
                    adapter.setItemChecked(item, true)
                    validateSelectInsurerBtn()
                }
            })
        requireView().findViewById<RecyclerView>(R.id.rv_insurrers_list)
            .addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        requireView().findViewById<RecyclerView>(R.id.rv_insurrers_list)
            .layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_insurrers_list).adapter = adapter

        requireView().findViewById<Button>(R.id.btnSelectInsurer).onClick {
            // Records the checked insurer first, or null if none is checked or it is not an
            // Insurer, then asks the presenter to proceed.
            presenter.selectInsurer(adapter.checkedItem as? Insurer)
            presenter.proceedWithPlan()
        }

        // The title is formatted with the presenter's selected consumer name, so the presenter
        // must already hold it when the view is created.
        requireView().findViewById<TextView>(R.id.tv_title).text = context?.getString(
            R.string.AMWELL_PATIENTS_CURRENT_INSURANCE_TITLE, presenter.selectedConsumerName
        )

        // Runs once at setup so the button state matches the adapter before any click.
        validateSelectInsurerBtn()
    }

    /**
     * With a current plan, the summary block shows its name and the continue button reads
     * Continue. Without one, the block is hidden and the button reads Skip. Both labels call
     * skipInsuranceSelection.
     */
    override fun showHealthPlans(currentPlan: Insurer?, availablePlans: List<Insurer>) {
        allAvailablePlans = availablePlans
        adapter.setItems(availablePlans)

        if (currentPlan != null) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_current_health_plan).visible()
            requireView().findViewById<TextView>(R.id.tv_current_health_plan_name).text = currentPlan.name
            requireView().findViewById<Button>(R.id.btn_continue).text = getString(R.string.KEY_CONTINUE)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cl_current_health_plan).gone()
            requireView().findViewById<TextView>(R.id.tv_current_health_plan_name).text = ""
            requireView().findViewById<Button>(R.id.btn_continue).text = getString(R.string.KEY_SKIP)
        }

        requireView().findViewById<Button>(R.id.btn_continue).onClick {
            presenter.skipInsuranceSelection()
        }

        requireView().findViewById<TextView>(R.id.tv_change_health_plan).onClick {
            showPlansList()
        }

        requireView().findViewById<Button>(R.id.btn_continue_wo_insurance).onClick {
            presenter.continueWOInsurance()
        }
    }

    /**
     * Opens the list only when plans exist, and pre-checks the insurer the presenter currently has
     * selected before validating the button.
     */
    private fun showPlansList() {
        if (allAvailablePlans.isNotEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_insurer_selection).gone()
            requireView().findViewById<ConstraintLayout>(R.id.cl_insurers_list).visible()
            val searchItem = menu?.findItem(R.id.menu_search)
            searchItem?.isVisible = true
            adapter.setItemChecked(presenter.selectedInsurer())
            validateSelectInsurerBtn()
        }
    }

    private fun hidePlansList() {
        // Clears the check so the next opening starts again from the presenter's selection. An
        // expanded search view is collapsed before the panes switch back.
        adapter.setItemChecked(null)
        searchViewInstance?.let {
            if (!it.isIconified) {
                searchViewInstance?.isIconified = true
            }
        }
        requireView().findViewById<ConstraintLayout>(R.id.cl_insurer_selection).visible()
        requireView().findViewById<ConstraintLayout>(R.id.cl_insurers_list).gone()
        val searchItem = menu?.findItem(R.id.menu_search)
        searchItem?.isVisible = false
    }

    // Keeps plans having a name word that starts with the query; entries without a health plan are always kept
    private fun filterHealthPlansListByQuery(query: String): List<Insurer> {
        // Lowercasing with a fixed locale makes matching case-insensitive regardless of the device
        // language.
        val query = query.toLowerCase(Locale.US)

        val result = ArrayList<Insurer>()
        allAvailablePlans.forEach {
            val name = it.name.toLowerCase(Locale.US)
            // Names are split on single spaces. For example, the query "sh" keeps "Blue Shield"
            // through the word "shield" but drops "Washington", whose only word begins with "wa".
            if (name.split(" ").any { it.startsWith(query) }
                || it.healthPlan == null) {
                result.add(it)
            }

        }
        return result
    }

    /**
     * Enabled exactly when the adapter has a checked item, so the select handler is only clickable
     * once the user has chosen something.
     */
    private fun validateSelectInsurerBtn() {
        requireView().findViewById<Button>(R.id.btnSelectInsurer).isEnabled =
            adapter.checkedItem != null
    }
}
