// Stand-in for the native core's NetworkStateObserver (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.NetworkStateObserver

/**
 * Network changes are taken and dropped.
 */
class EmptyApiNetworkStateObserver : NetworkStateObserver() {
    override fun onNetworkStateChanged(isConnected: Boolean, ssidName: String?) {
    }
}
