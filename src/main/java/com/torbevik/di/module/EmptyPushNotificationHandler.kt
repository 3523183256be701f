package com.torbevik.di.module

import com.torbevik.generated.PushNotificationHandler

/**
 * Both overrides throw NotImplementedError, so push payloads are never handled.
 */
class EmptyPushNotificationHandler : PushNotificationHandler() {
    /**
     * No Boolean is returned and the callback is never called, whatever the data map holds.
     */
    override fun handlePushNotification(
        data: java.util.HashMap<String, String>?,
        callback: com.torbevik.generated.ResultListener<java.util.HashMap<String, String>, com.torbevik.generated.NativeError>?
    ): Boolean {
        TODO("not implemented")
    }

    override fun setPushToken(token: String?) {
        TODO("not implemented")
    }
}
