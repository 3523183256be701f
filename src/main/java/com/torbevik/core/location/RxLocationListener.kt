/*
 * Adapts the platform LocationListener callbacks to an RxJava ObservableEmitter so that one fix
 * ends the stream. A non-null fix emits one item and then completes. A null fix or a disabled
 * provider ends the stream with an error.
 */
package com.torbevik.core.location

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import io.reactivex.ObservableEmitter

/**
 * Rx location listener that convert default android LocationListener to emit event through ObservableEmitter
 *
 * @property emitter emit events
 */
class RxLocationListener(private val emitter: ObservableEmitter<Location>) : LocationListener {
    override fun onLocationChanged(location: Location?) {
        // Once the subscriber has disposed, nothing is emitted, so a late callback cannot reach a
        // finished stream.
        if (emitter.isDisposed) return
        if (location != null) {
            emitter.onNext(location)
            // Completing right after the first fix makes the stream single-shot, and later
            // callbacks are not forwarded.
            emitter.onComplete()
        } else {
            emitter.onError(Throwable())
        }
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String?) {
    }

    override fun onProviderDisabled(provider: String?) {
        // The same disposal guard as in onLocationChanged, so a provider switched off after
        // disposal emits nothing.
        if (emitter.isDisposed) return
        emitter.onError(Throwable())
    }
}
