// Stand-in for the native core's PushNotificationHandler (see NativeApiStub):
// neutral answers, no logic.
package com.torbevik.di.module

import com.torbevik.generated.PushNotificationHandler

class EmptyPushNotificationHandler : PushNotificationHandler() {
    /**
     * True: the message is shown as it came. The callback is not answered, so it is not shown twice.
     */
    override fun handlePushNotification(
        data: java.util.HashMap<String, String>?,
        callback: com.torbevik.generated.ResultListener<java.util.HashMap<String, String>, com.torbevik.generated.NativeError>?
    ): Boolean {
        return true
    }

    override fun setPushToken(token: String?) {
    }
}
