/*
 * Fetches the install referrer once through a lazily created InstallReferrerClient and hands it to
 * RxJava subscribers. Each subscription is answered from the cached details or the cached error
 * flag. Otherwise its emitter is queued and the connection is started. The connection listener
 * records the outcome and completes every queued emitter that is not yet disposed. Each Single
 * times out after 5000 ms.
 */
package com.torbevik.core.install_referrer

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class InstallReferrerWrapperImpl(private val context: Context) : InstallReferrerWrapper {
    private var wasInstallReferrerError: Boolean = false
    private var referrerClient: InstallReferrerClient? = null
    private var cachedInstallReferrerDetails: ReferrerDetails? = null
    private val emitters = ArrayList<SingleEmitter<String>>()

    override fun getInstallReferrer(): Single<String> =
        Single.create<String> { emitter ->
            if (cachedInstallReferrerDetails != null) {
                // A null referrer string is delivered as an empty string.
                emitter.onSuccess(cachedInstallReferrerDetails!!.installReferrer ?: "")
            } else if (wasInstallReferrerError) {
                emitter.onError(Throwable("Failed retrieving Install Referrer"))
            } else {
                emitters.add(emitter)
                // Only the first pending subscription creates the client; later ones just wait in
                // the queue.
                buildInstallReferrerConnection()
            }
        }.timeout(5000, TimeUnit.MILLISECONDS)

    private fun buildInstallReferrerConnection() {
        if (referrerClient != null) return

        referrerClient = InstallReferrerClient.newBuilder(context).build()

        referrerClient?.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    onInstallReferrerSuccess(referrerClient?.installReferrer)
                } else {
                    onInstallReferrerError()
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                // A disconnect after success sets the error flag too, but the cache is checked
                // first, so later subscribers still get the referrer.
                onInstallReferrerError()
            }
        })
    }

    private fun onInstallReferrerError() {
        wasInstallReferrerError = true

        // Emitters disposed by their subscriber or by the timeout are dropped before the rest are
        // completed.
        emitters.removeAll { it.isDisposed }
        emitters.filter { !it.isDisposed }.forEach { it.onError(Throwable("Failed retrieving Install Referrer")) }
    }

    private fun onInstallReferrerSuccess(referrerDetails: ReferrerDetails?) {
        cachedInstallReferrerDetails = referrerDetails

        emitters.removeAll { it.isDisposed }
        emitters.filter { !it.isDisposed }.forEach { it.onSuccess(referrerDetails?.installReferrer ?: "") }
    }
}
