// Stand-in for the native core's KeepAliveService (see NativeApiStub): neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.KeepAliveService

/**
 * onEvent does nothing, so keep-alive events have no effect here.
 */
class KeepAliveServiceStub : KeepAliveService() {
    override fun onEvent() {}
}
