/*
 * Tries to store the device's location on the controller, then moves the flow forward whether or
 * not that worked; failures are only logged. Without location permission it calls next straight
 * away. If the controller allows waiting, it uses the last known location, or subscribes for a
 * fresh fix when there is none. If it cannot wait, only the last known location is tried. A
 * pending fresh-fix subscription is held in locationDisposable, and storing a new one disposes the
 * previous one.
 */
package com.torbevik.amwell.steps

import com.torbevik.TorbeVikApplication
import com.torbevik.amwell.core.flow.steps.BasePlatformStep
import com.torbevik.core.location.AndroidLocationManager
import com.torbevik.generated.GetGpsLocationPlatformController
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class GetGpsLocationStep(private val gpsLocationController: GetGpsLocationPlatformController) :
    BasePlatformStep(gpsLocationController.platformController()) {

    /**
     * Holds the current fresh-location subscription. It is disposed only when replaced through
     * addLocationDisposable.
     */
    private var locationDisposable: Disposable? = null

    @Inject
    lateinit var locationManager: AndroidLocationManager

    override fun component(): Any {
        return TorbeVikApplication.appComponent.amWell()
    }

    override fun execute() {
        super.execute()
        if (locationManager.arePermissionsGranted()) {
            getLocationViaGps()
        } else {
            next()
        }
    }

    private fun getLocationViaGps() {
        // Only the waiting path can ask for a new fix; the other path relies solely on the cached
        // location.
        if (gpsLocationController.canWaitForLocation()) {
            getLocationAsync()
        } else {
            getLocationSync()
        }
    }

    private fun getLocationAsync() {
        TytoLogger.d(
            TytoModuleEnum.TytoModule.TytoModuleGeneral,
            "getLocationAsync() entered"
        )

        val lastLocation = locationManager.getLastLocation()
        // When a last location exists but cannot be converted to an entry, the step advances
        // without requesting a fresh fix.
        if (lastLocation != null) {
            val locationEntry = locationManager.getLocationEntry(lastLocation)
            if (locationEntry != null) {
                TytoLogger.d(
                    TytoModuleEnum.TytoModule.TytoModuleGeneral,
                    "getLocationAsync() lastLocation locationEntry $locationEntry"
                )
                gpsLocationController.setGpsLocation(locationEntry)
                next()
            } else {
                TytoLogger.e(
                    TytoModuleEnum.TytoModule.TytoModuleGeneral,
                    "getLocationAsync() failed! Unable to get locationEntry from location."
                )
                next()
            }
        } else {
            // The location request runs on the io scheduler, while the result callbacks, which
            // touch the controller and call next, run on the main thread.
            val locationDisposable = locationManager.getLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { location ->
                        val locationEntry =
                            locationManager.getLocationEntry(location)
                        gpsLocationController.setGpsLocation(locationEntry)
                        TytoLogger.d(
                            TytoModuleEnum.TytoModule.TytoModuleGeneral,
                            "getLocationAsync() location locationEntry $locationEntry"
                        )
                        next()
                    }, { error ->
                        TytoLogger.e(
                            TytoModuleEnum.TytoModule.TytoModuleGeneral,
                            "getLocationAsync() failed! $error"
                        )
                        // An error still advances the flow, so the missing location does not block
                        // the user.
                        next()
                    })
            // Kept so that a later subscription replaces and disposes this one.
            addLocationDisposable(locationDisposable)
        }
    }

    private fun getLocationSync() {
        TytoLogger.d(
            TytoModuleEnum.TytoModule.TytoModuleGeneral,
            "getLocationSync() entered"
        )

        val lastLocation = locationManager.getLastLocation()
        if (lastLocation != null) {
            val locationEntry = locationManager.getLocationEntry(lastLocation)
            if (locationEntry != null) {
                TytoLogger.d(
                    TytoModuleEnum.TytoModule.TytoModuleGeneral,
                    "getLocationSync() location locationEntry $locationEntry"
                )
                gpsLocationController.setGpsLocation(locationEntry)
            } else {
                TytoLogger.e(
                    TytoModuleEnum.TytoModule.TytoModuleGeneral,
                    "getLocationSync() failed! Unable to get locationEntry from location."
                )
            }
        } else {
            TytoLogger.e(
                TytoModuleEnum.TytoModule.TytoModuleGeneral,
                "getLocationSync() failed! No location."
            )
        }
        // Reached on every branch, so this path always advances, with or without a stored
        // location.
        next()
    }

    /**
     * Disposing before assigning means at most one location subscription is held at a time.
     */
    private fun addLocationDisposable(locationDisposable: Disposable) {
        disposeLocationDisposable()
        // The qualifier is needed because the parameter shadows the property of the same name.
        this@GetGpsLocationStep.locationDisposable = locationDisposable
    }

    /**
     * Does nothing when there is no subscription or it is already disposed.
     */
    private fun disposeLocationDisposable() {
        locationDisposable?.let { locationDisposable ->
            if (!locationDisposable.isDisposed) {
                locationDisposable.dispose()
            }
        }
    }
}
