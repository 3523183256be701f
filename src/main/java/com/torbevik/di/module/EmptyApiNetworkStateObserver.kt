package com.torbevik.di.module

import com.torbevik.generated.NetworkStateObserver

/**
 * Any network change delivered here throws NotImplementedError, regardless of the ssidName passed.
 */
class EmptyApiNetworkStateObserver : NetworkStateObserver() {
    override fun onNetworkStateChanged(isConnected: Boolean, ssidName: String?) {
        TODO("not implemented")
    }
}
