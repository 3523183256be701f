package com.torbevik.core.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import com.torbevik.generated.LocationEntry
import com.torbevik.ui.router.ContextProvider
import com.torbevik.utils.PermissionUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Manager helper class to handle last  location
 * Get location and get addresses from location.
 * Required permissions:ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION
 */
class AndroidLocationManager(private val contextProvider: ContextProvider) {
    /**
     * Built once from contextProvider.context at construction; later context changes are not
     * picked up.
     */
    private val locationManager = contextProvider.getContext()!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val geoCoder = Geocoder(contextProvider.getContext())

    /**
     * Get the most accurate last known location
     *
     * @return last known location of the enabled providers, or null if none is available
     */
    @Suppress("MissingPermission")
    fun getLastLocation(): Location? {
        // Starts null so the first provider with a fix is taken. After that, a fix replaces it
        // only if its accuracy radius is smaller: 12 m beats 30 m, and a tie keeps the earlier
        // provider.
        var lastLocation: Location? = null

        // Only enabled providers are queried, and providers without a cached fix are skipped. With
        // none left, the result stays null.
        locationManager.getProviders(true).forEach {
            val l = locationManager.getLastKnownLocation(it) ?: return@forEach
            if (lastLocation == null || l.accuracy < lastLocation!!.accuracy) {
                lastLocation = l
            }
        }
        return lastLocation
    }

    /**
     * Get location
     *
     * @param timeout timeout for the operation to finish, in milliseconds.
     * By default, it will be set to 1 min(60000), use NO_TIMEOUT for no limit(until completed).
     * @return  location observer that emit location when available
     */
    @SuppressLint("MissingPermission")
    fun getLocation(timeout: Long = 60000): Observable<Location> {
        // Declared outside the create block so the doOn* hooks unregister the same listener. It
        // stays null when the error branch runs, and the hooks then return without doing anything.
        var locationListener: LocationListener? = null
        // Subscribed on the main thread because requestSingleUpdate gets a null looper, and so
        // delivers on the calling thread's looper.
        val location = Observable.create<Location> { out ->
            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_FINE

            // Both the permissions and the GPS provider are required. GPS switched off fails even
            // when another provider could answer.
            if (!arePermissionsGranted() || !isGpsEnabled()) {
                out.onError(Throwable("Location service is not available"))
            } else {
                locationListener = RxLocationListener(out)
                locationManager.requestSingleUpdate(criteria, locationListener, null)
            }
        }.observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                .doOnError { locationManager.removeUpdates(locationListener ?: return@doOnError) }
                .doOnNext { locationManager.removeUpdates(locationListener ?: return@doOnNext) }
                .doOnComplete { locationManager.removeUpdates(locationListener ?: return@doOnComplete) }
                .doOnDispose { locationManager.removeUpdates(locationListener ?: return@doOnDispose) }
        // Any timeout of zero or below, including NO_TIMEOUT, means no limit. When the timeout
        // fires, the upstream is disposed, which runs doOnDispose and removes the listener.
        return if (timeout > 0) location.timeout(timeout, TimeUnit.MILLISECONDS) else location
    }

    /**
     * Checks if permissions were granted
     *
     * @return false if there is no activity context or a location permission is missing
     */
    fun arePermissionsGranted(): Boolean {
        return PermissionUtil.isPermissionsAdded(contextProvider.getActivityContext() ?: return false, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /**
     * Turn location to user friendly address.
     *
     * @param location location to translate to address
     * @return address translated by Geocoder api.
     */
    fun getAddress(location: Location): String {
        val result = StringBuilder()
        try {
            // Only the first geocoder match is used. Geocoder failures and empty results both end
            // in an empty string.
            val address = geoCoder.getFromLocation(location.latitude, location.longitude, 1).firstOrNull()
            if (address != null) {
                result.append(address.locality).append(", ").append(address.adminArea)
            }
        } catch (e: Exception) {
        }
        return result.toString()
    }

    /**
     * Get location entry or null
     *
     * @param location location that includes lat and lng.
     * @return [LocationEntry] full evaluated address from location, can be null if address not founded or has no country.
     */
    fun getLocationEntry(location: Location): LocationEntry? {
        try {
            // Any exception from the geocoder falls through to the null return.
            val address = geoCoder.getFromLocation(location.latitude, location.longitude, 1).firstOrNull() ?: return null
            val countryName = address.countryName
            val countryCode = address.countryCode
            // Country name and code are both required. Area and postal code fall back to empty
            // strings.
            if (countryName.isNullOrEmpty() || countryCode.isNullOrEmpty()) return null

            val areaName = address.adminArea ?: ""
            val postalCode = address.postalCode ?: ""
            return LocationEntry(countryName, countryCode, areaName, postalCode)
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * Validate zip code in specified area
     *
     * @param locationName area to match zip code
     * @param zipCode zip
     * @return true if zip code and area match, false otherwise or if can't evaluate address.
     */
    fun validateZipCode(locationName: String, zipCode: String): Boolean {
        try {
            // With maxResults 1, the loop checks at most one address. Any geocoder exception gives
            // false.
            val addressList = geoCoder.getFromLocationName(locationName, 1)

            for (address in addressList) {

                // The postal code must equal zipCode exactly, including case and spacing, and the
                // admin area must also match.
                if (address.postalCode == zipCode && stateMatches(locationName, address.adminArea)) {
                    return true
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Checks if admin area match the given area
     *
     * @param area location name to check
     * @param adminArea admin area returned by the Geocoder
     * @return true if the area contains the admin area, ignoring case
     */
    private fun stateMatches(area: String, adminArea: String): Boolean {
        // Case-insensitive substring check, so "Austin, Texas" matches the admin area "TEXAS".
        if (area.contains(adminArea, true)) {
            return true
        } else if (area.contains("Washington DC", true)) {
            //special case for Washington DC
            return adminArea.contains("District of Columbia", true)
        }
        return false
    }

    /**
     * Check if gps enabled
     *
     * @return true if the gps provider is enabled
     */
    private fun isGpsEnabled(): Boolean {
        // Only the GPS provider counts; network or passive providers do not make this true.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    companion object {
        /**
         * getLocation treats any value of zero or below as no limit.
         */
        const val NO_TIMEOUT = -1L
    }
}
