/*
 * Shows a searchable list of pharmacies. A nucleus presenter drives the screen and calls back into
 * the View methods here. User input comes from the toolbar search view, the tabs, the location
 * button and cell clicks, and each is forwarded to a presenter call. The presenter answers through
 * setLoadingState, the two display list methods, displayLocation and displaySearchText. The search
 * field accepts only up to five digits, except when the presenter pushes longer text into it.
 */
package com.torbevik.amwell.ui.profile.pharmacy

import android.location.Location
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.TytoSearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.ui.base.BasePlatformFragment
import com.torbevik.amwell.ui.profile.pharmacy.cell.AmWellPharmacyAdapter
import com.torbevik.amwell.ui.profile.pharmacy.cell.AmWellPharmacyCell
import com.torbevik.amwell.ui.profile.pharmacy.model.AmWellPharmacyCellModel
import com.torbevik.di.AmWellComponent
import com.torbevik.ui.base.branding.BrandingHelperHolder
import com.torbevik.ui.helper.CommonOnTabSelectedListener
import com.torbevik.ui.helper.InputFilters
import com.torbevik.ui.helper.applyBranding
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.hideKeyboard
import com.torbevik.ui.helper.onClick
import com.torbevik.ui.helper.setVisible
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.celladapter.Cell

import nucleus.factory.RequiresPresenter

/**
 * Displays the pharmacy list and the chosen tab.
 */
@RequiresPresenter(value = AmWellPharmacyPresenter::class)
class AmWellPharmacyFragment : BasePlatformFragment<AmWellPharmacyPresenter, AmWellComponent>(),
        AmWellPharmacyPresenter.View {

    /**
     * Set in setupSearchView. Until then displaySearchText skips setQuery without error.
     */
    private var searchViewInstance: TytoSearchView? = null
    /**
     * Inner text field of the search view, kept so its input filters can be swapped between
     * zip-code mode and free text.
     */
    private var searchViewTextView: TextView? = null
    /**
     * Created once per fragment instance, so items, location and isMetric persist when the view is
     * recreated.
     */
    private val adapter = AmWellPharmacyAdapter()

    override fun presenterComponent(): AmWellComponent = TorbeVikApplication.appComponent.amWell()

    /**
     * The keyboard starts hidden, and the window resizes when it opens so the list stays above it.
     */
    override fun getSoftInputMode() = (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_amwell_pharmacy, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, onCreateOptionsMenu never runs and the search view is never built.
        setHasOptionsMenu(true)
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            title = ""
        }
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        inflater.inflate(R.menu.search, menu)
        menu.applyBranding()
        // Must follow inflate, because setupSearchView looks up menu_search in the inflated menu.
        setupSearchView(menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removes the listener added in init, which calls into the presenter.
        view!!.findViewById<TabLayout>(R.id.tabLayout).clearOnTabSelectedListeners()
    }

    /**
     * Finishing a load only hides the spinner; the list container is shown again by
     * displayPharmaciesInternal.
     */
    override fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            view!!.findViewById<ProgressBar>(R.id.progress).visible()
            view!!.findViewById<ConstraintLayout>(R.id.layoutItems).gone()
        } else {
            view!!.findViewById<ProgressBar>(R.id.progress).gone()
        }
    }

    override fun displayRecentPharmacies(pharmacies: List<AmWellPharmacyCellModel>) {
        // The "recently selected" header appears only for a non-empty list. Tabs are hidden in
        // this mode.
        view!!.findViewById<TextView>(R.id.tvRecentlySelected).setVisible(!pharmacies.isEmpty())
        view!!.findViewById<TabLayout>(R.id.tabLayout).gone()

        displayPharmaciesInternal(pharmacies)
    }

    override fun displayPharmacies(pharmacies: List<AmWellPharmacyCellModel>, tabPosition: Int) {
        view!!.findViewById<TextView>(R.id.tvRecentlySelected).gone()
        view!!.findViewById<TabLayout>(R.id.tabLayout).visible()
        // If tabPosition differs from the current tab, the listener from init fires and passes it
        // to presenter.selectTab. An out-of-range position returns null and nothing is selected.
        view!!.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tabPosition)?.select()

        displayPharmaciesInternal(pharmacies)
    }

    override fun displayLocation(location: Location) {
        adapter.location = location
        // A full notify rebinds every cell so each picks up the new location.
        adapter.notifyDataSetChanged()
    }

    override fun displayCurrentLocationButton(enabled: Boolean) {
        // The tint is left unchanged when the context is not a BrandingHelperHolder. When enabled,
        // the colour falls back to colorPrimary if there is no colorBranding.
        val brandingHelper = (context as? BrandingHelperHolder)?.getBrandingHelperInstance() ?: return
        if (enabled) {
            val color = brandingHelper.getColor("colorBranding") ?: resources.getColor(R.color.colorPrimary)
            brandingHelper.setTint(view!!.findViewById<FloatingActionButton>(R.id.fabLocation), color)
        } else {
            brandingHelper.setTint(view!!.findViewById<FloatingActionButton>(R.id.fabLocation), resources.getColor(R.color.colorSteel))
        }
    }

    override fun displaySearchText(text: String) {
        // setQuery runs through the field's filters. A 12-character address would be cut to 5 and
        // lose its non-digits, so the filters are dropped first. Text of 5 characters or fewer
        // keeps the zip-code filters.
        if (text.length > ZIP_CODE_MAX_LENGTH) {
            searchViewTextView?.filters = emptyArray()
        } else {
            searchViewTextView?.filters = getZipCodeInputFilters()
        }

        // Passing false skips onQueryTextSubmit. onQueryTextChange still fires, though, and for
        // 5-character text it can start a search.
        searchViewInstance?.setQuery(text, false)
    }

    override fun showError(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    private fun displayPharmaciesInternal(pharmacies: List<AmWellPharmacyCellModel>) {
        view!!.findViewById<ProgressBar>(R.id.progress).gone()
        view!!.findViewById<ConstraintLayout>(R.id.layoutItems).visible()
        // Posting defers setItems to the RecyclerView's message queue, after the current layout
        // work.
        view!!.findViewById<RecyclerView>(R.id.rvPharmacies).post({
            adapter.setItems(pharmacies)
        })
    }

    private fun init() {
        // These two lines take effect only if setupSearchView already ran; otherwise the safe
        // calls do nothing.
        searchViewTextView?.filters = getZipCodeInputFilters()
        searchViewTextView?.inputType = InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
        // Read once here, so a later change to presenter.isMetric() is not reflected until init
        // runs again.
        adapter.isMetric = presenter.isMetric()

        adapter.registerCell(AmWellPharmacyCellModel::class.java, AmWellPharmacyCell::class.java,
                object : Cell.Listener<Any> {
                    // Only AmWellPharmacyCellModel clicks reach the presenter; anything else fails
                    // the safe cast and is ignored.
                    override fun onCellClicked(`object`: Any?) {
                        (`object` as? AmWellPharmacyCellModel)?.let {
                            presenter.selectPharmacy(it)
                        }
                    }
                })
        // Scrolls to an item once it has been expanded
        adapter.onCollapseExtend = { position, isExpanded ->
            if (isExpanded) {
                // Posted so the scroll runs after the expanded cell has been laid out at its new
                // height.
                view!!.findViewById<RecyclerView>(R.id.rvPharmacies).post {
                    view!!.findViewById<RecyclerView>(R.id.rvPharmacies)?.smoothScrollToPosition(position)
                }
            }
        }

        // Each init adds one decoration. A recreated view brings a new RecyclerView, so each
        // RecyclerView gets one.
        view!!.findViewById<RecyclerView>(R.id.rvPharmacies).addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        view!!.findViewById<RecyclerView>(R.id.rvPharmacies).adapter = adapter
        getBrandingHelperInstance().checkRecyclerViews(view!!.findViewById<RecyclerView>(R.id.rvPharmacies))

        view!!.findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(
                object : CommonOnTabSelectedListener() {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        super.onTabSelected(tab)
                        tab?.let {
                            // A null tab is ignored.
                            presenter.selectTab(it.position)
                        }
                    }
                }
        )

        view!!.findViewById<FloatingActionButton>(R.id.fabLocation).onClick {
            presenter.locationSearch()
            // The keyboard is hidden after the presenter call.
            hideKeyboard()
        }
    }

    private fun setupSearchView(menu: Menu?) {
        // The cast throws if the item is missing or its action view is another type, so
        // R.menu.search must declare a TytoSearchView.
        val searchView = menu?.findItem(R.id.menu_search)?.actionView as TytoSearchView
        searchView.queryHint = getString(R.string.AMWELL_PHARMACY_ZIP_ADDRESS_SEARCH)
        // Starts expanded instead of as an icon.
        searchView.isIconified = false
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                hideKeyboard()
                // A null query is sent as an empty string.
                presenter.searchPharmacies(query ?: "")
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Shows the search button while the field is empty and the close button once it
                // holds text.
                if (newText.isNullOrEmpty()) {
                    searchView.showSearchButton()
                } else {
                    searchView.showCloseButton()
                }

                //only trigger when the zip code is 5 digits
                presenter.state()?.let {
                    // Typing "9021" does nothing. "90210" searches unless it equals
                    // state.searchText or the current address; those checks stop text pushed by
                    // displaySearchText from searching again.
                    if (newText != null && newText.length == ZIP_CODE_MAX_LENGTH) {
                        if (it.searchText != newText && newText != presenter.getCurrentAddress()) {
                            hideKeyboard()
                            presenter.searchPharmacies(newText)
                        }
                    }
                }
                return true
            }
        })
        searchViewInstance = searchView

        val autoComplete: SearchView.SearchAutoComplete = searchView.findViewById(R.id.search_src_text)
        autoComplete.tag = "branding.EditText_textSelectionCursorBubbleColor.colorTytoDark_textColor.colorTytoDark_textColorHintFull.colorTytoDark_brandingEnd"
        // Starts unfocusable so showing the menu does not open the keyboard. The first click makes
        // it focusable and requests focus.
        autoComplete.isFocusable = false
        autoComplete.clearFocus()
        autoComplete.setTextColor(resources.getColor(R.color.colorGunMetal))
        autoComplete.setHintTextColor(resources.getColor(R.color.colorGunMetal))
        getBrandingHelperInstance().applyBranding(autoComplete)

        autoComplete.onClick {
            if (!autoComplete.isFocusable) {
                autoComplete.isFocusable = true
                autoComplete.isFocusableInTouchMode = true
                autoComplete.requestFocus()
            }
            // One-shot reset after the presenter pushed text, such as an address: the click
            // restores the zip-code filters, empties the field and clears the flag.
            if (presenter.shouldClearSearchTextOnClick()) {
                autoComplete.filters = getZipCodeInputFilters()
                // The empty text fires onQueryTextChange, which switches back to the search
                // button.
                searchViewInstance?.setQuery("", false)
                presenter.setShouldClearSearchTextOnClick(false)
            }
        }

        autoComplete.filters = getZipCodeInputFilters()
        searchViewTextView = autoComplete
        searchView.setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                // The close button runs the same click handler. Returning true overrides
                // SearchView's default clear-and-collapse on close.
                autoComplete.callOnClick()
                return true
            }
        })

        // Called only after searchViewInstance and searchViewTextView are set, so any
        // displaySearchText it triggers reaches the field.
        presenter.onSearchViewReady()
        // Runs after onSearchViewReady, so it overrides any close button shown by text changes
        // during that call.
        searchView.showSearchButton()
    }

    private fun getZipCodeInputFilters(): Array<InputFilter> {
        // A new array on each call. Filters run in order: emoji removal, digits only, then at most
        // 5 characters.
        return arrayOf<InputFilter>(InputFilters.emojiInputFilter,
                InputFilters.numberFilter, InputFilter.LengthFilter(ZIP_CODE_MAX_LENGTH))
    }

    companion object {

        /**
         * Three roles: the length cap for typing, the exact length that starts an automatic
         * search, and the cutoff above which displaySearchText drops the filters.
         */
        private const val ZIP_CODE_MAX_LENGTH = 5

        /**
         * Creates a new [AmWellPharmacyFragment].
         *
         * @return [AmWellPharmacyFragment]
         */
        fun newInstance(): AmWellPharmacyFragment = AmWellPharmacyFragment()
    }
}
