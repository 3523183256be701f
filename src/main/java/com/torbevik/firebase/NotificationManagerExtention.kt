/*
 * Extension functions for NotificationManager: show registers the notification channel and then
 * posts the notification under the given id, and removeNotification cancels by that same id.
 * Channel creation runs only on API 26 and later, where notifications require a channel, and sets
 * high importance, a badge, lights, vibration, public lock-screen visibility and a bundled sound.
 */
package com.torbevik.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.os.Build

import com.torbevik.R
import com.torbevik.utils.FileUtil

fun NotificationManager.createNotificationChannel(channelId: String, channelName: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationChannel = NotificationChannel(channelId, channelName,
                NotificationManager.IMPORTANCE_HIGH)
                .apply {
                    setShowBadge(true)
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    enableLights(true)
                    enableVibration(true)
                    setSound(FileUtil.getResourceUri(R.raw.notification_sound), AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build())
                }

        createNotificationChannel(notificationChannel)
    }
}

fun NotificationManager.show(notificationId: Int, notification: Notification) {
    // Runs on every show; registering an existing channel id again does not create a duplicate
    // channel.
    createNotificationChannel("tyto_notification_channel_id", "tyto_notification_channel_name")
    notify(notificationId, notification)
}

fun NotificationManager.removeNotification(notificationId: Int) {
    cancel(notificationId)
}
