package com.torbevik.amwell.ui.profile.pharmacy

import android.location.Location
import com.taldavo.sdk.entity.SDKError
import com.taldavo.sdk.entity.consumer.Consumer
import com.taldavo.sdk.entity.pharmacy.Pharmacy
import com.torbevik.R
import com.torbevik.amwell.core.flow.serializer.SerializedKey
import com.torbevik.amwell.core.managers.AmWellPharmacyManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.amwell.core.rx.responses.SDKResponse
import com.torbevik.amwell.core.rx.responses.SDKValidatedResponse
import com.torbevik.amwell.ui.base.BasePlatformPresenter
import com.torbevik.amwell.ui.profile.pharmacy.model.AmWellPharmacyCellModel
import com.torbevik.amwell.ui.profile.pharmacy.model.AmWellPharmacyScreenState
import com.torbevik.amwell.ui.profile.pharmacy.model.AmWellPharmacyState
import com.torbevik.amwell.ui.profile.pharmacy.model.AmWellTabPosition
import com.torbevik.amwell.ui.profile.pharmacy.model.fromPharmacies
import com.torbevik.core.location.AndroidLocationManager
import com.torbevik.generated.AmWellPharmacyController
import com.torbevik.generated.NativeError
import com.torbevik.generated.PlatformController
import com.torbevik.generated.ResultListener
import com.torbevik.generated.SettingsController
import com.torbevik.ui.router.ContextProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Presenter for the AmWell pharmacy search screen.
 */
class AmWellPharmacyPresenter : BasePlatformPresenter<AmWellPharmacyPresenter.View>() {

    /**
     * A publicly visible interface to the UI view layer of this MVP.
     */
    interface View {

        /**
         * Should show/display the passed in [text] error to the user;
         * @param text The error message text to be displayed.
         */
        fun showError(text: String)

        /**
         * Update the current loading state of the View.
         * @param isLoading True if the loading indication should be shown, false to hide.
         */
        fun setLoadingState(isLoading: Boolean)

        /**
         * Update the current location that our View should be displaying.
         * @param location The location object.
         */
        fun displayLocation(location: Location)

        /**
         * Update the current pharmacies that our View should be displaying.
         * @param pharmacies The pharmacies to display.
         * @param tabPosition UI representation of [AmWellTabPosition]'s value for the currently selected tab.
         */
        fun displayPharmacies(
            pharmacies: List<AmWellPharmacyCellModel>,
            tabPosition: Int
        )

        /**
         * Update the current recent pharmacies that our View should be displaying.
         * @param pharmacies The recent pharmacies to display.
         */
        fun displayRecentPharmacies(pharmacies: List<AmWellPharmacyCellModel>)

        /**
         * Update the status of our 'use current location' button.
         * @param enabled True if location permissions are granted.
         */
        fun displayCurrentLocationButton(enabled: Boolean)

        /**
         * Update the current search text to be shown in the search field.
         * @param text The search text to be shown/displayed.
         */
        fun displaySearchText(text: String)
    }

    //===============================
    // Injected properties
    //===============================
    @Inject lateinit var amWellDataStore: AmWellDataStore
    @Inject lateinit var contextProvider: ContextProvider
    @Inject lateinit var controller: AmWellPharmacyController
    @Inject lateinit var locationManager: AndroidLocationManager
    @Inject lateinit var amWellPharmacyManager: AmWellPharmacyManager
    @Inject lateinit var settingsController: SettingsController

    //===============================
    // Properties
    //===============================
    private var consumer: Consumer? = null
    private var pharmacyDisposable: Disposable? = null
    /**
     * The current state of the screen.
     */
    @SerializedKey(
        key = "AmWellFlowModelKeys_amwell_pharmacies_screen_state"
    )
    private var screenState: AmWellPharmacyState? = null

    //===============================
    // Lifecycle
    //===============================
    override fun onDestroy() {
        super.onDestroy()
        // pharmacyDisposable is held outside addDisposable, so it has to be disposed here
        // separately.
        disposePharmacy()
    }

    override fun platformController(): PlatformController = controller.platformController()

    /**
     * Must call when the View is ready to be interacted with.
     */
    fun onSearchViewReady() {
        // The consumer is re-read every time the view becomes ready. If nobody is logged in, the
        // screen is left.
        consumer = amWellDataStore.loggedInConsumer
        // screenState is serialized under its key and may already be restored. A fresh state is
        // created only when none exists.
        if (screenState == null) {
            screenState =
                AmWellPharmacyState()
        }
        screenState?.shouldClearTextOnClick = true
        if (consumer != null) {
            displayCurrentState()
            // The last known location is shown at once, before the fresh lookup returns.
            screenState?.cachedLocation?.let { displayLocation(it) }
            val locationDisposable: Disposable =
                locationManager.getLocation(-1L)
                    .subscribe({ location: Location? ->
                        if (location != null) {
                            displayLocation(location)
                        }
                    },
                        { })
            // This subscription goes into the shared disposables rather than pharmacyDisposable,
            // so a pharmacy search does not cancel it.
            addDisposable(locationDisposable)
        } else {
            this.back()
        }
    }

    /**
     * Tells our Presenter to display the current state of the screen.
     */
    private fun displayCurrentState() {
        if (screenState != null) {
            // Any other screen state draws no list, but the search text and location button are
            // still refreshed.
            when (screenState!!.screenState) {
                AmWellPharmacyScreenState.RECENT_PHARMACIES -> loadRecents()
                AmWellPharmacyScreenState.PHARMACIES -> displayPharmacies()
                else -> {}
            }
            displaySearchText()
            displayCurrentLocationButton()
        }
    }

    /**
     * Tells our Presenter to try and display the current location button.
     */
    private fun displayCurrentLocationButton() {
        view?.displayCurrentLocationButton(locationManager.arePermissionsGranted())
    }

    /**
     * Tells our Presenter to try and display the current search text.
     */
    private fun displaySearchText() {
        view?.displaySearchText(screenState?.searchText ?: "")
    }

    /**
     * Tells our Presenter to display recently visited pharmacies.
     * If we don't have recent pharmacies cached, we load them into the cache first.
     */
    private fun loadRecents() {
        // Recents are fetched once per saved state. After that, the cached cell models are shown
        // without a network call.
        if (screenState?.recentPharmacies != null) {
            displayRecentPharmacies()
        } else {
            view?.setLoadingState(true)
            if (consumer != null) {
                val recentDisposable: Disposable =
                    amWellPharmacyManager.getPharmacies(consumer!!)
                        .subscribe({ response: SDKResponse<MutableList<Pharmacy>, SDKError>? ->
                            val pharmacies: List<Pharmacy>? = response?.result
                            if (pharmacies != null) {
                                screenState?.recentPharmacies = fromPharmacies(pharmacies)
                                displayRecentPharmacies()
                            } else {
                                // If recents cannot be fetched there is nothing to show, so the
                                // error is reported and the screen is left.
                                view?.showError(contextProvider.getContext()!!.getString(R.string.AMWELL_PHARMACY_FAILED_TO_FETCH_MESSAGE))
                                back()
                            }
                        })
                addPharmacyDisposable(recentDisposable)
            } else {
                back()
            }
        }
    }

    //===============================
    // Actions
    //===============================
    /**
     * Updates the view layer with the current recent pharmacies.
     */
    private fun displayRecentPharmacies() {
        // The screen state switches to RECENT_PHARMACIES only when recents are actually cached.
        val state: AmWellPharmacyState = screenState ?: return
        state.recentPharmacies?.let {
            state.screenState = AmWellPharmacyScreenState.RECENT_PHARMACIES
            view?.displayRecentPharmacies(it)
        }
    }

    /**
     * Updates the view layer with the current pharmacies.
     */
    private fun displayPharmacies() {
        screenState?.shouldClearTextOnClick = true
        // With no search results yet, nothing is drawn and the screen state is left as it was.
        val pharmacies: List<AmWellPharmacyCellModel> =
            screenState?.pharmacies ?: return
        // The assertion holds because the pharmacies list was just read from a non-null
        // screenState.
        screenState!!.screenState = AmWellPharmacyScreenState.PHARMACIES
        val filteredModels: MutableList<AmWellPharmacyCellModel> = mutableListOf()
        when (screenState!!.tabPosition) {
            AmWellTabPosition.RETAIL ->
                for(pharmacy in pharmacies) {
                    // Tabs filter on the pharmacy type string. "Retail" and "MailOrder" must match
                    // the values carried by the SDK entities exactly.
                    if (pharmacy.pharmacy.type == "Retail") {
                        filteredModels.add(pharmacy)
                    }
                }
            AmWellTabPosition.MAIL_ORDER ->
                for (pharmacy in pharmacies) {
                    if (pharmacy.pharmacy.type == "MailOrder") {
                        filteredModels.add(pharmacy)
                    }
                }
            AmWellTabPosition.ALL -> filteredModels.addAll(pharmacies)
            // A missing tab position is treated like ALL, so every result is shown.
            null -> filteredModels.addAll(pharmacies)
        }
        view?.displayPharmacies(
            filteredModels,
            screenState?.tabPosition?.value ?: AmWellTabPosition.ALL.value
        )
    }

    /**
     * Updates the view layer with the passed in [location] object.
     * @param location The location object to be used to display our Map the current region.
     */
    private fun displayLocation(location: Location) {
        screenState?.cachedLocation = location
        view?.displayLocation(location)
    }

    /**
     * Lets our Presenter know what zip code the user is searching for.
     * @param zipCode The zip code that the user has entered to search.
     */
    fun searchPharmacies(zipCode: String) {
        // An empty zip code is ignored, and no request or loading indicator is started.
        if (zipCode.isEmpty()) {
            return
        }
        val consumer: Consumer? = this.consumer
        consumer?.let {
            view?.setLoadingState(true)
            val zipSearchDispoable: Disposable =
                amWellPharmacyManager.findPharmaciesByZip(consumer, zipCode)
                    .subscribe { response: SDKValidatedResponse<MutableList<Pharmacy>, SDKError>? ->
                        val pharmacies: List<Pharmacy>? = response?.result
                        if (pharmacies != null) {
                            screenState?.pharmacies = fromPharmacies(pharmacies)
                            // The search text is stored only on success, so a failed search keeps
                            // the previous text.
                            screenState?.searchText = zipCode
                            displayPharmacies()
                        } else {
                            view?.showError(contextProvider.getContext()!!.getString(R.string.AMWELL_PHARMACY_FAILED_TO_FETCH_MESSAGE))
                            // On failure, the previously displayed state is redrawn so the loading
                            // state set above is replaced by real content.
                            displayCurrentState()
                        }
                    }
            addPharmacyDisposable(zipSearchDispoable)
        }
    }

    /**
     * Tells our Presenter to perform a location search.
     */
    fun locationSearch() {
        val currentConsumer: Consumer = consumer ?: return
        if (locationManager.arePermissionsGranted()) {
            view?.setLoadingState(true)
            // The location is captured inside flatMap so the subscriber can show the exact
            // location that produced these results. The response itself carries only pharmacies.
            var locationRef: Location? = null
            val locationDisposable: Disposable =
                locationManager.getLocation()
                    .flatMap({ location: Location ->
                        locationRef = location
                        // The search always uses a fixed radius argument of 50 around the device
                        // coordinates, converted from Double to Float.
                        amWellPharmacyManager.findPharmaciesNearMe(
                            currentConsumer, location.getLatitude().toFloat(),
                            location.getLongitude().toFloat(), 50
                        )
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { response: SDKResponse<MutableList<Pharmacy>, SDKError> ->
                            val pharmacies: List<Pharmacy>? = response.result
                            // An error is shown unless both the pharmacy list and the location are
                            // present. Pharmacies may already have been displayed when the
                            // location is missing.
                            var foundInfo = false
                            if (pharmacies != null) {
                                screenState?.pharmacies = fromPharmacies(pharmacies)
                                displayPharmacies()
                                if (locationRef != null) {
                                    displayLocation(locationRef!!)
                                    // This must follow displayLocation, because getCurrentAddress
                                    // reads the cachedLocation that displayLocation has just
                                    // stored.
                                    screenState?.searchText = getCurrentAddress()
                                    displaySearchText()
                                    foundInfo = true
                                }
                            }
                            if (!foundInfo) {
                                view?.showError(contextProvider.getContext()!!.getString(R.string.AMWELL_PHARMACY_FAILED_TO_FETCH_MESSAGE))
                                displayCurrentState()
                            }
                        },
                        {
                            // A failure of either the location lookup or the pharmacy query lands
                            // here. The previously shown state is then redrawn.
                            view?.showError(contextProvider.getContext()!!.getString(R.string.UNNABLE_GET_LOCATION))
                            displayCurrentState()
                        }
                    )
            addPharmacyDisposable(locationDisposable)
        } else {
            // Without permission, the user is asked for it. On a grant the method calls itself
            // again and now takes the branch above. A denial or failure leaves the screen
            // unchanged.
            controller.requestLocationPermission(object : ResultListener<Boolean, NativeError> {
                override fun onSuccess(response: Boolean?) {
                    if (response == true) {
                        displayCurrentLocationButton()
                        locationSearch()
                    }
                }

                override fun onFail(response: NativeError?) {
                }
            })
        }
    }

    /**
     * Updates our presenter state to set the should clear text value.
     * @param value Value of the update.
     */
    fun setShouldClearSearchTextOnClick(value: Boolean) {
        screenState?.shouldClearTextOnClick = value
    }

    /**
     * Tells our Presenter to update it's currently selected [AmWellTabPosition].
     * @param position The new position to be updated.
     */
    fun selectTab(position: Int) {
        // A position that does not map to a tab falls back to ALL.
        screenState?.tabPosition = AmWellTabPosition.fromInt(position) ?: AmWellTabPosition.ALL
        displayPharmacies()
    }

    /**
     * Tell our Presenter that a [AmWellPharmacyCellModel] has been selected.
     * @param pharmacyCellModel Model to be updated.
     */
    fun selectPharmacy(pharmacyCellModel: AmWellPharmacyCellModel) {
        // The selected pharmacy is stored and the flow model saved before routing, so the next
        // screen can read it.
        flowModel?.add("AmWellFlowModelKeys_amwell_selected_pharmacy", pharmacyCellModel.pharmacy)
        saveModel()
        // Mail order pharmacies go through the shipping address step. Every other type goes
        // directly to the pharmacy update.
        if (pharmacyCellModel.pharmacy.type == "MailOrder") {
            controller.updatePharmacyWithShippingAddress()
        } else {
            controller.updatePharmacy()
        }
    }

    /**
     * Gets the user's current address as a string.
     * @return Current address as a string, if it could be found.
     */
    fun getCurrentAddress(): String? {
        val location = screenState?.cachedLocation
        // This returns null when no location has been cached yet. It can also return null when the
        // address lookup returns null.
        return if (location != null) locationManager.getAddress(location) else null
    }

    /**
     * Disposes of the last held pharmacy disposable object and replaces our reference with the new one.
     * @param disposable The new disposable to be held.
     */
    private fun addPharmacyDisposable(disposable: Disposable) {
        // Only one pharmacy request is kept at a time. Starting a new recents, zip or location
        // search cancels the one in flight, so a slower earlier response can never overwrite newer
        // results.
        disposePharmacy()
        pharmacyDisposable = disposable
    }

    /**
     * Tells our Presenter to dispose of it's last held pharmacy disposable object if it has not yet been disposed.
     */
    private fun disposePharmacy() {
        // The null check lets this run at any time, including from onDestroy before any request
        // was made. Calling dispose on an already disposed handle is skipped.
        if (pharmacyDisposable != null && !pharmacyDisposable!!.isDisposed) {
            pharmacyDisposable?.dispose()
        }
    }

    /**
     * Gets the current state of the screen.
     * @return The screen state.
     */
    fun state(): AmWellPharmacyState? = screenState

    /**
     * Returns the clear state of the search screen.
     */
    fun shouldClearSearchTextOnClick(): Boolean = screenState?.shouldClearTextOnClick ?: false

    /**
     * @return true if we should use metric system for displaying distance
     */
    fun isMetric(): Boolean = settingsController.useMetricSystem()
}
