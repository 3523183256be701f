/*
 * Polls the practice list every 90 seconds while a consumer is logged in, which keeps the session
 * alive. The companion creates a fresh instance and starts it, and stop cancels the Timer and its
 * task. Each tick reads the logged-in consumer from the data store. With no consumer, the tick
 * stops the service. Otherwise it calls fetchPractices, and on an AUTH_ACCESS_DENIED error it
 * stops and passes control to the login controller's invalid-session handling.
 */
package com.torbevik.amwell.core.services

import com.torbevik.amwell.core.managers.AmWellPracticeProviderManager
import com.torbevik.amwell.core.model.AmWellDataStore
import com.torbevik.generated.Api
import com.torbevik.logs.TytoLogger
import com.torbevik.logs.TytoModuleEnum.TytoModule.TytoModuleGeneral
import io.reactivex.disposables.Disposable
import java.util.Timer
import java.util.TimerTask

class AmWellKeepAliveService(
    val amWellPracticeProviderManager: AmWellPracticeProviderManager,
    val amWellDataStore: AmWellDataStore,
    val api: Api
) {

    private var keepAmwellAliveTimer: Timer? = null
    private var keepAmwellAliveTimerTask: TimerTask? = null
    /**
     * Holds the latest fetch subscription so that its own callback can dispose it; each tick
     * overwrites it.
     */
    private var fetchPracticesCallback: Disposable? = null

    /**
     * Every step is null-guarded, so calling stop again after a stop does nothing further.
     */
    fun stop() {
        TytoLogger.d(TytoModuleGeneral, "AMWELL: stopSendingKeepAlive")
        keepAmwellAliveTimer?.cancel()
        keepAmwellAliveTimer?.purge()
        keepAmwellAliveTimer = null
        keepAmwellAliveTimerTask?.cancel()
        keepAmwellAliveTimerTask = null
    }

    fun start() {
        TytoLogger.d(TytoModuleGeneral, "AMWELL: startSendingKeepAlive")
        keepAmwellAliveTimer = Timer()
        keepAmwellAliveTimerTask = object : TimerTask() {
            override fun run() {
                val currentUser = amWellDataStore.loggedInConsumer
                if (currentUser != null) {
                    TytoLogger.d(
                        TytoModuleGeneral,
                        "AMWELL: Sending amwell keep alive and check session expiration."
                    )
                    fetchPracticesCallback =
                        amWellPracticeProviderManager.fetchPractices(currentUser)
                            .subscribe { sdkResponse ->
                                if(!sdkResponse.isSuccess){
                                    sdkResponse.error?.let {
                                        // Only this error reason ends the session; other failures
                                        // leave polling running for the next tick.
                                        if (it.sdkErrorReason == "AUTH_ACCESS_DENIED") {
                                            stop()
                                            api.loginController.handleInvalidSession()
                                        }
                                    }
                                }
                                fetchPracticesCallback?.dispose()
                            }
                } else {
                    stop()
                }
            }
        }
        // The first run comes 90 seconds after start, then one every 90 seconds (1000 * 90 ms).
        keepAmwellAliveTimer?.scheduleAtFixedRate(keepAmwellAliveTimerTask!!, TIME_POLL_PERIOD_MS, TIME_POLL_PERIOD_MS)
    }

    companion object {

        private const val TIME_POLL_PERIOD_MS: Long = 1000 * 90

        /**
         * Holds the current instance between the companion's start and stop calls.
         */
        private var keepAmwellAliveService: AmWellKeepAliveService? = null

        fun startSendingKeepAlive(
            amWellPracticeProviderManager: AmWellPracticeProviderManager,
            amWellDataStore: AmWellDataStore,
            api: Api
        ) {
            // Each call replaces the stored instance with a new one before starting it.
            keepAmwellAliveService = AmWellKeepAliveService(
                amWellPracticeProviderManager,
                amWellDataStore,
                api
            )
            keepAmwellAliveService?.start()
        }

        fun stopSendingKeepAlive() {
            keepAmwellAliveService?.stop()
            keepAmwellAliveService = null
        }
    }
}
