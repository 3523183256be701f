/*
 * Shows a refreshable list of clinicians, partner organizations and a clinicians header, and turns
 * taps into ProviderEntry selections sent to ChooseProviderPresenter. In onViewCreated the
 * presenter is asked once whether status should be shown. That flag sets the available-hours
 * banner, whether the adapter shows status and gets this fragment as its hours listener, and
 * whether unavailable clinicians can be tapped. Loading runs through the presenter: onResume and
 * swipe-to-refresh start it, and it calls back showProgress, hideProgress and setProviders. The
 * tutorial menu is inflated only when status is shown.
 */
package com.torbevik.ui.exam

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.torbevik.R
import com.torbevik.TorbeVikApplication
import com.torbevik.di.FragmentComponent
import com.torbevik.generated.ClinicianEntry
import com.torbevik.generated.CliniciansHeaderEntry
import com.torbevik.generated.NativeError
import com.torbevik.generated.PartnerOrganizationEntry
import com.torbevik.generated.ProviderEntry
import com.torbevik.generated.ProviderType
import com.torbevik.ui.base.NavigationFragment
import com.torbevik.ui.base.ProgressView
import com.torbevik.ui.base.progress.RefreshProgressView
import com.torbevik.ui.exam.cell.ClinicianCell
import com.torbevik.ui.exam.cell.CliniciansHeaderCell
import com.torbevik.ui.exam.cell.PartnerOrganizationCell
import com.torbevik.ui.exam.cell.ProviderAdapter
import com.torbevik.ui.exam.cell.ShowAvailableHoursListener
import com.torbevik.ui.helper.applyBranding
import com.torbevik.ui.helper.gone
import com.torbevik.ui.helper.showToast
import com.torbevik.ui.helper.visible
import com.torbevik.ui.widget.celladapter.Cell

import kotlinx.android.synthetic.main.fragment_clinian_list.*

import nucleus.factory.RequiresPresenter

@RequiresPresenter(ChooseProviderPresenter::class)
class ChooseProviderFragment : NavigationFragment<ChooseProviderPresenter, FragmentComponent>(),
    ChooseProviderPresenter.View, ShowAvailableHoursListener {

    /**
     * Limits the swipe-to-refresh hint to one toast per fragment instance; it is a plain private
     * field that is not written to any bundle, so a new instance starts at false and shows the
     * hint again.
     */
    private var infoToastShown = false
    /**
     * Set in onViewCreated because the refresh layout exists only after the view is inflated;
     * touching this before onViewCreated throws.
     */
    private lateinit var progress: ProgressView
    /**
     * Built with the fragment rather than the view; cell types and listeners are attached to it in
     * onViewCreated.
     */
    private val adapter = ProviderAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_clinian_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = RefreshProgressView(view.findViewById(R.id.providerListRefreshLayout))
        // Read once per view and captured by the clinician click listener below, so a later change
        // in offline state does not reach this list until the view is rebuilt; onCreateOptionsMenu
        // asks the presenter again.
        val showStatus = presenter.shouldShowStatus()
        configureAvailableHours(showStatus)
        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.KEY_EXAMINATIONS_SELECT_CLINICIAN_FOR_ONLINE)
        setHasOptionsMenu(true)
        view.findViewById<SwipeRefreshLayout>(R.id.providerListRefreshLayout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter.refreshClinician()
            }
        })
        adapter.shouldShowStatus = showStatus
        if (showStatus) {
            adapter.showAvailableHoursListener = this
        }
        adapter.registerCell(ClinicianEntry::class.java, ClinicianCell::class.java, object : Cell.Listener<Any?> {
            override fun onCellClicked(o: Any?) {
                // Skips the tap only when status is shown and the entry is a ClinicianEntry whose
                // isAvailable is false; when status is hidden (offline), every clinician can be
                // selected.
                if (!(showStatus && (o as? ClinicianEntry)?.isAvailable == false)) {
                    // The entry carries the clinician in its second slot and leaves the
                    // organization and last slot null.
                    presenter.selectProvider(ProviderEntry(ProviderType.CLINICIAN, o as? ClinicianEntry, null, null))
                }
            }
        })
        adapter.registerCell(PartnerOrganizationEntry::class.java, PartnerOrganizationCell::class.java, object : Cell.Listener<Any?> {
            override fun onCellClicked(o: Any?) {
                presenter.selectProvider(ProviderEntry(ProviderType.ORGANIZATION, null, o as? PartnerOrganizationEntry, null))
            }
        })
        // Registered without a listener, so the header row has no tap action.
        adapter.registerCell(CliniciansHeaderEntry::class.java, CliniciansHeaderCell::class.java)
        providerList.setHasFixedSize(true)
        providerList.layoutManager = LinearLayoutManager(context)
        providerList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        providerList.adapter = adapter
        getBrandingHelperInstance().checkRecyclerViews(providerList)
    }

    private fun configureAvailableHours(showStatus: Boolean) {
        if (showStatus) {
            // With status shown the top separator is hidden, and the banner appears only when the
            // server message is non-empty; an empty message hides the whole block.
            top_separator.gone()
            presenter.clinicianSelectionMessage().also { message ->
                if (message.isNotEmpty()) {
                    availableHoursMessage.text = message
                    availableHoursLayout.visible()
                } else {
                    availableHoursLayout.gone()
                }
            }
        } else {
            top_separator.visible()
            availableHoursLayout.gone()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * An empty list still replaces the adapter items but triggers no hint toast.
     */
    override fun setProviders(providers: List<ProviderEntry>) {
        adapter.items = providers
        if (providers.isNotEmpty()) {
            showSwipeToast()
        }
    }

    private fun showSwipeToast() {
        if (!infoToastShown) {
            showToast(getString(R.string.clinician_list_swipe_to_refresh_msg))
            infoToastShown = true
        }
    }

    override fun showProgress() {
        progress.showProgress()
    }

    override fun hideProgress() {
        progress.hideProgress()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (presenter.shouldShowStatus()) {
            inflater.inflate(R.menu.tutorial, menu)
            menu.applyBranding()
        }
        // The tutorial item is added before the base class sees the menu.
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.tutorials) {
            presenter.playTutorial()
        }
        // The base result is returned even after the tutorial was started, so the item is not
        // reported as consumed here.
        return super.onOptionsItemSelected(item)
    }

    override fun presenterComponent() = TorbeVikApplication.appComponent.plus().plus()

    /**
     * Reached from the adapter cells only when status is shown, because that is the only case
     * where this fragment is set as their listener.
     */
    override fun onShow(entry: ClinicianEntry) {
        presenter.showAvailabilityHours(entry)
    }

    // Loading errors are deliberately not shown on this screen
    override fun showError(error: NativeError) {
    }
}
