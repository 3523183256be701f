/*
 * Turns connectivity broadcasts into app events: on each broadcast it reads the active network
 * state from ConnectivityManager, dispatches a connection-changed URL with an is_connected
 * parameter, then publishes a NetworkChangeEvent on RxBus. The constructor also stores its
 * ContextProvider in a companion field, so isNetworkConnected can be queried statically once any
 * receiver has been constructed.
 */
package com.torbevik.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.torbevik.data.RxBus
import com.torbevik.ui.base.ActivityUrlBuilder
import com.torbevik.ui.router.ContextProvider
import com.torbevik.ui.router.IActionDispatcher

class NetworkChangeReceiver(private val dispatcher: IActionDispatcher
        , contentProviderExternal: ContextProvider) : BroadcastReceiver() {

    init {
        // The field is shared by all instances, so the most recently constructed receiver decides
        // which provider isNetworkConnected uses.
        contextProvider = contentProviderExternal
    }

    override fun onReceive(context: Context, intent: Intent) {
        val networkIsAvailable = isNetworkAvailable(context)
        dispatchConnectionChanged(networkIsAvailable)
    }

    private fun dispatchConnectionChanged(networkIsAvailable: Boolean) {
        val urlString = ActivityUrlBuilder("tyto://internet/connection_changed",
                        { parameter("is_connected", networkIsAvailable.toString()) })
                .prepare()

        dispatcher.dispatchUrl(urlString)
        // RxBus subscribers are notified only after the URL has been dispatched.
        RxBus.publish(NetworkChangeEvent(networkIsAvailable))
    }

    companion object  {
        var contextProvider: ContextProvider? = null
        const val CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE"

        fun isNetworkConnected(): Boolean {
            // Yields false when no receiver was ever built or the provider returns no activity
            // context.
            return contextProvider?.getActivityContext()?.let(::isNetworkAvailable) ?: false
        }

        private fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // A network that is present but not connected counts as unavailable.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }
    }

    data class NetworkChangeEvent(val isConnected: Boolean)
}
